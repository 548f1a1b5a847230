/*
 * Holds one bottom sheet action, with its id, label, primary flag and test tag.
 */
package dialog

data class VerticalBottomSheetOption(
    val actionId: String = "",
    val text: String,
    val isPrimary: Boolean = true,
    val testTag: String = "",
)
