/*
 * Shows the loyalty enrollment flow in Compose, and the flow's finish callback closes this
 * activity.
 */
package com.cydaza.rider.loyalty.ui.enrollment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import unnamed.ApplicationLocator
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.EnrollmentFlowNavigator
import unnamed.EnrollmentFlowViewModel
import unnamed.EnrollmentFlowViewModelFactory

class EnrollmentFlowActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: EnrollmentFlowViewModelFactory

    /**
     * The view model is built lazily from the injected factory on first read. The factory must
     * therefore be injected before the composition in setContent reads the view model, or the
     * lateinit access throws.
     */
    private val viewModel: EnrollmentFlowViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        (ApplicationLocator.from(this) as RiderApplication).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            EnrollmentFlowRoot(
                viewModel = viewModel,
                onFinish = { finish() }
            )
        }
    }

    private val navigator = EnrollmentFlowNavigator()
}
