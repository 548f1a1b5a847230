/*
 * Immutable data class holding phone-entry values, errors and loading flags, exposed as a
 * ViewEvent.
 */
package app.authenticator4

import banner4.BannerData
import app.mvi.ViewEvent

/**
 * Every field has a default, so AuthenticatorPhoneState() is a blank, non-loading state with no
 * errors; updates go through copy().
 */
data class AuthenticatorPhoneState(
    val isLoading: Boolean = false,
    val phoneNumberError: String? = null,
    val countryCodeError: String? = null,
    val phonePrefix: String = "",
    val phonePrefixLoading: Boolean = false,
    val phonePrefixFlagUrl: String = "",
    val phoneNumber: String = "",
    val termsAndConditionsText: CharSequence = "",
    val showSignUpIncentive: Boolean = false,
    val signupIncentiveBanner: BannerData? = null
) : ViewEvent
