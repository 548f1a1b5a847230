/*
 * When invoked, posts an EnrollmentDialogTask with the deadline and journey activity to the
 * activity's UI thread, where the enrollment dialog fragment is created and shown.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

class EnrollmentDialogHandler(
    private val activity: AppCompatActivity,
    private val deadline: Long,
    private val journeyActivity: JourneyBaseActivity
): (FragmentActivity) -> Unit {

    fun showEnrollmentDialog(it: FragmentActivity) {

        activity.runOnUiThread(
            EnrollmentDialogTask(activity, deadline, journeyActivity)
        )
    }

    override fun invoke(it: FragmentActivity) = showEnrollmentDialog(it)
}
