/*
 * Display operations VouchersAddPresenter calls on the add-voucher screen, implemented by
 * VouchersAddFragment.
 */
package vouchers.add

import app.ui.base.StatefulView

interface VouchersAddView : StatefulView {
    fun clearError()
    fun showError(error: String)
    fun hideAddCodeButton()
    fun showAddCodeButton()
    fun showHelpButton()
    fun hideHelpButton()
    fun showLoading()
    fun hideLoading()
    fun hideKeyboard()
    fun setCode(code: String)
}
