/*
 * Checks the filter panel by tapping each colour tile on a small red-and-blue photo opened in the
 * editor. For each tile it checks three things: the top image's corner pixels match what that
 * tile's lookup strip gives for those colours, the bottom image is the top one flipped vertically,
 * and only the tapped tile is highlighted. A final tap on tile 0 must bring back the original red
 * and blue. AsyncTasks run inline and a one-second idle drains the fade, so every check sees
 * finished work.
 */
package com.velmerex.reflection.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FilterTilesTest {
    /** The tiles in the order of filterLayouts and lutResIds. */
    private static final int[] TILES = {R.id.layoutfilter0, R.id.layoutfilter5, R.id.layoutfilter6, R.id.layoutfilter7,
            R.id.layoutfilter8, R.id.layoutfilter9, R.id.layoutfilter10, R.id.layoutfilter11, R.id.layoutfilter12,
            R.id.layoutfilter13, R.id.layoutfilter14};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachTileRecoloursPhotoByItsTableWithReflectionAndTileZeroRestoresIt() throws Exception {
        // Running AsyncTasks on the calling thread makes each tile's filter task finish inside its
        // click, before the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditorMainActivity editor = EditorOpenTest.open(folder.newFile(), 40, 20);
        // The filter tiles are only reached after opening the filter panel.
        editor.findViewById(R.id.filter).performClick();
        // Tile 0 is left for the end because it restores the unfiltered photo rather than applying
        // a table.
        for (int tile = 1; tile < TILES.length; tile++) {
            tap(editor, tile);
            // The expected colours are derived from the same strip resource the activity holds for
            // this tile index.
            Bitmap table = BitmapFactory.decodeResource(editor.getResources(), editor.lutResIds[tile]);
            Bitmap top = EditorOpenTest.shown(editor.topImage);
            assertEquals("tile " + tile, throughTable(table, Color.RED), top.getPixel(0, 0));
            assertEquals("tile " + tile, throughTable(table, Color.BLUE), top.getPixel(top.getWidth() - 1, top.getHeight() - 1));
            // A scale of (1, -1) mirrors top to bottom, so the reflection must be pixel-identical
            // to the filtered top image flipped this way.
            Matrix flip = new Matrix();
            flip.preScale(1, -1);
            Bitmap mirror = Bitmap.createBitmap(top, 0, 0, top.getWidth(), top.getHeight(), flip, true);
            assertTrue("tile " + tile, mirror.sameAs(EditorOpenTest.shown(editor.bottomImage)));
        }
        // After ten filters, tile 0 must show the photo's own corner colours again.
        tap(editor, 0);
        Bitmap top = EditorOpenTest.shown(editor.topImage);
        assertEquals(Color.RED, top.getPixel(0, 0));
        assertEquals(Color.BLUE, top.getPixel(top.getWidth() - 1, top.getHeight() - 1));
    }

    /** Taps a tile, runs its task and fade, and checks that it alone is highlighted. */
    private static void tap(EditorMainActivity editor, int tile) {
        editor.findViewById(TILES[tile]).performClick();
        // One second of looper time covers both the posted work of the click and the tile fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < TILES.length; i++) {
            // Exactly one tile, the tapped one, carries the lemon colour, and every other tile
            // must read transparent.
            int colour = editor.getResources().getColor(i == tile ? R.color.lemon : R.color.transparent);
            assertEquals("tile " + i, colour, ((ColorDrawable) editor.findViewById(TILES[i]).getBackground()).getColor());
        }
    }

    /**
     * A grid colour (channels 0 or 255) as the device reads the strip through LutFilterTask: input
     * red picks the slice, blue the column in it, green the row; the entry's bytes come out as
     * (blue, green, red).
     */
    private static int throughTable(Bitmap table, int colour) {
        // Channels are 0 or 255, so each divides to 0 or 1 and picks an edge of the 32-step grid;
        // for red (255,0,0) x is 1*31*32 + 0 = 992 and y is 0, and for blue (0,0,255) x is 31 and
        // y is 0.
        int entry = table.getPixel(Color.red(colour) / 255 * 31 * 32 + Color.blue(colour) / 255 * 31, Color.green(colour) / 255 * 31);
        // The read entry's red and blue are swapped back to match the order the task writes.
        return Color.rgb(Color.blue(entry), Color.green(entry), Color.red(entry));
    }
}
