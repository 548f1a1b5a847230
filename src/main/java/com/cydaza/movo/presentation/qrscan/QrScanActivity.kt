/*
 * An activity that hosts the QR scan screen. It builds its view through a view-binding property
 * and gets its presenters and GPay launcher observer by injection. As a PermissionView, it shows a
 * dialog when camera permission has been permanently denied, and each dialog button hands
 * navigation back to the presenter.
 */
package com.cydaza.movo.presentation.qrscan

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.lifecycle.PresenterField
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.binding.QrScanBinding as ActivityQrscanBinding
import com.cydaza.rider.presentation.utils.whenResumed
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.HorizontalAlertDialog
import app.observer.FragmentObserver
import gpay.GPayLauncherOwner
import insets.applySystemBarsPadding
import app.presentation.base.BasePresenter2
import app.members.qrscan.PermissionPresenter
import app.members.qrscan.PermissionView
import app.imageloader.TextWrapper
import edgetoedge.enableEdgeToEdgeLight
import viewbinding.ActivityViewBindingProperty
import javax.inject.Inject
import javax.inject.Provider

class QrScanActivity : ViewBindingActivity(), PresenterProvider, PermissionView, GPayLauncherOwner {

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @Inject override lateinit var gPayLauncherObserver: FragmentObserver

    @PresenterField @Inject lateinit var presenter: PermissionPresenter

    override val binding: ActivityQrscanBinding by ActivityViewBindingProperty(ActivityQrscanBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // activity's onCreate runs.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled above, so the root needs padding to keep content clear of the
        // system bars.
        binding.root.applySystemBarsPadding()
    }

    /**
     * Runs for every inflated view, so system bar insets are applied once to the root in onCreate
     * instead.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun showPermanentDenialDialog() {
        whenResumed {
            runOnUiThread {
                // Cancel goes to the main screen and the positive button goes to the map screen.
                // The dialog is tagged with its class name in the fragment manager.
                HorizontalAlertDialog.factory.create(
                        HorizontalAlertDialogConfiguration(
                                descriptionText = TextWrapper(R.string.permissions_permanently_denied_message),
                                acceptButtonText = TextWrapper(R.string.permissions_permanently_denied_action_button),
                                cancelButtonText = TextWrapper(R.string.payments_remove_payment_method_cancel),
                                onCancel = { presenter.openMainScreen() },
                                onPositive = { presenter.openMapScreen() },
                        )
                ).show(supportFragmentManager, HorizontalAlertDialog::class.java.name)
            }
        }
    }
}
