/*
 * Wraps a downstream collector and checks each emitted value's runtime type before deciding
 * whether to forward it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

// Passes on every camera state except NotInitialized.
class IdCaptureFilterCollector<T>(private val delegate: FlowCollector<T>) : FlowCollector<T>{

    override suspend fun emit(value: T) {
        when (value){
            // Any value that is not NotInitialized is forwarded, even one that is not a camera
            // state; NotInitialized values are dropped without reaching the delegate.
            !is IncodeCameraState.NotInitialized -> delegate.emit(value)
            else -> {}
        }
    }
}
