package gdt;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/** The events of one unified native ad: exposure marks it shown. */
public final class UnifiedNativeAdListener implements NativeADEventListener {

    public final UnifiedNativeAd ad;

    public UnifiedNativeAdListener(UnifiedNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onADExposed() {
        ad.shown = true;
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
