/*
 * Adapts telnoTix hangup events to CallHangupSource: the listener passed in is wrapped so that
 * RTCQuality becomes its quality_percentage Float and HangupReason becomes its name String before
 * the caller sees them.
 */
package solvidor.call

import androidx.compose.runtime.internal.StabilityInferred
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.voice.api.TelnoTix

@StabilityInferred(parameters = 0)
class SolvidorCallHangupSource(
    val telnoTix: TelnoTix
) : CallHangupSource {
    /**
     * The return value is whatever setOnCallHangupListener returns, passed straight back as the ()
     * -> Unit this interface declares.
     */
    override fun addCallHangupListener(
        onCallHangup: (callId: String, callQuality: Float, isRemoteHangup: String) -> Unit
    ) = telnoTix.setOnCallHangupListener { callId: String, callQuality: RTCQuality, isRemoteHangup: HangupReason ->
        notifyCallHangup(onCallHangup, callId, callQuality, isRemoteHangup)
    }

    companion object {

        private fun notifyCallHangup(
            onCallHangup: (callId: String, callQuality: Float, isRemoteHangup: String) -> Unit,
            callId: String,
            callQuality: RTCQuality,
            isRemoteHangup: HangupReason
        ) {
            // The third argument carries the reason's name string, not a boolean, despite the
            // parameter name isRemoteHangup.
            onCallHangup(callId, callQuality.quality_percentage, isRemoteHangup.name)
        }
    }
}
