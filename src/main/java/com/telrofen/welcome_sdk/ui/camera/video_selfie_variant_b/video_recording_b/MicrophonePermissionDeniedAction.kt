/*
 * Zero-argument action that reports a MicrophonePermissionDeniedException to the given fragment's
 * onError, with invoke delegating to reportMicrophoneDenied.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import kotlin.jvm.internal.Lambda as z_2

internal final class MicrophonePermissionDeniedAction(private val fragment: VideoRecordingFragmentB) :
    z_2<Unit>(0), () -> Unit {
    companion object {
        private var counter: Int = 0

        private var sequence: Int = 1
    }

    override fun invoke() {
        // sequence stays odd and counter stays even under every update here, so i in
        // reportMicrophoneDenied is always odd.
        counter = (sequence + 103) % 128
        reportMicrophoneDenied()
        sequence = (counter + 87) % 128
    }

    fun reportMicrophoneDenied() {
        fragment.onError(MicrophonePermissionDeniedException())
        val i = counter + 47
        sequence = i % 128
        if (i % 2 == 0) {
            35 / 0
        }
    }
}
