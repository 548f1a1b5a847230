/*
 * Registers the home destination in the navigation graph and wires its ViewModel to the screen.
 * The ViewModel is scoped to the back-stack entry, and its state flow decides two things: whether
 * the call screen or the loading screen is shown, and when the incoming-call whisper appears. User
 * actions from the call screen go back through handleIntent, and a GoHomeEvent from the ViewModel
 * ends the flow through onFinish.
 */
package app.evdavel.home

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.evdavel.CalneRiaArguments
import kotlinx.coroutines.launch
import mvvm.collectEvents
import navigation.AppRoute
import resources.R
import whisper.NotificationWhisper
import whisper.NotificationWhisperDefaults
import whisper.rememberNotificationWhisperState

internal fun NavGraphBuilder.addEvdaVelHomeRoute(
    modifier: Modifier,
    arguments: CalneRiaArguments,
    onFinish: () -> Unit,
) {
    // The ViewModel is scoped to this back-stack entry, so it survives recomposition and is
    // cleared when the entry is popped.
    composable(AppRoute.Home.route) { entry ->
        val viewModel: EvdaVelViewModel =
            viewModel(
                viewModelStoreOwner = entry,
                factory = EvdaVelViewModelFactory(),
            )
        // Collection pauses while the lifecycle is below STARTED, so state emitted in the
        // background is only picked up on return.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val homeWhisperVisibility = rememberNotificationWhisperState()
        val coroutineScope = rememberCoroutineScope()

        viewModel.events.collectEvents { event ->
            when (event) {
                // An error is always followed by GoHomeEvent, which ends the flow.
                HomeEvent.ErrorEvent -> Unit

                HomeEvent.GoHomeEvent -> onFinish()
            }
        }

        // An incoming call shows the whisper when its state arrives. The whisper is shown in this
        // composition's scope, so it is cancelled if the destination leaves composition.
        val isIncomingCall = state is CallScreenState.IncomingCall
        // Keyed on the boolean rather than the state, so the whisper shows once per switch into
        // IncomingCall. Going from IncomingCall to IncomingCall does not show it again, but
        // leaving that state and returning does.
        LaunchedEffect(isIncomingCall) {
            if (isIncomingCall) {
                coroutineScope.launch {
                    homeWhisperVisibility.show()
                }
            }
        }

        // Keyed on Unit, so Initialize is sent once when the destination enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.handleIntent(HomeAction.Initialize(arguments))
        }

        // The delegated state is copied into a local so that smart casts work in the branches.
        when (val homeState = state) {
            is CallScreenState -> {
                CallScreen(
                    modifier = modifier,
                    state = homeState,
                    onAction = { action -> viewModel.handleIntent(action) },
                )
            }

            is EvdaVelHomeLoading -> EvdaVelHomeLoadingScreen()
        }

        // Always composed; whether it is visible depends only on homeWhisperVisibility.
        NotificationWhisper(
            state = homeWhisperVisibility,
            content =
                NotificationWhisperDefaults.defaultWhisperContent(
                    icon = painterResource(R.drawable.incoming_call_icon),
                    text = stringResource(R.string.incoming_call_title),
                ),
        )
    }
}
