/*
 * Fragment view for the license upload step: on attach it takes its presenter from the base
 * fragment's injected one, sets a title and subtitle on setup, and hands back presses to that
 * presenter.
 */
package com.cydaza.movo.presentation.licenseverification.upload

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loadstate.LoadWithStateFragment
import com.cydaza.rider.injection.Inject2

class LicenseVerificationUploadFragment : LoadWithStateFragment(), LicenseVerificationUploadView {
    @Inject2 lateinit var presenter: LicenseVerificationUploadPresenter

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returns true so the back press counts as consumed, leaving what happens next to the
        // presenter.
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the injected presenter is of another type.
        presenter = injectedPresenter as LicenseVerificationUploadPresenter
    }

    override fun setupViews() {
        super.setupViews()
        setTitle(R.string.driver_license_verification_verifying_title)
        setSubtitle(R.string.verification_upload_analyzing, true)
    }
}
