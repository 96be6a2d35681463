package dummyname;

import android.widget.SeekBar;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

/**
 * Routes seek bar changes to whichever effect mode is active. The flags are checked in a fixed
 * order, so only the first one set gets the new progress.
 */
public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private EditorMainActivity editorActivity;

	public EditorSeekBarListener(final EditorMainActivity activity) {
		this.editorActivity = activity;
	}

	/**
	 * Runs on every progress change, whether from a drag or from code, because fromUser is never
	 * checked.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (editorActivity.firstEffectActive) {
			editorActivity.resultBitmap = EditorMainActivity.applyFirstEffect(editorActivity.sourceBitmap, progress);
			editorActivity.firstEffectProgress = progress;
			// Each effect is rebuilt from sourceBitmap rather than from the last result, so moving
			// the bar does not stack effects.
			editorActivity.previewView.setImageBitmap(editorActivity.resultBitmap);
		} else if (editorActivity.secondEffectActive) {
			editorActivity.resultBitmap = EditorMainActivity.applySecondEffect(editorActivity.sourceBitmap, progress);
			editorActivity.secondEffectProgress = progress;
			editorActivity.previewView.setImageBitmap(editorActivity.resultBitmap);
		} else if (editorActivity.brightnessContrastActive) {
			// Only the level is recorded here; a new GetBCTask is started for every change.
			editorActivity.brightnessContrastProgress = progress;
			new GetBCTask(editorActivity).execute(new Void[0]);
		} else {
			// Applies the previously stored level, then stores the new one
			float contrast = (float) this.editorActivity.contrastProgress / 256f;
			editorActivity.resultBitmap = EditorMainActivity.applyContrast(editorActivity,
					editorActivity.sourceBitmap, contrast);
			editorActivity.contrastProgress = progress;
			editorActivity.previewView.setImageBitmap(editorActivity.resultBitmap);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar arg0) {
	}

	/**
	 * Dragging needs no extra handling because all work happens in onProgressChanged.
	 */
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
