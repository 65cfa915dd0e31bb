package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One ad of a feed native list, with its own event listener. */
public final class FeedNativeAd {

    /** Becomes true when the ad is exposed. */
    public boolean shown;
    public FeedNativeAdListener listener;
    public NativeUnifiedADData adData;
}
