package password

/**
 * A loyalty program the rider can link a card of: its id, its name, its type, and the label of
 * its card number field (empty when the program gives none).
 */
data class LoyaltyAccount(
    val id: String,
    val name: String,
    val type: String?,
    val cardNumberLabel: String = "",
) {
    // The same values under the names the airline loyalty screen reads.
    val programId: String get() = id
    val programName: String get() = name
}
