/*
 * Fixed set of analytics screen-name values, each object passing its string to
 * AnalyticsPropertyName. Because the class is sealed, a when over them can be exhaustive without
 * else.
 */
package app.analytics.journey5

import analytics2.AnalyticsPropertyName

sealed class ScreenName2(propertyName: String) : AnalyticsPropertyName(propertyName) {

    object FavLocationDetailScreen : ScreenName2("fav_location_detail")

    object HomeServiceScreen : ScreenName2("home_service")

    object HubsScreen : ScreenName2("hubs")

    object FavLocationScreen : ScreenName2("fav_location")

    object LocationScreen : ScreenName2("location")

    object SourceScreen : ScreenName2("source")

    object StopScreen : ScreenName2("stop")

    object StopsScreen : ScreenName2("stops")
}
