/*
 * Adds the frequency screen as a navigation destination. It connects the view model's state to the
 * screen, sends option taps to selectFrequency, and on first composition flags the back stack
 * entry and loads the options.
 */
package veldabex

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.viewmodel.RiderViewModelFactory
import model.VeldaBexOption
import com.cydaza.rider.presentation.workprofile.WorkProfileRoute

fun NavGraphBuilder.addVeldaBexRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit
) = composable(
    route = WorkProfileRoute.VeldaBex.route
) { navBackStackEntry ->
    val viewModel: VeldaBexViewModel = viewModel(factory = viewModelFactory)
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // screen.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    WorkProfileVeldaBexScreen(
        modifier = modifier,
        viewState = state,
        onOptionSelected = { option: VeldaBexOption ->
            viewModel.selectFrequency(
                veldaBex = option,
            )
        },
        onBackClicked = onBackClicked,
    )

    // The Unit key runs this block once each time the destination enters composition, not on every
    // recomposition, so options load once per visit.
    LaunchedEffect(Unit) {
        with(navBackStackEntry.savedStateHandle) {
            // The value is written only when the key is absent, so a value already stored, even
            // false, is kept.
            if (!contains("reports_frequency")) {
                set("reports_frequency", true)
            }
        }
        viewModel.loadOptions()
    }
}
