/*
 * Navigation targets that the credit presenter calls into; the interface holds no logic of its
 * own.
 */
package app.payment.credit

import app.onboarding2.TrackingEvent
import tos.Section

interface CreditNavigator {

    fun showOnboarding()

    fun showAddCode()

    fun openUrl(url: String)

    fun openService(serviceType: Section, source: TrackingEvent)

    fun showJourney()

    fun goBack()
}
