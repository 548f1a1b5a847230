/*
 * Declares the dialogs a screen can show: a plain info message, an add-payment prompt, and a
 * confirmation that takes two callbacks.
 */
package app.ui.overlay

import app.imageloader.TextWrapper

interface DialogDisplay {
    fun showInfoMessage(body: String?)
    fun showAddPaymentDialog(body: String?, onAddPaymentAccepted: () -> Unit, onCancel: () -> Unit)

    fun showConfirmDialog(
        title: String?,
        imageUrl: String?,
        body: String?,
        positiveText: String?,
        negativeText: TextWrapper,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    )

}
