package ads.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import bridge.BridgeArgs;

/**
 * A unified native ad (dispatcher kind 1): its clicks (1009) and exposure (1008) go to the
 * mediation ad, as a banner's do.
 */
public final class UnifiedAdWrapper extends MediationBaseAdBridge {

    public void notifyOnClickAd() {
        notifyResult(1009);
    }

    public void notifyOnShowAd() {
        notifyResult(1008);
    }

    private void notifyResult(int code) {
        if (mGMAd != null) {
            SparseArray<Object> result = new SparseArray<>();
            BridgeArgs.putResult(code, result, -99999987, -99999985, Void.class);
            mGMAd.apply(result);
        }
    }
}
