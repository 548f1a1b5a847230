/*
 * Loyalty error with an optional code and a message, throwable as an exception.
 */
package loyalty4

data class LoyaltyError(
    val errorCode: String?,
    val errorMessage: String
) : Throwable()
