/*
 * Builds the nested credit card request body from form data. Month, year, number and security code
 * are copied as they are, while the cardholder name is cleaned and replaced by
 * defaultCardholderName when nothing usable remains.
 */
package jalrevik

import app.util.isNotNullOrBlank
import creditcard.CreditCardFormData

/**
 * Example: "J. O'Neil-2" becomes "J ONeil", while "123" cleans to an empty name and the default is
 * sent instead.
 */
fun CreditCardFormData.toCreditCardRequest(defaultCardholderName: String) =
    JalrevikRequestApiModel(
        JalrevikPaymentMethodRequestApiModel(
            JalrevikCreditCardRequestApiModel(
                fullName = cardholderName.sanitizeName() ?: defaultCardholderName,
                month = expirationMonth,
                year = expirationYear,
                number = cardNumber,
                verificationValue = securityCode
            )
        )
    )

// Keeps only letters and whitespace; null when the result is blank
private fun String?.sanitizeName() = this?.filter { it.isLetter() || it.isWhitespace() }?.takeIf { it.isNotNullOrBlank() }
