package stubs;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.Type;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the device's RenderScript runtime, which Robolectric doesn't have (registered in
 * robolectric.properties): an allocation keeps the bitmap it wraps, or its type and the ints
 * copied into it.
 */
@Implements(Allocation.class)
public class ShadowAllocation {
    Bitmap bitmap;
    Type type;
    int[] ints;

    @Implementation
    protected static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        Allocation allocation = Shadow.newInstanceOf(Allocation.class);
        ((ShadowAllocation) Shadow.extract(allocation)).bitmap = b;
        return allocation;
    }

    @Implementation
    protected static Allocation createTyped(RenderScript rs, Type type) {
        Allocation allocation = Shadow.newInstanceOf(Allocation.class);
        ((ShadowAllocation) Shadow.extract(allocation)).type = type;
        return allocation;
    }

    @Implementation
    protected void copyFromUnchecked(int[] d) {
        ints = d.clone();
    }

    /**
     * Reads the bitmap kept at creation, not the allocation's memory, and skips Allocation's size
     * and format checks, which throw on a mismatch.
     */
    @Implementation
    protected void copyTo(Bitmap b) {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        bitmap.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        b.setPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    }
}
