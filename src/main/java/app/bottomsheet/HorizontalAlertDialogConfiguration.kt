/*
 * Configures an alert dialog whose description and accept text are required, while image, title,
 * text alignment and cancel text are optional.
 */
package app.bottomsheet

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.style.TextAlign
import app.imageloader.ImageSource
import app.imageloader.TextWrapper

/**
 * Unlike the vertical configuration, it is cancelable by default, its cancel button is not
 * destructive, and it has separate onCancel, onPositive and onNegative callbacks.
 */
@Stable
data class HorizontalAlertDialogConfiguration(
    val cancelable: Boolean = true,
    val image: ImageSource? = null,
    val titleText: TextWrapper? = null,
    val descriptionText: TextWrapper,
    val textAlign: TextAlign? = null,
    val acceptButtonText: TextWrapper,
    val cancelButtonText: TextWrapper? = null,
    val cancelButtonIsDestructive: Boolean = false,
    val onCancel: () -> Unit = {},
    val onPositive: () -> Unit = {},
    val onNegative: () -> Unit = {},
)
