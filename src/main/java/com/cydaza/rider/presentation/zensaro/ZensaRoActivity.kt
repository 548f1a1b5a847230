/*
 * Activity that hosts the ZensaRo flow in a fragment container. onCreate injects the presenter map
 * and ZensaRoPresenter before super.onCreate, then pads the root for the system bars. The toolbar
 * is exposed through PlainToolbarProvider, and back presses go to the fragment in R.id.container.
 */
package com.cydaza.rider.presentation.zensaro

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import edgetoedge.enableEdgeToEdgeLight
import app.imageloader.findFragmentInContainer
import app.lifecycle.PresenterField
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import com.cydaza.bugbrother.util.applySystemBarsPadding
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.binding.ActivityZensaRoBinding
import app.presentation.base.BaseFragment2 as BaseMVPFragment
import app.presentation.base.BasePresenter2
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import javax.inject.Inject
import javax.inject.Provider
import toolbar.host.PlainToolbarProvider
import viewbinding.ActivityViewBindingProperty

class ZensaRoActivity :
    ViewBindingActivity(),
    ZensaRoView,
    PresenterProvider,
    PlainToolbarProvider {

    override val toolbar: PlainToolbar get() =
        binding.toolbarView
    override val binding: ActivityZensaRoBinding by ActivityViewBindingProperty(ActivityZensaRoBinding::inflate)

    /**
     * Maps each StatefulView class to a provider for its presenter, which fulfils
     * PresenterProvider.
     */
    @Inject
    override lateinit var presenters: MutableMap<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @PresenterField
    @Inject
    lateinit var presenter: ZensaRoPresenter

    override fun onBackPressed() {
        // Back presses go only to the container's fragment, and the activity's own back handling
        // is never called. The container must hold a BaseFragment2, or the cast below throws.
        val fragment = supportFragmentManager.findFragmentInContainer(R.id.container)
        (fragment as BaseMVPFragment).onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        // Injection comes before super.onCreate so that the injected fields are set before the
        // base class runs.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        // The root view is padded once for the system bars, so edge-to-edge content stays clear
        // of them.
        binding.root.applySystemBarsPadding()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return super.onCreateView(parent, name, context, attrs)
    }
}
