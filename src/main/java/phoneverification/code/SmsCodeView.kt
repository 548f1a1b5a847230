/*
 * Screen operations the presenter calls on top of the StatefulView state: showing the number,
 * filling or resetting the code input, and showing or hiding errors.
 */
package phoneverification.code

import androidx.annotation.StringRes
import app.ui.base.StatefulView
import auth2.CodeProvider

interface SmsCodeView : StatefulView {
    fun showCodeSentScreen(phoneNumber: String, phoneCodeProvider: CodeProvider)
    fun fillSmsCode(code: String)
    fun hideCodeError()
    fun resetCodeInput()
    fun hideLoading()
    fun showErrorMessage(@StringRes errorMessageResId: Int)
    fun showPhoneNumber(phoneNumber: String)
}
