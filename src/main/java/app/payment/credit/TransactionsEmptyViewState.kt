/*
 * Holds the message and button-visibility flag for the empty transactions screen.
 */
package app.payment.credit

data class TransactionsEmptyViewState(
    val ctaVisible: Boolean = true,
    val text: String = "",
) : TransactionsViewState()
