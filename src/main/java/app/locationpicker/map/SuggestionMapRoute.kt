/*
 * Registers the suggestion map destination in a navigation graph and builds routes that lead to
 * it. The destination gets a LocationViewModel from the current ViewModelStoreOwner and draws
 * LocationPickerMapScreen from the view model's state. It forwards LocationSelected events to
 * onLocationSelected. When the back stack entry is created, it passes the config argument and any
 * handed-back suggestion to initialize. From resume until pause, it keeps location observation
 * running.
 */
package app.locationpicker.map

import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.domain.geo.Location
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory

/**
 * The identifier is inserted as given, so for "home" the route is
 * pick_suggestion_map?config_arg=home.
 */
fun suggestionMapRoute(screenConfigIdentifier: String): String =
    "pick_suggestion_map?config_arg=$screenConfigIdentifier"

val routeBuilder: (String) -> String = { suggestionMapRoute(it) }

fun NavGraphBuilder.addSuggestionMapRoute(
    modifier: Modifier = Modifier,
    onLocationSelected: (Location) -> Unit,
    onEditTextClick: (String, String?) -> Unit,
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit = { },
    defaultValueConfigProvider: () -> String
) {
    composable(
        route = "pick_suggestion_map?config_arg={config_arg}",
        arguments = listOf(
            navArgument("config_arg") {
                type = NavType.StringType
                // This default is computed once, when the graph is built, not on each navigation.
                defaultValue = defaultValueConfigProvider.invoke()
            }
        )
    ) { backStackEntry ->
        val viewModel: LocationViewModel = viewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            key = null,
            factory = viewModelFactory,
            extras = if (LocalViewModelStoreOwner.current is HasDefaultViewModelProviderFactory) {
                (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                // Owners without default extras fall back to empty extras, which leaves creation
                // to viewModelFactory alone.
                CreationExtras.Empty
            },
        )

        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        viewModel.eventFlow.collectEvents { event ->
            when (event) {
                is LocationMapEvent.LocationSelected -> {
                    onLocationSelected.invoke(event.location)
                }
            }
        }

        // Confirm, drag start and position updates are bound straight to view model methods.
        LocationPickerMapScreen(
            modifier = modifier,
            state = state.value,
            onBackClick = onBackClicked,
            onEditTextClick = onEditTextClick,
            onConfirmClick = viewModel::confirmLocation,
            onMapDragStart = viewModel::resetLocationState,
            onMapPositionUpdate = viewModel::onMapPointChanged
        )

        // Consumes the result handed back by the suggestion screen, if any.
        LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
            val result = backStackEntry.savedStateHandle.get<String>("suggestion_result")
            // Removing the key right after reading it keeps a later ON_CREATE of this entry from
            // receiving the same suggestion again.
            backStackEntry.savedStateHandle.remove<String>("suggestion_result")
            // A missing config_arg becomes an empty string, and fromSuggestionId is null when no
            // result was handed back.
            viewModel.initialize(
                screenConfig = backStackEntry.arguments?.getString("config_arg") ?: "",
                fromSuggestionId = result
            )
        }

        LifecycleResumeEffect(Unit) {
            viewModel.observeLocation()
            // Observation stops on pause or when the effect leaves composition, and starts again
            // on the next resume.
            onPauseOrDispose {
                viewModel.stopObservingLocation()
            }
        }
    }
}
