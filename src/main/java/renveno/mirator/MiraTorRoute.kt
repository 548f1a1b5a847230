/*
 * Registers a navigation destination whose screen is driven by a presenter. The presenter's state
 * flow feeds MiraTorScreen, and the screen's user actions call back into presenter methods.
 * One-off effects from the presenter's event flow trigger the navigation callbacks, an error
 * whisper, the system contact picker or a timed tooltip. A picked contact Uri returns to the
 * presenter through an activity result launcher, and loading starts when the destination enters
 * composition.
 */
package renveno.mirator

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.cydaza.rider.R
import app.mvi.collectEvents
import app.tooltip.Tooltip
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.renveno.screen.SafetyDestination
import mirator.dialog.MiraTorEffect
import mirator.dialog.MiraTorState
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionMinLength")
fun NavGraphBuilder.addMiraTorRoute(
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit,
    onCloseSuccess: (String) -> Unit,
) {
    composable(
        route = SafetyDestination.MiraTor.route
    ) {
        // viewModel scopes the presenter to this back stack entry, so the same instance survives
        // recomposition and configuration changes, and the supplied factory creates it.
        val presenter: MiraTorPresenter = viewModel(factory = viewModelFactory)
        // Collection pauses while the lifecycle is below STARTED, and each new state read through
        // state.value recomposes MiraTorScreen.
        val state: State<MiraTorState> = presenter.stateFlow.collectAsStateWithLifecycle()
        val whisperHostState: WhisperHostState = remember { WhisperHostState() }
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        val context: Context = LocalContext.current
        // Both texts are resolved here because stringResource only works during composition, and
        // the event lambda below runs outside it.
        val whisperAdded = stringResource(R.string.safety_section_trusted_contact_added_whisper)
        val whisperDeleted = stringResource(R.string.safety_section_trusted_contact_deleted_whisper)
        // PickContact takes no input, hence the Void? type and launch(null); the Uri is null when
        // the user cancels, and the presenter receives it either way.
        val launcher: ManagedActivityResultLauncher<Void?, Uri?> = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickContact()
        ) { uri -> presenter.onContactUriReceived(uri) }
        val tooltip: Tooltip = remember { Tooltip() }
        presenter.eventFlow.collectEvents { event ->
            when (event) {
                is MiraTorEffect.Close ->
                    onBackClicked()

                is MiraTorEffect.CloseWithAddSuccess ->
                    onCloseSuccess(whisperAdded)

                is MiraTorEffect.CloseWithDeleteSuccess ->
                    onCloseSuccess(whisperDeleted)

                // Runs in the remembered scope, which is cancelled when this destination leaves
                // composition, and reads the text through context resources since stringResource
                // is unavailable here.
                MiraTorEffect.ShowUnknownErrorWhisper ->
                    coroutineScope.launch {
                        val text: String = context.resources.getString(R.string.error_generic_message_short)
                        whisperHostState.showError(text)
                    }

                MiraTorEffect.OpenContactPicker ->
                    launcher.launch(null)

                MiraTorEffect.ShowContactPickerTooltip ->
                    coroutineScope.launch {
                        // Duration passed to showFor inside its own coroutine, so event handling
                        // does not wait for it.
                        val tooltipDuration: Long = 3000L
                        tooltip.showFor(tooltipDuration)
                    }
            }
        }
        // The Unit key runs this once each time the destination enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            presenter.loadMiraTor()
        }
        MiraTorScreen(
            state = state.value,
            pickContactTooltipState = tooltip,
            onCloseClick = presenter::onExit,
            onAddContactClick = presenter::onStart,
            onSaveContactClick = presenter::onDeleteClicked,
            onPhonePrefixClick = presenter::loadPhoneInformation,
            onPickContactClick = presenter::requestContactPermission,
            onDeleteContactClick = presenter::onContactPickerClicked,
            onFormFieldUpdate = presenter::onFieldChanged,
            onConfirmDeleteDialogActionSelect = presenter::onContactAction,
            onConfirmExitActionSelect = presenter::onConfirmExitAction,
        )
        // Displays the messages that the unknown-error effect queues in whisperHostState.
        Whisper(hostState = whisperHostState)
    }
}
