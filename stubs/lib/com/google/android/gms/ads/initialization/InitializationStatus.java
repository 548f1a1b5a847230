// Stand-in for Google Mobile Ads (play-services-ads is not served): the adapters' states after
// initialize. With no ad SDK there are no adapters.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
