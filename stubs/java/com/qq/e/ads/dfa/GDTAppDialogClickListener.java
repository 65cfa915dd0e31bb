// Stand-in for the GDT ad SDK's GDTAppDialogClickListener (com.qq.e.ads.dfa), not that SDK's code: written from our callers
// (AdEventDispatcher and the gdt adapters), with only the members they use.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {

    void onButtonClick(int which);
}
