package creditcard

/**
 * A credit card as the rider typed it in the form, ready to be tokenized: the cardholder name
 * (null when left blank), the number without spaces, the expiry month and year, and the security
 * code.
 */
data class CreditCardFormData(
    val cardholderName: String?,
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val securityCode: String,
)
