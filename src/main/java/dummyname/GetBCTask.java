/*
 * Started by the editor with no parameters. It shows the progress dialog, builds the sharpened
 * bitmap in the background from activity fields, then stores and displays it on the UI thread and
 * dismisses the dialog. As a raw AsyncTask, the result travels as Object and is cast back to
 * Bitmap.
 */
package dummyname;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

/**
 * Sharpens currentBitmap at the enhance bar's sharpness level off the UI thread, then shows the
 * result in the top image as filteredBitmap.
 */
public final class GetBCTask extends AsyncTask {
    private EditorMainActivity activity;

    public GetBCTask(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final protected void onPreExecute() {
        activity.progressDialog.show();
    }

    /**
     * The factor falls from the bar's maximum plus 9 to 9 as the level rises, so the right end
     * sharpens most and the factor never reaches 8, where sharpenBitmap's divisor is zero.
     */
    final protected Object doInBackground(Object[] voids) {
        // With a maximum of 100, level 0 gives 109 and level 100 gives 9.
        double factor = activity.enhanceSeekBar.getMax() - activity.savedSharpness + 9;
        return EditorMainActivity.sharpenBitmap(activity.currentBitmap, factor);
    }

    final protected void onPostExecute(Object result) {
        // Replaces filteredBitmap; currentBitmap stays the source for the next run.
        activity.filteredBitmap = (Bitmap) result;
        activity.topImage.setImageBitmap(activity.filteredBitmap);
        activity.progressDialog.dismiss();
    }
}
