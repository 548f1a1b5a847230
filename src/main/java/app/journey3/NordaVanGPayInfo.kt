/*
 * Holds a payment token with an optional gateway that defaults to null.
 */
package app.journey3

data class NordaVanGPayInfo(
    val token: String,
    val gateway: String? = null
)
