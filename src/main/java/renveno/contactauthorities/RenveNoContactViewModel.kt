/*
 * Holds the sheet's state and tracks an analytics event for each of its three calls from the
 * fragment. Receiving the number moves the content to a display state. Cancel and confirm both end
 * by emitting Dismiss. Confirm first records an emergency-call event with the current user id,
 * journey id and time, then opens the dialer.
 */
package renveno.contactauthorities

import account.CurrentUserRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import app.disposal.ignore
import app.mvi.BaseViewModel2
import app.state.recovery.StateRecovery
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import renveno.ContactAuthoritiesAction
import renveno.RenveNoContactAuthoritiesInfoState
import renveno.RenveNoContactAuthoritiesInfoState.ContentState.Display as DisplayContent
import java.util.Date

internal class RenveNoContactViewModel(
  private val sendCydazaAnalyticsEventUseCase: AnalyticsRepository,
  private val getUserUseCase: CurrentUserRepository,
  private val stateWrapper: StateRecovery,
  private val analyticsService: AnalyticsTracker,
  private val navigator: PhoneNavigator,
) : BaseViewModel2<RenveNoContactAuthoritiesInfoState, ContactAuthoritiesAction>(RenveNoContactAuthoritiesInfoState()) {

  fun onPhoneNumberReceived(phoneNumber: String) {
    analyticsService.track(RenveNoContactEvent.DisplayEvent)
    updateState { state -> state.copy(contentState = DisplayContent(phoneNumber = phoneNumber)) }
  }

  fun onCancelTap() {
    analyticsService.track(RenveNoContactEvent.CancelTapEvent)
    emitEvent(ContactAuthoritiesAction.Dismiss)
  }

  fun onConfirm(phoneNumber: String) {
    analyticsService.track(RenveNoContactEvent.ConfirmTapEvent)
    val riderUuid = getUserUseCase.getCurrentUser().id
    val journeyId = stateWrapper.getOrCreateState().journeyId
    val timestamp = Date()
    trackEvent(AnalyticsEvent.CallEmergenciesEvent(journeyId, timestamp, riderUuid))
    // The emergency event is sent asynchronously, so dialing does not wait for it to finish or
    // succeed.
    navigator.dial(phoneNumber)
    emitEvent(ContactAuthoritiesAction.Dismiss)
  }

  /**
   * The subscription is discarded, so a send failure is only logged and never changes state or
   * blocks the dismiss.
   */
  private fun trackEvent(event: AnalyticsEvent) {
    sendCydazaAnalyticsEventUseCase.trackOnScheduler(event)
      .subscribeBy(
        onError = { loggerOf(this).error("There was an error sending Northwind event " + it.localizedMessage) },
        onComplete = { loggerOf(this).info("Northwind event ${event.name} sent successfully") },
      ).ignore()
  }
}
