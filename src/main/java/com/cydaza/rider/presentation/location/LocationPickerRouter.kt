/*
 * Builds the picker's navigation graph: a NavHost with a suggestion-list route and a
 * suggestion-map route, starting at the route the caller passes in. The two screens open each
 * other through the SearchOption route builders. The back and result handlers check
 * previousBackStackEntry to decide whether to stay in the graph or leave through the caller's
 * callbacks. A suggestion picked in a list opened from the map is handed back to the map's entry
 * under "suggestion_result". A list that is the start screen reports it straight to
 * onSuggestionSelect. Map selections always go to onLocationSelect.
 */
package com.cydaza.rider.presentation.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.domain.geo.Location2
import app.suggestions.LocationElement
import location.list.addSuggestionListRoute
import app.locationpicker.map.addSuggestionMapRoute
import app.viewmodel.RiderViewModelFactory

@Composable
fun LocationPickerRouter(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    startRoute: String,
    onFinishFlow: () -> Unit,
    onSuggestionSelect: (String) -> Unit,
    onLocationSelect: (Location2) -> Unit,
    defaultValueSearchProvider: () -> String,
    defaultValueConfigProvider: () -> String
) {
    // rememberNavController keeps the same controller, and its back stack, across recompositions.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = startRoute,
        modifier = modifier
    ) {
        buildNavGraph(
            builder = this,
            viewModelFactory = viewModelFactory,
            defaultValueSearchProvider = defaultValueSearchProvider,
            defaultValueConfigProvider = defaultValueConfigProvider,
            onLocationSelect = onLocationSelect,
            controller = navController,
            onFinishFlow = onFinishFlow,
            onSuggestionSelect = onSuggestionSelect
        )
    }
}

private fun buildNavGraph(
    builder: NavGraphBuilder,
    viewModelFactory: RiderViewModelFactory,
    defaultValueSearchProvider: () -> String,
    defaultValueConfigProvider: () -> String,
    onLocationSelect: (Location2) -> Unit,
    controller: NavHostController,
    onFinishFlow: () -> Unit,
    onSuggestionSelect: (String) -> Unit
) {

    // From the list, the map option pushes a map route for the same identifier on top of the list.
    // Back then returns to the list.
    builder.addSuggestionListRoute(
        viewModelFactory = viewModelFactory,
        onMapOptionClicked = { screenConfigIdentifier -> navigateToScreen(controller, screenConfigIdentifier) },
        onBackClicked = { popOrFinish(controller, onFinishFlow) },
        onSuggestionSelected = { suggestion ->
            onSuggestionResult(controller, onSuggestionSelect, suggestion)
        },
        defaultValueSearchProvider = defaultValueSearchProvider,
        defaultValueConfigProvider = defaultValueConfigProvider
    )

    // Editing text on the map opens a list with that text, using "" when the text is null. It
    // passes false for showMapOption, unlike the start list route, which passes true.
    builder.addSuggestionMapRoute(
        onLocationSelected = onLocationSelect,
        onEditTextClick = { screenConfigIdentifier, text -> navigateToSearch(controller, screenConfigIdentifier, text.orEmpty()) },
        viewModelFactory = viewModelFactory,
        onBackClicked = { popOrFinishSearch(controller, onFinishFlow) },
        defaultValueConfigProvider = defaultValueConfigProvider
    )
}

private fun navigateToScreen(controller: NavHostController, screenConfigIdentifier: String) {
    controller.navigate(SearchOption.Map.buildMapRoute(screenConfigIdentifier))
}

/**
 * Example: a list that was the start route has no previous entry, so back finishes the flow. A
 * list pushed over the map pops back to the map.
 */
private fun popOrFinish(controller: NavHostController, onFinishFlow: () -> Unit) {
    if (controller.previousBackStackEntry != null) {
        controller.popBackStack()
    } else {
        onFinishFlow()
    }
}

// Without a previous entry the result leaves the flow; otherwise it is handed back to the previous screen.
private fun onSuggestionResult(
    controller: NavHostController,
    onSuggestionSelect: (String) -> Unit,
    suggestion: LocationElement
) {
    if (controller.previousBackStackEntry == null){
        onSuggestionSelect(suggestion.id)
    } else {
        // The value is stored before popping, so it is already on the previous entry when that
        // entry becomes current again.
        controller.previousBackStackEntry?.savedStateHandle?.set("suggestion_result", suggestion.id)
        controller.popBackStack()
    }
}

private fun navigateToSearch(controller: NavHostController, screenConfigIdentifier: String, text: String) {
    controller.navigate(SearchOption.List.buildListRoute(screenConfigIdentifier, text, false))
}

/**
 * Same rule as popOrFinish, applied to back on the map screen.
 */
private fun popOrFinishSearch(controller: NavHostController, onFinishFlow: () -> Unit) {
    if (controller.previousBackStackEntry != null) {
        controller.popBackStack()
    } else {
        onFinishFlow()
    }
}
