/*
 * Holds the slot and callback for a fullscreen load; ad starts null and holds an InterstitialAd of
 * type 1 once assigned.
 */
package gdt;

import bridge.ResultCallback;

/** Loads a fullscreen ad (an InterstitialAd of type 1); the load result goes to callback. */
public final class FullscreenAdLoader {

    public final String adSource;
    public final ResultCallback callback;
    public InterstitialAd ad;

    public FullscreenAdLoader(String adSource, ResultCallback callback) {
        this.adSource = adSource;
        this.callback = callback;
    }
}
