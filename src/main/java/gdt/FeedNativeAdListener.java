/*
 * Keeps a fixed reference to its one FeedNativeAd, so every event on this listener belongs to that
 * ad.
 */
package gdt;

/** The event listener that each feed native ad of a loaded list is given, bound to that ad. */
public final class FeedNativeAdListener {

    public final FeedNativeAd ad;

    public FeedNativeAdListener(FeedNativeAd ad) {
        this.ad = ad;
    }
}
