/*
 * Defines the fixed set of credit-screen analytics events, each a named BaseAnalyticsEvent with an
 * optional property map, which the presenter builds and hands to the tracker. Events that carry no
 * data are singletons. The others are classes built per call from the current source, balance flag
 * or tier.
 */
package app.payment.credit

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.BaseAnalyticsEvent
import com.cydaza.rider.presentation.payment.credit.CreditSource

sealed class AnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()) : BaseAnalyticsEvent(name, properties) {

    class CreditTapEvent(source: CreditSource) :
        AnalyticsEvent(
            name = "app-saldo_tap",
            properties = mapOf(CreditArgument.Source to AnalyticsValue(source.value)),
        )

    /**
     * Optional inputs are dropped by listOfNotNull before toMap, so a null source or tier leaves
     * its key out entirely instead of sending a null value; hasSaldo is always present.
     */
    class PrincipalViewEvent(source: CreditSource?, hasSaldo: Boolean, levelView: LoyaltyTier?) :
        AnalyticsEvent(
            name = "app-saldo_principalscreen_view",
            properties = listOfNotNull(
                source?.let {
                    CreditArgument.Source to AnalyticsValue(it.value)
                },
                CreditArgument.HasSaldo to AnalyticsValue(hasSaldo),
                levelView?.let {
                    CreditArgument.LevelView to AnalyticsValue(it.value)
                },
            ).toMap(),
        )

    object InfoTapEvent : AnalyticsEvent("app-saldo_info_tap")

    /**
     * With a null source the property map is empty, leaving only the event name.
     */
    class PrincipalErrorViewEvent(source: CreditSource?) : AnalyticsEvent(
        name = "app-saldo_principalscreen_error_view",
        properties = listOfNotNull(
            source?.let {
                CreditArgument.Source to AnalyticsValue(it.value)
            },
        ).toMap(),
    )

    class PrincipalAddCodeTapEvent(levelView: LoyaltyTier?) : AnalyticsEvent(
        name = "app-saldo_principalscreen_addcode_tap",
        properties = listOfNotNull(
            levelView?.let {
                CreditArgument.LevelView to AnalyticsValue(it.value)
            },
        ).toMap(),
    )

    object AddCodeNextTapEvent : AnalyticsEvent(name = "app-saldo_addcode_next_tap")

    object AddCodeSuccessEvent : AnalyticsEvent(name = "app-saldo_addcode_success")

    object AddCodeFailEvent : AnalyticsEvent(name = "app-saldo_addcode_fail")

    object AddCodeViewEvent : AnalyticsEvent(name = "app-saldo_addcode_view")

    object JourneyTapEvent : AnalyticsEvent(name = "app-saldo_journey_tap")
}
