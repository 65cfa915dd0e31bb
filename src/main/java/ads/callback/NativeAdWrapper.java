package ads.callback;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import bridge.BridgeArgs;

/**
 * A native ad (dispatcher kind 0): its clicks (1009) and exposure (1008) go to the
 * mediation ad, as a banner's do.
 */
public class NativeAdWrapper extends MediationBaseAdBridge {

    public void notifyOnClickAd() {
        BridgeArgs.notifyResult(mGMAd, 1009);
    }

    public void notifyOnShowAd() {
        BridgeArgs.notifyResult(mGMAd, 1008);
    }
}
