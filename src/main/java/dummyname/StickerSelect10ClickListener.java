/*
 * Wires one sticker thumbnail to the editor: a click asks EditorMainActivity.showSticker for a
 * fixed slot and image, and the listener holds no other state.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect10ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect10ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 0 and sticker image 10; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(0, 10);
    }
}
