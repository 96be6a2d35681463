package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ModeSecondListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public ModeSecondListener(EditorMainActivity a) {
		this.a = a;
	}
	
	@Override
	public final void onClick(View v) {
	
		a.brightnessMode = false;
		a.contrastMode = true;
		a.sharpnessMode = false;
		Boolean.valueOf(false);
		
		// A stored progress of 0 counts as unset and shows 40. Otherwise, with contrastMode just
		// set, the second mode's progress is restored.
		if (a.savedContrast == 0)
			a.enhanceSeekBar.setProgress(40);
		else if (a.brightnessMode)
			a.enhanceSeekBar.setProgress(a.savedBrightness);
		else if (a.contrastMode)
			a.enhanceSeekBar.setProgress(a.savedContrast);
		else if (a.sharpnessMode)
			a.enhanceSeekBar.setProgress(a.savedSharpness);
		else 
			a.enhanceSeekBar.setProgress(a.savedSaturation);
	}
}
