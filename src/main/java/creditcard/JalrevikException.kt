package creditcard

/**
 * Tokenization refused by Jalrevik; carries the per-field errors it sent back.
 */
class JalrevikException(val errorResponse: JalrevikErrorResponse) : Exception()
