/*
 * Hosts the admin screens: it injects itself with a flavored admin module, exposes a map of
 * presenter providers keyed by view class for its child views, and makes the collapsing toolbar's
 * left icon act as back.
 */
package com.cydaza.rider.presentation.admin

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.admin.injector.FlavoredAdminActivityModule
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.inject
import com.cydaza.rider.presentation.base.InjectableViewContainer
import kotlinx.android.synthetic.main.activity_admin.*
import javax.inject.Inject
import javax.inject.Provider

class AdminActivity: BaseActivity(), AdminView, InjectableViewContainer {

    override val layoutRes = R.layout.activity_admin

    /**
     * Keyed by view class, so each view type resolves to a provider that builds its presenter when
     * asked.
     */
    @Inject
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>
    @field:Inject2
    @Inject
    lateinit var presenter: AdminPresenter

    override val activityModule = FlavoredAdminActivityModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before the base creation
        // logic runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
    }

    private fun setupToolbar() {
        // Left toolbar icon behaves like the system back button.
        collapsingLayout.onLeftIconListener = { onBackPressed() }
    }
}
