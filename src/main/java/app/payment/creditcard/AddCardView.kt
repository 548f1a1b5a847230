/*
 * Contract a screen implements so that a presenter can switch it between form, uploading, success
 * and error states, toggle help, scanner, disclaimer and submit, and show the detected card brand.
 * The ResultConfig values built by AddCardConfigProvider go into showUploading and showError.
 */
package app.payment.creditcard

import app.ui.base.StatefulView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydaza.rider.creditcardhelperview.CreditCardHelpView
import com.cydaza.rider.presentation.payment.method.ResultConfig

interface AddCardView : StatefulView {
    fun hideScanner()
    fun showRetry()
    fun showLoading()
    fun showForm()
    fun showHelp()
    fun hideHelp()
    fun disableSubmit()
    fun enableSubmit()
    fun hideDisclaimer()
    fun hideKeyboard()
    fun showDisclaimer()
    fun navigateBack()
    fun showSuccess(successConfig: ResultConfig.SuccessConfig)
    fun clearForm()
    fun hideError()
    fun showError(errorConfig: ResultConfig.ErrorConfig)
    fun showErrorText(text: String)
    fun showAlert(@StringRes alertSubtitle: Int, @DrawableRes imageResId: Int)
    fun hideUploading()
    fun showUploading(uploadingConfig: ResultConfig.UploadingConfig)
    fun showSaveButton()
    fun hideForm()
    fun hideCardIcon()
    /**
     * Accepts null, which getCardBrandIcon returns for an UNKNOWN card type.
     */
    fun showCardIcon(@DrawableRes resIcon: Int?)
    fun showSuggestion(@StringRes suggestion: Int)
    fun showHelpState(state: CreditCardHelpView.MarkerState)
    fun showHelpType(type: CreditCardHelpView.CardLayout)
    fun showScanner()
}
