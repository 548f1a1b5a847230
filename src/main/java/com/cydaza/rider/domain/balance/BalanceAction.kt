/*
 * Sealed set of actions a balance can offer; only None exists here.
 */
package com.cydaza.rider.domain.balance

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class BalanceAction {

    class None : BalanceAction()
}
