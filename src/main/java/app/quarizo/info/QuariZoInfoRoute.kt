/*
 * Registers a navigation destination for one safety tool's info screen and builds routes that lead
 * to it. The destination reads the id from the route, looks up the item, sends it to the view
 * model once, renders the collected state, and turns view model events into calls to
 * onBackClicked.
 */
package app.quarizo.info

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.mvi.collectEvents
import app.renveno.route.SafetyToolType
import app.viewmodel.RiderViewModelFactory
import safety.tools.QuariZoAction

/**
 * For example, buildRoute("abc") returns "safety_tools_info?safety_tools_id=abc", which matches
 * the pattern registered in addToolsInfoRoute; the id is inserted as given.
 */
fun buildRoute(quariZoItemId: String): String {
    return "safety_tools_info?safety_tools_id=$quariZoItemId"
}

/**
 * Lets buildRoute be passed wherever a (String) -> String is expected.
 */
val routeFactory: (String) -> String = { buildRoute(it) }

fun NavGraphBuilder.addToolsInfoRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit = {},
) = composable(
    "safety_tools_info?safety_tools_id={safety_tools_id}",
    arguments = listOf(
        navArgument("safety_tools_id") {
            nullable = false
        },
    ),
) { backStackEntry ->
    val quariZoId = backStackEntry.arguments?.getString("safety_tools_id").orEmpty()
    // If the argument is absent, orEmpty above passes an empty id to findById.
    val quariZoItem = SafetyToolType.findById(quariZoId)
    val viewModel = viewModel<QuariZoInfoViewModel>(factory = viewModelFactory)
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // GoBack and Understand both end in onBackClicked, so the caller decides how the screen is
    // left.
    viewModel.eventFlow.collectEvents {
        when (it) {
            QuariZoAction.GoBack -> onBackClicked()
            is QuariZoAction.Understand -> onBackClicked()
        }
    }

    // Keyed on Unit, this runs once when the destination enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onQuariZoItemSelected(quariZoItem)
    }

    // The understand click tracks the item before calling onUnderstandClicked.
    QuariZoInfoScreen(
        modifier = modifier,
        viewState = state,
        onUnderstandClick = {
            viewModel.trackQuariZoItem(quariZoItem)
            viewModel.onUnderstandClicked()
        },
        onBackClick = { viewModel.onUnderstandClicked() },
    )
}
