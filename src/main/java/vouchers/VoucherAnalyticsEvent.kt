/*
 * Defines the analytics events for the vouchers screens as subclasses of a sealed base that passes
 * an event name and an optional property map to AnalyticsEvent. The view and tap events carry no
 * properties. The add-code success and fail events add an autoclaim flag, and the fail event also
 * adds a reason. The partnerships banner event always reports the Discounts section as its source.
 * The private companion builds the autoclaim pair that both add-code events share.
 */
package vouchers

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

sealed class VoucherAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) :
    AnalyticsEvent(name, properties) {

    private companion object VoucherAnalyticsEventFactory {
        /**
         * Pairs the autoclaim property name with the wrapped flag. For example, true gives
         * autoclaim mapped to a wrapped true.
         */
        fun autoclaimPair(fallbackAutoclaim: Boolean): Pair<AnalyticsPropertyName, AnalyticsValue<Boolean>> =
            AnalyticsPropertyName("autoclaim") to booleanWrapper(fallbackAutoclaim)
    }

    class VouchersViewEvent : VoucherAnalyticsEvent("app-vouchers_view")

    class AutoclaimCodeEvent : VoucherAnalyticsEvent("app-vouchers_autoclaim_code")

    class AddCodeTapEvent : VoucherAnalyticsEvent("app-vouchers_add_code_tap")

    class AddCodeAddTapEvent : VoucherAnalyticsEvent("app-vouchers_add_code_add_tap")

    class AddCodeSuccessEvent(autoClaim: Boolean = false) :
        VoucherAnalyticsEvent("app-vouchers_add_code_success", mapOf(autoclaimPair(fallbackAutoclaim = autoClaim)))

    /**
     * The reason is wrapped exactly as passed, so each caller chooses its own fallback text.
     */
    class AddCodeFailEvent(reason: String, autoClaim: Boolean = false) :
        VoucherAnalyticsEvent(
            "app-vouchers_add_code_fail", mapOf(
                AddCodeFailKey.AddCodeFailReasonKey to stringWrapper(reason),
                autoclaimPair(fallbackAutoclaim = autoClaim)
            )
        ) {
        sealed class AddCodeFailKey(name: String) : AnalyticsPropertyName(name) {
            object AddCodeFailReasonKey : AddCodeFailKey("fail_reason")
        }
    }

    /**
     * This is a data object, so every use tracks the same instance with the same fixed source
     * property.
     */
    data object PartnershipsBannerView :
        VoucherAnalyticsEvent(
            "app-partnerships_banner_view",
            mapOf(BannerSourceKey.Source to stringWrapper(BannerSection.DISCOUNTS.value))
        ) {
        enum class BannerSection(val value: String) {
            DISCOUNTS("Discounts");
        }

        sealed class BannerSourceKey(name: String) :
            AnalyticsPropertyName(name) {
            data object Source : BannerSourceKey("source")
        }
    }
}
