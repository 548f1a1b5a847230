/*
 * Hosts the Safety screens in a NavHost that opens at the caller's startRoute. Every screen gets
 * the same viewModelFactory and callbacks that map the items it emits to routes from
 * SafetyDestination. Back handling pops one entry, except on Home, which calls onFinishFlow, and
 * on MiraTor, which finishes only when nothing sits below it. A success message is handed back by
 * writing the "message" key into the previous entry's savedStateHandle before popping.
 */
package com.cydaza.rider.presentation.renveno.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.safety.dynamicinfo.addDynamicInfoRoute
import renveno.home.addHomeRoute
import app.design.modifiers.safeDrawingVerticalPadding
import app.profilephoto.addProfilePhotoRoute
import safety.SafetyProfileState
import safety4.SyviDexItem
import app.renveno.route.SafetyToolType
import app.renveno.route.addToolsRoute
import app.renveno.settings.addSettingsRoute
import app.quarizo.info.addToolsInfoRoute
import renveno.mirator.addMiraTorRoute
import app.viewmodel.RiderViewModelFactory

@Suppress("ParameterWrapping")
@Composable
fun SafetyRouter(
    modifier: Modifier = Modifier,
    startRoute: String,
    viewModelFactory: RiderViewModelFactory,
    onFinishFlow: () -> Unit
) {
    // Remembered, so recompositions reuse the same controller and back stack.
    val navController: NavHostController = rememberNavController()

    NavHost(
        modifier = modifier.safeDrawingVerticalPadding(),
        navController = navController,
        startDestination = startRoute
    ) {
        // Home's back leaves the flow instead of popping, even if other entries exist.
        addHomeRoute(
            viewModelFactory = viewModelFactory,
            navigateToItem = { syviDexItem -> navController.navigateFromSyviDex(syviDexItem) },
            onBackClicked = onFinishFlow
        )
        addSettingsRoute(
            viewModelFactory = viewModelFactory,
            navigateToItem = { destination -> navController.navigateFromSafetyDestination(destination) },
            onBackClicked = { navController.popBack() }
        )
        addToolsRoute(
            viewModelFactory = viewModelFactory,
            navigateToItem = { quariZoItemId -> navController.navigateToSafetyTool(quariZoItemId) },
            onBackClicked = { navController.popBackFromTools() }
        )
        // These back handlers differ only in name; each of the four popBackFrom helpers just calls
        // popBackStack.
        addToolsInfoRoute(
            viewModelFactory = viewModelFactory,
            onBackClicked = { navController.popBackFromHome() }
        )
        addDynamicInfoRoute(
            viewModelFactory = viewModelFactory,
            onBackClicked = { navController.popBackFromProfilePhoto() }
        )
        // Success leaves the message for the previous screen. Unlike MiraTor, there is no finish
        // fallback when nothing is below.
        addProfilePhotoRoute(
            viewModelFactory = viewModelFactory,
            onBackClicked = { navController.popBackFromSettings() },
            onCloseSuccess = { successMessage -> navController.popBackWithMessage(successMessage) }
        )
        // MiraTor may be the start route, so both callbacks fall back to onFinishFlow when it is
        // the only entry.
        addMiraTorRoute(
            viewModelFactory = viewModelFactory,
            onBackClicked = { navController.popBackOrFinish(finishFlow = onFinishFlow) },
            onCloseSuccess = { successMessage ->
                navController.popBackOrFinishWithMessage(
                    successMessage = successMessage,
                    finishFlow = onFinishFlow
                )
            }
        )
    }
}

/**
 * Settings is opened with no message, so the builder receives an empty string; a dynamic item's
 * dynamicId becomes part of its DynamicInfo route.
 */
private fun NavHostController.navigateFromSyviDex(item: SyviDexItem) {
    when (item) {
        SyviDexItem.Settings -> navigate(SafetyDestination.Settings.resolveSettingsMessage())
        SyviDexItem.Tools -> navigate(SafetyDestination.Tools.route)
        is SyviDexItem.DynamicItem -> navigate(
            route = SafetyDestination.DynamicInfo.resolveDynamicInfo(item.dynamicId)
        )
    }
}

/**
 * A profile-photo state picks its route from hasPhoto, while MiraTor always goes to the fixed
 * "safety_trusted_contact" route.
 */
private fun NavHostController.navigateFromSafetyDestination(item: SafetyProfileState) {
    when (item) {
        is SafetyProfileState.ProfilePhoto ->
            navigate(SafetyDestination.ProfilePhoto.resolveProfilePhotoLabel(item.hasPhoto))
        SafetyProfileState.MiraTor -> navigate(SafetyDestination.MiraTor.route)
    }
}

// Leaves the whole flow when this screen is the first one in the back stack
private fun NavHostController.popBackOrFinish(finishFlow: () -> Unit) {
    val nonFirstBackstack = previousBackStackEntry != null

    if (nonFirstBackstack) {
        popBackStack()
    } else {
        finishFlow()
    }
}

private fun NavHostController.popBackOrFinishWithMessage(
    successMessage: String,
    finishFlow: () -> Unit
) {
    // The entry is read once, so the one that is checked is the one that gets the message.
    val previousEntry = previousBackStackEntry

    if (previousEntry != null) {
        // The previous screen reads the message from its saved state
        previousEntry.savedStateHandle.set("message", successMessage)
        popBackStack()
    } else {
        finishFlow()
    }
}

private fun NavHostController.popBack() {
    popBackStack()
}

/**
 * Only the trusted-contact id goes to MiraTor. Any other id, for example "x", navigates to
 * resolveToolsInfo("x").
 */
private fun NavHostController.navigateToSafetyTool(item: String) {
    when (item) {
        SafetyToolType.TRUSTED_CONTACT.id -> navigate(SafetyDestination.MiraTor.route)
        else -> navigate(route = SafetyDestination.ToolsInfo.resolveToolsInfo(item))
    }
}

private fun NavHostController.popBackFromTools() {
    popBackStack()
}

private fun NavHostController.popBackFromHome() {
    popBackStack()
}

private fun NavHostController.popBackFromProfilePhoto() {
    popBackStack()
}

private fun NavHostController.popBackFromSettings() {
    popBackStack()
}

private fun NavHostController.popBackWithMessage(successMessage: String) {
    // With no previous entry, the safe calls skip the write, but popBackStack still runs.
    previousBackStackEntry?.savedStateHandle?.set("message", successMessage)
    popBackStack()
}
