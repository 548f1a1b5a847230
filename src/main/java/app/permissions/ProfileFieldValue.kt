/*
 * Holds the state of one profile form field: its text, an optional error and help message, and
 * editable and verified flags.
 */
package app.permissions

data class ProfileFieldValue(
    val error: String? = null,
    val value: String = "",
    val isEditable: Boolean = true,
    val helpMessage: String? = null,
    val isVerified: Boolean = false,
)
