// Stand-in for the GDT ad SDK's NativeUnifiedADData (com.qq.e.ads.nativ), not that SDK's code: written from our callers
// (AdEventDispatcher and the gdt adapters), with only the members they use.
package com.qq.e.ads.nativ;

/** One loaded native ad; our code only holds it. */
public interface NativeUnifiedADData {
}
