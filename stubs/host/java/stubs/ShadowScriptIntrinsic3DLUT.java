package stubs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsic3DLUT;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the device's RenderScript runtime, which Robolectric doesn't have (registered in
 * robolectric.properties): forEach applies the table in Java as the device's intrinsic reads it.
 * Each int of the table is four little-endian bytes, so an entry 0xAARRGGBB reads as x=BB, y=GG,
 * z=RR; the input's red indexes X, green Y, blue Z, between entries trilinearly; the output pixel
 * is (x, y, z) with the input's alpha.
 */
@Implements(ScriptIntrinsic3DLUT.class)
public class ShadowScriptIntrinsic3DLUT {
    private ShadowAllocation lut;

    /**
     * Ignores e, where the library's create throws unless the element is compatible with U8_4.
     */
    @Implementation
    protected static ScriptIntrinsic3DLUT create(RenderScript rs, Element e) {
        return Shadow.newInstanceOf(ScriptIntrinsic3DLUT.class);
    }

    /**
     * Keeps the allocation without the library's checks that its type is three-dimensional and of
     * U8_4 elements.
     */
    @Implementation
    protected void setLUT(Allocation lut) {
        this.lut = Shadow.extract(lut);
    }

    /**
     * Reads and writes the wrapped bitmaps, not the allocations' memory as the library does.
     */
    @Implementation
    protected void forEach(Allocation ain, Allocation aout) {
        Bitmap in = ((ShadowAllocation) Shadow.extract(ain)).bitmap;
        Bitmap out = ((ShadowAllocation) Shadow.extract(aout)).bitmap;
        int[] pixels = new int[in.getWidth() * in.getHeight()];
        in.getPixels(pixels, 0, in.getWidth(), 0, 0, in.getWidth(), in.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = lookUp(pixels[i]);
        }
        out.setPixels(pixels, 0, in.getWidth(), 0, 0, in.getWidth(), in.getHeight());
    }

    private int lookUp(int color) {
        int[] dims = {lut.type.getX(), lut.type.getY(), lut.type.getZ()};
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        int[] base = new int[3];
        float[] frac = new float[3];
        for (int i = 0; i < 3; i++) {
            float at = channels[i] * (dims[i] - 1) / 255f;
            base[i] = (int) at;
            frac[i] = at - base[i];
        }
        float[] sum = new float[3];
        for (int corner = 0; corner < 8; corner++) {
            int[] at = new int[3];
            float weight = 1;
            for (int i = 0; i < 3; i++) {
                int up = corner >> i & 1;
                at[i] = Math.min(base[i] + up, dims[i] - 1);
                weight *= up == 1 ? frac[i] : 1 - frac[i];
            }
            int entry = lut.ints[at[0] + dims[0] * (at[1] + dims[1] * at[2])];
            for (int i = 0; i < 3; i++) {
                sum[i] += weight * (entry >> 8 * i & 0xff);
            }
        }
        return Color.argb(Color.alpha(color), Math.round(sum[0]), Math.round(sum[1]), Math.round(sum[2]));
    }
}
