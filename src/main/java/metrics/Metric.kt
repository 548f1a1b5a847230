/*
 * Defines the closed set of metric events that MetricsCollector buffers and hands to a
 * MetricsProvider. Each subtype is an immutable data class, so two events with equal fields
 * compare equal. The nested enums pair each constant with a separate string value, and in several
 * cases that value does not match the constant's name.
 */
package metrics

sealed class Metric {

    // region Nested Types

    data class Startup(val duration: Long) : Metric()

    data class Notification(
        val provider: String
    ) : Metric()

    data class Request(
        val route: String,
        val method: String,
        val status: Int,
        val duration: Long
    ) : Metric()

    data class GPayProcess(
        val stage: GPayStage,
        val source: GPaySource
    ) : Metric() {
        enum class GPayStage(val value: String) {
            Started("started"), Success("success"), Failed("failed"), Cancelled("cancelled"), Unknown("unknown")
        }

        enum class GPaySource(val value: String) {
            /**
             * Each string value, not the constant name, holds the snake_case label; for example,
             * AlvaLin's value is ride_hailing.
             */
            AlvaLin("ride_hailing"), MibeNix("asset_sharing"), Recharge("recharge")
        }
    }

    /**
     * Unlike GPayProcess, source here is a free-form String rather than an enum, so any label is
     * accepted.
     */
    data class ScaProcess(
        val provider: ScaProvider,
        val stage: ScaStage,
        val type: ScaType,
        val source: String
    ) : Metric() {
        enum class ScaProvider(val value: String) {
            Adyen("adyen")
        }

        enum class ScaStage(val value: String) {
            Started("started"), Success("success"), Failed("failed"), Cancelled("cancelled")
        }

        enum class ScaType(val value: String) {
            Challenge("challenge"), Fingerprint("fingerprint")
        }
    }

    data class GPaySyncProcess(
        val result: GPaySyncResult
    ) : Metric() {
        /**
         * Several values differ in wording from their constants; for example, FailedToEnabled
         * carries enabled_update_failed.
         */
        enum class GPaySyncResult(val value: String) {
            EnablingGPay("enable_gpay"),
            GPayAlreadySelected("gpay_already_selected"),
            DeviceNotReady("device_not_ready"),
            FailedToEnabled("enabled_update_failed"),
            FailedToDisable("disabled_update_failed"),
            DisabledByRegionConfig("configuration_region_disabled"),
            RegionWithoutConfig("region_without_configuration"),
            FailedToReturnConfig("configuration_not_available"),
            FailedToObtainPosition("location_not_available")
        }
    }

    // endregion
}
