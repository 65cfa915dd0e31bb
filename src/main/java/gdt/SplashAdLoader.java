/*
 * Holds the slot and load callback for a splash ad; the AdSession it reuses carries a separate
 * callback for the shown ad's events.
 */
package gdt;

import bridge.ResultCallback;

/** Loads a splash ad; the load result goes to callback, the shown ad's events to the session. */
public final class SplashAdLoader {

    /** The ad slot the splash is loaded for. */
    public final String adSource;
    public final ResultCallback callback;
    /** Created on the first load, then reused. */
    public AdSession session;

    public SplashAdLoader(String adSource, ResultCallback callback) {
        this.adSource = adSource;
        this.callback = callback;
    }
}
