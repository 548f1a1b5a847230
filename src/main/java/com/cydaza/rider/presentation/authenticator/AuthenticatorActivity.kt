/*
 * Hosts the authenticator screen. On creation it injects its presenter, presenter map and view
 * model factory. It then restores any saved AuthenticatorState JSON into the presenter and
 * registers a provider under the same key for the presenter's current state. The presenter calls
 * back through two methods that show an enrollment dialog or an update dialog. Each dialog waits
 * until the activity is resumed and is then shown on the UI thread.
 */
package com.cydaza.rider.presentation.authenticator

import android.os.Bundle
import app.binding.ActivityAuthenticatorBinding
import app.distribution.update.UpdateDialogFragment
import edgetoedge.enableEdgeToEdgeLight
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import appdistribution.enrollment.AppDistributionEnrollmentDialogFragment
import auth2.AuthenticatorState
import authenticator.AuthenticatorPresenter
import authenticator.AuthenticatorView
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.utils.whenResumed
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import viewbinding.ActivityViewBindingProperty

class AuthenticatorActivity :
    ViewBindingActivity(),
    AuthenticatorView,
    PresenterProvider,
    RiderViewModelFactoryOwner {

    @PresenterField
    @Inject
    lateinit var presenter: AuthenticatorPresenter

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    override val binding: ActivityAuthenticatorBinding by ActivityViewBindingProperty(ActivityAuthenticatorBinding::inflate)

    override fun notifyDeadline(deadline: Long) {
        this.whenResumed {
            runOnUiThread {
                // Passing presenter::onUserEnrolled lets the dialog report enrollment back to this
                // presenter instance. The dialog's class name serves as the fragment tag.
                AppDistributionEnrollmentDialogFragment.newInstance(deadline, presenter::onUserEnrolled)
                    .show(supportFragmentManager, AppDistributionEnrollmentDialogFragment::class.java.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Injection runs before super.onCreate, so the injected fields are already set during
        // base-class setup and the state restore below.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        // Restore the authenticator state saved before the activity was recreated
        (getState2("AuthenticatorState")?.let { Gson().fromJson(it, AuthenticatorState::class.java) })?.let { state ->
            presenter.updateAuthState(state)
        }
        // Uses the same key as the read above, so what this provider supplies pairs with what the
        // next creation restores.
        putStateProvider("AuthenticatorState") { presenter.getAuthenticatorState() }
    }

    override fun notifyVersionDeadline(versionName: String, deadline: Long) {
        this.whenResumed {
            runOnUiThread {
                // The version name and deadline go to the dialog, and the dialog's class name is
                // the fragment tag.
                UpdateDialogFragment.create(versionName, deadline).show(supportFragmentManager, UpdateDialogFragment::class.java.name)
            }
        }
    }

    companion object
}
