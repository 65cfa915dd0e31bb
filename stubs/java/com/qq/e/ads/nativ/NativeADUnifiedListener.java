// Stand-in for the GDT ad SDK's NativeADUnifiedListener (com.qq.e.ads.nativ), not that SDK's code: written from our callers
// (AdEventDispatcher and the gdt adapters), with only the members they use.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {

    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}
