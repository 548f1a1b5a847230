/*
 * Hosts the permission request screen in Compose. It renders the view model's state inside the app
 * theme and forwards deny and accept taps to the view model. The view model comes from an injected
 * factory.
 */
package com.cydaza.rider.permission

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import edgetoedge.enableEdgeToEdgeLight
import app.design.modifiers.safeDrawingVerticalPadding
import theme3.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import javax.inject.Inject

class PermissionRequesterActivity: BaseActivity2() {
    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: PermissionRequesterViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        // Must run before the viewModel delegate is first read in setContent, because that lambda
        // reads the lateinit factory and would throw if it were still unset.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        setContent {
            ThemedContent(this)
        }
    }

    @Composable
    fun ThemedContent(activity: PermissionRequesterActivity) {
        // The theme's dark flag comes from a boolean resource, so it can vary by resource
        // qualifier.
        CydazaTheme(isDark = booleanResource(R.bool.dark_theme_enabled)) {
            PermissionContent(activity)
        }
    }

    @Composable
    fun PermissionContent(activity: PermissionRequesterActivity) {
        // Collects only while the lifecycle is at least STARTED, and recomposes the screen
        // whenever the view model emits a new state.
        val state = activity.viewModel.stateFlow.collectAsStateWithLifecycle()

        PermissionRequesterScreen(
            modifier = Modifier.safeDrawingVerticalPadding(),
            state = state.value,
            onDenyClick = activity.viewModel::onDeny,
            onAcceptClick = activity.viewModel::onAccept,
        )

        // Keyed on Unit, so onNavigateToApp runs once when this content enters composition, not on
        // each recomposition, and without waiting for a button tap.
        LaunchedEffect(Unit) {
            activity.viewModel.onNavigateToApp()
        }
    }
}
