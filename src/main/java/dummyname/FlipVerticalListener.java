/*
 * Mirrors the working bitmap top to bottom and shows it in topImage; filteredBitmap is not
 * touched, so it still holds the picture from before the flip.
 */
package dummyname;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class FlipVerticalListener implements View.OnClickListener{
	
	private EditorMainActivity a;
	
	public FlipVerticalListener(EditorMainActivity a) {
		this.a = a;
	}

	@Override
	public final void onClick(View v) {

		Matrix matrixObj = new Matrix();

		// A scale of -1 on y mirrors about the origin; createBitmap moves the result back into
		// positive coordinates.
		matrixObj.preScale(1.0f, -1.0f);
		// The size is unchanged, and only currentBitmap is replaced.
		a.currentBitmap = Bitmap.createBitmap(a.currentBitmap, 0, 0, a.currentBitmap.getWidth(), a.currentBitmap.getHeight(), matrixObj, true);
		a.topImage.setImageBitmap(a.currentBitmap);
	
	}
}
