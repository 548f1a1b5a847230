/*
 * Hosts the license-verification capture screen and passes its user actions to an injected
 * presenter. In onCreate, the activity's module is injected before the base setup runs. It then
 * configures the transparent toolbar and sends back taps to the presenter. The presenter drives
 * the screen through two view methods. One opens an alert for permanently denied permissions, and
 * its buttons report back to the presenter. The other shows or hides the license error view.
 */
package com.cydaza.movo.presentation.licenseverification.capture

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injection.Inject2
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.InjectableViewContainer
import com.cydaza.rider.presentation.customviews.dialog.AlertDialog
import com.cydaza.rider.presentation.toolbar.TransparentToolbar
import com.cydaza.rider.presentation.utils.getColorCompat
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import kotlinx.android.synthetic.main.activity_verification_capture.*
import javax.inject.Inject
import javax.inject.Provider

class LicenseVerificationCaptureActivity : BaseActivity(), LicenseVerificationCaptureView, InjectableViewContainer {

    /**
     * This is built when the activity is constructed, so it is ready when onCreate passes it to
     * injection.
     */
    override val activityModule = LicenseVerificationCaptureActivityModule(this)

    /**
     * This maps each view type to a presenter provider and is filled during injection.
     */
    @Inject
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    override val layoutRes: Int = R.layout.activity_verification_capture

    /**
     * This is set by RiderApplication.inject in onCreate, and because it is lateinit, reading it
     * before then throws.
     */
    @Inject2
    @Inject
    lateinit var presenter: LicenseVerificationCapturePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both injected fields are set before any
        // base-class setup.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
        toolbarView.setTitle(R.string.verification_camera_title)
        toolbarView.setTitleTextColor(getColorCompat(R.color.text_negative_primary))
        toolbarView.setNavigationIcon(R.drawable.ic_back_negative)
        // The back arrow does not finish the activity itself; the presenter decides what a back
        // tap does.
        toolbarView.setListener(object : TransparentToolbar.Listener {
            override fun onNavigationClicked() {
                presenter.onBackClicked()
            }
        })
    }

    override fun showPermanentDeniedPermissionError() {
        // Each button only forwards its tap to the presenter, and all permission handling is left
        // to the presenter.
        AlertDialog(
            context = this,
            message = R.string.permissions_permanently_denied_message,
            positiveButtonText = R.string.permissions_permanently_denied_action_button,
            negativeButtonText = R.string.payments_remove_payment_method_cancel,
            positiveButtonTextColor = R.color.color_positive_alert_button_text,
            negativeButtonTextColor = R.color.color_negative_alert_button_text,
            onPositiveButtonClick = { presenter.onPermissionActionClicked() },
            onNegativeButtonClick = { presenter.onPermissionCancelClicked() }
        ).show()
    }

    override fun showLicenseErrorMessage(show: Boolean) {
        // True shows the license error view and false hides it.
        if (show) licenseErrorView.show() else if (!show) licenseErrorView.hide()
    }
}
