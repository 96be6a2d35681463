package dummyname;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class RotateLeftListener implements View.OnClickListener {
	
	private EditorMainActivity a;

	public RotateLeftListener(EditorMainActivity a) {
		this.a = a;
	}
	
	@Override
	public final void onClick(View v) {

		Matrix matrixObj = new Matrix();

		// Rotating 270 degrees clockwise swaps width and height, e.g. 800x600 becomes 600x800.
		matrixObj.postRotate(270);
		// Only currentBitmap is replaced, and filtering smooths the resampled pixels.
		a.currentBitmap = Bitmap.createBitmap(a.currentBitmap, 0, 0, a.currentBitmap.getWidth(), a.currentBitmap.getHeight(), matrixObj, true);
		a.topImage.setImageBitmap(a.currentBitmap);
	
	}
}
