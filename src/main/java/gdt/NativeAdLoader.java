/*
 * Holds the slot and callback for a feed native list load, and turns a no-ad failure into the
 * SparseArray result that the callback receives.
 */
package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import bridge.ResultCallback;

/** Loads a list of feed native ads; the list or the failure goes to callback. */
public final class NativeAdLoader {

    public final String adSource;
    public final ResultCallback callback;

    public NativeAdLoader(String adSource, ResultCallback callback) {
        this.adSource = adSource;
        this.callback = callback;
    }

    /** Hands the failure on as a load error (60001) with the SDK's error under 50006. */
    public static void notifyNoAd(NativeAdLoader loader, AdError adError) {
        // With no callback, the failure is dropped silently.
        if (loader.callback != null) {
            SparseArray<Object> result = new SparseArray<>();
            result.put(-99999987, 60001);
            // The null is stored explicitly under this key rather than leaving the key absent.
            result.put(-99999985, null);
            // The AdError is reduced to an AdErrorInfo, so the result carries only the code and
            // the message.
            result.put(50006, new AdErrorInfo(adError));
            loader.callback.apply(result);
        }
    }
}
