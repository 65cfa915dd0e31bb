/*
 * Mutable record for one feed native ad: the SDK data, its listener and a shown flag, all public
 * and unset until assigned.
 */
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One ad of a feed native list, with its own event listener. */
public final class FeedNativeAd {

    /** False until the ad is shown. */
    public boolean shown;
    public FeedNativeAdListener listener;
    public NativeUnifiedADData adData;
}
