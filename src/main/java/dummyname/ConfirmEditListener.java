package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ConfirmEditListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public ConfirmEditListener(EditorMainActivity a) {
		this.a = a;
	}

	@Override
	public final void onClick(View v) {

		a.resetControls();
		// Only the first and second modes adopt the saved bitmap. In any other mode, only the
		// controls are reset.
		if (a.modeFirst) {
			a.workingBitmap = a.savedBitmap;
			a.imageView.setImageBitmap(a.savedBitmap);
		} 
		else if (a.modeSecond) {
			a.workingBitmap = a.savedBitmap;
			a.imageView.setImageBitmap(a.savedBitmap);
		} 
		else a.modeThird.booleanValue();
	}
}
