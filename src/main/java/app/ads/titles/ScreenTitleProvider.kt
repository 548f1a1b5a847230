/*
 * Resolves an ad unit id for a screen key by reading a string resource: the hire, hired, pickup
 * and rating keys each map to one resource, and every other key yields null, which callers must
 * handle.
 */
package app.ads.titles

import ads.banner2.AdUnitDataProvider
import android.app.Application
import app.resource.ids.ThemeResourceIds
import rider.ads.tracking.AnalyticsEventKey

internal class ScreenTitleProvider(private val application: Application) : AdUnitDataProvider {
    override fun getAdUnitId(adScreen: AnalyticsEventKey): String? =
        when (adScreen) {
            // Ride-hailing and logistics share one resource per stage, so editing a stage's
            // resource changes both.
            AnalyticsEventKey.RIDE_HAILING_HIRE, AnalyticsEventKey.LOGISTICS_HIRE ->
                application.getString(ThemeResourceIds.resourceIdFirst)

            AnalyticsEventKey.RIDE_HAILING_HIRED, AnalyticsEventKey.LOGISTICS_HIRED ->
                application.getString(ThemeResourceIds.resourceIdSecond)

            AnalyticsEventKey.RIDE_HAILING_PICKUP, AnalyticsEventKey.LOGISTICS_PICKUP ->
                application.getString(ThemeResourceIds.resourceIdThird)

            AnalyticsEventKey.RIDE_HAILING_RATING, AnalyticsEventKey.LOGISTICS_RATING ->
                application.getString(ThemeResourceIds.resourceIdFourth)

            else -> null
        }
}
