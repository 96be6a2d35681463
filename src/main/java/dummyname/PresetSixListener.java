package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class PresetSixListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public PresetSixListener(EditorMainActivity a) {
		this.a = a;
	}

	@Override
	public final void onClick(View v) {

		// Both arguments are 6. The meaning of each is decided by showSticker.
		a.showSticker(6, 6);
	}
}
