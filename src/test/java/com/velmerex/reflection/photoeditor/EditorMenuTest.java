/*
 * Robolectric tests of the editor's menu and exit paths: save, share, rate, the back-button dialog
 * and the ad hook. Each opens a fresh editor on a new temporary file. They drive menu items and
 * clicks through shadows and idle the main looper so that posted work finishes before the checks.
 */
package com.velmerex.reflection.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.velmerex.reflection.photoeditor.helper.MyApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorMenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EditorMainActivity open() throws Exception {
        // EditorOpenTest.open is given a fresh temporary file plus 80 and 40; the panels test uses
        // 400 and 200.
        return EditorOpenTest.open(folder.newFile(), 80, 40);
    }

    /** Runs the save task's background work and its end on the main looper. */
    private static File saved(EditorMainActivity editor, int item) {
        // Makes the save task's background step run on the calling thread. The idle that follows
        // then delivers its completion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(editor).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one file is expected in the app-named Pictures folder, so this fails if a save
        // writes nothing or writes twice.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name)).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void saveWritesTheEditedPictureAndBackThenLeaves() throws Exception {
        EditorMainActivity editor = open();
        // Picks the first frame and the third sticker tile; the idle lets any posted work settle
        // before saving.
        editor.findViewById(R.id.framelauout1).performClick();
        editor.findViewById(R.id.stickerlauout3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File file = saved(editor, R.id.action_save);
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        // Photo and reflection, trimmed to them, with the frame's border over both.
        assertEquals(editor.mainLayout.getWidth(), picture.getWidth());
        assertEquals(editor.mainLayout.getHeight(), picture.getHeight());
        int frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame1).getPixel(0, 0);
        // The left edge half-way down must match the top-left pixel of frame1, so the border
        // covers the edge.
        assertEquals(frame, picture.getPixel(0, picture.getHeight() / 2));
        // 1/8 and 7/8 of the height fall in the photo and in its reflection, and both are expected
        // to be red.
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 8));
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() * 7 / 8));
        // The third tile's sticker shows in slot 2, its outline cleared before drawing.
        View slot = editor.stickerLayouts[2];
        int sticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker3).getPixel(32, 32);
        assertEquals(sticker, picture.getPixel(slot.getLeft() + slot.getWidth() / 2, slot.getTop() + slot.getHeight() / 2));
        // The slot's left edge shows the frame colour, so nothing of the slot itself is drawn over
        // it.
        assertEquals(frame, picture.getPixel(slot.getLeft(), slot.getTop() + slot.getHeight() / 2));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(file.getPath()));

        // After a save, back finishes at once; the share test shows the dialog still appearing
        // after a share.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shareSendsTheSavedFileAndBackStillAsks() throws Exception {
        EditorMainActivity editor = open();
        File file = saved(editor, R.id.action_share);
        // The started activity is a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream is a file URI of the same file the save produced.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() throws Exception {
        EditorMainActivity editor = open();
        shadowOf(editor).clickMenuItem(R.id.action_rate_share);
        // By default the store URI is the one started.
        assertEquals(Uri.parse("market://details?id=com.velmerex.reflection.photoeditor"),
                shadowOf(editor).getNextStartedActivity().getData());

        // No store app: only the web page answers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.velmerex.reflection.photoeditor"));
        // Only the web intent gets a resolver, so starting the store intent fails and the code
        // must fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        shadowOf(editor).clickMenuItem(R.id.action_rate_share);
        assertEquals(web.getData(), shadowOf(editor).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksAndKeepStaysWhileLeaveFinishes() throws Exception {
        EditorMainActivity editor = open();
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dismisses the dialog and leaves the editor running; Yes below finishes it.
        dialog.findViewById(R.id.pic_dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_dialog_yes).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void adHookRunsOnlyWithANetwork() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // "connectivity" is the connectivity service name. The active network is kept so it can be
        // restored later.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService("connectivity");
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, opening the editor must leave the app's adRequest unset.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        assertNull(app.adRequest);

        // Once the network is restored, a second open creates both the ad request and the
        // interstitial ad.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        open();
        assertNotNull(app.adRequest);
        assertNotNull(app.interstitialAd);
    }
}
