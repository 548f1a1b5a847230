package analytics6

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper
import auth2.SignInMethod

/**
 * Sealed class that groups different behaviours for failure reason.
 *
 * Common usage:
 * - [EmailOrTokenMissing]: The provider didn't send email nor authentication token.
 * - [WrongSignInMethod]: use a different sign in method.
 * - [UserCanceled]: user stopped the flow exiting to the app.
 * - [SocialProviderFailed]: error received from provider.
 * - [Unknown]: generic and unusual error.
 */
sealed class LoginFailureReason(private val value: String) {
    /**
     * Every reason is reported under the single SocialLoginErrorReasonParam key.
     */
    fun toProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
        AnalyticsParam.SocialLoginErrorReasonParam to stringWrapper(value)

    data object EmailOrTokenMissing : LoginFailureReason("emailOrTokenMissing")

    /**
     * Example: Apple gives "wrongSigninMethod - Valid: apple".
     */
    data class WrongSignInMethod(val validLoginMethod: SignInMethod) :
        LoginFailureReason("wrongSigninMethod - Valid: ${validLoginMethod.toProviderName()}")

    /**
     * The method label is always google. Example: code 12 gives "... Reason: code 12"; null gives
     * "code unknown".
     */
    data class SocialProviderFailed(val errorCode: Int? = null) :
        LoginFailureReason(
            "socialProviderFailed - Method: google - Reason: code ${errorCode ?: "unknown"}",
        )

    data object UserCanceled : LoginFailureReason("userCancelSocial")

    data object Unknown : LoginFailureReason("unknown")
}
