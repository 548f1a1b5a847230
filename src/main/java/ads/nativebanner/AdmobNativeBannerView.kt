/*
 * Shows an inline adaptive Ad Manager banner in Compose, sized to the width left after padding.
 * The Android view is built once, in the factory, which sets the size, unit id, custom targeting,
 * listener and request before it starts the load. The view is destroyed when Compose releases it.
 * Load results reach the caller only through the listener's two callbacks.
 */
package ads.nativebanner

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.design.modifiers.systemBorder
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.collections.Map as d_2
import kotlinx.collections.immutable.persistentMapOf

@Composable
fun AdmobNativeBannerView(
  unitId: String,
  modifier: Modifier = Modifier,
  customTargeting: d_2<String, List<String>> = persistentMapOf(),
  padding: PaddingValues = PaddingValues(),
  onAdLoaded: () -> Unit = {},
  onAdFailed: () -> Unit = {},
) {
  // Padding is applied on this box, so the maxWidth that the factory reads already excludes it.
  BoxWithConstraints(
    modifier = modifier
      .fillMaxWidth()
      .padding(padding),
    contentAlignment = Alignment.Center
  ) {
    AndroidView(
      modifier = Modifier
        .clip(RoundedCornerShape(16.dp))
        .systemBorder(16.dp),
      factory = { context ->

        val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
          context,
          maxWidth.value.toInt()
        )

        AdManagerAdView(context).apply {
          // maxWidth.value is in dp, so a 360.dp box passes 360, which is the unit the adaptive
          // size call expects.
          setAdSizes(adSize)
          adUnitId = unitId
          val request = AdManagerAdRequest.Builder().apply {
            // Each key can carry several values; an empty map builds a request with no custom
            // targeting.
            customTargeting.forEach { addCustomTargeting(it.key, it.value) }
          }.build()
          adListener = AdmobNativeBannerListener(
            onAdLoaded,
            unitId,
            onAdFailed,
          )
          // The load happens only in the factory, so later changes to unitId or customTargeting do
          // not reload the ad.
          loadAd(request)
        }
      },
      onRelease = { it.destroy() }
    )
  }
}
