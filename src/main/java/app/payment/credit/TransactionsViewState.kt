/*
 * Sealed parent of transactions screen states, so its subclasses must stay in this package and
 * module.
 */
package app.payment.credit

sealed class TransactionsViewState
