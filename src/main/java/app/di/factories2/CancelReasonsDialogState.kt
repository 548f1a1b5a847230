/*
 * Holds the dialog's options; the default empty list makes the sheet show its loading state.
 */
package app.di.factories2

import dialog.VerticalBottomSheetOption
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CancelReasonsDialogState(
    val reasons: ImmutableList<VerticalBottomSheetOption> = persistentListOf()
)
