/*
 * Reacts to a rating bar inside a dialog: a high rating opens this app's store page, any other
 * rating opens a different app's store page and thanks the user. Each store page is tried as a
 * market link first and as a web link if no activity handles it. Both paths then dismiss the
 * dialog and finish the context, which must be an Activity.
 */
package dummyname;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

public final class RatingListener implements RatingBar.OnRatingBarChangeListener{
	
	private Context context;
	private Dialog dialog;
	
	public RatingListener(Context context,Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		
		// The fromUser flag is not checked, so programmatic changes also trigger this; for example
		// 4 or 3.5 takes this branch, while exactly 3 goes to the else.
		if(rating > 3){
			Uri uri = Uri.parse("market://details?id=" + "com.velmerex.reflection.photoeditor");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// NO_HISTORY keeps the store off the history stack; NEW_DOCUMENT with MULTIPLE_TASK
			// opens it in a new task.
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
			Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				context.startActivity(goToMarket);
			} 
			catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + "com.velmerex.reflection.photoeditor")));
			}
			// The store is launched before the dialog closes and the activity finishes.
			dialog.dismiss();
			((Activity)context).finish();
		}
		else{
			Uri uri = Uri.parse("market://details?id=" + "com.example.healthcalculator.fitnesscalculator");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
			Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				context.startActivity(goToMarket);
			} 
			catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.healthcalculator.fitnesscalculator")));
			}
			
			// Only ratings of 3 or less show this toast before closing.
			Toast.makeText(context, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
			((Activity)context).finish();
		}
	}
}
