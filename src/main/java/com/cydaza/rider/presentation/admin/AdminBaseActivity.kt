/*
 * Shared base for admin screens. It inflates ActivityAdminBinding through a property delegate and
 * hands the collapsing layout and two floating buttons to the implemented interfaces. Once content
 * is ready, it pads the root for the system bars and wires the layout's left icon to back
 * navigation. Subclasses declare the injected presenters map.
 */
package com.cydaza.rider.presentation.admin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import databinding.ActivityAdminBinding
import insets.applySystemBarsPadding
import app.presentation.base.BasePresenter2
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import viewbinding.ActivityViewBindingProperty
import adminpanel.AdminButtons
import admin.AdminStateView
import collapsing.CollapsingLayoutDelegate

abstract class AdminBaseActivity :
    ViewBindingActivity(),
    AdminStateView,
    PresenterProvider,
    CollapsingLayoutDelegate,
    AdminButtons,
    RiderViewModelFactoryOwner {

    /**
     * Because this is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    override val binding: ActivityAdminBinding by ActivityViewBindingProperty(ActivityAdminBinding::inflate)

    /**
     * These getters read the binding on each access rather than caching the views.
     */
    override val collapsingLayout: CollapsingLayout get() = binding.collapsingLayout
    override val addButton: FloatingActionButton get() = binding.addButton
    override val nukeButton: FloatingActionButton get() = binding.nukeButton

    override fun onContentReady() {
        super.onContentReady()
        // Pads the root for the system bars that subclasses draw under after enabling edge-to-edge.
        binding.root.applySystemBarsPadding()
        setupLeftIconListener()
    }

    /**
     * Public here, unlike the copy in HostsActivity; tapping the left icon calls onBackPressed.
     */
    fun setupLeftIconListener() {
        collapsingLayout.setOnLeftIconListener { onBackPressed() }
    }

    /**
     * Names PresenterProvider explicitly with super<...> to use its implementation of this member.
     */
    override fun getPresenterFor(c: Class<out StatefulView>): BasePresenter2<*> =
        super<PresenterProvider>.getPresenterFor(c)

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Runs for every view inflated with a parent; the root has none.
        return super.onCreateView(parent, name, context, attrs)
    }
}
