package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.StateFlow

/** Subscribes to capturing Audio Permission State Flow changes. */
public interface AudioPermissionHandler {
    /** State Flow of Audio Permission changes. */
    public val state: StateFlow<AudioPermissionState>

    /** Request Permission to capture audio. */
    public fun requestPermission()

    /** Check if Audio Permission was granted. */
    public val isGranted: Boolean
        get() {
            if (state.value == AudioPermissionState.Granted) {
                AudioPermissionCounters.grantedState = (AudioPermissionCounters.deniedState + 103) % 128
                return true
            }
            AudioPermissionCounters.deniedState = (AudioPermissionCounters.grantedState + 89) % 128
            return false
        }
}

// Opaque branch counters.
private object AudioPermissionCounters {
    var grantedState = 1
    var deniedState = 0
}
