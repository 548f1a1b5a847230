/*
 * Holds the sheet's options; the empty default makes the sheet show loading.
 */
package panic

import dialog.VerticalBottomSheetOption
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class RenveNoDialogState(
    val options: ImmutableList<VerticalBottomSheetOption> = persistentListOf()
)
