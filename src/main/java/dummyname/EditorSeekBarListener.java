/*
 * Seek bar listener for the photo editor that applies the bar's value to whichever mode flag is
 * set on the activity, checked in the order brightness, contrast, sharpness, and then saturation
 * as the default. Brightness, contrast and saturation filter currentBitmap into filteredBitmap
 * right away and show it on topImage. Sharpness only stores the level and starts a GetBCTask.
 */
package dummyname;

import android.widget.SeekBar;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private EditorMainActivity editorActivity;

	public EditorSeekBarListener(final EditorMainActivity activity) {
		this.editorActivity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (editorActivity.brightnessMode) {
			editorActivity.filteredBitmap = EditorMainActivity.adjustBrightness(editorActivity.currentBitmap, progress);
			editorActivity.savedBrightness = progress;
			// Each effect is rebuilt from currentBitmap rather than from the last result, so moving
			// the bar does not stack effects.
			editorActivity.topImage.setImageBitmap(editorActivity.filteredBitmap);
		} else if (editorActivity.contrastMode) {
			editorActivity.filteredBitmap = EditorMainActivity.adjustContrast(editorActivity.currentBitmap, progress);
			editorActivity.savedContrast = progress;
			editorActivity.topImage.setImageBitmap(editorActivity.filteredBitmap);
		} else if (editorActivity.sharpnessMode) {
			editorActivity.savedSharpness = progress;
			new GetBCTask(editorActivity).execute(new Void[0]);
		} else {
			// Stores the new level, then applies it
			editorActivity.savedSaturation = progress;
			// Saturation is passed as progress/256, so a progress of 128 gives a factor of 0.5 and
			// 256 gives 1.0.
			editorActivity.filteredBitmap = EditorMainActivity.adjustSaturation(editorActivity,
					editorActivity.currentBitmap, editorActivity.savedSaturation / 256f);
			editorActivity.topImage.setImageBitmap(editorActivity.filteredBitmap);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
