/*
 * Admin activity that turns on light edge-to-edge drawing and calls the application's
 * activity-injector lookup before the base onCreate runs. Its presenters map and the
 * @PresenterField-marked AdminInteractor are injected fields.
 */
package com.cydaza.rider.presentation.admin

import android.os.Bundle
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import javax.inject.Provider
import edgetoedge.enableEdgeToEdgeLight
import admin.routing.AdminInteractor

class AdminAuthActivity : AdminBaseActivity() {

    /**
     * Each entry is a Provider, so presenters are obtained lazily per view class.
     */
    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @PresenterField
    @Inject
    lateinit var authViewModel: AdminInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }
}
