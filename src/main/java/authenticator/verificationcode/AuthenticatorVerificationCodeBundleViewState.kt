/*
 * Immutable ViewState holding the country code, phone number, flow, resend countdown, account type
 * and code provider, with a shorter alias name.
 */
package authenticator.verificationcode

import auth2.AccountType
import auth2.CodeProvider
import auth2.Flow2
import viewstate.ViewState

data class AuthenticatorVerificationCodeBundleViewState(
    val countryCode: String,
    val phoneNumber: String,
    val flow: Flow2,
    val resendCodeCountdown: Long,
    val userType: AccountType,
    val codeProvider: CodeProvider
): ViewState

typealias VerificationCodeBundle = AuthenticatorVerificationCodeBundleViewState
