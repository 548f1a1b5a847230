/*
 * Registers a navigation destination for picking a location suggestion, and builds route strings
 * that match its pattern. Route arguments are read once on create and handed to the view model
 * through showScreen. The rendered state is collected from stateFlow, and user input goes back as
 * view model method references. One-off actions from eventFlow go to navigation callbacks or to an
 * error message in the Whisper host. Resume calls onScreenShown, and pause or dispose calls retry.
 */
package location.list

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.design.modifiers.safeDrawingVerticalPadding
import mvi.collectEvents
import app.suggestions.LocationElement
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.address.toName
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

/**
 * Exposes buildRoute as a function value and passes the config, search and map arguments through
 * in that order.
 */
val routeBuilder: (String, String, Boolean) -> String = { screenConfigIdentifier, searchArg, mapArg ->
    buildRoute(screenConfigIdentifier, searchArg, mapArg)
}

/**
 * Route defaults for search and config come from the providers when the graph is built, and map
 * defaults to true.
 */
fun NavGraphBuilder.addSuggestionListRoute(
    modifier: Modifier = Modifier,
    viewModelFactory: RiderViewModelFactory,
    onMapOptionClicked: (String) -> Unit,
    onBackClicked: () -> Unit = ::doNothing,
    onSuggestionSelected: (LocationElement) -> Unit,
    defaultValueSearchProvider: () -> String,
    defaultValueConfigProvider: () -> String,
) {
    composable(
        route = "pick_suggestion_list?search_arg={search_arg}&map_arg={map_arg}&config_arg={config_arg}",
        arguments = listOf(
            navArgument("search_arg") {
                configureSearchArg(defaultValueSearchProvider, this)
            },
            navArgument("map_arg") {
                configureMapArg(this)
            },
            navArgument("config_arg") {
                configureConfigArg(defaultValueConfigProvider, this)
            }
        ),
    ) { backStackEntry ->
        SuggestionListScreen(
            viewModelFactory = viewModelFactory,
            onMapOptionClicked = onMapOptionClicked,
            onSuggestionSelected = onSuggestionSelected,
            modifier = modifier,
            onBackClicked = onBackClicked,
            backStackEntry = backStackEntry
        )
    }
}

/**
 * Typed as Boolean and defaults to true, so a route without map_arg enables the map option.
 */
private fun NavArgumentBuilder.configureMapArg(builder: NavArgumentBuilder) {
    builder.type = NavType.BoolType
    builder.defaultValue = true
}

/**
 * The provider is called once, while the argument is built, so later changes to what it returns do
 * not change this destination's default.
 */
private fun NavArgumentBuilder.configureConfigArg(
    defaultValueConfigProvider: () -> String,
    builder: NavArgumentBuilder
) {
    builder.type = NavType.StringType
    builder.defaultValue = defaultValueConfigProvider()
}

/**
 * Like the config argument, the search default is fixed when the graph is built.
 */
private fun NavArgumentBuilder.configureSearchArg(
    defaultValueSearchProvider: () -> String,
    builder: NavArgumentBuilder
) {
    builder.type = NavType.StringType
    builder.defaultValue = defaultValueSearchProvider()
}

/**
 * Fills the same query keys that the registered pattern uses; for example ("X", "cafe", false)
 * gives pick_suggestion_list?search_arg=cafe&map_arg=false&config_arg=X.
 */
fun buildRoute(
    screenConfigIdentifier: String,
    searchArg: String,
    mapArg: Boolean
): String {
    return "pick_suggestion_list?search_arg=$searchArg&map_arg=$mapArg&config_arg=$screenConfigIdentifier"
}

/**
 * Default back handler, so callers that omit onBackClicked get a no-op.
 */
private fun doNothing() = Unit

