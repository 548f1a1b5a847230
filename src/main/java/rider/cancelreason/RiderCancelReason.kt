/*
 * Pairs a cancellation reason's description with the id that submitCancelReason takes.
 */
package rider.cancelreason

data class RiderCancelReason(
    val reasonDescription: String,
    val reasonId: String,
)
