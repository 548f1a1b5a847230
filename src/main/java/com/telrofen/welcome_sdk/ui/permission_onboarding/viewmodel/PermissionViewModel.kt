/*
 * Runs a camera-permission onboarding flow. Each UI event passed to onEvent is first reported to
 * analytics and then moves a single State between steps: intro or settings fallback, real
 * permission request, rationale, or terminal. The starting step is chosen once, from the
 * permission manager, when the view model is built. A real denial sets the decline screen name and
 * publishes an error result on the module results bus, while a grant changes no state here.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CameraPermissionDeniedException
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

import java.io.Serializable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PermissionViewModel(
    private val intentLauncher: IntentLauncher,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    private val actionsHandler: ActivityActionsHandler,
    private val permissionManager: PermissionManager,
) : ViewModel() {

    /**
     * The initial step is computed once, at construction: OpenSettingsFallback when
     * shouldShowSettingsFallback() returns true, otherwise Intro.
     */
    private val mutableState = MutableStateFlow(
        State(
            permissionStep = permissionManager.shouldShowSettingsFallback().let { shouldGoToFallback ->
                (if (shouldGoToFallback) PermissionOnboardingStep.OpenSettingsFallback else PermissionOnboardingStep.Intro)
            }
        )
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun onEvent(event: PermissionOnboardingEvent) {
        // Each event gets its own coroutine in viewModelScope, and analytics is called before any
        // state change. Events not matched below are only logged.
        viewModelScope.launch {
            idCaptureAnalytics.handlePermissionOnboardingEvent(event)

            // The mock allow button and accepting the rationale both lead to the same real
            // permission request.
            if (event == PermissionOnboardingEvent.OnAllowMockPermissionClicked
                || event == PermissionOnboardingEvent.OnAcceptRationaleClicked
            ) {
                askForRealPermission()
            } else if (event == PermissionOnboardingEvent.OnDenyMockPermissionClicked) {
                declineFakePermission()
            } else if (event == PermissionOnboardingEvent.OnOpenSystemSettingsClicked) {
                openSystemSettings()
            } else if (event is PermissionOnboardingEvent.OnPermissionResult) {
                handleRealPermissionResult(event)
            } else if (event == PermissionOnboardingEvent.OnQuitClicked) {
                this@PermissionViewModel.actionsHandler.moduleQuitAttempt()
            }
        }
    }

    private fun askForRealPermission() = mutableState.update {
        it.copy(permissionStep = PermissionOnboardingStep.AskForRealPermission)
    }

    private fun handleRealPermissionResult(event: PermissionOnboardingEvent.OnPermissionResult) {
        // This runs for every result, granted or not, before the outcome is checked.
        permissionManager.onPermissionRequestCompleted()
        // A grant leaves the step unchanged; only a denial moves the flow to Terminal.
        if(!event.granted){
            mutableState.update {
                it.copy(permissionStep = PermissionOnboardingStep.Terminal)
            }
            screenNameHolder.setScreenName(ScreenName.REAL_PERMISSION_DECLINE)

            // Listeners on the bus receive the denial as an ERROR result carrying
            // CameraPermissionDeniedException.
            ModuleResultsBus.publish(
                IdScanCompleted(
                    ResultCode.ERROR,
                    CameraPermissionDeniedException()
                )
            )
        }
    }

    /**
     * Declining the mock prompt shows the rationale instead of ending the flow, and tags the
     * screen as the fake-permission decline.
     */
    private fun declineFakePermission() = mutableState.update {
        it.copy(permissionStep = PermissionOnboardingStep.Rationale)
    }.also {
        screenNameHolder.setScreenName(ScreenName.FAKE_PERMISSION_DECLINE)
    }

    private fun openSystemSettings() {
        intentLauncher.openAppSettings()
    }

    /**
     * Holds only the current step; each handler replaces it through update with copy.
     */
    data class State(
        val permissionStep: PermissionOnboardingStep
    ) : Serializable
}
