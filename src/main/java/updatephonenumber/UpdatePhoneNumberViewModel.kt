/*
 * Drives the phone number update flow and keeps the screen state. updatePhoneNumber stores the
 * input, then loadProfile fetches the cached user, overwrites its mobile fields from state and
 * sends the update. Success tracks an event and routes to the authenticator. Failure clears
 * loading and emits ShowError. Input must be set before loadProfile, or the empty defaults are
 * sent.
 */
package updatephonenumber

import account.UserUpdateContract
import analytics2.AnalyticsTracker
import app.applink.AppLinkLoader
import app.applink.AppLinkState
import app.applink2.AppLinkRouter
import app.chatroom.UserProfileRepository
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.user3.UserUpdate
import app.user3.toUserUpdate
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import password.UserContext
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class UpdatePhoneNumberViewModel(
    initialState: UpdatePhoneNumberState = UpdatePhoneNumberState(),
    private val updateUser: UserUpdateContract,
    private val appRouter: AppLinkRouter,
    private val getProfileUseCase: UserProfileRepository,
    private val analytics: AnalyticsTracker,
    private val appLinkStateLoader: AppLinkLoader,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<UpdatePhoneNumberState, UpdatePhoneNumberEffect>(initialState) {

    /**
     * Sets loading and never clears it, since the screen is left. If the loader returns null, the
     * route gets a null uri.
     */
    fun navigateToAuthenticator() {
        updateState { it.startLoading() }
        val appLinkState = appLinkStateLoader.load(AuthenticatorActivity::class)
        appRouter.routeAppLinkState(AppLinkState(appLinkState?.uri))
    }

    /**
     * Resets isLoading to false, and tracks View on every call.
     */
    fun updatePhoneNumber(countryCode: String, phoneNumber: String) {
        analytics.track(UpdatePhoneNumberEvent.View)
        updateState { it.withPhoneNumberInput(countryCode, phoneNumber) }
    }

    fun skipUpdate() {
        analytics.track(UpdatePhoneNumberEvent.Skip)
        navigateToAuthenticator()
    }

    fun retry() {
        analytics.track(UpdatePhoneNumberEvent.Tap)
        loadProfile()
    }

    /**
     * Each call starts a new subscription and does not cancel earlier ones, and each subscription
     * is added to store.
     */
    fun loadProfile() {
        updateState { it.startProfileLoading() }
        getProfileUseCase
            .getUser(forceRefresh = false)
            .map { it.buildUserUpdate() }
            .flatMap(updateUser::updateUser)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = this::handleError,
                onNext = this::onUserUpdated
            )
            .addTo(store)
    }

    /**
     * State is read when the map runs, so it uses whatever input was current then.
     */
    private fun UserContext.buildUserUpdate(): UserUpdate = getUser().toUserUpdate().copy(
        mobileNumber = state.phoneNumber,
        mobileCC = state.countryCode
    )

    /**
     * Clears loading before emitting the error, so the buttons are usable again for retry or skip.
     */
    private fun handleError(throwable: Throwable) {
        analytics.track(UpdatePhoneNumberEvent.Fail)
        updateState { it.clearLoading() }
        emitEvent(UpdatePhoneNumberEffect.ShowError)
    }

    /**
     * The returned user is ignored, and a success always leads to navigation.
     */
    private fun onUserUpdated(user: DomainUser) {
        analytics.track(UpdatePhoneNumberEvent.Success)
        navigateToAuthenticator()
    }

    private fun UpdatePhoneNumberState.startLoading() = copy(isLoading = true)

    private fun UpdatePhoneNumberState.startProfileLoading() = copy(isLoading = true)

    private fun UpdatePhoneNumberState.clearLoading() = copy(isLoading = false)

    private fun UpdatePhoneNumberState.withPhoneNumberInput(countryCode: String, phoneNumber: String) = copy(
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        isLoading = false
    )
}
