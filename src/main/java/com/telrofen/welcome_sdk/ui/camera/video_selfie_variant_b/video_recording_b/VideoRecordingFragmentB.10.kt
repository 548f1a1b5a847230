package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.nio.ByteBuffer

@StabilityInferred(parameters = 0)
class VideoRecordingFragmentB :
    CameraFragment(), VideoRecordingContractB.View, VoiceConsentDialogListener,
    PermissionsMandatoryContract.View {

    private var progressListener: VideoSelfieProgressListener? = null

    private var recordingEnabled: Boolean = true

    private var previewEnabled: Boolean = true

    private fun notifyDone(result: VideoSelfieResult) {
        dispatch(
            arrayOf<Any?>(this, result),
            -1393009458,
            1393009462,
            System.identityHashCode(this)
        )
    }

    interface VideoSelfieProgressListener {
        fun onStartVsProgressStep(videoSelfieScanState: VideoSelfieScanState)
        fun onFinishVsProgressStep(videoSelfieScanState: VideoSelfieScanState)
    }

    companion object {
        private var encodedChars: CharArray? = null
        private var decodeKey: Long = 0L

        // Loads the encoded character table and its key used to decode strings.
        @JvmStatic
        fun initTables() {
            val chars = CharArray(562)
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 562)
            encodedChars = chars
            decodeKey = -6907996521757558578L
        }

        private fun postToRunnable(
            fragment: VideoRecordingFragmentB,
            runnable: Runnable,
        ) {
            dispatch(
                arrayOf<Any?>(fragment, runnable),
                950674382,
                -950674379,
                System.currentTimeMillis().toInt()
            )
        }

        private fun dispatchForFragment(fragment: VideoRecordingFragmentB) {
            dispatch(
                arrayOf<Any?>(fragment),
                -1182645503,
                1182645503,
                System.currentTimeMillis().toInt()
            )
        }
    }
}
