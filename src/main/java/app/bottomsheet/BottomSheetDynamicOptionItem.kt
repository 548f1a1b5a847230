/*
 * Describes one bottom-sheet option: its label, ActionStyle, shadow flag and a click callback that
 * takes an action id.
 */
package app.bottomsheet

import androidx.compose.runtime.Stable

@Stable
data class BottomSheetDynamicOptionItem(
    val actionId: String = "",
    val text: String,
    val style: ActionStyle = ActionStyle.PRIMARY,
    val shadowEnabled: Boolean = true,
    val onClicked: (actionId: String) -> Unit = {},
)
