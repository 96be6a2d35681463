package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CancelEditListener implements View.OnClickListener {
	
	private EditorMainActivity a;

	public CancelEditListener(EditorMainActivity a) {
		this.a = a;
	}
	
	@Override
	public final void onClick(View v) {

		a.resetControls();
		// Only the first and second modes overwrite the saved bitmap with the working one. Other
		// modes just reset the controls.
		if (a.modeFirst) {
			a.savedBitmap = a.workingBitmap;
			a.imageView.setImageBitmap(a.savedBitmap);
		} 
		else if (a.modeSecond) {
			a.savedBitmap = a.workingBitmap;
			a.imageView.setImageBitmap(a.savedBitmap);
		} 
		else a.modeThird.booleanValue();
		
	}
}
