/*
 * Shows the account screen in Compose and routes its clicks to MyAccountViewModel. onCreate first
 * injects the factory that the view model needs, then sets the themed content and starts
 * collecting one-off events. Account data is requested in onResume and again when the content
 * first composes. A ProfileUpdated event shows a success message through the snackbar host, which
 * is shared with the Whisper composable.
 */
package com.cydaza.rider.presentation.my_account

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import app.imageloader.enableEdgeToEdgeLight
import app.mvi.collectWhenStarted
import app.design.modifiers.safeDrawingTopPadding
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import kotlinx.coroutines.launch
import myaccount.MyAccountScreen
import theme3.CydazaTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class MyAccountActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Created lazily on first access, which has to come after injection in onCreate or the factory
     * is still uninitialised.
     */
    private val accountViewModel: MyAccountViewModel by viewModels { viewModelFactory }
    /**
     * One host instance is shared by the Whisper composable and showSaveSuccess, so messages
     * appear in the one on-screen host.
     */
    private val snackbarState by lazy { WhisperHostState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything touches accountViewModel, because the viewModels delegate reads
        // the injected factory.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, such as returning from another screen, not just on first creation.
        accountViewModel.checkSessionAndLoad()
    }

    private fun setupContent() {
        enableEdgeToEdgeLight()
        setContent { ThemedContent() }
    }

    @Composable
    private fun ThemedContent() {
        // The boolean comes from resources, so resource qualifiers decide dark mode, not a runtime
        // setting.
        val isDarkTheme = booleanResource(R.bool.dark_theme_enabled)

        CydazaTheme(isDarkTheme) {
            AccountContent()
        }
    }

    @Composable
    private fun AccountContent() {
        // Collects only while the lifecycle is at least STARTED, and recomposes AccountContent on
        // each new state.
        val uiState by accountViewModel.stateFlow.collectAsStateWithLifecycle()

        MyAccountScreen(
            state = uiState,
            onRowClick = accountViewModel::onRowClicked,
            onBackClick = ::finish,
        )
        // Keyed on Unit, so refreshAccount runs once each time this enters composition, including
        // after the activity is recreated.
        LaunchedEffect(Unit) {
            accountViewModel.refreshAccount()
        }

        Whisper(hostState = snackbarState, modifier = Modifier.safeDrawingTopPadding())
    }

    private fun observeEvents() {
        // Each event emitted by the view model is handed to onEvent.
        accountViewModel.eventFlow.collectWhenStarted(this, ::onEvent)
    }

    /**
     * Used as an expression, so this when must cover every MyAccountEvent2 case.
     */
    private fun onEvent(event: MyAccountEvent2) = when (event) {
        MyAccountEvent2.ProfileUpdated -> showSaveSuccess(snackbarState)
    }

    private fun showSaveSuccess(whisperState: WhisperHostState) {
        // Launched in lifecycleScope, so the message is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            whisperState.showSuccess(getString(R.string.profile_save_success))
        }
    }
}
