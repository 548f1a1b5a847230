/*
 * Defines the analytics events of the phone verification flow as subclasses of one sealed type,
 * each fixing its own event name. Most carry no properties. The country select and number view
 * events attach the country code under the country property name, wrapped as an analytics string
 * value.
 */
package app.phonevalidation.injection

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

internal sealed class PhoneVerificationEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(
    name = name,
    properties = properties
) {
    internal class LaunchEvent : PhoneVerificationEvent(
        "app-phone_verification_launch"
    )

    internal class CountrySelectEvent(countryCode: String) : PhoneVerificationEvent(
        "app-phone_verification_country_select",
        mapOf(EventProperty.CountryProperty to countryCode.stringWrapper())
    )

    internal class NumberViewEvent(countryCode: String?) : PhoneVerificationEvent(
        "app-phone_verification_number_view",
        buildProperties(countryCode)
    ) {
        companion object {
            /**
             * Returns an empty map when the country code is null, so the number view event is sent
             * without the country property rather than with a null value. A given code yields a
             * map with that single entry.
             */
            internal fun buildProperties(countryCode: String?): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return countryCode?.let {
                    mapOf(EventProperty.CountryProperty to it.stringWrapper())
                } ?: emptyMap()
            }
        }
    }

    internal class CodeViewEvent : PhoneVerificationEvent("app-phone_verification_code_view")

    internal class CodeEnterEvent : PhoneVerificationEvent("app-phone_verification_code_enter")

    internal class SuccessEvent : PhoneVerificationEvent("app-phone_verification_success")

    internal class FailEvent : PhoneVerificationEvent("app-phone_verification_fail")

    internal class BackTapEvent : PhoneVerificationEvent("app-phone_verification_back_tap")

    internal class NextTapEvent : PhoneVerificationEvent("app-phone_verification_next_tap")

    internal class NewCodeTapEvent : PhoneVerificationEvent("app-phone_verification_new_code_tap")

    /**
     * Property names these events may use; country is the only one defined.
     */
    internal sealed class EventProperty(name: String) : AnalyticsPropertyName(name) {
        internal object CountryProperty : EventProperty(name = "country")
    }
}
