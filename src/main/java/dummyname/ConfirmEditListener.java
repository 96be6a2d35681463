/*
 * Hides every panel and, only in brightness or contrast mode, commits the preview by making
 * currentBitmap the same object as filteredBitmap; in other modes currentBitmap is left as it was.
 */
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

		a.hideAllPanels();
		if (a.brightnessMode) {
			a.currentBitmap = a.filteredBitmap;
			a.topImage.setImageBitmap(a.filteredBitmap);
		} 
		else if (a.contrastMode) {
			a.currentBitmap = a.filteredBitmap;
			a.topImage.setImageBitmap(a.filteredBitmap);
		} 
	}
}
