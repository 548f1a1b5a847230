/*
 * Names the card field that a FieldValidator checks, which validateField filters on.
 */
package app.payment.card

enum class CreditCardField {
    CC_NUMBER, CC_EXPIRATION_DATE, CC_CVV
}
