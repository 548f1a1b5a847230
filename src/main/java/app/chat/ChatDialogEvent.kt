/*
 * Chat dialog events; its single case carries a bottom-sheet configuration.
 */
package app.chat

import app.bottomsheet.BottomSheetDialogConfiguration

sealed class ChatDialogEvent {
    data class ShowEvdaVelPermissionsDialog(
        val configuration: BottomSheetDialogConfiguration
    ) : ChatDialogEvent()
}
