package dummyname;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial (the ad service is not rebuilt here): its loader is never
 * loading and never loaded, so no ad is ever shown.
 */
public final class InterstitialAd {

    /** Load state of the interstitial; the stand-in never loads. */
    public static final class AdLoader {
        public boolean isLoaded() {
            return false;
        }

        public boolean isLoading() {
            return false;
        }
    }

    public final AdLoader adLoader = new AdLoader();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequestBuilder.AdRequest request) {
    }

    public void show() {
    }
}
