/*
 * Shows the free rides screen and sends its lifecycle timings to the Firebase Performance
 * app-start trace. After injection in onCreate, setupViews wires up the toolbar and the invite
 * button. An invite click goes to the presenter, and the button comes back through
 * enableInviteButton. Every back path goes through onBackPressed to the presenter.
 */
package com.cydaza.rider.presentation.freerides

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.Presenter
import com.cydaza.rider.presentation.base.PresenterHost
import com.cydaza.rider.presentation.base.inject
import com.cydaza.rider.presentation.customviews.ToolbarListener
import com.cydaza.rider.presentation.freerides.router.FreeRidesRouter
import app.imageloader.disable
import app.imageloader.enable
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.google.firebase.perf.metrics.AppStartTrace
import kotlinx.android.synthetic.main.activity_freerides.*
import javax.inject.Inject
import javax.inject.Provider

class FreeRidesActivity : BaseActivity(), PresenterHost, ToolbarListener, NavigationHost {

    @Inject
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<Presenter<*>>>

    @LifecycleBound
    @Inject
    lateinit var presenter: FreeRidesPresenter

    /**
     * Injection happens before super.onCreate, and router is already built by its property
     * initializer at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime(FreeRidesActivity::class.java.name)
        RiderApplication.inject(this, router)
        super.onCreate(savedInstanceState)
    }

    override val layoutId: Int = R.layout.activity_freerides
    override val router = FreeRidesRouter(this)

    /**
     * Puts the given title on the toolbar view.
     */
    override fun setTitle(title: String) {
        toolbarView.setTitle(title)
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(FreeRidesActivity::class.java.name)
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(FreeRidesActivity::class.java.name)
        super.onStart()
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        setupInviteButton()
    }

    private fun setupToolbar() {
        // The left toolbar icon reuses onBackPressed, so it goes through the same presenter check
        // as the system back key.
        toolbarView.onLeftIconListener = { onBackPressed() }
    }

    private fun setupInviteButton() {
        inviteButton.setText(R.string.freerides_invite_your_friends_button_title)
        inviteButton.setOnClickListener {
            // The button is disabled before the presenter is called, so repeated taps do nothing
            // until enableInviteButton runs.
            inviteButton.disable()
            presenter.onInviteClicked()
        }
    }

    fun showInviteButton() {
        inviteButton.show()
    }

    fun hideInviteButton() {
        inviteButton.hide()
    }

    override fun enableInviteButton() {
        inviteButton.enable()
    }

    /**
     * super.onBackPressed runs only if handleBack invokes the lambda passed to it.
     */
    override fun onBackPressed() {
        // The presenter decides whether the screen may be left
        presenter.handleBack { super.onBackPressed() }
    }
}
