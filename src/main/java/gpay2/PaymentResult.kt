/*
 * Payment outcomes, each carrying a fixed message string.
 */
package gpay2

/**
 * Unknown and Error share the "error" message, so check the subtype to tell them apart. Only
 * Success carries a token, and only Error carries a status code.
 */
sealed class PaymentResult(val message: String) {
    data class Success(
        val token: String,
    ) : PaymentResult(
        message = ACTION_NAME_SUCCESS,
    )

    data object Cancelled : PaymentResult(
        message = ACTION_NAME_CANCELLED,
    )

    data object Unknown : PaymentResult(
        message = ACTION_NAME_ERROR,
    )

    data class Error(
        val status: Int,
    ) : PaymentResult(
        message = ACTION_NAME_ERROR,
    )

    companion object {
        const val ACTION_NAME_SUCCESS = "success"
        const val ACTION_NAME_CANCELLED = "cancelled"
        const val ACTION_NAME_ERROR = "error"
    }
}