@Composable
private fun AnimatedContentScope.SuggestionListScreen(
    viewModelFactory: RiderViewModelFactory,
    onMapOptionClicked: (String) -> Unit,
    onSuggestionSelected: (LocationElement) -> Unit,
    modifier: Modifier,
    onBackClicked: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    // remember keeps one host across recompositions; the Whisper at the end of this screen shows
    // what handleEvent posts to it.
    val whisperHostState = remember { WhisperHostState() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Scoped to the current ViewModelStoreOwner, which for a navigation destination is its
    // back-stack entry.
    val viewModel = viewModel<PickSuggestionViewModel>(factory = viewModelFactory)
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    viewModel.eventFlow.collectEvents {
        handleEvent(
            it,
            focusManager,
            onMapOptionClicked,
            onSuggestionSelected,
            coroutineScope,
            state,
            whisperHostState,
            context
        )
    }
    // Input goes to the view model through these method references and comes back as new state
    // through stateFlow.
    SuggestionListContent(
        modifier.safeDrawingVerticalPadding(),
        readState(state),
        viewModel::submitQuery,
        onBackClicked,
        viewModel::checkLocationPermission,
        viewModel::retry,
        viewModel::loadMore,
        viewModel::selectSuggestion,
    )
    // pass the route arguments to the view model on create
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        // Pushes the config, search and map arguments into the view model when the lifecycle
        // reports ON_CREATE, before any resume handling.
        onRouteEntered(viewModel, backStackEntry)
    }
    // handle screen lifecycle
    LifecycleResumeEffect(Unit) {
        // Keyed on Unit, so it does not restart on recomposition and follows only resume and
        // pause.
        onResumeEffect(viewModel, this)
    }
    Whisper(
        hostState = whisperHostState,
    )
}

private fun onRouteEntered(
    viewModel: PickSuggestionViewModel,
    backStackEntry: NavBackStackEntry
) {
    // If the arguments bundle is null, the view model gets empty config and search strings and the
    // map option enabled.
    viewModel.showScreen(
        backStackEntry.arguments?.getString("config_arg") ?: "",
        backStackEntry.arguments?.getString("search_arg") ?: "",
        backStackEntry.arguments?.getBoolean("map_arg") ?: true,
    )
}

/**
 * The pause-or-dispose result is what the effect runs when the screen pauses or leaves
 * composition.
 */
private fun onResumeEffect(
    viewModel: PickSuggestionViewModel,
    ui: LifecycleResumePauseEffectScope
): LifecyclePauseOrDisposeEffectResult {
    // handle resume
    viewModel.onScreenShown()
    // handle pause
    return ui.onPauseOrDispose {
        viewModel.retry()
    }
}

/**
 * Read during composition, this subscribes the screen to state changes; read from handleEvent, it
 * gives the value at the moment the event arrives.
 */
private fun readState(state: State<LocationPickerListState>) =
    state.value

private fun handleEvent(
    it: PickSuggestionAction,
    focusManager: FocusManager,
    onMapOptionClicked: (String) -> Unit,
    onSuggestionSelected: (LocationElement) -> Unit,
    coroutineScope: CoroutineScope,
    state: State<LocationPickerListState>,
    whisperHostState: WhisperHostState,
    context: Context
) {
    // Clears focus before handing control to a navigation callback, so focus is released before
    // the screen is left.
    when (it) {
        PickSuggestionAction.PickFromMap -> {
            focusManager.clearFocus()
            // Passes the name of the current screenConfig, read when the event arrives.
            onMapOptionClicked(readState(state).screenConfig.toName())
        }

        is PickSuggestionAction.SuggestionSelected -> {
            focusManager.clearFocus()
            onSuggestionSelected(it.suggestion)
        }

        PickSuggestionAction.ShowPermissionError -> {
            // showError runs in a coroutine from rememberCoroutineScope, which is cancelled when
            // the screen leaves composition.
            coroutineScope.launch {
                whisperHostState.showError(context.resources.getString(R.string.permissions_permanently_denied_message))
            }
        }
    }
}
