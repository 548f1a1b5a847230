/*
 * Maps contact method strings to the SMS or CALL entry.
 */
package app.journey.state2

enum class ContactMethod constructor(private val value: String) {
    SMS("sms"),
    CALL("call");

    companion object {
        /**
         * The value must match exactly. A null input yields null, and so does a string matching no
         * entry, such as "Sms".
         */
        fun fromValue(value: String?): ContactMethod? {
            return value?.let {
                try {
                    values().find { m: ContactMethod -> m.value == value }
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}
