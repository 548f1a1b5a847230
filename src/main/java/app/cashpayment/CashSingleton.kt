/*
 * Stateless marker item; its presence in the state store signals cash was added.
 */
package app.cashpayment

import state2.StoreItem as UserAction

object CashSingleton : UserAction
