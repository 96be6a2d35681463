/*
 * Shows the frame7 drawable over the photo, stretched to exactly fill mainLayout; overlayBitmap
 * keeps the decoded original and previewBitmap the stretched copy.
 */
package dummyname;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;

public final class Frame7Listener implements View.OnClickListener {

	private EditorMainActivity a;
	
	public Frame7Listener(EditorMainActivity a) {
		this.a = a;
	}

	@Override
	public final void onClick(View v) {
	
		a.frameImage.setVisibility(View.VISIBLE);
		a.overlayBitmap = BitmapFactory.decodeResource(a.getResources(), R.drawable.frame7);
		// The layout must already be measured, because createScaledBitmap rejects a width or
		// height of 0; each click decodes the drawable again.
		a.previewBitmap = Bitmap.createScaledBitmap(a.overlayBitmap, a.mainLayout.getWidth(), a.mainLayout.getHeight(), true);
		a.frameImage.setImageBitmap(a.previewBitmap);
	}
}
