/*
 * Fixed-pair sticker listener that sends slot 3 and image 13 to the editor's showSticker on each
 * click.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect13ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect13ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 3 and sticker image 13; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(3, 13);
    }
}
