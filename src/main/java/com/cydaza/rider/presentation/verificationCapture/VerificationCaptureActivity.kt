/*
 * Hosts the verification camera screen: it sets up a toolbar with a back icon, shows or hides a
 * license error view on request, and opens a dialog when a permission is permanently denied. Back
 * taps and both dialog choices go to the injected presenter, which drives the screen through
 * VerificationCaptureView.
 */
package com.cydaza.rider.presentation.verificationCapture

import android.os.Bundle
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.InjectableViewContainer
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.utils.getColorCompat
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.utils.TextWrapper
import kotlinx.android.synthetic.main.activity_verification_capture.*
import javax.inject.Inject
import javax.inject.Provider

class VerificationCaptureActivity : BaseActivity(), VerificationCaptureView, InjectableViewContainer {

    @Inject
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>
    @Inject2
    @Inject
    lateinit var presenter: VerificationCapturePresenter


    override val layoutRes: Int = R.layout.activity_verification_capture

    override val activityModule = VerificationCaptureActivityModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, since the synthetic toolbarView lookup finds the view only
        // once the content view exists.
        toolbarView.setTitle(R.string.verification_camera_title)
        toolbarView.setNavigationIcon(R.drawable.ic_back_negative)
        toolbarView.setOnLeftIconListener {
            this@VerificationCaptureActivity.presenter.onBackClicked()
        }

    }

    override fun showLicenseErrorMessage(show: Boolean) {
        // Only the visibility changes here; the error view's content is left as it is.
        if (show) {
            licenseErrorView.show()
        } else if (!show) {
            licenseErrorView.hide()
        }
    }
    /**
     * Both buttons close the dialog and report to the presenter; the dialog itself takes no other
     * action on either choice.
     */
    override fun showPermanentDeniedPermissionError() {
        MessageDialog(this,
                message = TextWrapper(R.string.permissions_permanently_denied_message),
                primaryButton = TextWrapper(R.string.permissions_permanently_denied_action_button),
                secondaryButton = TextWrapper(R.string.payments_remove_payment_method_cancel),
                onPrimaryButtonClicked = { it.dismiss(); presenter.onPermissionActionClicked() },
                onSecondaryButtonClicked = { it.dismiss(); presenter.onPermissionCancelClicked() }).show()
    }
}
