/*
 * Runs the GPay confirmation screen. When the view attaches, it logs a view event with the flow
 * and the current authenticator state. On confirmation it logs a tap, resets the stored
 * authenticator state and opens the authenticator. Back navigation goes through the same
 * navigator.
 */
package app.authenticator3

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import authenticator.AuthNavigator

class AuthenticatorGPayConfirmationPresenter(
    private val finishFlowNavigator: AuthNavigator,
    private val analytics: AnalyticsTracker,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
) : BasePresenter2<StatefulView>() {
    /**
     * The flow label used in the view event. It stays null until setFlow runs, so it must be set
     * before the view attaches or the event records null.
     */
    private var flow: String? = null

    /**
     * The state is read again from the source on every access, so each of the three event fields
     * comes from its own execute() call.
     */
    private val authenticatorState
        get() = getAuthenticatorState.execute()

    override fun onViewAttached() {
        super.onViewAttached()
        analytics.track(
            AuthEvent.GpayConfirmationView(
                flow,
                authenticatorState.mobilePhoneNumber,
                authenticatorState.country,
                authenticatorState.flowId,
            ),
        )
    }

    fun navigateBack() {
        finishFlowNavigator.goBack()
    }

    fun onConfirmed() {
        analytics.track(AuthEvent.GpayConfirmationContinueTap)
        saveAuthenticatorStateUseCase.reset()
        finishFlowNavigator.openAuthenticator()
    }

    fun setFlow(flow: String?) {
        this.flow = flow
    }
}
