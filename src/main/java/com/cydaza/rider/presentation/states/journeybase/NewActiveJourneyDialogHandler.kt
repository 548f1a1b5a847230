/*
 * When invoked, posts a NewActiveJourneyDialogTask with the callback to the activity's UI thread,
 * where the new-active-journey dialog is built and shown.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

class NewActiveJourneyDialogHandler(private val activity: AppCompatActivity, private val callback: () -> Unit): (FragmentActivity) -> Unit {

    fun showNewActiveJourneyDialog(it: FragmentActivity) {
        activity.runOnUiThread(NewActiveJourneyDialogTask(activity, callback))
    }

    override fun invoke(it: FragmentActivity) = showNewActiveJourneyDialog(it)
}
