/*
 * Carries an app-link voucher code and whether to claim it automatically.
 */
package vouchers

import viewstate.ViewState

data class VouchersViewState(
    val code: String?,
    val autoclaim: Boolean
) : ViewState
