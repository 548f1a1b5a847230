/*
 * Shows an indefinite no-network snackbar with a retry action at the bottom of a full-size
 * transparent box whenever the shared boolean state is true. A LaunchedEffect keyed on that state
 * suspends in showSnackbar, then resets the state to false whether the snackbar was dismissed or
 * its action tapped; only the action path calls onRetry.
 */
package com.telrofen.welcome_sdk.ui.composables.retry_snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar

@Composable
fun RetrySnackbar(state: MutableState<Boolean>, onRetry: () -> Unit) {
    val currentState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    val modifier = Modifier.fillMaxHeight().fillMaxWidth().background(Color.Transparent)
    Box(modifier = modifier) {
        val msg = stringResource(id = R.string.onboard_sdk_no_network_snackbar_content_text)
        val actionLabel = stringResource(id = R.string.onboard_sdk_no_network_snackbar_action_text)
        // Keyed on state.value, so each change of the flag cancels the running effect and starts a
        // new one; a false value shows nothing.
        LaunchedEffect(state.value) {
            if (state.value) {
                // With an indefinite duration, this call returns only once the snackbar is
                // dismissed or its action performed.
                val snackbarResult =
                    currentState.snackbarHostState.showSnackbar(
                        message = msg,
                        actionLabel = actionLabel,
                        duration = SnackbarDuration.Indefinite,
                    )
                when (snackbarResult) {
                    // Resetting to false lets a later true value restart the effect and show the
                    // snackbar again.
                    SnackbarResult.Dismissed -> state.value = false
                    SnackbarResult.ActionPerformed -> {
                        state.value = false
                        onRetry.invoke()
                    }
                }
            }
        }
        // Tapping the IncodeSnackbar action performs it on the current snackbar, which resumes
        // showSnackbar with ActionPerformed.
        SnackbarHost(
            hostState = currentState.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) { data ->
            IncodeSnackbar(
                data.actionLabel,
                { currentState.snackbarHostState.currentSnackbarData?.performAction() },
                data.message,
            )
        }
    }
}
