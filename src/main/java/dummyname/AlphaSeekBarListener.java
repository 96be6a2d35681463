/*
 * Applies each seek bar progress value directly as the alpha of the activity's effectImage, so
 * dragging changes its opacity as it moves; touch start and stop are ignored.
 */
package dummyname;

import android.widget.SeekBar;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private EditorMainActivity activity;

    public AlphaSeekBarListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.effectImage.setAlpha(progress);
    }

    final public void onStartTrackingTouch(SeekBar seekBar) {
    }

    final public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
