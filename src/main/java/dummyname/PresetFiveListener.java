package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class PresetFiveListener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public PresetFiveListener(EditorMainActivity a) {
		this.a = a;
	}

	@Override
	public final void onClick(View v) {
		
		// Both arguments are 5. The meaning of each is decided by showSticker.
		a.showSticker(5, 5);
	}
}
