/*
 * Holds the slot and callback for an interstitial load; prepareAd makes one InterstitialAd of type
 * 0 for the same slot.
 */
package gdt;

import bridge.ResultCallback;

/** Loads an interstitial; load and cache results go to callback with the ad. */
public final class InterstitialAdLoader {

    public final String adSource;
    public final ResultCallback callback;
    /**
     * Null until prepareAd runs or a value is assigned.
     */
    public InterstitialAd ad;

    public InterstitialAdLoader(String adSource, ResultCallback callback) {
        this.adSource = adSource;
        this.callback = callback;
    }

    /** Creates the loader's ad on the first call; later calls keep it. */
    public void prepareAd() {
        if (ad == null) {
            ad = new InterstitialAd(adSource, InterstitialAd.TYPE_INTERSTITIAL);
        }
    }
}
