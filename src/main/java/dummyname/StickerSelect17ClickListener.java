package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect17ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect17ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 7 and sticker image 17; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(7, 17);
    }
}
