/*
 * Hosts IxvoRixScreen inside CydazaTheme, rendering the view model's state flow and routing the
 * screen's buttons to view model calls or finish. The view model is built lazily through
 * viewModelFactory when Screen first reads it. Its disposables are cleared only when the activity
 * is finally destroyed.
 */
package com.cydaza.rider.presentation.ixvorix

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import ixvorix.IxvoRixViewModel
import app.ixvorix.IxvoRixScreen
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory

class IxvoRixActivity : BaseActivity2() {

    /**
     * Must be set before viewModel is first read, because viewModels calls this factory only on
     * first access.
     */
    @Inject lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: IxvoRixViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration changes, in which the ViewModel itself
        // survives.
        if (!isChangingConfigurations) viewModel.clearDisposables()
    }

    private fun setupContent() {
        enableEdgeToEdgeLight()
        setContent { Content(this) }
    }

    companion object {

        @Composable private fun Content(activity: IxvoRixActivity) {
            // Dark mode follows the dark_theme_enabled boolean resource, so resource qualifiers
            // can change it.
            CydazaTheme(isDarkTheme = booleanResource(R.bool.dark_theme_enabled)) {
                Screen(activity)
            }
        }

        @Composable private fun Screen(activity: IxvoRixActivity) {
            // Collection pauses while the lifecycle is below STARTED. The state keeps the last
            // value, and each new value recomposes the screen.
            val state by activity.viewModel.stateFlow.collectAsStateWithLifecycle()
            // Reload calls loadBetaStatus again, and the main button closes the activity.
            IxvoRixScreen(
                state = state,
                onClickUpdate = activity.viewModel::updateBeta,
                onClickBack = activity::finish,
                onClickRetry = activity.viewModel::loadBetaStatus
            )

            // Keyed on Unit, so loadBetaStatus runs once each time this screen enters composition, including
            // after the activity is recreated.
            LaunchedEffect(Unit) {
                activity.viewModel.loadBetaStatus()
            }
        }
    }
}
