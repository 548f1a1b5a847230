/*
 * Maps an analytics screen key to an ad unit id, which may be null.
 */
package ads.banner2

import rider.ads.tracking.AnalyticsEventKey

fun interface AdUnitDataProvider {
    fun getAdUnitId(adScreen: AnalyticsEventKey): String?
}
