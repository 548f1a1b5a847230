/*
 * Hosts the MiraTor screen. Dagger fills the @Inject fields with a map of presenter providers
 * keyed by view class and a qualified MiraTorPresenter. The layout comes from a view-binding
 * delegate. Once the base class reports the view ready, the collapsing toolbar gets a child
 * behaviour and a left icon that goes back.
 */
package com.cydaza.rider.presentation.mirator.activity

import android.os.Bundle
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.utils.NoScrollAppBarLayoutBehaviour
import gq.BaseActivity
import gq.PresenterHost
import gq.MiraTorView
import iq.BasePresenter2
import javax.inject.Inject
import javax.inject.Provider
import so.ToolbarHost
import viewbinding.ViewBindingDelegate
import xf.ActivityMiraTorBinding
import xn.PresenterQualifier

class MiraTorActivity : BaseActivity(), MiraTorView, PresenterHost, ToolbarHost {

    @Inject override lateinit var presenters: @JvmSuppressWildcards Map<Class<out MiraTorView>, Provider<BasePresenter2<*>>>
    @Inject @PresenterQualifier
    lateinit var presenter: MiraTorPresenter

    override val binding: ActivityMiraTorBinding by ViewBindingDelegate(ActivityMiraTorBinding::inflate)

    override val collapsingLayout get() = binding.collapsingLayout

    override fun onViewReady() {
        super.onViewReady()
        setupCollapsingLayout()
    }

    fun setupCollapsingLayout() {
        with(collapsingLayout) {
            setChildBehavior(NoScrollAppBarLayoutBehaviour())
            setOnLeftIconListener { onBackPressed() }
        }
    }

    override fun getPresenter(presenterType: Class<out MiraTorView>): BasePresenter2<*> {
        // Uses the PresenterHost implementation through a qualified super call.
        return super<PresenterHost>.getPresenter(presenterType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever the application prepares for this activity is
        // done before the base class starts.
        RiderApplication.prepareActivity(this)
        super.onCreate(savedInstanceState)
    }
}
