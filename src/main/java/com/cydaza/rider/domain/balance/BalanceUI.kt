package com.cydaza.rider.domain.balance

/**
 * What a balance row shows needs from a balance: the action its tap runs ([Balance] is one).
 */
interface BalanceUI {
    val action: BalanceAction
}
