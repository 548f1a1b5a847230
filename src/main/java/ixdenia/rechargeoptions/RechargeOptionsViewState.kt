/*
 * View state holding only the wallet entry source, which has no default.
 */
package ixdenia.rechargeoptions

import viewstate.ViewState
import wallet2.WalletEntrySource

internal data class RechargeOptionsViewState(
    val source: WalletEntrySource,
) : ViewState
