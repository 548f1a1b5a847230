/*
 * Calls the presenter makes on the phone-entry screen: enabling continue, focusing the number
 * field, showing the prefix, setting field errors and restoring a number.
 */
package phonevalidation.verifyphone

import androidx.annotation.StringRes
import app.ui.base.StatefulView

interface CydazaVerifyPhoneNumberView : StatefulView {
    fun disableContinueButton()
    fun focusPhoneNumberField()
    fun enableContinueButton()
    fun showPhonePrefix(phonePrefix: ContactFormPhonePrefix)
    fun showPhoneNumberError(@StringRes errorMessage: Int)
    fun showPhonePrefixError(@StringRes errorMessage: Int)
    fun clearPhoneNumberError()
    fun setPhoneNumber(phoneNumber: String)
}
