package creditcard

/**
 * A card tokenized by Jalrevik. Only the token is kept: it is what registers the card with the
 * rider API.
 */
data class JalrevikCreditCard(val token: String)
