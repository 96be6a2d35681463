/*
 * Reports connectivity from the active network only. Any other network type, or no active network,
 * counts as unavailable.
 */
package dummyname;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateChecker 
{
    private Context context;

    public NetworkStateChecker(Context context)
    {
        this.context = context;
    }

    // True when the active network is either Wi-Fi or mobile data
    public final boolean isNetworkAvailable()
    {
        ConnectivityManager cManager = (ConnectivityManager)context.getSystemService("connectivity");
        // getActiveNetworkInfo returns null when no default network is active, and that case falls
        // through to false.
        NetworkInfo info = cManager.getActiveNetworkInfo();
        
        if (info != null) 
        {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            
            else  if (info.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }
}
