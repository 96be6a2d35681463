package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect16ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect16ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 6 and sticker image 16; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(6, 16);
    }
}
