/*
 * Wraps an upstream camera-state flow so that NotInitialized states are dropped before they reach
 * the collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureFilterFlow(private val upstream: Flow<IncodeCameraState>) : Flow<IncodeCameraState> {

    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        // Each collect call wraps the given collector anew and collects the upstream again for it.
        upstream.collect(IdCaptureFilterCollector(collector))
    }
}
