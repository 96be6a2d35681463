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
	
		a.modeFirst = false;
		a.modeSecond = true;
		a.modeThird = false;
		Boolean.valueOf(false);
		
		// A stored progress of 0 counts as unset and shows 40. Otherwise, with modeSecond just
		// set, the second mode's progress is restored.
		if (a.secondProgress == 0)
			a.seekBar.setProgress(40);
		else if (a.modeFirst)
			a.seekBar.setProgress(a.firstProgress);
		else if (a.modeSecond)
			a.seekBar.setProgress(a.secondProgress);
		else if (a.modeThird)
			a.seekBar.setProgress(a.thirdProgress);
		else 
			a.seekBar.setProgress(a.defaultProgress);
	}
}
