/*
 * A single check that returns an error when the card fails it, or null when it passes.
 */
package app.payment.card

interface FieldValidator {
    val field: CreditCardField
    fun validate(card: CreditCardForValidator): CardValidationError?
}
