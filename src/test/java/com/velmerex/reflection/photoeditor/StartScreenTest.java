/*
 * Covers the start screen, which picks a photo through the system picker and shows it. Edit hands
 * the editor a copy of the photo, and the editor deletes that copy after loading it. Back opens an
 * exit dialog, where rating or exiting finishes the screen and each link button starts a store
 * page intent. Intents are read from the shadow activity in the order they were started, and the
 * rating bar's listener fires as soon as the rating is set.
 */
package com.velmerex.reflection.photoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static StartActivity start() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are live.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String startedPage(Activity activity) {
        // Each call removes the oldest started intent, so calls must follow the order in which the
        // screen started activities.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void pickedPhotoShowsAndEditOpensTheEditorOnACopyThatItDeletes() throws Exception {
        // The same 80x40 photo writer serves the editor tests, so the start screen shows known
        // pixels.
        File photo = EditorOpenTest.write(folder.newFile(), 80, 40);
        StartActivity start = start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start.findViewById(R.id.start_pick).performClick();
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picker result is delivered as a file URI for the temporary photo.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling delivers the decoded photo to the start screen's image view.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = EditorOpenTest.shown((ImageView) start.findViewById(R.id.start_photo));
        // The photo is shown at its own width, not scaled to the view.
        assertEquals(80, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(0, 0));

        start.findViewById(R.id.start_edit).performClick();
        Intent edit = shadowOf(start).getNextStartedActivity();
        File copy = new File(edit.getStringExtra("path"));
        // The copy handed to the editor through the "path" extra must match the picked file byte
        // for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class, edit).setup().get();
        assertEquals(Color.BLUE, EditorOpenTest.shown(editor.topImage).getPixel(0, editor.imageHeight - 1));
        // The editor removes the copy once it has loaded the photo, so no temporary file is left.
        assertFalse(copy.exists());
    }

    @Test
    public void backShowsTheExitDialogWhoseRatingOrExitFinishes() {
        StartActivity start = start();
        start.onBackPressed();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.exit_rating)).setRating(4);
        // A rating of 4 opens the app's own store page and finishes the screen.
        assertEquals("market://details?id=com.velmerex.reflection.photoeditor", startedPage(start));
        assertTrue(start.isFinishing());

        start = start();
        start.onBackPressed();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.exit_rating)).setRating(2);
        // A rating of 2 opens a different store page and shows a thank-you toast, and the screen
        // still finishes.
        assertEquals("market://details?id=com.example.healthcalculator.fitnesscalculator", startedPage(start));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());

        start = start();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exit button both dismisses the dialog and finishes the screen.
        dialog.findViewById(R.id.exit_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void eachLinkSendsItsStoreIntent() {
        StartActivity start = start();
        start.findViewById(R.id.start_more).performClick();
        assertEquals("market://details?id=com.cartoon.pictureapp.filters", startedPage(start));
        // The dialog's links are reached through a second back press, and none of them finishes
        // the screen.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_call_recorder).performClick();
        assertEquals("market://details?id=com.example.callrecorderpro", startedPage(start));
        dialog.findViewById(R.id.exit_remover).performClick();
        assertEquals("market://details?id=com.example.duplicatecontacts.removerpro", startedPage(start));
        dialog.findViewById(R.id.exit_coming_soon).performClick();
        assertEquals("market://details?id=Comingsoon2", startedPage(start));
        assertFalse(start.isFinishing());
    }
}
