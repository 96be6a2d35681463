/*
 * Click listener that opens an app's store listing through a market: URI first; if no installed
 * activity handles that URI, it opens the same listing over an http web URL instead.
 */
package dummyname;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class CallRecorderProLinkListener implements View.OnClickListener{
    private Context context;

    public CallRecorderProLinkListener(Context context) 
    {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Uri localUri = Uri.parse("market://details?id=com.example.callrecorderpro");
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
                this.context.startActivity(localIntent);
                return;
        } catch (ActivityNotFoundException localActivityNotFoundException) {
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.callrecorderpro")));
        }
    }
}
