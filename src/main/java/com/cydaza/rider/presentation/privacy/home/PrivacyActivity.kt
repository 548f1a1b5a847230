/*
 * Hosts the privacy screen in Compose. Injection runs before super.onCreate, then setContent
 * builds a themed tree that collects the view model's state for PrivacyScreen and its one-off
 * events for whisper messages. A PreferencesUpdated event launches a success whisper and a Failure
 * event launches an error whisper, each on the activity's lifecycle scope. Both are shown by the
 * WhisperHost that shares the same remembered state. Policies load once when the composition
 * starts, and onScreenResumed runs on every resume.
 */
package com.cydaza.rider.presentation.privacy.home

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import mvi.collectEvents as CollectEvents
import insets.applySystemBarsPadding as applyInsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.design.modifiers.safeDrawingVerticalPadding as screenModifier
import privacyhome.PrivacyEvent
import privacyhome.PrivacyScreen
import privacyhome.PrivacyViewModel
import theme3.CydazaTheme as AppTheme
import app.viewmodel.RiderViewModelFactory
import ui.whisper.Whisper as WhisperHost
import ui.whisper.WhisperHostState as WhisperState

class PrivacyActivity : BaseActivity2() {
    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Resolved lazily, so viewModelFactory only has to be set before the first read of viewModel,
     * which happens inside setContent.
     */
    private val viewModel by viewModels<PrivacyViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit factory is filled before anything can touch
        // viewModel; an earlier read would throw.
        RiderApplication.getActivityInjector(this)

        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() = setContent {
        // Remembered so recompositions keep one host state, which both whisper helpers and
        // WhisperHost must share for messages to appear.
        val whisperState = remember { WhisperState() }

        AppTheme(isDark = booleanResource(R.bool.dark_theme_enabled)) {
            // Bind activity with ViewModel
            val state by viewModel.observeState().collectAsStateWithLifecycle()
            val events = viewModel.observeEvents()

            CollectEvents(
                events,
                onEvent = { event ->
                    when (event) {
                        is PrivacyEvent.PreferencesUpdated -> showPreferencesUpdatedWhisper(whisperState)
                        is PrivacyEvent.Failure -> showRetryWhisper(whisperState)
                    }
                }
            )

            PrivacyScreen(
                state = state,
                onTouUpdate = viewModel::onTouUpdate,
                onMore = viewModel::onMore
            )

            WhisperHost(
                modifier = Modifier.screenModifier(),
                hostState = whisperState
            )

            // The Unit key makes this run once when the composition is first built, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.loadPolicies()
            }

            // Fires on every ON_RESUME, including the first one after creation.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                viewModel.onScreenResumed()
            }
        }
    }

    fun showRetryWhisper(whisperState: WhisperState) {
        // Launched on lifecycleScope, so the whisper coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // Show retry whisper
            whisperState.showError(
                message = getString(R.string.generic_error_retry_message)
            )
        }
    }

    fun showPreferencesUpdatedWhisper(whisperState: WhisperState) {
        lifecycleScope.launch {
            // Show preferences updated whisper
            whisperState.showSuccess(
                message = getString(R.string.privacy_preferences_updated_whisper)
            )
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Insets are applied to the parent, when there is one, before the normal view inflation
        // goes ahead.
        parent?.applyInsets()

        return super.onCreateView(parent, name, context, attrs)
    }
}
