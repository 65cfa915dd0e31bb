/*
 * Ties a splash ad's slot to the loader that made it, plus the callback that receives its events
 * once the ad is shown.
 */
package gdt;

import bridge.ResultCallback;

/**
 * A loaded splash ad (its clicks, exposure and dismissal go to callback), or a native list request
 * whose result goes to callback.
 */
public final class AdSession {

    public final String adSource;
    /**
     * The loader this session came from.
     */
    public final SplashAdLoader loader;
    /** Set by whoever shows the ad; until then events are dropped. */
    public ResultCallback callback;

    public AdSession(String adSource, SplashAdLoader loader) {
        this.adSource = adSource;
        this.loader = loader;
    }
}
