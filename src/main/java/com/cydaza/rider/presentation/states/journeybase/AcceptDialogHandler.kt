/*
 * Function object that, when invoked, hands an AcceptDialogTask built from its captured values to
 * the activity's UI thread, where the dialog is built and shown.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.imageloader.TextWrapper

class AcceptDialogHandler(
    private val activity: AppCompatActivity,
    private val title: String?,
    private val image: String?,
    private val description: String?,
    private val accept: String?,
    private val journeyActivity: JourneyBaseActivity,
    private val cancelText: TextWrapper,
    private val onAccept: () -> Unit,
    private val onCancel: () -> Unit
): (FragmentActivity) -> Unit {

    fun showAcceptDialog(it: FragmentActivity) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, because dialog fragments must be shown from that thread.
        activity.runOnUiThread(
            AcceptDialogTask(activity, title, image, description, accept, journeyActivity, cancelText, onAccept, onCancel)
        )
    }

    override fun invoke(it: FragmentActivity) = showAcceptDialog(it)
}
