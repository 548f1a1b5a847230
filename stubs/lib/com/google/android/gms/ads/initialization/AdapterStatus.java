// Stand-in for Google Mobile Ads (play-services-ads is not served): one adapter's state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    enum State {
        NOT_READY,
        READY
    }
}
