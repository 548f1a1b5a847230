/*
 * One-off UI commands for the phone and Google sign-up screen. Each subtype carries only the data
 * needed to act on it. The sealed parent lets a `when` over them be exhaustive.
 */
package app.authenticator

import android.app.PendingIntent
import app.mvi.UiAction
import com.cydaza.rider.domain.mobiledata.MobileData

sealed class AuthenticatorPhoneSocialAction : UiAction {

    data object DismissKeyboard : AuthenticatorPhoneSocialAction()

    /**
     * A null message is the default, so the action can be raised without any text.
     */
    data class ShowUnknownError(val message: String? = null) : AuthenticatorPhoneSocialAction()

    data class ShowPhoneNumberHint(val pendingIntent: PendingIntent) : AuthenticatorPhoneSocialAction()

    data class ShowPhonePrefixSelector(
        val mobileData: MobileData,
        val selectedPrefix: String,
    ) : AuthenticatorPhoneSocialAction()

    data object FocusOnPhoneNumber : AuthenticatorPhoneSocialAction()

    data object GoogleSignUpCompleted : AuthenticatorPhoneSocialAction()
}
