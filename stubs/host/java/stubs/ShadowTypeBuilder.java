package stubs;

import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Type;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's RenderScript runtime, which Robolectric doesn't have (registered in
 * robolectric.properties): the builder takes its dimensions through setX, setY and setZ as usual,
 * and create gives a type with those dimensions and no native handle.
 */
@Implements(Type.Builder.class)
public class ShadowTypeBuilder {
    @RealObject
    private Type.Builder realBuilder;

    /**
     * Empty, so e is never kept and the created type has no element.
     */
    @Implementation
    protected void __constructor__(RenderScript rs, Element e) {
    }

    @Implementation
    protected Type create() {
        Type type = Shadow.newInstanceOf(Type.class);
        for (String dim : new String[] {"mDimX", "mDimY", "mDimZ"}) {
            ReflectionHelpers.setField(type, dim, ReflectionHelpers.getField(realBuilder, dim));
        }
        return type;
    }
}
