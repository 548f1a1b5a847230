package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer

internal object IdCaptureViewModelRecordingInitState {
    // True once the screen recording init state has left the pending state.
    suspend operator fun invoke(initState: ScreenRecordingInitializer.ScreenRecordingInitState): Boolean =
        initState != ScreenRecordingInitializer.ScreenRecordingInitState.Pending
}
