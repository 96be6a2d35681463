/*
 * Robolectric tests of the toolbar panels: crop, enhance, rotation and panel switching. They click
 * the editor's own views, idle the main looper after each click and read back the bitmap on
 * topImage. Several tests put a small known bitmap into currentBitmap first, so that exact pixel
 * values can be checked.
 */
package com.velmerex.reflection.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The crop, enhance and rotation panels, driven through the editor's own views. */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Parallel to PANELS: the button at index i must open the panel at the same index and no
     * other.
     */
    private static final int[] BUTTONS = {R.id.crop, R.id.enhance, R.id.filter, R.id.frame, R.id.rotation, R.id.stickers, R.id.water};
    private static final int[] PANELS = {R.id.croplayout, R.id.enhancelayout, R.id.filterhorizontal, R.id.framelauout, R.id.rotationlayout, R.id.stickerlauout, R.id.waterlauout};

    private EditorMainActivity editor;

    @Before
    public void openEditor() throws Exception {
        // A fresh editor for each test, opened on a new temporary file.
        editor = EditorOpenTest.open(folder.newFile(), 400, 200);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // Idling after each click lets any work posted by the click finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean visible(int id) {
        return editor.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Bitmap shown() {
        return EditorOpenTest.shown(editor.topImage);
    }

    /** A picture with a distinct colour in each corner, set as the editor's current one. */
    private Bitmap corners(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(width - 1, 0, Color.GREEN);
        bitmap.setPixel(0, height - 1, Color.BLUE);
        bitmap.setPixel(width - 1, height - 1, Color.YELLOW);
        // Installs the picture directly, bypassing the editor's load path, so the later checks
        // start from these exact pixels.
        editor.currentBitmap = bitmap;
        return bitmap;
    }

    private SeekBar bar() {
        return (SeekBar) editor.findViewById(R.id.seekenhance);
    }

    @Test
    public void eachToolbarButtonShowsItsPanelAndHidesTheOthers() {
        // Two rounds, so each button is also clicked while another panel is open, not only from
        // the start state.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < BUTTONS.length; i++) {
                click(BUTTONS[i]);
                for (int j = 0; j < PANELS.length; j++) {
                    assertEquals("button " + i + " panel " + j, i == j, visible(PANELS[j]));
                }
                // The crop image view is shown only with the crop panel.
                assertEquals(i == 0, visible(R.id.CropImageView));
            }
        }
        // A second click closes the panel, except crop's, which always opens.
        click(R.id.water);
        assertEquals(false, visible(R.id.waterlauout));
        click(R.id.crop);
        click(R.id.crop);
        assertEquals(true, visible(R.id.croplayout));
    }

    @Test
    public void squareCropGivesSquarePictureWithMirrorAndCancelKeepsTheWholePhoto() {
        Bitmap photo = shown();
        click(R.id.crop);
        click(R.id.crop1);
        // Cancel must keep the very same photo object, not a copy.
        click(R.id.cropcancel);
        assertSame(photo, shown());
        assertSame(photo, editor.currentBitmap);
        assertEquals(true, visible(R.id.top));
        assertEquals(false, visible(R.id.CropImageView));

        click(R.id.crop);
        click(R.id.crop1);
        click(R.id.cropok);
        Bitmap square = shown();
        // The square crop keeps the photo's full height and cuts the width down to it.
        assertEquals(photo.getHeight(), square.getHeight());
        assertEquals(square.getWidth(), square.getHeight());
        assertSame(square, editor.currentBitmap);
        // The confirmed crop also becomes the base bitmap.
        assertSame(square, editor.baseBitmap);
        Bitmap mirror = EditorOpenTest.shown(editor.bottomImage);
        assertEquals(square.getHeight(), mirror.getHeight());
        // The mirror is the square flipped top to bottom: its bottom-left holds the square's red
        // top-left, and its top-left is blue.
        assertEquals(Color.RED, square.getPixel(0, 0));
        assertEquals(Color.BLUE, mirror.getPixel(0, 0));
        assertEquals(Color.RED, mirror.getPixel(0, mirror.getHeight() - 1));
        assertEquals(true, visible(R.id.top));
        assertEquals(false, visible(R.id.croplayout));
    }

    @Test
    public void brightnessRaisesEachChannelConfirmKeepsItAndCancelDropsIt() {
        Bitmap before = corners(4, 4);
        click(R.id.enhance);
        click(R.id.brightness);
        bar().setProgress(50);
        // Level 50 adds 50 to each channel, so (200, 80, 40) becomes (250, 130, 90). The preview
        // leaves currentBitmap untouched.
        assertEquals(Color.rgb(250, 130, 90), shown().getPixel(1, 1));
        assertSame(before, editor.currentBitmap);
        click(R.id.enhancecancel);
        assertSame(before, shown());
        assertEquals(false, visible(R.id.enhancelayout));

        click(R.id.enhance);
        // Brightness is not chosen again, yet level 10 still gives +10 per channel: (210, 90, 50).
        bar().setProgress(10);
        click(R.id.enhnaceok);
        assertEquals(Color.rgb(210, 90, 50), editor.currentBitmap.getPixel(1, 1));
        assertSame(editor.currentBitmap, shown());
    }

    @Test
    public void contrastScalesTheChannelsAndConfirmKeepsIt() {
        corners(4, 4);
        click(R.id.enhance);
        click(R.id.contrast);
        // (96 + 64) / 128 = 1.25
        bar().setProgress(96);
        click(R.id.enhnaceok);
        // Each channel is multiplied by 1.25: 200, 80 and 40 become 250, 100 and 50.
        assertEquals(Color.rgb(250, 100, 50), editor.currentBitmap.getPixel(1, 1));
        assertSame(editor.currentBitmap, shown());
    }

    @Test
    public void saturationShowsTheBarsOwnLevelAfterEachMoveAndConfirmLeavesThePhoto() {
        Bitmap before = corners(4, 4);
        click(R.id.enhance);
        click(R.id.saturation);
        for (int level : new int[]{128, 60}) {
            bar().setProgress(level);
            ColorMatrix matrix = new ColorMatrix();
            // The bar level is divided by 256, so 128 gives saturation 0.5 and 60 gives about
            // 0.23.
            matrix.setSaturation(level / 256f);
            float[] m = matrix.getArray();
            int pixel = shown().getPixel(1, 1);
            int[] rgb = {200, 80, 40};
            int[] got = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
            for (int c = 0; c < 3; c++) {
                // The expected value is the matrix row applied to the original colour;
                // setSaturation leaves the offsets at zero, and a rounding error of 1 is allowed.
                float expected = m[5 * c] * rgb[0] + m[5 * c + 1] * rgb[1] + m[5 * c + 2] * rgb[2];
                assertEquals("level " + level, expected, got[c], 1f);
            }
        }
        click(R.id.enhnaceok);
        // Confirming saturation leaves currentBitmap as the same object.
        assertSame(before, editor.currentBitmap);
    }

    @Test
    public void sharpnessLeavesAFlatAreaAsItWasAndChangesAnEdge() {
        // Runs the sharpen task inline; the idle below then completes it on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap before = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        before.eraseColor(Color.rgb(200, 60, 40));
        // A single dark pixel in a flat field: the flat area tests no change, and this pixel tests
        // the edge.
        before.setPixel(2, 2, Color.rgb(10, 20, 30));
        editor.currentBitmap = before;
        click(R.id.enhance);
        click(R.id.sharpness);
        bar().setProgress(120);
        shadowOf(Looper.getMainLooper()).idle();
        // At (2, 2), red 16*10 - 8*200 and green 16*20 - 8*60 fall below zero and clamp to 0.
        Bitmap result = shown();
        assertSame(editor.filteredBitmap, result);
        assertEquals(Color.rgb(200, 60, 40), result.getPixel(5, 5));
        // 16 * 30 - 2 * 4 * 40 = 160, divided by 16 - 8
        assertEquals(Color.rgb(0, 0, 20), result.getPixel(2, 2));
        // The progress dialog is closed once the task has finished.
        assertEquals(false, editor.progressDialog.isShowing());
    }

    @Test
    public void rotateRightTurnsAndFlipsMirror() {
        corners(40, 20);
        click(R.id.rotation);
        click(R.id.rightrotation);
        Bitmap turned = shown();
        // Turning right swaps the sizes: 40 by 20 becomes 20 by 40. The bottom-left blue moves to
        // the top-left and the top-left red moves to the top-right.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        assertEquals(Color.BLUE, turned.getPixel(0, 0));
        assertEquals(Color.RED, turned.getPixel(19, 0));
        assertEquals(Color.YELLOW, turned.getPixel(0, 39));
        assertEquals(Color.GREEN, turned.getPixel(19, 39));
        assertSame(turned, editor.currentBitmap);

        // Turning left undoes the right turn, bringing back red at the origin and the 40 width.
        click(R.id.leftrotation);
        assertEquals(Color.RED, shown().getPixel(0, 0));
        assertEquals(40, shown().getWidth());
        // The vertical flip swaps top and bottom. The horizontal flip after it leaves yellow, the
        // opposite corner, at the origin.
        click(R.id.verticalflip);
        assertEquals(Color.BLUE, shown().getPixel(0, 0));
        assertEquals(Color.RED, shown().getPixel(0, 19));
        click(R.id.hflip);
        assertEquals(Color.YELLOW, shown().getPixel(0, 0));
        assertEquals(Color.RED, shown().getPixel(39, 19));
    }

    @Test
    public void rotationOkKeepsTheTurnAndCancelBringsBackThePictureFromBefore() {
        corners(40, 20);
        click(R.id.rotation);
        click(R.id.rightrotation);
        Bitmap turned = editor.currentBitmap;
        click(R.id.rotationok);
        assertSame(turned, editor.currentBitmap);
        assertSame(turned, shown());
        assertEquals(false, visible(R.id.rotationlayout));

        click(R.id.rotation);
        click(R.id.rightrotation);
        // Cancel brings back the bitmap confirmed earlier, not the one first loaded.
        click(R.id.rotationcancel);
        assertSame(turned, editor.currentBitmap);
        assertSame(turned, shown());
    }
}
