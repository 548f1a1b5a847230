/*
 * Immutable state for a vouchers list screen; both fields default to null.
 */
package vouchers2

import viewstate.ViewState

data class VouchersListViewState(
    val vouchersCount: Int? = null,
    val promoCode: String? = null
) : ViewState
