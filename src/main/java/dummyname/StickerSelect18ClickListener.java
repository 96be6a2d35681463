package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class StickerSelect18ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public StickerSelect18ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Always passes slot 8 and sticker image 18; the clicked view is ignored.
     */
    final public void onClick(View view) {
        activity.showSticker(8, 18);
    }
}
