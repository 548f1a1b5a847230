/*
 * Names when a journey starts. fromValue maps any unknown string to ASAP.
 */
package app.journey3

enum class StartType(val value: String) {
    ASAP("asap"),
    RESERVED("reserved");

    companion object {
        fun fromValue(value: String) = values().find { it.value == value } ?: ASAP
    }
}
