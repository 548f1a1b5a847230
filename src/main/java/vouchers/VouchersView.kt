/*
 * Declares what the vouchers screen must do: show loading and errors, show vouchers, promotions or
 * help, hide the keyboard, and open alliances.
 */
package vouchers

import app.ui.base.StatefulView
import loyalty4.LoyaltyAction

interface VouchersView : StatefulView {
    fun showError()

    fun showLoading()

    fun hideLoading()

    fun navigateToAlliance(alliancesNavTarget: LoyaltyAction)

    fun hideKeyboard()
    fun showVouchers()
    fun showPromotions()
    fun showHelp()
}
