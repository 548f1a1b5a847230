/*
 * When invoked, posts an ErrorMessageTask with the optional message to the activity's UI thread,
 * where the error dialog is built and shown.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

class ErrorMessageHandler(
    private val activity: AppCompatActivity,
    private val message: String?
): (FragmentActivity) -> Unit {

    fun showErrorMessage(it: FragmentActivity) {
        activity.runOnUiThread(ErrorMessageTask(activity, message))
    }

    override fun invoke(it: FragmentActivity) = showErrorMessage(it)
}
