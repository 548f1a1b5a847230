/*
 * When invoked, posts a ConfirmDialogTask carrying the message and both callbacks to the
 * activity's UI thread, where the confirm dialog is built and shown.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

class ConfirmDialogHandler(
    private val activity: AppCompatActivity,
    private val message: String,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
): (FragmentActivity) -> Unit {

    fun showConfirmDialog(it: FragmentActivity) {
        activity.runOnUiThread(ConfirmDialogTask(activity, message, onCancel, onConfirm))
    }

    override fun invoke(it: FragmentActivity) = showConfirmDialog(it)
}
