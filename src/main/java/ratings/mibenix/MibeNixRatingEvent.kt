/*
 * Analytics events for the rating flow. Each event is built from a fixed event name and a map from
 * property keys to string-wrapped values, and is passed to AnalyticsEvent.
 */
package ratings.mibenix

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

open class MibeNixRatingEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * Property keys shared by the events below. Each object fixes a single key name.
     */
    abstract class MibeNixEventProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object AssetTypeProperty : MibeNixEventProperty("asset_type")
        object ProviderProperty : MibeNixEventProperty("provider")
    }

    /**
     * Both events send the same two properties, provider and asset type, and differ only in the
     * event name.
     */
    class PriceTapEvent(provider: String, assetType: String) : MibeNixRatingEvent(
        "app-journey_ratings_price_tap",
        mapOf(
            MibeNixEventProperty.AssetTypeProperty to assetType.stringWrapper(),
            MibeNixEventProperty.ProviderProperty to provider.stringWrapper()
        )
    )

    class AssetReportEvent(provider: String, assetType: String) : MibeNixRatingEvent(
        "app-journey_ratings_asset_report",
        mapOf(
            MibeNixEventProperty.AssetTypeProperty to assetType.stringWrapper(),
            MibeNixEventProperty.ProviderProperty to provider.stringWrapper()
        )
    )
}
