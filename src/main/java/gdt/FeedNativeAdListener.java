package gdt;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/** The events of one feed native ad: exposure marks it shown. */
public final class FeedNativeAdListener implements NativeADEventListener {

    public final FeedNativeAd ad;

    public FeedNativeAdListener(FeedNativeAd ad) {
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
