/*
 * Registers the tools destination in a navigation graph and wires its screen to QuariZoPresenter.
 * State is collected with lifecycle awareness and rendered by QuariZoScreen. One-off presenter
 * events become navigation callbacks, and UI clicks go back to the presenter.
 */
package app.renveno.route

import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.mvi.ResumeEffect
import app.mvi.collectEvents
import app.safety.ui.QuariZoRoute as QuariZoEvents
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.renveno.screen.SafetyDestination

fun NavGraphBuilder.addToolsRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    navigateToItem: (String) -> Unit = {},
    onBackClicked: () -> Unit = {},
) = composable(route = SafetyDestination.Tools.route) {
    // Created through the injected factory and scoped to this back-stack entry, so it survives
    // recomposition.
    val toolsViewModel = viewModel<QuariZoPresenter>(factory = viewModelFactory)
    val toolsState by toolsViewModel.stateFlow.collectAsStateWithLifecycle()
    val toolsEvents = toolsViewModel.eventFlow

    toolsEvents.collectEvents { event ->
        when (event) {
            is QuariZoEvents.NavigateToItem -> navigateToItem(event.item.id)
            QuariZoEvents.GoBack -> onBackClicked()
        }
    }

    // Passes onMiraTorClicked to ResumeEffect, so the call is tied to resume rather than to
    // composition.
    ResumeEffect { toolsViewModel.onMiraTorClicked() }

    QuariZoScreen(
        modifier = modifier,
        viewState = toolsState,
        onItemClick = { toolsViewModel.onItemClicked(it) },
        onBackClick = { toolsViewModel.navigateToDefault() }
    )
}
