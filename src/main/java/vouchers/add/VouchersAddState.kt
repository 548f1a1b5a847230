package vouchers.add

import viewstate.ViewState

/** The code typed on the add-voucher screen, kept while the screen is away. */
data class VouchersAddState(val code: String) : ViewState

typealias VouchersAddViewState = VouchersAddState
