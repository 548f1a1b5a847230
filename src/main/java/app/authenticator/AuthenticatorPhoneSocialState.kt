/*
 * Immutable snapshot of the phone and Google sign-in form. Its defaults describe an idle, empty
 * screen, and changes are made by copying it. It also implements ViewEvent.
 */
package app.authenticator

import app.mvi.ViewEvent
import auth2.CodeProvider
import banner4.BannerData

/**
 * The error, disclaimer and banner fields default to null, and the text fields default to empty
 * strings.
 */
data class AuthenticatorPhoneSocialState(
    val isLoading: Boolean = false,
    val phoneNumberError: String? = null,
    val countryCodeError: String? = null,
    val phonePrefix: String = "",
    val phonePrefixLoading: Boolean = false,
    val phonePrefixFlagUrl: String = "",
    val phoneNumber: String = "",
    val termsAndConditionsText: CharSequence = "",
    val showSignUpIncentive: Boolean = false,
    val codeProviderDisclaimer: CodeProvider? = null,
    val signupIncentiveBanner: BannerData? = null,
    val googleSignInAvailable: Boolean = false,
    val googleSignInOngoing: Boolean = false,
    val googleSignInSuccess: Boolean = false,
) : ViewEvent
