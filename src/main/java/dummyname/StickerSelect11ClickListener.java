/*
 * Same pattern as the other sticker listeners, with slot 1 and image 11 fixed in code and only the
 * activity kept as state.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect11ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect11ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 1 and sticker image 11; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(1, 11);
    }
}
