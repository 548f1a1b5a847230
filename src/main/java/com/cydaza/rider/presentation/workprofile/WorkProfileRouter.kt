/*
 * Hosts the work-profile flow in a NavHost that opens at the caller's startRoute, and registers
 * every destination with callbacks that either move between WorkProfileRoute destinations or hand
 * control back to the caller (finish, support, receipt). The two feedback texts are resolved once
 * in the composable and passed into the graph builder as plain strings. The private helpers below
 * are thin wrappers over navigate or popBackStack, keyed by the route values in WorkProfileRoute.
 */
package com.cydaza.rider.presentation.workprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.galnotro.presentation.addGalnoTroRoute
import app.viewmodel.RiderViewModelFactory
import activation.addActivationRoute
import app.workprofile.error.addErrorRoute
import invoicing.addInvoicingRoute
import presentation.workprofile.overview.addOverviewRoute
import workprofile.registration.addRegistrationRoute
import veldabex.addVeldaBexRoute
import com.cydaza.rider.R

@Composable
fun WorkProfileRouter(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startRoute: String,
    viewModelFactory: RiderViewModelFactory,
    onSupportButtonClicked: (String) -> Unit,
    onNavigateToReceipt: (String) -> Unit,
    onFinishFlow: () -> Unit,
) {
    // stringResource is composable and the NavHost builder lambda is not, so both texts are read
    // here and captured by the builder.
    val successMessage = stringResource(R.string.work_profile_overview_success_feedback)
    val dataSavedMessage = stringResource(R.string.work_profile_overview_data_saved_feedback)
    NavHost(
        navController = navController,
        startDestination = startRoute,
        modifier = modifier,
        builder = {
            buildWorkProfileGraph(
                viewModelFactory = viewModelFactory,
                onFinishFlow = onFinishFlow,
                onSupportButtonClicked = onSupportButtonClicked,
                onNavigateToReceipt = onNavigateToReceipt,
                navController = navController,
                successMessage = successMessage,
                dataSavedMessage = dataSavedMessage
            )
        }
    )
}

private fun NavGraphBuilder.buildWorkProfileGraph(
    viewModelFactory: RiderViewModelFactory,
    onFinishFlow: () -> Unit,
    onSupportButtonClicked: (String) -> Unit,
    onNavigateToReceipt: (String) -> Unit,
    navController: NavHostController,
    successMessage: String,
    dataSavedMessage: String
) {
    // Registration branches two ways: adding fiscal data opens GalnoTro, continuing opens
    // Activation, and back leaves the whole flow.
    addRegistrationRoute(
        viewModelFactory = viewModelFactory,
        addGalnoTroClicked = { navigateToGalnoTro(navController) },
        continueClicked = { navigateToActivation(navController) },
        onBackClicked = onFinishFlow
    )
    // Activation success always lands on Overview with the success text, with no back-stack check.
    addActivationRoute(
        viewModelFactory = viewModelFactory,
        onCreationSuccess = { navigateToOverviewWithMessage(navController, successMessage) },
        onCreationError = { navigateToErrorScreen(navController) }
    )

    addOverviewRoute(
        viewModelFactory = viewModelFactory,
        seeGalnoTroClicked = { navigateToGalnoTroScreen(navController) },
        invoicesClicked = { navigateToInvoicing(navController) },
        veldaBexClicked = { navigateToVeldaBex(navController) },
        onBackClicked = onFinishFlow,
        onHelpClicked = onSupportButtonClicked
    )

    // On the error screen, retry calls onFinishFlow, so it leaves the flow instead of re-running a
    // step, while back only pops this screen.
    addErrorRoute(
        viewModelFactory = viewModelFactory,
        onRetryClicked = onFinishFlow,
        onGoToSupportClicked = onSupportButtonClicked,
        onBackClicked = { navigateBack(navController) },
    )

    // GalnoTro success goes through navigateToOverview, so the feedback text depends on which
    // screen opened GalnoTro.
    addGalnoTroRoute(
        viewModelFactory = viewModelFactory,
        onCreationSuccess = { navigateToOverview(navController, successMessage, dataSavedMessage) },
        onCreationError = { navigateToError(navController) },
        onBackClicked = { navigateBack(navController) },
        onHelpClicked = onSupportButtonClicked
    )

    addVeldaBexRoute(
        viewModelFactory = viewModelFactory,
        onBackClicked = { navigateBack(navController) },
    )

    addInvoicingRoute(
        viewModelFactory = viewModelFactory,
        onBackClicked = { navigateBack(navController) },
        onHelpClicked = onSupportButtonClicked,
        onNavigateToReceipt = onNavigateToReceipt
    )
}

private fun navigateToVeldaBex(navController: NavHostController) {
    navController.navigate(WorkProfileRoute.VeldaBex.route)
}

/**
 * The Boolean from popBackStack is ignored, so with nothing left to pop this call has no effect.
 */
private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

private fun navigateToOverview(
    navController: NavHostController,
    successMessage: String,
    dataSavedMessage: String
) {
    // Coming from registration shows the success feedback, otherwise the data-saved feedback
    val previousRouteIsRegistration =
        navController.previousBackStackEntry?.destination?.route == WorkProfileRoute.Registration.route
    val message = if (previousRouteIsRegistration) successMessage else dataSavedMessage
    // Plain navigate pushes Overview on top, so the GalnoTro entry stays in the back stack beneath
    // it.
    navController.navigate(WorkProfileRoute.Overview.resolveMessage(message))
}

private fun navigateToError(navController: NavHostController) {
    navController.navigate(WorkProfileRoute.Error.route)
}

private fun navigateToGalnoTro(navController: NavHostController) {
    navController.navigate(WorkProfileRoute.GalnoTro.route)
}

private fun navigateToActivation(navController: NavHostController) {
    navController.navigate(WorkProfileRoute.Activation.route)
}

/**
 * Unlike navigateToOverview, this passes the given message as is, without checking the back stack.
 */
private fun navigateToOverviewWithMessage(
    navController: NavHostController,
    message: String
) {
    navController.navigate(WorkProfileRoute.Overview.resolveMessage(message))
}

/**
 * Reaches the same route as navigateToError and is the variant wired to Activation's failure
 * callback.
 */
private fun navigateToErrorScreen(
    navController: NavHostController,
) {
    navController.navigate(WorkProfileRoute.Error.route)
}

/**
 * Reaches the same route as navigateToGalnoTro and is the variant wired to Overview's
 * see-fiscal-data callback.
 */
private fun navigateToGalnoTroScreen(
    navController: NavHostController,
) {
    navController.navigate(WorkProfileRoute.GalnoTro.route)
}

private fun navigateToInvoicing(
    navController: NavHostController,
) {
    navController.navigate(WorkProfileRoute.Invoicing.route)
}
