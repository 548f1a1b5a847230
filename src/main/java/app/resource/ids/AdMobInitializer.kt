/*
 * Implements AdsInitializer with the Google Mobile Ads SDK. It starts the SDK and, in the
 * completion callback, logs the state reported for one adapter key, skipping the log when that key
 * is absent.
 */
package app.resource.ids

import android.content.Context
import com.google.android.gms.ads.MobileAds
import logging3.loggerOf

internal class AdMobInitializer : AdsInitializer {

    override fun initialize(context: Context) {
        MobileAds.initialize(context) { initializationStatus ->
            initializationStatus.adapterStatusMap["com.google.android.gms.ads.MobileAds"]?.let {
                this.loggerOf().d("Admob initialisation status: ${it.initializationState}")
            }
        }
    }
}
