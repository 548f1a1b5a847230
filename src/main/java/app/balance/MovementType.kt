/*
 * Kinds of balance movement, with UNKNOWN as the fallback for unrecognised names.
 */
package app.balance

enum class MovementType {
    DEPOSIT,
    SPEND,
    BONUS,
    REFUND,
    UNKNOWN
    ;
    companion object {
        fun fromName(typeName: String): MovementType {
            // Matches lowercase only: "spend" gives SPEND, but "SPEND" gives UNKNOWN.
            return entries
                .firstOrNull { typeName == it.name.lowercase() }
                ?: UNKNOWN
        }
    }
}
