/*
 * Contract the debt presenter drives: it renders saved methods, addable options and placeholder
 * rows as payment method items, and it shows the debt summary and the processing, success and
 * error states built from ResultConfig values.
 */
package app.payment.debt

import com.cydaza.rider.domain.payment.PaymentDebtInfo
import com.cydaza.rider.presentation.payment.method.ResultConfig
import app.ui.base.StatefulView

interface PaymentDebtView : StatefulView {

    fun showSuccessState(successConfig: ResultConfig.SuccessConfig)
    fun hideLoading()
    fun showPaymentMethodOptions(paymentMethodOptions: List<PaymentMethodItem>)
    fun hideSuccess()
    fun showUserPaymentMethods(paymentMethods: List<PaymentMethodItem>)
    fun showProcessing(processConfig: ResultConfig.UploadingConfig)
    fun showLoading(loadingConfig: List<PaymentMethodItem>)
    fun showError(errorConfig: ResultConfig.ErrorConfig)
    fun showLoaded()
    fun hideProcessing()
    fun hideContent()
    fun showDebt(debtInfo: PaymentDebtInfo)
}
