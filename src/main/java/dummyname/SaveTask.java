/*
 * Renders the editor's main layout on the UI thread, writes it as a PNG in the background, then
 * reports or shares it on the UI thread. picture and file are set in onPreExecute and read in the
 * later steps, so the task has to go through execute. The exiting flag on the activity chooses
 * between the toast and the chooser, and an error skips both.
 */
package dummyname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the picture as drawn (photo, reflection, overlay, frame and stickers, without the sticker
 * outlines) as a PNG under the public Pictures folder. Save then tells the user where; share
 * (exiting false) sends the file. Either way the ad hook runs at the end.
 */
public final class SaveTask extends AsyncTask {
    private EditorMainActivity activity;
    private Bitmap picture;
    private File file;

    public SaveTask(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * The layout is drawn on the UI thread, with its transparent margins trimmed.
     */
    final protected void onPreExecute() {
        // Must come before the draw below, or the outlines would be captured.
        activity.clearStickerImages();
        // Sized to the laid-out layout; a zero width or height makes createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(activity.mainLayout.getWidth(), activity.mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        activity.mainLayout.draw(new Canvas(drawn));
        picture = EditorMainActivity.trimTransparent(drawn);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        // A millisecond timestamp keeps successive saves from overwriting each other.
        file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        activity.progressDialog.show();
    }

    /**
     * Returns the exception when the file can't be written, or null.
     */
    final protected Object doInBackground(Object[] voids) {
        // The result of mkdirs is ignored; a missing folder shows up as the IOException from the
        // stream below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            return null;
        } catch (IOException e) {
            return e;
        }
    }

    final protected void onPostExecute(Object error) {
        activity.progressDialog.dismiss();
        if (error != null) {
            // The cast holds because doInBackground returns only an IOException or null.
            Toast.makeText(activity, "Could not save: " + ((IOException) error).getMessage(), Toast.LENGTH_LONG).show();
        } else if (activity.exiting) {
            Toast.makeText(activity, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            activity.startActivity(Intent.createChooser(share, "Share"));
        }
        // Runs on every path, including an error.
        EditorMainActivity.requestAdShow(activity);
    }
}
