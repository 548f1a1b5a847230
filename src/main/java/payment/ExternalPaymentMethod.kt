package payment

/**
 * What an external payment gateway hands back to the app through its callback link: the token and
 * gateway to confirm the agreement with, the anchor and agreement id of the request, and the error
 * the gateway reported, if any (then there is nothing to confirm).
 */
data class ExternalPaymentMethod(
    val token: String,
    val gateway: String,
    val reference: String,
    val sessionId: String,
    val error: String?
)
