/*
 * Turns a click on one sticker tile into a showSticker call on the editor activity, with the slot
 * and image both fixed by this class.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect14ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect14ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 4 and sticker image 14; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(4, 14);
    }
}
