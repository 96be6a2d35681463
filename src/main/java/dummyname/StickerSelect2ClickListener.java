package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect2ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect2ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 2 and sticker image 2; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(2, 2);
    }
}
