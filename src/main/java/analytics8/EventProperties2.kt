/*
 * Defines analytics property-name objects and builders that turn domain values into maps from
 * property name to wrapped analytics value. Each builder wraps raw values with the string, int,
 * float or boolean wrappers. Most builders add an optional key only when its argument is non-null,
 * so callers get maps of varying size rather than entries holding null.
 */
package analytics8

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.floatWrapper
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.deviceposition.model.Point
import math.roundDoubleToInt

/**
 * Serves only as a namespace for the nested property names, the Screen enum and the companion
 * builders; it declares no members to implement.
 */
interface EventProperties2 {

    sealed class UserLocationProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object UserLatProperty : UserLocationProperty("user_lat")

        object UserLngProperty : UserLocationProperty("user_lng")
    }

    sealed class AssetProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object AssetIdProperty : AssetProperty("asset_id")

        /**
         * Nested under AssetProperty but extends AnalyticsPropertyName directly, as do the other
         * asset properties below AssetIdProperty, so only AssetIdProperty is an AssetProperty
         * subtype.
         */
        object AssetLatProperty : AnalyticsPropertyName("asset_lat")

        object AssetLngProperty : AnalyticsPropertyName("asset_lng")

        object OutOfGeofenceProperty : AnalyticsPropertyName("out_of_geofence")

        object AssetProviderProperty : AnalyticsPropertyName("asset_provider")

        object DistanceProperty : AnalyticsPropertyName("distance")

        object EtaProperty : AnalyticsPropertyName("eta")

        object IsNearestAssetProperty : AnalyticsPropertyName("is_nearest_asset")

        object ServiceTypeProperty : AnalyticsPropertyName("service_type")
    }

    sealed class JourneyProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object JourneyIdProperty : JourneyProperty("journey_id")

        /**
         * Sends the same name "eta" as AssetProperty.EtaProperty, so both ETA kinds arrive under
         * one property name.
         */
        object JourneyEtaProperty : AnalyticsPropertyName("eta")

        object RevenueProperty : JourneyProperty("revenue")

        object FinishedAtProperty : AnalyticsPropertyName("finished_at")

        object DurationProperty : AnalyticsPropertyName("duration")

        object ShouldWaitForPriceProperty : AnalyticsPropertyName("should_wait_for_price")
    }

    sealed class ScreenProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object ScreenNameProperty : ScreenProperty("screen")
    }

    /**
     * Each constant carries the lowercase string that buildScreenProperties sends as the screen
     * value.
     */
    enum class Screen(val screen: String) {
        RIDE("ride"),
        MOVIFY("movify"),
        DRIVE("drive")
    }

    /**
     * Named companion, so builders are called as EventProperties2.buildAssetProperties(...)
     * without an implementing instance.
     */
    companion object PropertyMapFactory {
        fun buildRevenueProperties(
            revenue: String,
            finishedAt: String,
            waitForThePrice: Boolean?
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            // Revenue and finish time are always present; the wait-for-price flag is added only
            // when non-null, so buildRevenueProperties("12.50", "t", null) yields two entries.
            val properties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>()

            properties[JourneyProperty.RevenueProperty] = stringWrapper(revenue)
            properties[JourneyProperty.FinishedAtProperty] = stringWrapper(finishedAt)
            if (waitForThePrice != null) {
                properties[JourneyProperty.ShouldWaitForPriceProperty] = booleanWrapper(waitForThePrice)
            }

            return properties
        }

        fun buildAssetProperties(
            assetId: String,
            assetType: String,
            distance: Int? = null,
            isNearestAsset: Boolean? = null,
            eta: String? = null,
            position: Point? = null,
            outOfZone: Boolean? = null,
            provider: String? = null
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            // Asset id and type are always present, with the type reported as service_type; the
            // seven optional keys make the result hold between two and nine entries.
            val properties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>()
            properties[AssetProperty.AssetIdProperty] = stringWrapper(assetId)
            properties[AssetProperty.ServiceTypeProperty] = stringWrapper(assetType)
            if (eta != null) {
                properties[AssetProperty.EtaProperty] = stringWrapper(eta)
            }

            // Latitude and longitude are added together and narrowed from Double to Float, which
            // keeps only about seven significant digits.
            if (position != null) {
                properties[AssetProperty.AssetLatProperty] = floatWrapper(position.latitude.toFloat())
                properties[AssetProperty.AssetLngProperty] = floatWrapper(position.longitude.toFloat())
            }

            if (distance != null) {
                properties[AssetProperty.DistanceProperty] = intWrapper(distance)
            }

            if (isNearestAsset != null) {
                properties[AssetProperty.IsNearestAssetProperty] = booleanWrapper(isNearestAsset)
            }

            if (outOfZone != null) {
                properties[AssetProperty.OutOfGeofenceProperty] = booleanWrapper(outOfZone)
            }

            if (provider != null) {
                properties[AssetProperty.AssetProviderProperty] = stringWrapper(provider)
            }

            return properties
        }

        /**
         * Every argument is optional, so calling it with no arguments returns an empty map.
         */
        fun buildJourneyProperties(
            journeyId: String? = null,
            eta: String? = null,
            duration: String? = null
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            val properties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>()
            if (journeyId != null) {
                properties[JourneyProperty.JourneyIdProperty] = stringWrapper(journeyId)
            }

            if (eta != null) {
                properties[JourneyProperty.JourneyEtaProperty] = stringWrapper(eta)
            }

            if (duration != null) {
                properties[JourneyProperty.DurationProperty] = stringWrapper(duration)
            }

            return properties
        }

        /**
         * Both coordinates are always present and narrowed to Float in the same way as the asset
         * position.
         */
        fun buildPositionProperties(position: Point): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                UserLocationProperty.UserLatProperty to floatWrapper(position.latitude.toFloat()),
                UserLocationProperty.UserLngProperty to floatWrapper(position.longitude.toFloat())
            )
        }

        fun buildDistanceProperties(distance: Double): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            // The Double distance is converted to Int by roundDoubleToInt and reported under the
            // same distance key that buildAssetProperties uses.
            return mapOf(
                AssetProperty.DistanceProperty to intWrapper(roundDoubleToInt(distance))
            )
        }

        fun buildScreenProperties(screen: Screen): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            // Sends the enum's string, so Screen.MOVIFY becomes "movify".
            return mapOf(
                ScreenProperty.ScreenNameProperty to stringWrapper(screen.screen)
            )
        }
    }
}
