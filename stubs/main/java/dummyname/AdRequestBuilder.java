package dummyname;

/**
 * Stand-in for the ad SDK's request builder (the ad service is not rebuilt here): it builds an
 * empty request that the stand-in InterstitialAd takes and never loads.
 */
public final class AdRequestBuilder {

    /** A built request; it carries nothing. */
    public static final class AdRequest {
    }

    public AdRequest build() {
        return new AdRequest();
    }
}
