package registration

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.OtpRequestSource
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import app.ui.base.UiState2
import auth2.AccountType
import auth2.Flow2
import auth2.FormField
import authenticator.WebNavigator
import io.reactivex.rxkotlin.subscribeBy

/**
 * Starts the verification of a new account: the OTP is requested once the screen is shown, and
 * the authenticator moves on to the code screen when it has been sent.
 */
internal class RegistrationPresenter(
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val navigator: WebNavigator,
    private val analytics: AnalyticsTracker
) : BasePresenter2<RegistrationView>() {

    private lateinit var flow: Flow2
    private lateinit var accountType: AccountType
    private var requested = false

    fun initialize(flow: Flow2, accountType: AccountType) {
        this.flow = flow
        this.accountType = accountType
    }

    override fun onViewAttached() {
        super.onViewAttached()
        if (!requested) startVerification()
    }

    private fun startVerification() {
        requested = true
        view?.state = UiState2.ShortLivedState()
        validateAuthenticatorState.requestOtp()
            .subscribeBy(
                onComplete = { view?.state = UiState2.IdleState() },
                onError = { onVerificationError(it) }
            )
            .addTo(disposeBag)
    }

    private fun onVerificationError(error: Throwable) {
        // A later attach asks again.
        requested = false
        val authState = getAuthenticatorState.execute()
        analytics.track(
            AuthEvent.PhoneVerificationFail(flow.name, error.message, authState.country, authState.mobilePhoneNumber, authState.flowId)
        )
        view?.state = UiState2.IdleState()
        view?.showUnknownError(error.message)
    }

    /**
     * The typed code is dropped before going back, so the previous step starts clean.
     */
    fun onBackPressed() {
        saveAuthenticatorState.writeFieldAsync(FormField.VERIFICATION_CODE, null)
            .subscribeBy(onError = { navigator.goBack() }, onComplete = { navigator.goBack() })
            .addTo(disposeBag)
    }
}
