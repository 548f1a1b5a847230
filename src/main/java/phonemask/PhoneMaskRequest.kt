package phonemask

/**
 * The rider's phone calls the driver's phone through the masked number.
 */
data class PhoneMaskRequest(
    val riderPhone: String,
    val driverPhone: String
)
