/*
 * Holds the slot and callback for a reward video load; prepareAd creates the RewardVideoAd for the
 * same slot once, and the ad stays until it is reassigned.
 */
package gdt;

import bridge.ResultCallback;

/** Loads a reward video; load and cache results go to callback with the ad. */
public final class RewardVideoAdLoader {

    public final String adSource;
    public final ResultCallback callback;
    public RewardVideoAd ad;

    public RewardVideoAdLoader(String adSource, ResultCallback callback) {
        this.adSource = adSource;
        this.callback = callback;
    }

    /** Creates the loader's ad on the first call; later calls keep it. */
    public void prepareAd() {
        if (ad == null) {
            ad = new RewardVideoAd(adSource);
        }
    }
}
