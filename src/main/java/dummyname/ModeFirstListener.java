package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ModeFirstListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public ModeFirstListener(EditorMainActivity a) {
		this.a = a;
	}
	
	@Override
	public final void onClick(View v) {
	
		a.useSavedEnhance = true;
		a.savedFlag = false;
		a.savedFlag2 = false;
		Boolean.valueOf(false);
	
		// A stored progress of 0 counts as unset and shows 40. Otherwise, with useSavedEnhance just set,
		// the first mode's progress is restored.
		if (a.savedEnhance == 0)
			a.enhanceSeekBar.setProgress(40);
		else if (a.useSavedEnhance)
			a.enhanceSeekBar.setProgress(a.savedEnhance);
		else if (a.savedFlag)
			a.enhanceSeekBar.setProgress(a.savedBrightness);
		else if (a.savedFlag2)
			a.enhanceSeekBar.setProgress(a.savedSharpness);
		else 
			a.enhanceSeekBar.setProgress(a.savedSaturation);
	}
}
