/*
 * Outcomes keyed by URL path. fromValue returns IGNORE for any unmatched value, e.g. "/done".
 */
package payment7

enum class CallbackOutcome(val value: String) {
    SUCCESS("/success"),
    CANCEL("/cancel"),
    IGNORE("");

    companion object {
        fun fromValue(value: String) = CallbackOutcome.entries
            .firstOrNull { it.value == value } ?: IGNORE
    }
}
