/*
 * Shows the place detail screen as Compose content driven by MyPlaceDetailViewModel, which is
 * built through the injected factory. Back presses go to that view model instead of closing the
 * activity directly.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.newdetail

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import unnamed.ActivityInjector
import app.ui.base.BaseActivity2 as BaseActivity
import app.viewmodel.RiderViewModelFactory as MyPlaceDetailFactory
import unnamed.MyPlaceDetailViewModel
import unnamed.prepareParentView

class MyPlaceDetailActivity : BaseActivity() {

    @Inject
    lateinit var injectedFactory: MyPlaceDetailFactory

    val viewModel by viewModels<MyPlaceDetailViewModel> {
        injectedFactory
    }

    /**
     * Both injectors run before super.onCreate, so injectedFactory is already set before the lazy
     * viewModel can first be read from the content or the back callback. The callback follows this
     * activity's lifecycle and takes the place of the default back behavior.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        RiderApplication.injector.inject(this)
        super.onCreate(savedInstanceState)
        setContent { MyPlaceDetailRenderer(viewModel) }
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackButtonPressed() }
    }

    /**
     * prepareParentView runs only when a parent exists; the default view creation follows in every
     * case.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        parent?.prepareParentView()
        return super.onCreateView(parent, name, context, attrs)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
