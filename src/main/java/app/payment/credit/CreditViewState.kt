/*
 * Holds the already formatted credit text, which defaults to zero written with a decimal comma.
 */
package app.payment.credit

data class CreditViewState(val value: String = "0,00")
