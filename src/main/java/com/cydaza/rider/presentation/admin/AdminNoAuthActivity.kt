/*
 * Admin activity that enables light edge-to-edge and calls RiderApplication.injectActivity before
 * the base onCreate. Unlike AdminAuthActivity, it injects an AdminNavigator as its
 * @PresenterField.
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
import admin.routing.AdminNavigator

class AdminNoAuthActivity : AdminBaseActivity() {

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @PresenterField
    @Inject
    lateinit var noAuthViewModel: AdminNavigator

    /**
     * Calling injectActivity before super.onCreate means anything it sets is in place when the
     * base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
    }
}
