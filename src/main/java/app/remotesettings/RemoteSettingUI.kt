/*
 * Describes one remote setting for display: key, variant, allowed values and flags.
 */
package app.remotesettings

data class RemoteSettingUI(
    val key: String,
    val variant: String,
    val isEditable: Boolean,
    val possibleValues: List<String>,
    val overrideLocally: Boolean
)
