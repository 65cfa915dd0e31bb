package gdt;

import android.util.SparseArray;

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
        notifyResult(60009);
    }

    public void notifyClicked() {
        notifyResult(60004);
    }

    public void notifyVideoComplete() {
        notifyResult(60005);
    }

    public void notifyClosed() {
        notifyResult(60013);
    }

    private void notifyResult(int code) {
        if (callback != null) {
            SparseArray<Object> result = new SparseArray<>();
            BridgeArgs.putResult(code, result, -99999987, -99999985, Void.class);
            callback.apply(result);
        }
    }
}
