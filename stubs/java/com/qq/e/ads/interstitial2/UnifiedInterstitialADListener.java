// Stand-in for the GDT ad SDK's UnifiedInterstitialADListener (com.qq.e.ads.interstitial2), not that SDK's code: written from our callers
// (AdEventDispatcher and the gdt adapters), with only the members they use.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {

    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
