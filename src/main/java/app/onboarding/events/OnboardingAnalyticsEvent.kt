/*
 * Defines the onboarding analytics events, each a fixed event name plus properties built by the
 * companion helpers. Every event records the onboarding type, taken from the section's key, and
 * the source. The hyperlink tap also adds the tapped URL.
 */
package app.onboarding.events

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper
import tos.Section

sealed class OnboardingAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {
    class ViewEvent(service: Section, source: String) : OnboardingAnalyticsEvent(
        name = "app-comms_onboarding_view",
        properties = onboardingParams(
            service = service,
            source = source
        )
    )

    class AcceptTapEvent(service: Section, source: String) : OnboardingAnalyticsEvent(
        name = "app-comms_onboarding_accept_tap",
        properties = onboardingParams(service = service, source = source)
    )

    class SkipTapEvent(service: Section, source: String) : OnboardingAnalyticsEvent(
        name = "app-comms_onboarding_skip_tap",
        properties = onboardingParams(service = service, source = source)
    )

    /**
     * Adds the url entry to the shared properties with Map.plus, where an entry from urlParams
     * wins if the keys clash.
     */
    class HyperlinkTapEvent(service: Section, source: String, url: String) : OnboardingAnalyticsEvent(
        name = "app-comms_onboarding_hyperlink_tap",
        properties = onboardingParams(service = service, source = source).plus(
            urlParams(url = url)
        )
    )

    companion object {
        /**
         * Both property names are fixed. The section's key and the source are wrapped as string
         * analytics values.
         */
        fun onboardingParams(service: Section, source: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            AnalyticsPropertyName("onboarding_type") to service.key.stringWrapper,
            AnalyticsPropertyName("source") to source.stringWrapper
        )
        fun urlParams(url: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            AnalyticsPropertyName("url") to url.stringWrapper
        )
    }
}
