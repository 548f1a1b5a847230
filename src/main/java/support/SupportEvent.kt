package support

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

/**
 * The screen a support shortcut was offered on; its value is the tracked entry point.
 */
enum class SupportEntryPoint(val value: String) {
    AddPaymentMethod("add_payment_method"),
}

/**
 * The contact-support shortcut offered when something fails: when it is shown and when it is
 * tapped, each with the screen it was offered on.
 */
sealed class SupportEvent(name: String, entryPoint: SupportEntryPoint) : AnalyticsEvent(
    name = name,
    properties = mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(EntryPointKey to entryPoint.value.stringWrapper()),
) {

    class PaymentMethodSupportViewEvent(entryPoint: SupportEntryPoint) :
        SupportEvent("app-payment_method_support_view", entryPoint)

    class PaymentMethodSupportTapEvent(entryPoint: SupportEntryPoint) :
        SupportEvent("app-payment_method_support_tap", entryPoint)

    object EntryPointKey : AnalyticsPropertyName("entry_point")
}
