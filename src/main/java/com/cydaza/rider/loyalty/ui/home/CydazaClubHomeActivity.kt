/*
 * Shows the club home screen in Compose, with its view model built from an injected factory; the
 * screen's back callback finishes the activity.
 */
package com.cydaza.rider.loyalty.ui.home

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import unnamed.ApplicationLocator
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.CabifyClubHomeViewModel
import unnamed.CabifyClubHomeViewModelFactory

class CydazaClubHomeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: CabifyClubHomeViewModelFactory

    private val viewModel: CabifyClubHomeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        (ApplicationLocator.from(this) as RiderApplication).inject(this)
        // Injection sits before super.onCreate and setContent, so the lateinit factory is set
        // before the lazy view model is first read.
        super.onCreate(savedInstanceState)
        setContent {
            CydazaClubHome(
                viewModel = viewModel,
                onBackPressed = { finish() }
            )
        }
    }
}
