/*
 * Drives the contact-driver screen. start records the journey and fills the state with the
 * driver's details, requestPhoneMask asks for a masked number and dials it, and onCancel navigates
 * back. Each of these also sends an analytics event tagged with the journey id.
 */
package app.analytics.voicecall

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import disposal.addTo
import io.reactivex.rxkotlin.subscribeBy
import model.ContactDriverState
import app.mvi.BaseViewModel2
import app.mvi.UiAction
import phonemask.PhoneMaskRequest
import phonemask.PhoneMaskUseCase
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class ContactDriverViewModel(
    val getPhoneMasked: PhoneMaskUseCase,
    val getCurrentUserUseCase: CurrentUserRepository,
    val contactDriverNavigator: ContactDriverNavigator,
    val analyticsService: AnalyticsTracker,
    val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<ContactDriverState, UiAction>(ContactDriverState(isContinueEnabled = true)) {

    /**
     * Only start sets this value. Calling requestPhoneMask or onCancel before start throws,
     * because this lateinit property is still uninitialised.
     */
    lateinit var journeyId: String

    fun requestPhoneMask(driverPhone: String) {
        analyticsService.track(ContactDriverEvent.CallDriver(journeyId))

        updateState { currentState.copy(isContinueEnabled = true) }

        // The rider's full number and the driver's number go to the masking use case. Each masked
        // number the stream emits is dialled, and the subscription is added to store.
        getPhoneMasked.execute(
            PhoneMaskRequest(
                riderPhone = getCurrentUserUseCase.getCurrentUser().phoneNumber.fullNumber,
                driverPhone = driverPhone
            )
        ).applySchedulersObservable(threadScheduler).subscribeBy(
            onError = {
                analyticsService.track(ContactDriverEvent.ErrorEvent(it.message.orEmpty(), journeyId))
                // Masking failed: nothing is dialled, as the driver's own number stays hidden
            },
            onNext = { maskedPhone ->
                contactDriverNavigator.dialPhone(maskedPhone.phoneNumber)
            },
        ).addTo(
            store
        )
    }

    fun onCancel() {
        analyticsService.track(ContactDriverEvent.Cancel(journeyId))
        contactDriverNavigator.goBack()
    }

    fun start(driverName: String, driverPhoto: String, journeyId: String) {
        this.journeyId = journeyId
        analyticsService.track(ContactDriverEvent.View(journeyId))
        updateState {
            currentState.copy(
                driverName = driverName,
                driverPhotoUrl = driverPhoto,
                isContinueEnabled = true
            )
        }
    }
}
