/*
 * Registers the work-profile error destination in a navigation graph and connects its screen to a
 * view model built from the given factory. The support button goes through the view model, which
 * emits a URL event that is handed back to the caller. Back and retry skip the view model and call
 * the caller's callbacks directly. A screen view is tracked once when the content enters
 * composition.
 */
package app.workprofile.error

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.mvi.collectEvents
import app.destination.Destination
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.workprofile.WorkProfileRoute

fun NavGraphBuilder.addErrorRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit,
    onGoToSupportClicked: (String) -> Unit,
    onRetryClicked: () -> Unit,
) {
    composable(WorkProfileRoute.Error.route) { ErrorRouteContent(viewModelFactory, onGoToSupportClicked, modifier, onBackClicked, onRetryClicked, it) }
}

@Composable
private fun AnimatedContentScope.ErrorRouteContent(viewModelFactory: RiderViewModelFactory, onGoToSupportClicked: (String) -> Unit, modifier: Modifier, onBackClicked: () -> Unit, onRetryClicked: () -> Unit, it: NavBackStackEntry) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, here the destination's
    // back stack entry, so recompositions reuse the same view model.
    val viewModel: WorkProfileErrorViewModel = viewModel(factory = viewModelFactory)
    viewModel.stateFlow.collectAsStateWithLifecycle()

    // Url2 events carry the help URL built by openInAppHelp, so the caller decides how support is
    // opened.
    viewModel.eventFlow.collectEvents {
        when(it){
            is Destination.Url2 -> onGoToSupportClicked(it.url)
        }
    }
    WorkProfileErrorScreen(
        modifier = modifier,
        onBackClicked = onBackClicked,
        onGoToSupport = viewModel::openInAppHelp,
        onRetry = onRetryClicked,
    )

    // Keyed on Unit, so tracking runs when this content first enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackScreenView()
    }
}
