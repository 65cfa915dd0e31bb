/*
 * A loaded interstitial or fullscreen ad that turns its lifecycle into result codes. Each notify
 * method passes one fixed code, with the current callback, to BridgeArgs.notifyResult. type
 * decides the code sent by the one shared method.
 */
package gdt;

import bridge.BridgeArgs;
import bridge.ResultCallback;

/** A loaded interstitial (type 0) or fullscreen ad (type 1); its events go to callback. */
public final class InterstitialAd {

    public static final int TYPE_INTERSTITIAL = 0;
    public static final int TYPE_FULLSCREEN = 1;

    public final String adSource;
    public final int type;
    /** Set by whoever shows the ad; while null, events are dropped. */
    public ResultCallback callback;

    public InterstitialAd(String adSource, int type) {
        this.adSource = adSource;
        this.type = type;
    }

    /**
     * Every notify method reads callback when it is called, so setting callback after load is
     * enough to receive all later events.
     */
    public void notifyShown() {
        BridgeArgs.notifyResult(callback, 60009);
    }

    public void notifyClicked() {
        BridgeArgs.notifyResult(callback, 60004);
    }

    public void notifyClosed() {
        BridgeArgs.notifyResult(callback, 60013);
    }

    /**
     * The interstitial's close and the fullscreen ad's open come through here: a fullscreen ad
     * reports opening (60011), an interstitial closing (60013).
     */
    public void notifyOpenedOrClosed() {
        // Type 1 sends 60011; type 0, or any other value, sends 60013, the same code as
        // notifyClosed.
        BridgeArgs.notifyResult(callback, type == TYPE_FULLSCREEN ? 60011 : 60013);
    }
}
