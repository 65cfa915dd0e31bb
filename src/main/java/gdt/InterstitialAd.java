package gdt;

import android.util.SparseArray;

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

    public void notifyShown() {
        notifyResult(60009);
    }

    public void notifyClicked() {
        notifyResult(60004);
    }

    public void notifyClosed() {
        notifyResult(60013);
    }

    /**
     * The interstitial's close and the fullscreen ad's open come through here: a fullscreen ad
     * reports opening (60011), an interstitial closing (60013).
     */
    public void notifyOpenedOrClosed() {
        notifyResult(type == TYPE_FULLSCREEN ? 60011 : 60013);
    }

    private void notifyResult(int code) {
        if (callback != null) {
            SparseArray<Object> result = new SparseArray<>();
            BridgeArgs.putResult(code, result, -99999987, -99999985, Void.class);
            callback.apply(result);
        }
    }
}
