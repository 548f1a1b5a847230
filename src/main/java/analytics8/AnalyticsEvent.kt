/*
 * Defines the app's typed analytics events. Each one passes a fixed event name and a property map
 * up to the shared analytics2 base event. Most property maps are put together from
 * EventProperties2 helper maps joined with the map plus operator. With that operator, a key that
 * appears in both maps takes its value from the right-hand map. Events that carry no data use the
 * empty default map.
 */
package analytics8

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics8.EventProperties2.Screen
import app.assets.AssetUi
import app.documents.verification.Document2
import app.ui.utils.floatWrapper
import app.ui.utils.stringWrapper

sealed class AnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) :
    analytics2.AnalyticsEvent(name, properties) {

    /**
     * Merges the asset properties with the journey properties; a null journeyId is passed straight
     * to the journey builder.
     */
    internal class AsBookSuccess(assetId: String, assetType: String, journeyId: String?, provider: String) : AnalyticsEvent(
        name = "app-as_book_success",
        properties = EventProperties2.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            provider = provider,
        ) + EventProperties2.buildJourneyProperties(journeyId = journeyId),
    )

    /**
     * Passes distance and isNearestAsset to the asset builder as nullable values, then adds the
     * screen properties on the right.
     */
    internal class AsBookTap(
        assetId: String,
        assetType: String,
        isNearestAsset: Boolean?,
        distance: Int?,
        screen: Screen,
        provider: String,
    ) : AnalyticsEvent(
        name = "app-as_book_tap",
        properties = EventProperties2.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            distance = distance,
            isNearestAsset = isNearestAsset,
            provider = provider,
        ) + EventProperties2.buildScreenProperties(screen),
    )

    /**
     * Joins three maps in order: asset properties, the journey map built from eta alone, and the
     * battery map. If keys are duplicated, the battery entry wins.
     */
    internal class AsDetailView(
        assetId: String,
        assetType: String,
        battery: Float,
        eta: String?,
        provider: String,
    ) : AnalyticsEvent(
        name = "app-as_detail_view",
        properties = EventProperties2.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            provider = provider,
        ) + EventProperties2.buildJourneyProperties(eta = eta) + BatteryAttributesFactory.buildBatteryAttributes(battery),
    ) {

        /**
         * Sealed key type whose only instance names the battery property "asset_battery".
         */
        sealed class AssetBatteryKey(name: String) : AnalyticsPropertyName(name) {
            object AssetBatteryKeyInstance : AssetBatteryKey("asset_battery")
        }

        /**
         * A private companion, so only AsDetailView can call it; it is reached by name in the
         * superclass constructor call.
         */
        private companion object BatteryAttributesFactory {
            /**
             * Returns a one-entry map, so battery 0.5f gives asset_battery wrapped as a float 0.5.
             */
            fun buildBatteryAttributes(battery: Float): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                val map: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                    AssetBatteryKey.AssetBatteryKeyInstance to floatWrapper(battery),
                )
                return map
            }
        }
    }

    /**
     * Records the status under the key "status" as the enum constant's name string, not as its
     * ordinal.
     */
    internal class DocumentValidationBannerTap(status: Document2.DocumentStatus) :
        AnalyticsEvent(
            name = "app-document_validation_banner_tap",
            properties = mapOf(AnalyticsPropertyName("status") to stringWrapper(status.name)),
        )

    internal class DocumentValidationBannerView(status: Document2.DocumentStatus) :
        AnalyticsEvent(
            name = "app-document_validation_banner_view",
            properties = mapOf(AnalyticsPropertyName("status") to stringWrapper(status.name)),
        )

    /**
     * A singleton because the event has no properties, so one shared instance is enough.
     */
    internal object DocumentValidationCtaDocumentsTap : AnalyticsEvent(name = "app-document_validation_cta_documents_tap")

    /**
     * Takes every asset field from the AssetUi: the id and provider name from its asset, and the
     * type from the raw value of the supported asset type.
     */
    internal class AsAssetTap(assetUI: AssetUi, isNearestAsset: Boolean?, screen: Screen) : AnalyticsEvent(
        name = "app-as_asset_tap",
        properties = EventProperties2.buildAssetProperties(
            assetId = assetUI.asset.id,
            assetType = assetUI.supportedAsset.type.rawValue,
            provider = assetUI.asset.provider.name,
            distance = assetUI.asset.distance,
            isNearestAsset = isNearestAsset,
        ) + EventProperties2.buildScreenProperties(screen),
    )

    /**
     * Carries only the screen properties.
     */
    internal class AsQrBookingScanTap(screen: Screen) : AnalyticsEvent(
        name = "app-as_qr_booking_scan_tap",
        properties = EventProperties2.buildScreenProperties(screen),
    )
}
