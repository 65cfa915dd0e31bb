/*
 * Mutable record for one unified native ad: the SDK data, its listener and a shown flag, all
 * public and unset until assigned.
 */
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One ad of a unified native list, with its own event listener. */
public final class UnifiedNativeAd {

    /** False until the ad is shown. */
    public boolean shown;
    public UnifiedNativeAdListener listener;
    public NativeUnifiedADData adData;
}
