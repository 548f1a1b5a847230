/*
 * Registers the GalnoTro destination, which builds its view model from the given factory and reads
 * its state only while the lifecycle is active. One-off events from the view model are routed to
 * the caller's callbacks, and the screen's own clicks are passed to view model methods. On entry,
 * a flag in the back stack entry's saved state tells reloadForm whether this is the first visit.
 */
package app.galnotro.presentation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.mvi.collectEvents
import app.support.state.SupportEvent
import com.cydaza.rider.presentation.workprofile.WorkProfileRoute
import app.viewmodel.RiderViewModelFactory

fun NavGraphBuilder.addGalnoTroRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    onCreationSuccess: () -> Unit,
    onCreationError: () -> Unit,
    onBackClicked: () -> Unit,
    onHelpClicked: (String) -> Unit,
) {
    composable(route = WorkProfileRoute.GalnoTro.route) { stackEntry ->
        val viewModel = viewModel<GalnoTroViewModel>(factory = viewModelFactory)
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        // OpenSupportPage passes its URL to onHelpClicked; the screen's help click reaches this
        // path only through viewModel.openHelp.
        viewModel.eventFlow.collectEvents { event ->
            when (event) {
                is SupportEvent.Continue -> onCreationSuccess()
                is SupportEvent.ShowCreationError -> onCreationError()
                is SupportEvent.OpenSupportPage -> onHelpClicked(event.url)
            }
        }

        GalnoTroScreen(
            modifier = modifier,
            viewState = state,
            validateForm = viewModel::validate,
            onSubmitClicked = viewModel::submit,
            onRetryClick = viewModel::reload,
            onHelpClicked = viewModel::openHelp,
            onBackClicked = onBackClicked
        )

        // Keyed on Unit, so this runs once each time the destination enters composition. First
        // visit: the key is absent, it gets set, and reloadForm(true) is called. On return the key
        // is present, so reloadForm(false) is called.
        LaunchedEffect(Unit) {
            // The saved state flag tells a first visit of this entry from a return to it
            val wasLoaded = stackEntry.savedStateHandle.contains("fiscal_data")
            if (!wasLoaded) stackEntry.savedStateHandle["fiscal_data"] = true
            viewModel.reloadForm(!wasLoaded)
        }
    }
}
