package app.journey3

enum class CallsSetting(val value: String) {
    CALLS_DISABLED("calls_disabled"),
    IN_APP_CALLS_ENABLED("in_app_calls_enabled");

    companion object {

        /**
         * Returns the [CallsSetting] that matches the [value] passed in,
         * or null if we don't recognize such entry.
         */
        fun fromValue(value: String): CallsSetting? {
            // Matching is exact and case-sensitive: "calls_disabled" gives CALLS_DISABLED,
            // "CALLS_DISABLED" gives null.
            return values().firstOrNull { it.value == value }
        }
    }
}
