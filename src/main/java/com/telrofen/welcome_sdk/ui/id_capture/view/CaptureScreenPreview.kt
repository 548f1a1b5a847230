/*
 * Renders the capture screen content in Compose previews, passing each provided state through a
 * wrapper that exposes it as collected state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs once per value the provider yields, so each capture state gets its own preview.
 */
@Composable
@Preview
private fun PreviewCaptureScreen(
    @PreviewParameter(CaptureUiStatePreviewProvider::class) state: CaptureUiState
) {
    PreviewCaptureScreenWithState(state)
}

@Composable
private fun PreviewCaptureScreenWithState(
    state: CaptureUiState
) {
    // Wraps the fixed preview state in a flow so the content can collect it like live UI state
    val uiState = MutableStateFlow(state).collectAsState()
    val context = LocalContext.current
    // A bare View from the preview context fills the camera slot, and the empty onEvent lambda
    // ignores every event.
    CaptureScreenContent(
        idCaptureUiState = uiState,
        onEvent = {},
        cameraPreview = View(context)
    )
}
