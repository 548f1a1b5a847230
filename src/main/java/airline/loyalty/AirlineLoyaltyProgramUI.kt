package airline.loyalty

/**
 * The default instance has an empty id, so isNoLoyaltyProgram is false.
 */
data class AirlineLoyaltyProgramUI(
    val id: String = "",
    val name: String = "",
    val cardNumberLabel: String = "",
    val cardNumber: String? = null,
    val cardNumberError: String? = null
) {
    /**
     * Checks if this represents "No Loyalty Program" option
     */
    val isNoLoyaltyProgram: Boolean
        get() = id == "NO_LOYALTY_PROGRAM"

    // The same values under the names the airline loyalty view model reads.
    val programId: String get() = id
    val programName: String get() = name
    
    companion object {
    }
}
