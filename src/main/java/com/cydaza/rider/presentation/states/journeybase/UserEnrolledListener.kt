/*
 * Adapts the enrollment dialog's listener interface to the journey presenter, calling
 * onUserEnrolled each time onEnrolled is called.
 */
package com.cydaza.rider.presentation.states.journeybase

import app.journey.routing.JourneyHomePresenter
import appdistribution.enrollment.AppDistributionEnrollmentDialogFragment

class UserEnrolledListener(private val presenter: JourneyHomePresenter): AppDistributionEnrollmentDialogFragment.OnUserEnrolledListener {
    override fun onEnrolled() = presenter.onUserEnrolled()
}
