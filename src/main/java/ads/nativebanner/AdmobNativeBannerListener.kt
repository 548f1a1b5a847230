/*
 * Turns AdMob load callbacks into plain lambdas. A failed load is logged with the unit id and the
 * error message before the failure callback runs, and a successful load simply forwards.
 */
package ads.nativebanner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import logging3.loggerOf

internal class AdmobNativeBannerListener(
  private val onAdLoaded: () -> Unit,
  private val unitId: String,
  private val onAdFailed: () -> Unit
) : AdListener() {
  override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    loggerOf(this).error("Admob: There was an error loading NativeBanner with appUnit: $unitId -> ${loadAdError.message}")
    onAdFailed.invoke()
  }

  override fun onAdLoaded() {
    onAdLoaded.invoke()
  }
}
