// Stand-in for Google Mobile Ads (play-services-ads is not served): the listener an ad view reports
// its load result to. No ad SDK runs here; see AdManagerAdView.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
