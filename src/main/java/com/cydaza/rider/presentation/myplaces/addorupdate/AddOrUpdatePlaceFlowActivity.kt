/*
 * Hosts the add-or-update place flow as an activity whose content comes from MyPlacesFlowBinding
 * and whose screens go into the containerPlaces view. Injection runs in onCreate before
 * super.onCreate, so the injected fields are filled before any base-class code in super.onCreate
 * runs. Once content is ready, the root gets system-bar padding and the toolbar's back button is
 * routed to onBackPressed. The same toolbar view is exposed through the toolbar property.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.binding.MyPlacesFlowBinding
import edgetoedge.enableEdgeToEdgeLight
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import app.savedplace.AddOrUpdatePlaceScreen
import app.savedplace.AddOrUpdatePlaceViewModel
import toolbar.host.PlainToolbarProvider
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import app.ui.utils.applySystemBarsPadding
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import javax.inject.Inject
import javax.inject.Provider
import viewbinding.ActivityViewBindingProperty

open class AddOrUpdatePlaceFlowActivity : ViewBindingActivity(), AddOrUpdatePlaceScreen, PresenterProvider, PlainToolbarProvider {

    override val binding: MyPlacesFlowBinding by ActivityViewBindingProperty(MyPlacesFlowBinding::inflate)

    @Inject override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>
    @Inject @PresenterField lateinit var presenterFactory: AddOrUpdatePlaceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        // Placed after edge-to-edge setup and before super.onCreate, so both @Inject fields are
        // set first.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Runs for every inflated view, so system-bar padding goes once on the root in
        // onContentReady instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    private fun setupBackPressListener() {
        binding.toolbarView.setOnBackPressedListener { onBackPressed() }
    }

    override fun getContainerId(): Int = R.id.containerPlaces

    override fun onContentReady() {
        super.onContentReady()
        binding.root.applySystemBarsPadding()
        setupBackPressListener()
    }

    override val toolbar: PlainToolbar get() {
        return binding.toolbarView
    }
}
