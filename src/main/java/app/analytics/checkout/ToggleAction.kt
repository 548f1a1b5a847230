/*
 * Two toggle states, each with the lowercase string that analytics sends.
 */
package app.analytics.checkout

enum class ToggleAction(val stringValue: String) {
    ON("on"), OFF("off");

    companion object {
        /**
         * true maps to ON, false to OFF.
         */
        fun fromBoolean(value: Boolean) = if (value) ON else OFF
    }
}
