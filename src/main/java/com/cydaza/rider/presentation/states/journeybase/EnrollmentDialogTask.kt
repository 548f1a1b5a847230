/*
 * Shows the enrollment dialog fragment for the deadline, tagged with its class name, along with a
 * listener that reports enrollment to the journey presenter.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import appdistribution.enrollment.AppDistributionEnrollmentDialogFragment

class EnrollmentDialogTask(
    private val activity: AppCompatActivity,
    private val deadline: Long,
    private val journeyActivity: JourneyBaseActivity
): Runnable {

    override fun run() {

        // The presenter is read when the task runs, not when the handler was built.
        val listener = UserEnrolledListener(journeyActivity.journeyBasePresenter)

        AppDistributionEnrollmentDialogFragment
            .newInstance(deadline, listener)
            .show(activity.supportFragmentManager, AppDistributionEnrollmentDialogFragment::class.java.name)
    }
}
