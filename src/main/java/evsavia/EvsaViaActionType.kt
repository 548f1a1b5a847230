/*
 * Each action type carries the exact string used for it on the wire.
 */
package evsavia

enum class EvsaViaActionType(val type: String) {
    DISABLED("disabled"),
    TICKET_CREATED("ticket_created"),
    ONLY_RATING("only_rating"),
    OPTIONAL_CONTACT("optional_contact");

    companion object {
        /**
         * Does a linear, case-sensitive match on that string. An unknown value throws instead of
         * returning null, so "Disabled" fails while "disabled" maps to DISABLED.
         */
        fun fromType(type: String) = EvsaViaActionType.entries.firstOrNull { it.type == type }
            ?: throw IllegalArgumentException("Invalid EvsaViaActionType")
    }
}
