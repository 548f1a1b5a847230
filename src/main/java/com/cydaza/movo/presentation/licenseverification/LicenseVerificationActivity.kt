/*
 * Hosts the license verification screen, filling its injected fields through an activity-specific
 * module before the base activity's creation code runs. Its one view callback reports failures by
 * showing a generic error message over the layout's container.
 */
package com.cydaza.movo.presentation.licenseverification

import android.os.Bundle
import com.cydaza.movo.presentation.licenseverification.injector.LicenseVerificationActivityModule
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.extensions.showMessage
import com.cydaza.rider.injector.PresenterInjection
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.InjectableViewContainer
import kotlinx.android.synthetic.main.activity_license_verification.*
import javax.inject.Inject
import javax.inject.Provider

class LicenseVerificationActivity : BaseActivity(), LicenseVerificationView, InjectableViewContainer {

    /**
     * Map from view class to a provider that yields that view's presenter, filled by field
     * injection.
     */
    @field:[javax.inject.Inject]
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    @PresenterInjection
    @Inject
    lateinit var presenter: LicenseVerificationPresenter

    override val layoutRes = R.layout.activity_license_verification

    override val activityModule = LicenseVerificationActivityModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so both lateinit fields are set before the base
        // activity's creation code runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }

    override fun showGenericError() {
        // `container` is the view bound from activity_license_verification.
        container.showMessage(getString(R.string.error_generic_message))
    }
}
