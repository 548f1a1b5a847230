/*
 * Hosts the TordaTro screens. onCreate turns on edge-to-edge drawing, then asks the application,
 * cast to ActivityParentContainer, for this activity's injector. It then lets the base class
 * create the view and pads the root for the system bars. Injected presenters come from a map keyed
 * by view class. The four show and hide methods only pick the animations for the activity switch.
 */
package com.cydaza.movo.presentation.tordaTro

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.component.ActivityInjector
import app.component.FragmentInjector
import app.imageloader.enableEdgeToEdgeLight
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import app.ui.utils.applySystemBarsPadding
import com.cydaza.rider.R
import com.cydaza.rider.databinding.ActivityTordaTroBinding
import com.cydaza.rider.injector.abstraction.application.ActivityParentContainer
import fenrevik.TordaTroPresenter
import fenrevik.TordaTroView
import javax.inject.Inject
import javax.inject.Provider
import viewbinding.ActivityViewBindingProperty

class TordaTroActivity : ViewBindingActivity(),
        TordaTroView,
        PresenterProvider, FragmentInjector<ActivityInjector<in TordaTroActivity>> {

    /**
     * The binding is created by the delegate from ActivityTordaTroBinding::inflate
     * instead of being assigned in onCreate.
     */
    override val binding: ActivityTordaTroBinding by ActivityViewBindingProperty(ActivityTordaTroBinding::inflate)

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @PresenterField
    @Inject
    lateinit var presenter: TordaTroPresenter

    /**
     * This is assigned only in onCreate, so calling getComponent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: ActivityInjector<in TordaTroActivity>
    override fun getComponent(): ActivityInjector<in TordaTroActivity> = component

    /**
     * overridePendingTransition only affects the transition started by the startActivity or finish
     * call just before it, so these methods must be called right after that call. Here the leaving
     * screen slides out at the bottom while the incoming one does not move.
     */
    override fun hideProfileDocuments() {
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
    }

    override fun showProfileDocuments() {
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    override fun hideAllDocuments() {
        overridePendingTransition(R.anim.no_animation, R.anim.push_slide_out)
    }

    override fun showAllDocuments() {
        overridePendingTransition(R.anim.push_slide_in, R.anim.no_animation)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // This is set before super.onCreate so that anything reaching getComponent during
        // base-class creation finds it. The cast throws ClassCastException if the application does
        // not implement ActivityParentContainer.
        component = (this.application as ActivityParentContainer).createPresenter(this)
        super.onCreate(savedInstanceState)
        // System-bar padding is applied once to the root here, after enableEdgeToEdgeLight has let
        // content draw under the bars.
        binding.root.applySystemBarsPadding()
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Runs for every inflated view, so system-bar padding goes once on the root in onCreate
        // instead.
        return super.onCreateView(parent, name, context, attrs)
    }

}
