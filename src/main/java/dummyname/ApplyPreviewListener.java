package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ApplyPreviewListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public ApplyPreviewListener(EditorMainActivity a) {
		this.a = a;
	}
	
	@Override
	public final void onClick(View v) {

		a.hideAllPanels();
		// Both fields now refer to the same bitmap object; no pixels are copied.
		a.currentBitmap = a.filteredBitmap;
		a.topImage.setImageBitmap(a.filteredBitmap);
	}
}
