/*
 * Defines the analytics events for the phone number update flow, each a fixed name with no
 * properties, tracked by the view model on input, skip, retry, success and failure.
 */
package updatephonenumber

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class UpdatePhoneNumberEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /**
     * Tracked whenever phone number input is set on the view model, not when the screen is first
     * drawn.
     */
    object View : UpdatePhoneNumberEvent("app-update_phone_number_view")
    object Success : UpdatePhoneNumberEvent("app-update_phone_number_success")
    object Skip : UpdatePhoneNumberEvent("app-update_phone_number_skip")
    object Fail : UpdatePhoneNumberEvent("app-update_phone_number_fail")
    object Tap : UpdatePhoneNumberEvent("app-update_phone_number_tap")
}
