/*
 * Holds one currency's balance amount and formatted text for display through BalanceUI.
 */
package com.cydaza.rider.domain.balance

import com.cydaza.rider.domain.repository.Identifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class Balance(
    val amount: String,
    val formatted: String,
    val currencyName: String,
    action: BalanceAction
) : Identifiable<String>, BalanceUI {
    /**
     * Two balances in the same currency share this key.
     */
    override val key = currencyName
    override val action = action
}
