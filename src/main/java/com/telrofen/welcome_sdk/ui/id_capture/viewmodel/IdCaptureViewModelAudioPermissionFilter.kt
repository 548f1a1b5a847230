package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdCaptureViewModelAudioPermissionFilter(
    private val flow: Flow<AudioPermissionState>
) : Flow<AudioPermissionState> {
    // Only the states accepted by the filtering collector reach the downstream collector.
    override suspend fun collect(collector: FlowCollector<AudioPermissionState>) {
        flow.collect(IdCaptureViewModelAudioPermissionCollector(collector))
    }
}
