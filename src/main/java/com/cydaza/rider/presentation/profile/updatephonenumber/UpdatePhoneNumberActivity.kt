/*
 * Hosts the phone number update screen. After setup it builds a Compose tree that renders the view
 * model's state, turns ShowError effects into an error whisper, and starts the update with the
 * country code and phone number read from intent extras. Callers build those extras with
 * createArguments, whose keys match the ones the delegates read.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.design.modifiers.safeDrawingTopPadding
import app.design.modifiers.safeDrawingVerticalPadding
import mvi.collectEvents
import theme.CydazaTheme
import updatephonenumber.UpdatePhoneNumberEffect
import updatephonenumber.UpdatePhoneNumberScreen
import updatephonenumber.UpdatePhoneNumberViewModel
import app.viewmodel.RiderViewModelFactory
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class UpdatePhoneNumberActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * The factory is read lazily on the first access to viewModel, which happens inside the
     * composition after onCreate has run.
     */
    private val viewModel: UpdatePhoneNumberViewModel by viewModels { viewModelFactory }
    private val countryCode by CountryCodeExtra(this, COUNTRY_CODE)
    private val phoneNumber by PhoneNumberExtra(this, PHONE_NUMBER)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // This runs before setupContent, and viewModelFactory is lateinit, so it has to be
        // assigned before the view model is first read or that read throws.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        setContent {
            // remember keeps a single host state across recompositions, so the Whisper below and
            // showErrorMessage work on the same instance.
            val whisperState = remember { WhisperHostState() }
            CydazaTheme(useDarkTheme = booleanResource(id = R.bool.dark_theme_enabled)) {
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                viewModel.eventFlow.collectEvents { event ->
                    when (event) {
                        is UpdatePhoneNumberEffect.ShowError -> showErrorMessage(whisperState)
                    }
                }
                UpdatePhoneNumberScreen(
                    modifier = Modifier.safeDrawingVerticalPadding(),
                    state = state,
                    viewModel::skipUpdate,
                    viewModel::retry
                )
                Whisper(hostState = whisperState, modifier = Modifier.safeDrawingTopPadding())
                // Because it is keyed on Unit, the effect starts once when it enters the
                // composition and is not restarted on recomposition.
                LaunchedEffect(key1 = Unit, block = {
                    viewModel.updatePhoneNumber(countryCode, phoneNumber)
                })
            }
        }
    }

    private fun showErrorMessage(whisperState: WhisperHostState) {
        // Launching in lifecycleScope ties this coroutine to the activity, which cancels it when
        // the activity is destroyed.
        lifecycleScope.launch {
            val message = getString(R.string.error_generic_message_short)
            whisperState.showError(message)
        }
    }

    companion object {

        const val COUNTRY_CODE = "countryCode"
        const val PHONE_NUMBER = "phoneNumber"

        /**
         * Builds the bundle whose COUNTRY_CODE and PHONE_NUMBER keys the two extra delegates read
         * back.
         */
        fun createArguments(
            countryCode: String,
            phoneNumber: String
        ): Bundle = bundleOf(
            COUNTRY_CODE to countryCode,
            PHONE_NUMBER to phoneNumber
        )
    }
}
