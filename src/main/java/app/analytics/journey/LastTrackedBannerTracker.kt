/*
 * Sends banner analytics. Taps are tracked at once, while displays are tracked through
 * lastTrackedBanner. Its observer sends one display event whenever the property changes to a
 * non-null value that differs from the previous one.
 */
package app.analytics.journey

import analytics2.AnalyticsTracker
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class LastTrackedBannerTracker(
  private val analyticsService: AnalyticsTracker
) {

  var lastTrackedBanner: BannerAnalyticInfo? by LastTrackedBannerObserver(null, this)

  fun trackTap(info: BannerAnalyticInfo) {
    analyticsService.track(BannerEvent.tapEvent(info))
  }

  private fun trackDisplay(info: BannerAnalyticInfo) {
    analyticsService.track(BannerEvent.displayEvent(info))
  }

  fun updateLastTracked(current: BannerAnalyticInfo?) {
    lastTrackedBanner = current
  }

  // Tracks a display event each time a new, different banner is set
  private class LastTrackedBannerObserver(
    initialValue: BannerAnalyticInfo?,
    private val tracker: LastTrackedBannerTracker
  ) : ObservableProperty<BannerAnalyticInfo?>(initialValue) {

    override fun afterChange(
      property: KProperty<*>,
      oldValue: BannerAnalyticInfo?,
      newValue: BannerAnalyticInfo?
    ) {
      // Values are compared with equals, so setting the same info twice tracks it once and null is
      // never tracked. Setting null and then the same info again tracks that info again.
      if (oldValue != newValue && newValue != null)
        tracker.trackDisplay(newValue)
    }
  }
}
