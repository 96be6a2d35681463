/*
 * Runs a RenderScript 3D lookup-table filter off the UI thread and shows the result.
 * doInBackground reads baseBitmap and the LUT image chosen by filterIndex and fills a new
 * tempBitmap. onPostExecute shows that bitmap with a flipped copy below it. The script,
 * allocations and bitmaps are stored in activity fields, so renderScript, baseBitmap, lutResIds
 * and filterIndex must be set before execute.
 */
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
 * Applies a 3D lookup table decoded from a drawable to baseBitmap in the background, then shows the result.
 */
public final class LutFilterTask extends AsyncTask {
    private EditorMainActivity activity;

    public LutFilterTask(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final protected Object doInBackground(Object[] voids) {
        // The intrinsic is created once per activity and reused; each run only replaces its LUT.
        if (activity.lutScript == null)
            activity.lutScript = ScriptIntrinsic3DLUT.create(
                    activity.renderScript,
                    Element.U8_4(activity.renderScript)
            );

        // workBitmap refers to baseBitmap itself, so the input is whatever it holds when the task starts.
        activity.workBitmap = activity.baseBitmap;
        // Same size and config as the input, so both allocations have the same shape for forEach.
        activity.tempBitmap = Bitmap.createBitmap(
                activity.workBitmap.getWidth(),
                activity.workBitmap.getHeight(),
                activity.workBitmap.getConfig()
        );

        activity.inAllocation = Allocation.createFromBitmap(
                activity.renderScript,
                activity.workBitmap
        );
        activity.outAllocation = Allocation.createFromBitmap(
                activity.renderScript,
                activity.tempBitmap
        );

        // filterIndex must be a valid index into lutResIds.
        activity.lutBitmap = BitmapFactory.decodeResource(
                activity.getResources(),
                activity.lutResIds[activity.filterIndex]
        );
        int nSliceSize = activity.lutBitmap.getWidth();
        int nNumSlices = activity.lutBitmap.getHeight();
        // Slices sit side by side, so the width should be the height squared: a 256x16 image gives
        // nDim 16 and 16^3 = 4096 cells, exactly its pixel count.
        int nDim = nSliceSize / nNumSlices;

        int[] pixelsArray = new int[nSliceSize * nNumSlices];
        int[] lutRGBA = new int[pixelsArray.length];
        activity.lutBitmap.getPixels(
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
        // ii is the column inside a slice, jj the row and kk the slice; kk runs innermost and so
        // becomes the cube's fastest-varying X axis.
        for (int ii = 0; ii < nDim; ii++) {
            for (int jj = 0; jj < nDim; jj++) {
                //第jj行第ii列像素在pixelsArray中的索引
                nRowOffset = ii + jj * nSliceSize;

                // With nDim 16 and ii 2, jj 3, kk 5, this reads index 80 + 2 + 768 = 850, which is
                // pixel (82, 3), into position 512 + 48 + 5 = 565.
                for (int kk = 0; kk < nDim; kk++) {
                    //每次向右偏移nNumSlices个像素
                    lutRGBA[nLutPos] = pixelsArray[kk * nNumSlices + nRowOffset];

                    nLutPos++;
                }
            }
        }

        Type.Builder b = new Type.Builder(activity.renderScript, Element.U8_4(activity.renderScript));
        // nDim on every axis gives nDim^3 cells, which matches lutRGBA when the image has the
        // shape above.
        b.setX(nDim).setY(nDim).setZ(nDim);
        Type lutType = b.create();

        activity.tmpAllocation = Allocation.createTyped(activity.renderScript, lutType);
        activity.tmpAllocation.copyFromUnchecked(lutRGBA);
        activity.lutScript.setLUT(activity.tmpAllocation);
        // Each input pixel is looked up in the cube, and its mapped color is written to
        // outAllocation.
        activity.lutScript.forEach(activity.inAllocation, activity.outAllocation);
        // The result must be copied back into tempBitmap before onPostExecute reads it.
        activity.outAllocation.copyTo(activity.tempBitmap);

        return null;
    }

    /**
     * Runs on the UI thread after doInBackground; currentBitmap and filteredBitmap share
     * tempBitmap, and flippedBitmap becomes a vertically flipped new bitmap.
     */
    final protected void onPostExecute(Object o) {
        activity.currentBitmap = activity.filteredBitmap = activity.tempBitmap;

        EditorMainActivity.fadeInImage(activity.getApplicationContext(), activity.topImage, activity.filteredBitmap);

        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);

        // Flipped from the filtered bitmap, so the bottom view mirrors the new top image.
        activity.flippedBitmap = Bitmap.createBitmap(activity.currentBitmap, 0, 0, activity.currentBitmap.getWidth(),
                activity.currentBitmap.getHeight(), matrix, true);

        EditorMainActivity.fadeInImage(activity, activity.bottomImage, activity.flippedBitmap);
    }
}
