/*
 * Lets the user pick an image through a content chooser, copies its bytes into the app cache on a
 * background task, shows the copy and passes its path to the editor under the "path" extra.
 * photoFile is the state shared by the copy task, onResume and the edit click: it is set only
 * after a successful copy, and the edit button depends on it. Back opens a dialog whose controls
 * are wired to listeners built from this activity and that dialog.
 */
package com.velmerex.reflection.photoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.velmerex.reflection.photoeditor.helper.DotProgres;

import dummyname.BaseActivity;
import dummyname.CallRecorderProLinkListener;
import dummyname.ComingSoonLinkListener;
import dummyname.DismissAndFinishListener;
import dummyname.MarketLinkListener;
import dummyname.RatingListener;
import dummyname.RemoverProLinkListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Start screen. It asks for a photo, copies it to a cache file while the dots run, shows it, and
 * opens the editor on the copy, which the editor deletes once loaded. Back asks to rate the app
 * or leave.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code checked in onActivityResult, so results from other requests are ignored.
     */
    private static final int PICK_PHOTO = 1;
    private TouchImage photoView;
    private DotProgres progressView;
    private View editButton;
    /**
     * Null until the first successful copy; a failed copy leaves it unchanged.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        this.photoView = findViewById(R.id.start_photo);
        this.progressView = findViewById(R.id.start_progress);
        this.editButton = findViewById(R.id.start_edit);
        findViewById(R.id.start_pick).setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        findViewById(R.id.start_more).setOnClickListener(new MarketLinkListener(this));
    }

    /**
     * Edit is offered only while the copy exists: the editor deletes it, so the photo has to be
     * picked again after an edit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.editButton.setVisibility(this.photoFile != null && this.photoFile.exists() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the pick and edit views use this activity as their listener, so any other id is the
        // edit button.
        if (view.getId() == R.id.start_pick) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
        } else {
            // Reachable only while the edit button is visible, and it is made visible only when
            // photoFile is non-null.
            startActivity(new Intent(this, EditorMainActivity.class).putExtra("path", this.photoFile.getPath()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED and is ignored; a null intent is skipped too,
        // because its data Uri is needed for the copy.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            new CopyTask().execute(data.getData());
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never finishes the activity;
        // finishing is left to the exit button's listener. A new dialog is built on each press.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        ((RatingBar) dialog.findViewById(R.id.exit_rating)).setOnRatingBarChangeListener(new RatingListener(this, dialog));
        dialog.findViewById(R.id.exit_call_recorder).setOnClickListener(new CallRecorderProLinkListener(this));
        dialog.findViewById(R.id.exit_remover).setOnClickListener(new RemoverProLinkListener(this));
        dialog.findViewById(R.id.exit_coming_soon).setOnClickListener(new ComingSoonLinkListener(this));
        dialog.findViewById(R.id.exit_button).setOnClickListener(new DismissAndFinishListener(dialog, this));
        dialog.show();
    }

    /**
     * Copies the picked photo to a cache file off the UI thread; the copy is null when the photo
     * can't be read.
     */
    private final class CopyTask extends AsyncTask<Uri, Void, File> {
        @Override
        protected void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
            // Edit stays hidden for the whole copy; it returns only through a successful
            // onPostExecute or the next onResume.
            editButton.setVisibility(View.GONE);
        }

        @Override
        protected File doInBackground(Uri... uris) {
            // A timestamped name gives each pick its own cache file, so a new pick never
            // overwrites an earlier copy.
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis());
            // try-with-resources closes both streams whether the copy finishes or throws.
            try (InputStream in = getContentResolver().openInputStream(uris[0]);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // With a non-empty buffer, read blocks until at least one byte arrives, so the
                // loop ends only at -1, the end of the stream.
                for (int count; (count = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, count);
                }
                return file;
            } catch (IOException e) {
                // Null tells onPostExecute to keep the previous photo and photoFile.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            progressView.setVisibility(View.GONE);
            if (file != null) {
                photoFile = file;
                // Decoded from the cache copy, not from the picked Uri, on the UI thread.
                photoView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                editButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
