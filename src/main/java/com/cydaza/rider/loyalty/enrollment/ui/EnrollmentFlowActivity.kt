/*
 * Hosts the enrollment flow screen, injecting its view-model factory from the application and
 * rendering EnrollmentFlowContent with the view model and a held compose state, finishing the
 * activity when the content reports a close.
 */
package com.cydaza.rider.loyalty.enrollment.ui

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import com.cydaza.rider.RiderApplication

import javax.inject.Inject

import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.ComposeState
import unnamed.EnrollmentFlowContent
import unnamed.EnrollmentFlowViewModel
import unnamed.EnrollmentFlowViewModelFactory
import unnamed.applicationContextOf

class EnrollmentFlowActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: EnrollmentFlowViewModelFactory

    private val viewModel: EnrollmentFlowViewModel by viewModels(factoryProducer = { viewModelFactory })
    private val composeState = ComposeState()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        (applicationContextOf(this) as RiderApplication).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            EnrollmentFlowContent(
                viewModel = viewModel,
                composeState = composeState,
                onCloseClicked = { finish() }
            )
        }
    }
}
