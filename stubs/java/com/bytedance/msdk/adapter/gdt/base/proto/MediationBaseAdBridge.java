// Stand-in for the mediation SDK's MediationBaseAdBridge (com.bytedance.msdk.adapter.gdt.base.proto),
// not that SDK's code: written from our callers (AdEventDispatcher, the banner bridge), with only the
// members they use.
package com.bytedance.msdk.adapter.gdt.base.proto;

import bridge.ResultCallback;

public class MediationBaseAdBridge {

    /** The mediation ad that this bridge reports events to, as result maps. */
    public ResultCallback mGMAd;

    private double cpm;
    private String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
