/*
 * Contract for driving the onboarding and authentication UI. It covers showing screens such as
 * welcome, login, signup, error and code input, starting or resuming verification for a flow and
 * account type, and finishing.
 */
package authenticator

import app.authenticator3.AuthFlow
import app.bottomsheet.BottomSheetDialogConfiguration
import auth2.AccountType
import auth2.Credential2
import auth2.Flow2

interface OnboardingCoordinator {
    fun showWelcome()
    fun showConfiguration(configuration: BottomSheetDialogConfiguration?)
    fun showLogin()
    fun showError()
    fun showSignup()
    fun showCredential(credential: Credential2)
    fun showRecoveryEmail()
    fun showCodeInput()
    fun resumeVerification(flow: Flow2, userType: AccountType)
    fun startVerification(flow: Flow2, userType: AccountType)
    fun showUpdatePhoneNumber(countryCode: String, phoneNumber: String)
    fun startFlow(flow: AuthFlow)
    fun showStep(firstStep: OnboardingStep)
    fun finish()
}
