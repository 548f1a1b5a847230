package com.cydaza.rider.presentation.login.signupconfirmation

import account.UserProfileGateway
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity

/**
 * The sign-up confirmation: greets the new rider by name; the rider goes on to add a payment method (over the home
 * screen) or skips to the app. Once one is chosen, the buttons are disabled.
 */
class SignUpConfirmationPresenter(
    private val view: SignUpConfirmationView,
    private val navigator: Navigator2,
    private val userProfileGateway: UserProfileGateway,
) : BasePresenter<SignUpConfirmationView>() {

    override fun onViewCreated() = view.configureWithSuccess(userProfileGateway.session?.user?.name.orEmpty())

    fun onSuccessConfirmPrimaryClick() {
        view.disableButtons()
        navigator.navigateWithBackStack(listOf(JourneyBaseActivity::class.java to null, PaymentActivity::class.java to null))
    }

    fun onSuccessConfirmMenuClick() {
        view.disableButtons()
        navigator.goToJourneyActivityClearingBackStack()
    }
}
