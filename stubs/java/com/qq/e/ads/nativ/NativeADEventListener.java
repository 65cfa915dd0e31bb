// Stand-in for the GDT ad SDK's NativeADEventListener (com.qq.e.ads.nativ), not that SDK's code: written from our callers
// (AdEventDispatcher and the gdt adapters), with only the members they use.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {

    void onADExposed();

    void onADClicked();

    void onADError(AdError adError);

    void onADStatusChanged();
}
