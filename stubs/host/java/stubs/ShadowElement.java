package stubs;

import android.renderscript.Element;
import android.renderscript.RenderScript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the device's RenderScript runtime, which Robolectric doesn't have (registered in
 * robolectric.properties): U8_4 gives an element that holds no native handle.
 */
@Implements(Element.class)
public class ShadowElement {

    /**
     * Returns a fresh element each call with no type set.
     */
    @Implementation
    protected static Element U8_4(RenderScript rs) {
        return Shadow.newInstanceOf(Element.class);
    }
}
