/*
 * Registers the safety dynamic info destination in a navigation graph and connects it to its view
 * model. The route carries one item id as a query argument, and routeBuilder produces a concrete
 * path that matches ROUTE. On entry, the content reads that id, gets the view model through the
 * supplied factory, starts loading once, and renders the screen from the collected state. Each
 * action the view model emits is forwarded to the back callback.
 */
package app.safety.dynamicinfo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import safety.dynamicinfo.SafetyDynamicInfoAction
import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory

private const val ARG_SAFETY_DYNAMIC_ID = "safety_dynamic_id"
/**
 * The placeholder name inside the braces must equal ARG_SAFETY_DYNAMIC_ID for navigation to bind
 * the value to that argument.
 */
private const val ROUTE = "safety_dynamic_info?safety_dynamic_id={${ARG_SAFETY_DYNAMIC_ID}}"

/**
 * For example, routeBuilder("42") yields safety_dynamic_info?safety_dynamic_id=42, which matches
 * ROUTE with the argument set to 42.
 */
val routeBuilder = { safetyDynamicItemId: String ->
    "safety_dynamic_info?safety_dynamic_id=$safetyDynamicItemId"
}

fun NavGraphBuilder.addDynamicInfoRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit = { },
) {
    // The content lambda runs with AnimatedContentScope as its receiver, and that scope is passed
    // on as scope.
    composable(
        route = ROUTE,
        arguments = listOf(
            navArgument(ARG_SAFETY_DYNAMIC_ID) { nullable = false },
        ),
    ) { backStackEntry ->
        DynamicInfoRouteContent(
            viewModelFactory = viewModelFactory,
            onBackClicked = onBackClicked,
            modifier = modifier,
            scope = this,
            backStackEntry = backStackEntry,
        )
    }
}

@Composable
private fun DynamicInfoRouteContent(
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit,
    modifier: Modifier,
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // Falls back to an empty string when the arguments bundle or the value is missing, so
    // loadDynamicInfo still receives a non-null id.
    val safetyDynamicItemId = backStackEntry.arguments?.getString(ARG_SAFETY_DYNAMIC_ID) ?: ""

    // Uses creation extras from the current store owner when it provides defaults, otherwise empty
    // extras. The view model is scoped to that owner, so the same instance is returned across
    // recompositions.
    val viewModel: SafetyDynamicInfoViewModel = viewModel(
        factory = viewModelFactory,
        extras = (LocalViewModelStoreOwner.current as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    )

    val stateObs = viewModel.stateFlow.collectAsStateWithLifecycle()
    viewModel.eventFlow.collectEvents {
        // Both actions close the screen
        when (it) {
            SafetyDynamicInfoAction.GoBack -> onBackClicked()
            is SafetyDynamicInfoAction.Understand -> onBackClicked()
        }
    }

    // Keyed on Unit, so the load runs once when this content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadDynamicInfo(safetyDynamicItemId)
    }

    // A back click is routed through the view model as a GoBack event, so it reaches onBackClicked
    // through the event collector above.
    SafetyDynamicInfoScreen(
        modifier = modifier,
        viewState = stateObs.value,
        onBackClick = viewModel::emitBackEvent
    )
}
