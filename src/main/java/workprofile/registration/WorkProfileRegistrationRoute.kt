/*
 * Registers the work-profile registration destination and renders it. Button taps go first to the
 * view model, which records analytics and emits a one-shot step. This composable collects those
 * steps and forwards each to the caller's matching navigation callback. Back presses skip the view
 * model and go straight to onBackClicked.
 */
package workprofile.registration

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.galnotro.flow.GalnoTroFlowStep
import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.workprofile.WorkProfileRoute

/**
 * Every callback defaults to a no-op, so a caller may wire only the transitions it needs.
 */
fun NavGraphBuilder.addRegistrationRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    addGalnoTroClicked: () -> Unit = { },
    continueClicked: () -> Unit = { },
    onBackClicked: () -> Unit = { }
) {
    // The content lambda's receiver is AnimatedContentScope, which is why this is passed as an
    // argument.
    composable(WorkProfileRoute.Registration.route) { navBackStackEntry ->
        WorkProfileRegistrationContent(
            viewModelFactory,
            addGalnoTroClicked,
            continueClicked,
            modifier,
            onBackClicked,
            this,
            navBackStackEntry
        )
    }
}

@Composable
private fun WorkProfileRegistrationContent(
    viewModelFactory: RiderViewModelFactory,
    addGalnoTroClicked: () -> Unit,
    continueClicked: () -> Unit,
    modifier: Modifier,
    onBackClicked: () -> Unit,
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry
) {
    // Inside a navigation host the nearest ViewModelStoreOwner is the back stack entry, so the
    // view model survives recomposition for as long as this destination stays on the stack.
    val viewModel: WorkProfileRegistrationViewModel = viewModel(factory = viewModelFactory)
    viewModel.stateFlow.collectAsStateWithLifecycle()

    // Each step maps to the caller callback with the same role, so navigation happens only after
    // the view model has tracked the tap.
    viewModel.eventFlow.collectEvents { event ->
        when (event) {
            is GalnoTroFlowStep.GoToAddGalnoTroStep -> addGalnoTroClicked()
            is GalnoTroFlowStep.ContinueStep -> continueClicked()
        }
    }

    // The screen's two answer buttons call the view model rather than the caller's callbacks,
    // which keeps analytics ahead of navigation.
    registrationScreen(
        modifier = modifier,
        addGalnoTroClicked = viewModel::onAddGalnoTroClickedAction,
        continueClicked = viewModel::onContinueClickedAction,
        onBackClicked = onBackClicked
    )
}
