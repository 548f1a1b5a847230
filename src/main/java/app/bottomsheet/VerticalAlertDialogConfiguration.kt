/*
 * Configures an alert dialog with required description and accept text; the cancel button is
 * destructive by default, and the buttons report through onAccept and onCancel.
 */
package app.bottomsheet

import androidx.compose.runtime.Stable
import app.imageloader.ImageSource
import app.imageloader.TextWrapper

@Stable
data class VerticalAlertDialogConfiguration(
    val image: ImageSource? = null,
    val titleText: TextWrapper? = null,
    val descriptionText: TextWrapper,
    val acceptButtonText: TextWrapper,
    val cancelButtonText: TextWrapper? = null,
    val cancelButtonIsDestructive: Boolean = true,
    val onAccept: () -> Unit = {},
    val onCancel: () -> Unit = {},
    val adjustImageViewBounds: Boolean = false,
)
