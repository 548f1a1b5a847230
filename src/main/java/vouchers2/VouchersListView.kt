/*
 * Contract the presenter drives to switch the voucher screen between loading, content, empty and
 * error displays.
 */
package vouchers2

import app.ui.base.StatefulView
import loyalty4.LoyaltyAction

interface VouchersListView : StatefulView {
    fun goBack()
    fun showAddSuccess()
    fun showDiscounts(discountsState: DiscountsState)
    fun showContent()
    fun hideProgress()
    fun showEmptyState(alliancesTarget: LoyaltyAction)
}
