package stubs;

import android.content.Context;
import android.renderscript.RenderScript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the device's RenderScript runtime, which Robolectric doesn't have (registered in
 * robolectric.properties): create gives a context that holds no native handle.
 */
@Implements(RenderScript.class)
public class ShadowRenderScript {

    /**
     * Only runs the constructor; no native context is created.
     */
    @Implementation
    protected static RenderScript create(Context context) {
        return ReflectionHelpers.callConstructor(RenderScript.class, ClassParameter.from(Context.class, context));
    }
}
