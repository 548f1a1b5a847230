/*
 * Defines the analytics events sent from the QR scanning flow, each a subclass of the sealed
 * AnalyticsEvent hierarchy with its own fixed event name. Events without data pass an empty
 * property map. Events with data build their map in a private companion helper, because the map
 * must exist before the superclass constructor runs and instance members are not yet usable there.
 * Each value goes through the imported stringWrapper, renamed asAnalyticsValue. Property keys are
 * nested sealed AnalyticsPropertyName objects, so each event has its own set of keys.
 */
package analytics.qrscan

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.assets.AssetUi
import app.ui.utils.stringWrapper as asAnalyticsValue

/**
 * The properties default to an empty map, so the event subclasses that only need a name pass none.
 */
sealed class QrScanEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) :
    AnalyticsEvent(name, properties) {
    class ScanViewEvent : QrScanEvent(name = "app-as-qr_scan_view")

    class EnterNumberTypeEvent : QrScanEvent(name = "app-as_qr_scan_enter_number_type")

    class EnterNumberConfirmEvent(
        code: String,
    ) : QrScanEvent(name = "app-as_qr_scan_enter_number_confirm_tap", properties = buildProperties(code)) {
        companion object {
            /**
             * Produces a single entry whose "code" key holds the code exactly as given to the
             * constructor.
             */
            private fun buildProperties(code: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mapOf(CodeProperty.CodeKey to code.asAnalyticsValue())
            }
        }

        sealed class CodeProperty(name: String) : AnalyticsPropertyName(name) {
            object CodeKey : CodeProperty("code")
        }
    }

    class EnterCodeViewEvent : QrScanEvent(name = "app-as_qr_scan_enter_code_view")

    class EnterCodeTapEvent : QrScanEvent(name = "app-as-qr_scan_enter_code_tap")

    class BackTapEvent : QrScanEvent(name = "app-as-qr_scan_back_tap")

    class AssetFoundEvent(
        assetUI: AssetUi,
    ) : QrScanEvent(name = "app-as_qr_scan_asset_found", properties = buildProperties(assetUI)) {
        companion object {
            private fun buildProperties(assetUI: AssetUi): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                // Sends three values: the provider name, the asset id (under the key "vehicle_id")
                // and the supportedAsset name (under "asset_type").
                return mapOf(
                    AssetProperty.ProviderKey to assetUI.asset.provider.name.asAnalyticsValue(),
                    AssetProperty.VehicleIdKey to assetUI.asset.id.asAnalyticsValue(),
                    AssetProperty.AssetTypeKey to assetUI.supportedAsset.name.asAnalyticsValue(),
                )
            }
        }

        sealed class AssetProperty(name: String) : AnalyticsPropertyName(name) {
            object VehicleIdKey : AssetProperty("vehicle_id")
            object AssetTypeKey : AssetProperty("asset_type")
            object ProviderKey : AssetProperty("provider")
        }
    }

    /**
     * Unlike the other events this is an object, so every send reuses one shared instance with no
     * properties.
     */
    object AssetNotFoundEvent : QrScanEvent(name = "app-as_qr_scan_asset_not_found")

    class BookingScanSuccessEvent(
        identifier: String,
    ) : QrScanEvent(name = "app-as_qr_booking_scan_success", properties = buildProperties(identifier)) {
        companion object {
            /**
             * The identifier given to the constructor arrives here as provider and is sent under
             * the "provider" key.
             */
            private fun buildProperties(provider: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mapOf(
                    BookingProperty.BookingProviderKey to provider.asAnalyticsValue(),
                )
            }
        }

        sealed class BookingProperty(name: String) : AnalyticsPropertyName(name) {
            /**
             * It uses the same "provider" string as AssetProperty.ProviderKey, but it is a
             * separate key object.
             */
            object BookingProviderKey : BookingProperty("provider")
        }
    }
}
