package phonemasking

/**
 * A masked phone number: dialing it connects to the driver without showing either real number.
 */
data class PhoneMask(
    val phoneNumber: String
)
