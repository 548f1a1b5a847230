/*
 * Adds the safety settings destination to a navigation graph, with an optional message argument.
 * The presenter comes from the supplied factory. The screen renders its state flow, and its
 * navigation events are forwarded to the caller's callbacks. Data is reloaded on every resume. A
 * passed message is shown once as a success whisper, then cleared from the entry.
 */
package app.renveno.settings

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.mvi.ResumeEffect
import app.mvi.collectEvents
import app.util.isNotNullOrBlank
import app.viewmodel.RiderViewModelFactory
import safety.SafetyProfileState
import safety.SafetySettingsNavigation
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

/**
 * Fills the query parameter of RouteSettings, so "saved" becomes "safety_settings?message=saved".
 */
val safetySettingsRouteWithMessage: (String) -> String = { message -> "safety_settings?message=$message" }

fun NavGraphBuilder.addSettingsRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    navigateToItem: (SafetyProfileState) -> Unit,
    onBackClicked: () -> Unit = { },
) = composable(
    route = RouteSettings,
    arguments = listOf(
        navArgument(ParamName) {
            // The argument is nullable, so the plain route without a message also resolves.
            nullable = true
        }
    )
) { entry ->
    val presenter = viewModel<SafetySettingsPresenter>(factory = viewModelFactory)

    // Lifecycle-aware collection pauses updates while the screen is below the started state.
    val screen = presenter.stateFlow.collectAsStateWithLifecycle()

    presenter.eventFlow.collectEvents { navEvent ->
        when (navEvent) {
            SafetySettingsNavigation.GoBack -> onBackClicked()
            is SafetySettingsNavigation.NavigateToItem -> navigateToItem(navEvent.destination)
        }
    }
    // Loads on each resume, so returning from an item screen shows fresh data.
    ResumeEffect {
        presenter.load()
    }

    screen.value.let {
        SafetySettingsScreen(
            modifier = modifier,
            viewState = it,
            onItemClick = presenter::onItemClicked,
            onRetryClick = presenter::load,
            onBackClick = presenter::retry,
        )
    }

    val whisperState = remember { WhisperHostState() }
    // Navigation places the route arguments in the entry's saved state handle.
    val message = entry.savedStateHandle.get<String>(ParamName)
    LaunchedEffect(message) {
        if (message.isNotNullOrBlank()) {
            whisperState.showSuccess(message)
            // Removing the argument makes later reads return null, so the whisper is not shown
            // again on recomposition or return.
            entry.savedStateHandle.remove<String>(ParamName)
        }
    }
    Whisper(hostState = whisperState)
}

/**
 * The message placeholder must match ParamName.
 */
private const val RouteSettings = "safety_settings?message={message}"
private const val ParamName = "message"
