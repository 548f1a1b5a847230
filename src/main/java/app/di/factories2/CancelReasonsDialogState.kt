package app.di.factories2

import dialog.VerticalBottomSheetOption
import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * Starts with no reasons, which the dialog shows as a progress indicator.
 */
data class CancelReasonsDialogState(
    val reasons: f<VerticalBottomSheetOption> = a_2.a()
)
