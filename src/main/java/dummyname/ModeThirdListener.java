package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ModeThirdListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public ModeThirdListener(EditorMainActivity a) {
		this.a = a;
	}
	
	@Override
	public final void onClick(View v) {
	
		a.brightnessMode = false;
		a.contrastMode = false;
		a.sharpnessMode = true;
		Boolean.valueOf(false);
		
		// A stored progress of 0 counts as unset and shows 40. Otherwise, with sharpnessMode just set,
		// the third mode's progress is restored.
		if (a.savedSharpness == 0)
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
