package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect15ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect15ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 5 and sticker image 15; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(5, 15);
    }
}
