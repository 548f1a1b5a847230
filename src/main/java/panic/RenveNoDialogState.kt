package panic

import dialog.VerticalBottomSheetOption
import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * Starts with no options, which the dialog shows as loading.
 */
data class RenveNoDialogState(
    val options: f<VerticalBottomSheetOption> = a_2.a()
)
