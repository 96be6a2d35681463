package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect8ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect8ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 8 and sticker image 8; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(8, 8);
    }
}
