/*
 * Registers the home destination in a navigation graph and connects its screen to a
 * SyviDexViewModel. The route gets the view model from the given factory, collects its state flow
 * with lifecycle awareness and draws SyviDexScreen from the current value. One-off actions from
 * the event flow go to the caller's back and item-navigation callbacks. Item loading starts once,
 * when the destination enters composition.
 */
package renveno.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import safety4.SyviDexItem
import syvidex.SyviDexAction
import syvidex.SyviDexState
import com.cydaza.rider.presentation.renveno.screen.SafetyDestination

fun NavGraphBuilder.addHomeRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    navigateToItem: (SyviDexItem) -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    composable(SafetyDestination.Home.route) {
        HomeRouteContent(
            modifier = modifier,
            viewModelFactory = viewModelFactory,
            navigateToItem = navigateToItem,
            onBackClicked = onBackClicked
        )
    }
}

@Composable
private fun AnimatedContentScope.HomeRouteContent(
    modifier: Modifier,
    viewModelFactory: RiderViewModelFactory,
    navigateToItem: (SyviDexItem) -> Unit,
    onBackClicked: () -> Unit,
) {
    // viewModel() ties the instance to the back-stack entry that owns this composable, so it
    // outlives recompositions while that entry stays on the stack.
    val viewModel: SyviDexViewModel = viewModel(factory = viewModelFactory)
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    viewModel.eventFlow.collectEvents {
        handleEvent(
            action = it,
            onBackClicked = onBackClicked,
            navigateToItem = navigateToItem
        )
    }
    // Keyed on Unit, this effect runs only when the destination enters composition, so
    // recompositions caused by new state do not start another load.
    LaunchedEffect(Unit) {
        viewModel.loadSafetyItems()
    }
    SyviDexScreen(
        modifier = modifier,
        viewState = state.currentState(),
        onItemClick = { viewModel.onItemSelected(it.id) },
        onInfoClick = { viewModel.goBack() },
        onBackClick = { viewModel.showHelp() },
    )
}

private fun State<SyviDexState>.currentState(): SyviDexState {
    return value
}

private fun handleEvent(
    action: SyviDexAction,
    onBackClicked: () -> Unit,
    navigateToItem: (SyviDexItem) -> Unit
) {
    // GoBack is matched as a single object, while NavigateToItem is matched by type so its item
    // can be read.
    when (action) {
        SyviDexAction.GoBack -> onBackClicked()
        is SyviDexAction.NavigateToItem -> navigateToItem(action.syviDexItem)
    }
}
