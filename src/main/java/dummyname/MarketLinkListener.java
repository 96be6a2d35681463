/*
 * Opens the store page of one fixed app id, first as a market link and, if no activity handles
 * that, as the same page on the web.
 */
package dummyname;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class MarketLinkListener implements View.OnClickListener{
	
	private Context context;
	
	public MarketLinkListener(Context context){
		this.context=context;
	}
	@Override
	public final void onClick(View v) {
		String appids = "com.cartoon.pictureapp.filters";

		Uri uri = Uri.parse("market://details?id=" + appids);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store screen off the history stack; NEW_DOCUMENT with MULTIPLE_TASK
		// starts it in a new task on each click.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
		Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
		Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			context.startActivity(goToMarket);
		} 
		catch (ActivityNotFoundException e) {
			// The web fallback carries no flags and is not guarded, so an
			// ActivityNotFoundException here propagates to the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + appids)));
		}
	}
}
