// Stand-in for the GDT ad SDK's NativeExpressADView (com.qq.e.ads.nativ), not that SDK's code: written from our callers
// (AdEventDispatcher and the gdt adapters), with only the members they use.
package com.qq.e.ads.nativ;

/** An express ad's view; our code only passes it along. */
public class NativeExpressADView {
}
