// Stand-in for Google Mobile Ads (play-services-ads is not served): called when initialize ends.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
