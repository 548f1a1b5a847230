package app.bottomsheet

import app.imageloader.TextWrapper

/**
 * A one-button alert shown as a bottom sheet. [cancelable] decides whether back presses and
 * outside taps close it; [onDismiss] runs whenever the sheet goes away, also after the button.
 */
data class AlertConfiguration(
    val cancelable: Boolean,
    val title: TextWrapper? = null,
    val message: TextWrapper,
    val positiveButtonText: TextWrapper,
    val onPositiveClick: () -> Unit = {},
    val onDismiss: () -> Unit = {},
)
