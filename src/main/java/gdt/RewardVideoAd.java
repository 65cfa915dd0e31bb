/*
 * A loaded reward video that reports its lifecycle through BridgeArgs.notifyResult as fixed codes:
 * show 60009, click 60004, completion 60005, close 60013. These are the same show, click and close
 * codes that InterstitialAd uses.
 */
package gdt;

import bridge.BridgeArgs;
import bridge.ResultCallback;

/** A loaded reward video; its show, click, completion and close go to callback. */
public final class RewardVideoAd {

    public final String adSource;
    /** Set by whoever shows the ad; while null, events are dropped. */
    public ResultCallback callback;

    public RewardVideoAd(String adSource) {
        this.adSource = adSource;
    }

    public void notifyShown() {
        BridgeArgs.notifyResult(callback, 60009);
    }

    public void notifyClicked() {
        BridgeArgs.notifyResult(callback, 60004);
    }

    public void notifyVideoComplete() {
        BridgeArgs.notifyResult(callback, 60005);
    }

    public void notifyClosed() {
        BridgeArgs.notifyResult(callback, 60013);
    }
}
