/*
 * One row showing a setting's effective value, its allowed choices and whether a local override
 * exists.
 */
package app.remotesettings2

data class RemoteSettingItem(
    val key: String,
    val value: String,
    val isEditable: Boolean,
    val possibleValues: List<String>,
    val overrideLocally: Boolean
)
