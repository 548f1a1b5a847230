/*
 * Maps the authenticator API's raw strings to auth2 enum values. Every match is exact and
 * case-sensitive, so "Email" gives Credential2.UNKNOWN. Anything unmatched falls back to an
 * UNKNOWN or Unknown constant instead of failing. toMissingCredentialType and toLoginMethod only
 * delegate to toCredentialType and toAuthMethod, so changing those two changes all four.
 */
package auth5

import auth2.AccountType
import auth2.Credential2
import auth2.Flow2
import auth2.SignInMethod

internal fun String.toMissingCredentialType() = toCredentialType()

internal fun String.toLoginMethod() = toAuthMethod()

internal fun String.toAuthenticationFlow() = when (this) {
    LOGIN -> Flow2.LOGIN
    SIGNUP -> Flow2.SIGNUP
    else -> Flow2.UNKNOWN
}

internal fun String.toCredentialType() = when (this) {
    "mobile" -> Credential2.MOBILE
    "code" -> Credential2.VERIFICATION_CODE
    "name" -> Credential2.NAME
    "email" -> Credential2.EMAIL
    "phone_number_verification" -> Credential2.PHONE_NUMBER_VERIFICATION
    "password" -> Credential2.PASSWORD
    "email_code" -> Credential2.EMAIL_CODE
    else -> Credential2.UNKNOWN
}

internal fun String.toUserType() = when (this) {
    "corporate" -> AccountType.CORPORATE
    "private" -> AccountType.PRIVATE
    else -> AccountType.UNKNOWN
}

/**
 * Raw method strings matched by toAuthMethod; LOGIN and SIGNUP below serve toAuthenticationFlow.
 */
private val CORPORATE_AUTH_METHOD = "cydaza_corporate"
private val PRIVATE_AUTH_METHOD = "cydaza_private"
private val GOOGLE_AUTH_METHOD = "google"
private val APPLE_AUTH_METHOD = "apple"
private val LOGIN = "login"
private val SIGNUP = "signup"

/**
 * The receiver is nullable, so a null string reaches the else branch and yields
 * SignInMethod.Unknown.
 */
internal fun String?.toAuthMethod() = when (this) {
    GOOGLE_AUTH_METHOD -> SignInMethod.Google
    APPLE_AUTH_METHOD -> SignInMethod.Apple
    PRIVATE_AUTH_METHOD -> SignInMethod.CydazaPrivate
    CORPORATE_AUTH_METHOD -> SignInMethod.CydazaCorporate
    else -> SignInMethod.Unknown
}
