/*
 * Keeps a fixed reference to its one UnifiedNativeAd, so every event on this listener belongs to
 * that ad.
 */
package gdt;

/** The event listener that each unified native ad of a loaded list is given, bound to that ad. */
public final class UnifiedNativeAdListener {

    public final UnifiedNativeAd ad;

    public UnifiedNativeAdListener(UnifiedNativeAd ad) {
        this.ad = ad;
    }
}
