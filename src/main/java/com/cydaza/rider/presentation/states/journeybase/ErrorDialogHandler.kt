/*
 * When invoked, posts an ErrorDialogTask with the name and deadline to the activity's UI thread,
 * which creates and shows the update dialog fragment.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

class ErrorDialogHandler(
    private val activity: AppCompatActivity,
    private val name: String,
    private val deadline: Long
): (FragmentActivity) -> Unit {

    fun showErrorDialog(it: FragmentActivity) {

        activity.runOnUiThread(
            ErrorDialogTask(activity, name, deadline)
        )
    }

    override fun invoke(it: FragmentActivity) = showErrorDialog(it)
}
