/*
 * Drives the national ID screen. On attach it records a view event and pre-fills the field and
 * title from the current user. Text edits toggle the confirm button. A submit records a tap, shows
 * loading and subscribes to findByNationalId. Errors become a message on the field; success
 * records an event, hides the keyboard and only then finishes through the navigator.
 */
package app.nationalid

import account.CurrentUserRepository
import account.NationalIdUserLookup
import analytics2.AnalyticsTracker
import app.disposal.ignore
import app.imageloader.TextWrapper
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.R
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.user.UpdateNationalIdError
import idprompt.IdPromptNavigator
import idprompt.PromptRoute.PromptEvent

class AddNationalIdPresenter(
    private val navigator: IdPromptNavigator,
    private val getCurrentUser: CurrentUserRepository,
    private val updateNationalId: NationalIdUserLookup,
    private val analyticsService: AnalyticsTracker
) : BasePresenter2<AddNationalIdView>() {

    override fun onViewAttached() {
        super.onViewAttached()

        trackView()
        val currentUser = getCurrentUser.getCurrentUser()
        // A missing ID is shown as an empty string, so the field starts blank.
        view?.showNationalId(currentUser.nationalIDNumber ?: "")
        view?.setNationalIdName(currentUser.nationalIdType.nationalIdName)
    }

    fun onNationalIdSubmitted(nationalId: String) {
        trackSubmit()
        updateNationalId(nationalId)
    }

    fun onNationalIdChanged(text: String) {
        // Whitespace-only input counts as blank, e.g. "  " hides the confirm button.
        if (text.isNotBlank()) {
            view?.showConfirmButton()
        } else {
            view?.hideConfirmButton()
        }
    }

    private fun trackSuccess() {
        analyticsService.track(PromptEvent.PromptSuccessEvent())
    }

    private fun trackSubmit() {
        analyticsService.track(PromptEvent.PromptTapEvent())
    }

    private fun trackView() {
        analyticsService.track(PromptEvent.PromptViewEvent())
    }

    private fun updateNationalId(nationalId: String) {
        view?.showLoading()
        // The returned subscription is discarded with ignore(), so it is not disposed when the
        // view detaches; results arriving later reach a null view and are dropped by the view?
        // calls.
        updateNationalId.findByNationalId(nationalId).subscribeBy(
                onError = ::onUpdateError,
                onNext = ::onUpdateSuccess
            ).ignore()
    }

    private fun onUpdateError(it: Throwable) {

        // UpdateNationalIdError supplies its own message resource; any other throwable falls back
        // to the generic short error.
        val message = if (it is UpdateNationalIdError) {
            TextWrapper(it.errorMessageRes)
        } else {
            TextWrapper(R.string.error_generic_message_short)
        }
        view?.showError(message)
    }

    /**
     * Runs for every onNext emission; the emitted user itself is not used.
     */
    private fun onUpdateSuccess(domainUser: DomainUser) {
        trackSuccess()
        // Finishing is deferred until the view has hidden the keyboard, passed as a callback
        // rather than called directly.
        view?.dismissWithCallback(::navigateBackAfterHide)
    }

    private fun navigateBackAfterHide() {
        navigator.finishWithSuccess()
    }

}
