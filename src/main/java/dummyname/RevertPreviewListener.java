package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class RevertPreviewListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public RevertPreviewListener(EditorMainActivity a) {
		this.a = a;
	}
	
	@Override
	public final void onClick(View v) {

		a.hideAllPanels();
		// The working bitmap goes back to the one from before the turn, so both fields share one object.
		a.currentBitmap = a.filteredBitmap;
		a.topImage.setImageBitmap(a.filteredBitmap);
	}
}
