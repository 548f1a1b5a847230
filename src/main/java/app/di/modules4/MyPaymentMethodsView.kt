/*
 * Declares what the payment methods presenter needs from its screen. The view stores the current
 * PaymentMethodsMode, which the presenter reads and writes, and it renders the list, loading,
 * error, dialog and navigation requests the presenter makes. showExitDialog receives the
 * presenter's callbacks for exit, cancel and dismissal.
 */
package app.di.modules4

import app.ui.base.StatefulView

interface MyPaymentMethodsView : StatefulView {
    fun getViewState(): PaymentMethodsMode?
    fun setViewState(state: PaymentMethodsMode)
    fun setOperationState(state: SavingMoneyDialogState?)
    fun showPaymentMethods(paymentMethods: List<PaymentMethodUiState>)
    fun hideDeleteLoading()
    fun showDeletePaymentError(message: String?)
    fun showPaymentMethodSelecting(paymentMethod: PaymentMethodUiState.PaymentMethod)
    fun updatePaymentMethod(paymentMethod: PaymentMethodUiState.PaymentMethod?)
    fun showUpdatePaymentError(message: String?)
    fun clearPaymentMethods()
    fun setWalletOptionVisible(isVisible: Boolean)
    fun showExpiredPaymentMethodAlert()
    fun showExitDialog(
        onPositiveButtonTapped: () -> Unit,
        onNegativeButtonTapped: () -> Unit,
        onDialogCancelled: () -> Unit
    )

    fun goBack()
    fun navigateToPaymentMethodDetails(paymentMethod: PaymentMethodUiState.PaymentMethod)
}
