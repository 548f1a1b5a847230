/*
 * Immutable Compose state for the Alsalor dialog: visibility, a remaining-time counter, an
 * optional image, title, styled description and highlight, plus action items. The defaults
 * describe a hidden, empty dialog.
 */
package app.alsalor

import androidx.compose.runtime.Stable
import app.bottomsheet.BottomSheetDynamicOptionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
data class AlsalorDialogState(
    val isVisible: Boolean = false,
    val timeRemaining: Long = 0L,
    val imageUrl: String? = null,
    val title: String? = null,
    val description: CharSequence? = null,
    val highlightDescription: String? = null,
    val actions: ImmutableList<BottomSheetDynamicOptionItem> = persistentListOf(),
)
