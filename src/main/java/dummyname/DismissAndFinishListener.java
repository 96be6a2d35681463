/*
 * Closes the given dialog and then finishes the context, which must be an Activity, or the cast
 * throws ClassCastException.
 */
package dummyname;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DismissAndFinishListener implements View.OnClickListener {

	private Dialog dialog;
	private Context context;

	public DismissAndFinishListener(Dialog dialog,Context context) {
		
		this.dialog = dialog;
		this.context=context;	
	}
	
	@Override
	public final void onClick(View arg0) {
	
		dialog.dismiss();
		((Activity)context).finish();
	}
}
