package dummyname;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.ScriptIntrinsic3DLUT;
import android.renderscript.Type;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

/**
 * Applies a 3D lookup table decoded from a drawable to E in the background, then shows the result.
 */
public final class LutFilterTask extends AsyncTask {
    private EditorMainActivity activity;

    public LutFilterTask(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final protected Object doInBackground(Object[] voids) {
        // The script is created once and reused on later runs.
        if (activity.B == null)
            activity.B = ScriptIntrinsic3DLUT.create(
                    activity.A,
                    Element.U8_4(activity.A)
            );

        // v refers to E itself, so the input is whatever E holds when the task starts.
        activity.v = activity.E;
        // Same size and config as the input so both allocations line up pixel for pixel.
        activity.z = Bitmap.createBitmap(
                activity.v.getWidth(),
                activity.v.getHeight(),
                activity.v.getConfig()
        );

        activity.t = Allocation.createFromBitmap(
                activity.A,
                activity.v
        );
        activity.u = Allocation.createFromBitmap(
                activity.A,
                activity.z
        );

        activity.y = BitmapFactory.decodeResource(
                activity.getResources(),
                activity.x[activity.w]
        );
        int nSliceSize = activity.y.getWidth();
        int nNumSlices = activity.y.getHeight();
        // The strip holds nDim square slices side by side; a 1024x32 strip gives nDim 32.
        int nDim = nSliceSize / nNumSlices;

        int[] pixelsArray = new int[nSliceSize * nNumSlices];
        int[] lutRGBA = new int[pixelsArray.length];
        activity.y.getPixels(
                pixelsArray,
                0,
                nSliceSize,
                0,
                0,
                nSliceSize,
                nNumSlices
        );

        int nRowOffset;
        int nLutPos = 0;
        // x (kk) runs fastest and picks the slice, y (jj) is the row, z (ii) the column; for kk 2,
        // jj 5, ii 3 the value is read from row 5, column 67.
        for (int ii = 0; ii < nDim; ii++) {
            for (int jj = 0; jj < nDim; jj++) {
                //第jj行第ii列像素在pixelsArray中的索引
                nRowOffset = ii + jj * nSliceSize;

                for (int kk = 0; kk < nDim; kk++) {
                    //每次向右偏移nNumSlices个像素
                    lutRGBA[nLutPos] = pixelsArray[kk * nNumSlices + nRowOffset];

                    nLutPos++;
                }
            }
        }

        Type.Builder b = new Type.Builder(activity.A, Element.U8_4(activity.A));
        b.setX(nDim).setY(nDim).setZ(nDim);
        Type lutType = b.create();

        activity.s = Allocation.createTyped(activity.A, lutType);
        // Only the first nDim cubed entries are filled, which is all of lutRGBA when the strip
        // height equals nDim.
        activity.s.copyFromUnchecked(lutRGBA);
        activity.B.setLUT(activity.s);
        activity.B.forEach(activity.t, activity.u);
        // The result must be copied back into z before onPostExecute reads it.
        activity.u.copyTo(activity.z);

        return null;
    }

    /**
     * Runs on the UI thread after doInBackground; F and G share z, and O becomes a vertically
     * flipped new bitmap.
     */
    final protected void onPostExecute(Object o) {
        activity.F = activity.G = activity.z;

        EditorMainActivity.a(activity.getApplicationContext(), activity.p, activity.G);

        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);

        activity.O = Bitmap.createBitmap(activity.F, 0, 0, activity.F.getWidth(),
                activity.F.getHeight(), matrix, true);

        EditorMainActivity.a(activity, activity.e, activity.O);
    }
}
