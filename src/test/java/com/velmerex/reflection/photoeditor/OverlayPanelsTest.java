/*
 * Drives the frame, sticker and water panels of an editor opened on an 80x40 photo, always by
 * clicking the activity's own views. Frames are checked for size and their transparent middle.
 * Stickers are checked for the slot each tile fills, for outlining, for dragging and for their
 * delete cross. Water overlays are checked for size, pixels and the alpha the seek bar sets. Every
 * test shares one editor made in the setup, and looper idles let posted layout and touch work
 * finish before views are read.
 */
package com.velmerex.reflection.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frames, stickers and water overlays, through the editor's own tiles, slots and bar. */
@RunWith(RobolectricTestRunner.class)
public class OverlayPanelsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EditorMainActivity editor;

    @Before
    public void openEditor() throws Exception {
        // The editor opened here is shared by every test in the class, and its looper is idled so
        // its layouts have sizes before any test reads them.
        editor = EditorOpenTest.open(folder.newFile(), 80, 40);
        idle();
    }

    @Test
    public void frameTileShowsItsFrameAtTheMainLayoutSizeAndTile16HidesIt() {
        // The frame panel is opened first, then tile 9 is chosen; the tile id spelling is the one
        // the layout uses.
        click(R.id.frame);
        click(R.id.framelauout9);
        idle();
        Bitmap frame = EditorOpenTest.shown(editor.frameImage);
        // The frame bitmap is sized to the main layout, so that layout must already be measured,
        // which the assertion below guards.
        int width = editor.mainLayout.getWidth();
        int height = editor.mainLayout.getHeight();
        assertTrue(width > 0 && height > 0);
        assertEquals(width, frame.getWidth());
        assertEquals(height, frame.getHeight());
        // The frame keeps its resource's corner pixel while its centre is clear, so the photo
        // shows through it.
        assertEquals(decode(R.drawable.frame9).getPixel(0, 0), frame.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, frame.getPixel(width / 2, height / 2));
        assertEquals(View.VISIBLE, editor.frameImage.getVisibility());
        // Tile 16 hides the frame as INVISIBLE, not GONE, so the view keeps its place in the
        // layout.
        click(R.id.framelauout16);
        assertEquals(View.INVISIBLE, editor.frameImage.getVisibility());
    }

    @Test
    public void stickerTiles3And13ShowStickers3And13InSlot3Outlined() {
        click(R.id.stickers);
        // Tile index 3 (the fourth tile) holds sticker image index 3 (sticker4) in slot 3.
        click(R.id.stickerlauout4);
        assertSticker(3, R.drawable.sticker4);
        // Tile index 13 puts sticker image index 13 (sticker14) in the same slot, 13 % 10.
        click(R.id.stickerlauout14);
        assertSticker(3, R.drawable.sticker14);
        // The square outline of slot 3 is drawn after the second sticker is placed.
        assertTrue(drawn(editor.squareImages[3]));
    }

    @Test
    public void touchingAStickerOutlinesOnlyItDragMovesItAndItsCrossHidesIt() {
        // The sticker tiles are clicked here without opening the panel first, filling slot 0 and
        // then slot 3.
        click(R.id.stickerlauout1);
        click(R.id.stickerlauout4);
        idle();
        View slot = editor.stickerLayouts[0];
        float x = slot.getX();
        float y = slot.getY();
        ImageView square = editor.squareImages[0];
        // The square's centre is taken in the slot's own coordinates, since the event is
        // dispatched to the slot.
        float cx = square.getLeft() + square.getWidth() / 2f;
        float cy = square.getTop() + square.getHeight() / 2f;
        touch(slot, MotionEvent.ACTION_DOWN, cx, cy);
        assertTrue(drawn(square) && drawn(editor.crossImages[0]));
        // Touching slot 0 clears the outline and cross that slot 3 had from being placed last.
        assertFalse(drawn(editor.squareImages[3]) || drawn(editor.crossImages[3]));
        touch(slot, MotionEvent.ACTION_MOVE, cx + 30, cy + 20);
        touch(slot, MotionEvent.ACTION_UP, cx + 30, cy + 20);
        // With zero tolerance, the slot must move by exactly the finger's 30 by 20 offset.
        assertEquals(x + 30, slot.getX(), 0f);
        assertEquals(y + 20, slot.getY(), 0f);
        editor.crossImages[0].performClick();
        // The cross removes its slot as GONE, while the other sticker stays visible.
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.VISIBLE, editor.stickerLayouts[3].getVisibility());
    }

    @Test
    public void waterTileShowsItsOverlayAndTheBarSetsItsAlpha() {
        click(R.id.water);
        click(R.id.waterlauout6);
        Bitmap water = EditorOpenTest.shown(editor.effectImage);
        // The water overlay is scaled to the photo's size, not to the layout's, and must equal a
        // filtered scale of its resource.
        assertEquals(editor.imageWidth, water.getWidth());
        assertEquals(editor.imageHeight, water.getHeight());
        assertTrue(water.sameAs(Bitmap.createScaledBitmap(decode(R.drawable.water6), editor.imageWidth, editor.imageHeight, true)));
        ((SeekBar) editor.findViewById(R.id.seektransparent)).setProgress(200);
        assertEquals(200, editor.effectImage.getImageAlpha());
    }

    private void assertSticker(int slot, int resId) {
        assertEquals(View.VISIBLE, editor.stickerLayouts[slot].getVisibility());
        // The sticker image is the slot's first child; the outline and cross live elsewhere in the
        // slot.
        ImageView sticker = (ImageView) editor.stickerLayouts[slot].getChildAt(0);
        assertTrue(EditorOpenTest.shown(sticker).sameAs(decode(resId)));
    }

    // clearStickerImages sets a null bitmap, which leaves an empty BitmapDrawable in the view.
    private static boolean drawn(ImageView view) {
        return view.getDrawable() != null && EditorOpenTest.shown(view) != null;
    }

    private Bitmap decode(int resId) {
        return BitmapFactory.decodeResource(editor.getResources(), resId);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    // Dispatched to the slot, so the down reaches its square first and then the slot itself.
    private void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all zero; only the action and position matter
        // to the slot.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycling returns the event to MotionEvent's pool after dispatch.
        event.recycle();
        idle();
    }

    private static void idle() {
        // Unlike idleFor, this runs only tasks already due and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
