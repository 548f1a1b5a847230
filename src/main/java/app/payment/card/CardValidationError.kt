/*
 * Error kinds that field validators report when a card field fails its check.
 */
package app.payment.card

enum class CardValidationError {
    WRONG_NUMBER, WRONG_EXPIRATION_DATE, WRONG_CCV_LENGTH
}
