package app.authenticator4

import android.app.PendingIntent
import app.mvi.UiAction
import com.cydaza.rider.domain.mobiledata.MobileData

/**
 * One-off UI commands.
 */
sealed class LoginAction : UiAction {

    data object DismissKeyboard : LoginAction()

    data object FocusOnPhoneNumber : LoginAction()

    /**
     * A null message means no specific error text.
     */
    data class ShowUnknownError(val message: String? = null) : LoginAction()
    data class ShowPhonePrefixSelector(
        val mobileData: MobileData,
        val selectedPrefix: String
    ) : LoginAction()

    /**
     * Carries the PendingIntent that launches the phone number hint.
     */
    data class ShowPhoneNumberHint(val pendingIntent: PendingIntent) : LoginAction()
}
