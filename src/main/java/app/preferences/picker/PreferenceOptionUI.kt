/*
 * UI model for one picker option, where key carries its identifier.
 */
package app.preferences.picker

data class PreferenceOptionUI(
    val key: String,
    val name: String,
    val isOptionSelected: Boolean,
)
