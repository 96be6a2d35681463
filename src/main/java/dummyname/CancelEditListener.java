/*
 * Hides every panel and, only in brightness or contrast mode, drops the previewed bitmap by
 * pointing filteredBitmap back at currentBitmap and showing it; in any other mode the click only
 * hides panels.
 */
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

		a.hideAllPanels();
		if (a.brightnessMode) {
			a.filteredBitmap = a.currentBitmap;
			a.topImage.setImageBitmap(a.filteredBitmap);
		} 
		else if (a.contrastMode) {
			a.filteredBitmap = a.currentBitmap;
			a.topImage.setImageBitmap(a.filteredBitmap);
		} 
		
	}
}
