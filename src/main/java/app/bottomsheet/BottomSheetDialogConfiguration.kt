/*
 * Describes one bottom-sheet dialog: optional title, description and image, the required option
 * list and an optional extra option.
 */
package app.bottomsheet

import androidx.compose.runtime.Stable
import app.imageloader.ImageSource

/**
 * By default the dialog cannot be cancelled and the top close button is hidden.
 */
@Stable
data class BottomSheetDialogConfiguration(
    val title: String?,
    val description: CharSequence?,
    val image: ImageSource?,
    val placeHolder: Int? = null,
    val dialogCancellable: Boolean = false,
    val actions: List<BottomSheetDynamicOptionItem>,
    val extraAction: BottomSheetDynamicOptionItem? = null,
    val roundedImage: Boolean = false,
    val showCloseTopButton: Boolean = false,
    val onCloseTopButtonTap: () -> Unit = {},
)
