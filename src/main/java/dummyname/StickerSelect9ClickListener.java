package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect9ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect9ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 9 and sticker image 9; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(9, 9);
    }
}
