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
		// The turned picture is kept: both fields now share one object; no pixels are copied.
		a.filteredBitmap = a.currentBitmap;
		a.topImage.setImageBitmap(a.filteredBitmap);
	}
}
