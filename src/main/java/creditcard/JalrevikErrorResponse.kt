package creditcard

/**
 * The per-field errors that Jalrevik sends back when it refuses to tokenize a card.
 */
data class JalrevikErrorResponse(val errors: List<JalrevikError>)
