package payment.card

/**
 * Enum to represent card types.
 */
enum class CardType(label: String) {
    /**
     * The label argument is not stored as a property, so it cannot be read after construction.
     */
    AMEX("AmEx"),
    DINERSCLUB("DinersClub"),
    DISCOVER("Discover"),
    MASTERCARD("MasterCard"),
    VISA("Visa"),
    MAESTRO("Maestro"),
    UNKNOWN("Unknown");

    /**
     * Returns the maximum length for a [CardType] CVV.
     * @return Maximum CVV length of the card based on its type.
     */
    fun cvvLength(): Int = when (this) {
        // UNKNOWN returns UNKNOWN_LENGTH (-1), so check for it before using the result as a
        // length.
        AMEX -> 4
        MASTERCARD,
        MAESTRO,
        VISA,
        DISCOVER,
        DINERSCLUB -> 3
        else -> UNKNOWN_LENGTH
    }

    /**
     * Returns the minimum length for a card [CardType].
     * @return Minimum length of the card based on its type.
     */
    fun minNumberLength(): Int = when (this) {
        // UNKNOWN falls back to 16 instead of a sentinel value.
        AMEX -> 15
        MASTERCARD,
        MAESTRO,
        VISA,
        DISCOVER -> 16
        DINERSCLUB -> 14
        else -> 16
    }

    /**
     * DEFAULT_MAX_CVV_LENGTH equals the longest CVV in cvvLength, which is AMEX's 4.
     */
    companion object {

        /**
         * Default maximum CVV length.
         */
        const val DEFAULT_MAX_CVV_LENGTH = 4

        /**
         * Value of [cvvLength] for unknown card types.
         */
        const val UNKNOWN_LENGTH = -1

    }

}
