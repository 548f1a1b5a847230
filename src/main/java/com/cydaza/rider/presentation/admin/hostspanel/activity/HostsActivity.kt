/*
 * Hosts-panel screen built directly on ViewBindingActivity rather than AdminBaseActivity,
 * repeating that class's wiring. It has a delegated binding, layout and button getters for the
 * interfaces, and system-bar padding plus a back-navigating left icon once content is ready.
 * onCreate enables light edge-to-edge and calls RiderApplication.injectActivity ahead of the base
 * onCreate.
 */
package com.cydaza.rider.presentation.admin.hostspanel.activity

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import insets.applySystemBarsPadding
import cydaza.hostspanel.injection.HostsDependencies
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import javax.inject.Provider
import edgetoedge.enableEdgeToEdgeLight
import app.binding.HostsBinding as ActivityHostsBinding
import viewbinding.ActivityViewBindingProperty
import adminpanel.AdminButtons
import collapsing.CollapsingLayoutDelegate

class HostsActivity :
    ViewBindingActivity(),
    StatefulView,
    PresenterProvider,
    CollapsingLayoutDelegate,
    AdminButtons {

    /**
     * Presenters are keyed by view class; each Provider creates one on request.
     */
    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @PresenterField
    @Inject
    lateinit var hostsViewModel: HostsDependencies

    /**
     * The binding is inflated through the delegate from the aliased HostsBinding type.
     */
    override val binding: ActivityHostsBinding by ActivityViewBindingProperty(ActivityHostsBinding::inflate)

    override val collapsingLayout: CollapsingLayout get() = binding.collapsingLayout
    override val addButton: FloatingActionButton get() = binding.addButton
    override val nukeButton: FloatingActionButton get() = binding.nukeButton

    override fun onContentReady() {
        super.onContentReady()
        // Applies system-bar padding to the root view once, since edge-to-edge lets
        // content draw under the bars.
        binding.root.applySystemBarsPadding()
        setupLeftIconListener()
    }

    /**
     * Private here; the left icon calls onBackPressed.
     */
    private fun setupLeftIconListener() {
        collapsingLayout.setOnLeftIconListener { onBackPressed() }
    }

    /**
     * Uses PresenterProvider's implementation explicitly.
     */
    override fun getPresenterFor(c: Class<out StatefulView>): BasePresenter2<*> =
        super<PresenterProvider>.getPresenterFor(c)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Adds no behavior; the parent class's result is returned unchanged.
        return super.onCreateView(parent, name, context, attrs)
    }
}
