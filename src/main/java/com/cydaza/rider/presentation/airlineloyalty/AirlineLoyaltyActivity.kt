/*
 * Hosts the airline loyalty screen and connects its Compose UI to AirlineLoyaltyViewModel. The
 * activity injects the view model factory, registers a back handler, and then sets content that
 * renders the view model's state and passes each user action to a view model method. Save results
 * arrive as one-off events and appear as short success or error messages through a shared
 * WhisperHostState.
 */
package com.cydaza.rider.presentation.airlineloyalty

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import edgetoedge.enableEdgeToEdgeLight
import kotlinx.coroutines.launch
import javax.inject.Inject
import airline.loyalty.Screen
import app.design.modifiers.safeDrawingTopPadding
import mvi.collectEvents
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class AirlineLoyaltyActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The view model is created lazily on first access, so viewModelFactory must be injected
     * before anything reads it.
     */
    private val viewModel: AirlineLoyaltyViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory is already set when any later code
        // reaches viewModel.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
        registerBackCallback()
    }

    private fun registerBackCallback() {
        // Back presses go to the view model rather than finishing the activity directly, and the
        // callback is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onDoneClicked()
        }
    }

    private fun setupContent() {
        enableEdgeToEdgeLight()
        setContent {
            // remember keeps a single host state across recompositions, so the event collector and
            // the Whisper host below share the same instance.
            val whisperHostState = remember { WhisperHostState() }
            val scope = rememberCoroutineScope()

            collectEvents(viewModel.eventFlow) { event ->
                when (event) {
                    // Each message is shown from a coroutine in the composition's scope, which is
                    // cancelled when this content leaves composition.
                    UpdateProgramResult.UpdateProgramSuccess -> scope.launch {
                        whisperHostState.showSuccess(getString(R.string.profile_save_success))
                    }
                    UpdateProgramResult.UpdateProgramError -> scope.launch {
                        whisperHostState.showError(getString(R.string.profile_save_error))
                    }
                }
            }

            CydazaTheme(
                darkTheme = booleanResource(id = R.bool.dark_theme_enabled)
            ) {
                // Collection pauses while the lifecycle is below STARTED, so state is not
                // collected while the screen is in the background.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()

                Screen(
                    state = state,
                    onBackClick = viewModel::onDoneClicked,
                    onRetryClick = viewModel::retryLoad,
                    onSelectProgramClick = viewModel::onViewPrograms,
                    onSelectorDismiss = viewModel::refreshSaveState,
                    onCardNumberChanged = viewModel::onCardNumberChanged,
                    onSave = viewModel::saveLoyaltyProgram,
                    onProgramSelected = viewModel::selectProgramById,
                    onUnsavedConfirm = viewModel::cancel,
                    onUnsavedCancel = viewModel::clearSelection,
                )

                // Load the profile once when the content is first composed.
                LaunchedEffect(Unit) {
                    viewModel.loadProfile()
                }

                // Padding from the safe drawing insets keeps messages clear of the status bar
                // under the edge-to-edge layout.
                Whisper(modifier = Modifier.safeDrawingTopPadding(), hostState = whisperHostState)
            }
        }
    }
}
