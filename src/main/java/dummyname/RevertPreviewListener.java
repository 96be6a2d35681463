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
		// The saved bitmap is replaced by the working one, so both fields share one object.
		a.filteredBitmap = a.currentBitmap;
		a.topImage.setImageBitmap(a.filteredBitmap);
	}
}
