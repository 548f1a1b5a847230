/*
 * Registers the activation destination and, when it is shown, builds a
 * WorkProfileActivationViewModel from the supplied factory, draws WorkProfileActivationScreen and
 * starts activation. The view model's outcome events are routed to the success or error callback
 * given by the caller, so navigation after activation stays outside this screen.
 */
package activation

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

import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory

import activation.result.ActivationOutcome

import com.cydaza.rider.presentation.workprofile.WorkProfileRoute

fun NavGraphBuilder.addActivationRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    onCreationSuccess: () -> Unit,
    onCreationError: () -> Unit,
) {
    // Inside the destination lambda, this is the AnimatedContentScope and it is the
    // NavBackStackEntry; both are forwarded unchanged.
    composable(route = WorkProfileRoute.Activation.route) {
        activationScreen(
            viewModelFactory,
            onCreationError,
            onCreationSuccess,
            modifier,
            this,
            it,
        )
    }
}

@Composable
private fun activationScreen(
    viewModelFactory: RiderViewModelFactory,
    onCreationError: () -> Unit,
    onCreationSuccess: () -> Unit,
    modifier: Modifier,
    animatedVisibilityScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // Throws IllegalStateException if composed where no ViewModelStoreOwner is provided, since the
    // view model cannot be scoped without one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: WorkProfileActivationViewModel =
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelFactory,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    viewModel.stateFlow.collectAsStateWithLifecycle()
    viewModel.eventFlow.collectEvents {
        when (it) {
            is ActivationOutcome.ContinueWithSuccess -> {
                onCreationSuccess()
            }

            is ActivationOutcome.GoToActivationError -> {
                onCreationError()
            }
        }
    }
    WorkProfileActivationScreen(modifier)
    // Keying on Unit launches activate once when this composable enters composition, and
    // recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel.activate()
    }
}
