/*
 * Registers the work-profile overview destination in a navigation graph and wires its screen to
 * OverviewViewModel. Screen taps call view-model methods, which emit WorkProfileAction events;
 * dispatchEvent turns each event back into the navigation callbacks given to addOverviewRoute. An
 * optional message argument, added by overviewRouteBuilder, is shown as a success whisper once per
 * back-stack entry.
 */
package presentation.workprofile.overview

import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import mvi.collectEvents
import app.util.isNotNullOrBlank
import app.viewmodel.RiderViewModelFactory
import app.workprofile.WorkProfileAction
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

/**
 * A null message gives "overview", while "Saved" gives "overview?message=Saved"; the text is
 * URI-encoded so spaces or '&' cannot break the query.
 */
internal val overviewRouteBuilder: (String?) -> String = { "overview" + (it?.let { msg -> "?message=${Uri.encode(msg)}" } ?: "") }

internal fun NavGraphBuilder.addOverviewRoute(
    viewModelFactory: RiderViewModelFactory,
    modifier: Modifier = Modifier,
    seeGalnoTroClicked: () -> Unit,
    invoicesClicked: () -> Unit,
    veldaBexClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onHelpClicked: (String) -> Unit,
) {
    // Because the message argument is nullable, the plain "overview" route without a query also
    // reaches this destination.
    composable(
        route = "overview?message={message}",
        arguments = listOf(
            navArgument(
                "message",
                builder = {
                    nullable = true
                },
            ),
        ),
    ) { backStackEntry ->
        val viewModel = viewModel<OverviewViewModel>(factory = viewModelFactory)
        // State is collected only while the lifecycle is at least STARTED.
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        // Events from the view model are not handled here but passed on to the outer navigation
        // callbacks.
        viewModel.eventFlow.collectEvents { dispatchEvent(onHelpClicked, seeGalnoTroClicked, invoicesClicked, veldaBexClicked, onBackClicked, it) }
        WorkProfileOverviewScreen(
            modifier = modifier,
            state = state.value,
            seeGalnoTroClicked = viewModel::onGalnoTroClicked,
            invoicesClicked = viewModel::onInvoicesClicked,
            veldaBexClicked = viewModel::onVeldaBexClicked,
            onBackClicked = viewModel::onBackClicked,
            onHelpClicked = viewModel::onHelpClicked,
        )
        // Keyed on Unit, so the user is loaded each time this destination enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { viewModel.loadUser() }
        val whisperHostState = remember { WhisperHostState() }
        // A missing argument becomes an empty string, which the blank check below ignores.
        val message = backStackEntry.arguments?.getString("message") ?: ""
        LaunchedEffect(message) {
            // The message is marked in the saved state so it is shown only once per entry
            if (message.isNotNullOrBlank() && !backStackEntry.savedStateHandle.contains(message)) {
                // The message text itself is the saved-state key, so a different message on the
                // same entry would still be shown.
                backStackEntry.savedStateHandle[message] = true
                whisperHostState.showSuccess(message)
            }
        }
        Whisper(hostState = whisperHostState)
    }
}

/**
 * Maps each action to one callback; OpenUrl carries the help URL that the view model built.
 */
private fun dispatchEvent(onHelpClicked: (String) -> Unit, seeGalnoTroClicked: () -> Unit, invoicesClicked: () -> Unit, veldaBexClicked: () -> Unit, onBackClicked: () -> Unit, event: WorkProfileAction) {
    when (event) {
        is WorkProfileAction.OpenUrl -> onHelpClicked(event.url)
        is WorkProfileAction.OpenGalnoTro -> seeGalnoTroClicked()
        is WorkProfileAction.OpenInvoices -> invoicesClicked()
        is WorkProfileAction.OpenVeldaBex -> veldaBexClicked()
        is WorkProfileAction.GoBack -> onBackClicked()
    }
}
