// Stand-in for the GDT ad SDK's UnifiedBannerView (com.qq.e.ads.banner2), not that SDK's code: written from our callers
// (AdEventDispatcher and the gdt adapters), with only the members they use.
package com.qq.e.ads.banner2;

/** The loaded banner; no bid price is known here. */
public class UnifiedBannerView {

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
