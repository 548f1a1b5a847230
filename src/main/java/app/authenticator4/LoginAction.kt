/*
 * Sealed set of UI actions, so a when over them can be exhaustive; data-free actions are singleton
 * objects and the others carry just what their handler needs.
 */
package app.authenticator4

import android.app.PendingIntent
import app.mvi.UiAction
import com.cydaza.rider.domain.mobiledata.MobileData

sealed class LoginAction : UiAction {

    data object DismissKeyboardAction : LoginAction()

    data object FocusOnPhoneNumberAction : LoginAction()

    /**
     * message defaults to null, so the action can be raised without any text.
     */
    data class ShowUnknownErrorAction(val message: String? = null) : LoginAction()
    data class ShowPhonePrefixSelectorAction(
        val mobileData: MobileData,
        val selectedPrefix: String
    ) : LoginAction()

    data class ShowPhoneNumberHintAction(val pendingIntent: PendingIntent) : LoginAction()
}
