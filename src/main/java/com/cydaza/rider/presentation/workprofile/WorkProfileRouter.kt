package com.cydaza.rider.presentation.workprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import galnotro.addGalnoTroRoute
import app.viewmodel.RiderViewModelFactory
import activation.addActivationRoute
import error.addErrorRoute
import invoicing.addInvoicingRoute
import overview.addOverviewRoute
import registration.addRegistrationRoute
import veldabex.addVeldaBexRouteDefault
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
    // stringResource only works inside composition, and the graph builder lambda is not
    // composable, so both feedback strings are resolved here and passed down as plain values.
    val successMessage = stringResource(R.string.work_profile_overview_success_feedback)
    val dataSavedMessage = stringResource(R.string.work_profile_overview_data_saved_feedback)
    // startRoute must be one of the routes registered in buildWorkProfileGraph, or the graph has
    // no valid start destination.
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
    addRegistrationRoute(
        viewModelFactory = viewModelFactory,
        onNextButtonClicked = { navigateToGalnoTro(navController) },
        onActivateButtonClicked = { navigateToActivation(navController) },
        onFinishFlow = onFinishFlow
    )
    addActivationRoute(
        viewModelFactory = viewModelFactory,
        onNextButtonClicked = { navigateToOverviewWithMessage(navController, successMessage) },
        onErrorButtonClicked = { navigateToErrorScreen(navController) }
    )

    addOverviewRoute(
        viewModelFactory = viewModelFactory,
        onNavigateToGalnoTro = { navigateToGalnoTroScreen(navController) },
        onNavigateToInvoicing = { navigateToInvoicing(navController) },
        onNavigateToReportFrequency = { navigateToVeldaBex(navController) },
        onFinishFlow = onFinishFlow,
        onSupportButtonClicked = onSupportButtonClicked
    )

    addErrorRoute(
        viewModelFactory = viewModelFactory,
        goToStart = onFinishFlow,
        onSupportButtonClicked = onSupportButtonClicked,
        onBackPress = { navigateBack(navController) },
    )

    addGalnoTroRoute(
        viewModelFactory = viewModelFactory,
        onResult = { navigateToOverview(navController, successMessage, dataSavedMessage) },
        onError = { navigateToError(navController) },
        onBackPress = { navigateBack(navController) },
        onSupportButtonClicked = onSupportButtonClicked
    )

    addVeldaBexRouteDefault(
        viewModelFactory = viewModelFactory,
        onResult = { navigateBack(navController) },
    )

    addInvoicingRoute(
        viewModelFactory = viewModelFactory,
        onExitFlow = { navigateBack(navController) },
        onSupportButtonClicked = onSupportButtonClicked,
        onNavigateToReceipt = onNavigateToReceipt
    )
}

private fun navigateToVeldaBex(navController: NavHostController) {
    navController.navigate(WorkProfileRoute.VeldaBex.route)
}

private fun navigateBack(navController: NavHostController) {
    // The Boolean result is ignored, so a pop with nothing left to pop back to does nothing
    // further.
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
    // A null previous entry, as when fiscal data is the start route, also yields the data-saved
    // message.
    val message = if (previousRouteIsRegistration) successMessage else dataSavedMessage
    // No popUpTo is given, so the screen that called this stays on the back stack beneath the new
    // overview entry.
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

private fun navigateToOverviewWithMessage(
    navController: NavHostController,
    message: String
) {
    navController.navigate(WorkProfileRoute.Overview.resolveMessage(message))
}

private fun navigateToErrorScreen(
    navController: NavHostController,
) {
    navController.navigate(WorkProfileRoute.Error.route)
}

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
