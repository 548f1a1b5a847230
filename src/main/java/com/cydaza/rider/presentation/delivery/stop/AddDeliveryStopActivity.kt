/*
 * Shows the screen for adding a delivery stop and sends its lifecycle timings to the Firebase
 * Performance app-start trace. onCreate, onStart and onResume each record their time before
 * calling super. onCreate also injects before super runs, so the presenters are in place for the
 * base class's setup. Toolbar back taps and the system back key both end in onBackPressed, where
 * the presenter decides what happens.
 */
package com.cydaza.rider.presentation.delivery.stop

import android.os.Bundle
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.R
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.Presenter
import com.cydaza.rider.presentation.base.PresenterHost
import com.cydaza.rider.presentation.base.ToolbarHost
import com.cydaza.rider.presentation.delivery.stop.router.AddDeliveryStopRouter
import com.google.firebase.perf.metrics.AppStartTrace
import kotlinx.android.synthetic.main.activity_add_delivery_stop.*
import javax.inject.Inject
import javax.inject.Provider

class AddDeliveryStopActivity : BaseActivity(), PresenterHost, ToolbarHost, NavigationHost {

    @Inject
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<Presenter<*>>>

    @LifecycleBound
    @Inject
    lateinit var presenter: AddDeliveryStopPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime(AddDeliveryStopActivity::class.java.name)
        // router is created by a property initializer, so it already exists here even though it is
        // declared further down.
        RiderApplication.inject(this, router)
        super.onCreate(savedInstanceState)
    }

    override val toolbarId: Int = R.id.toolbarView
    override val layoutId: Int = R.layout.activity_add_delivery_stop
    override val router = AddDeliveryStopRouter(this)

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(AddDeliveryStopActivity::class.java.name)
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(AddDeliveryStopActivity::class.java.name)
        super.onStart()
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
    }

    private fun setupToolbar() {
        with(toolbarView) {
            onBackPressedListener = { onBackPressed() }
        }
    }

    /**
     * super.onBackPressed runs only if handleBack invokes the lambda passed to it.
     */
    override fun onBackPressed() {
        // The presenter decides whether the screen may be left
        presenter.handleBack { super.onBackPressed() }
    }
}
