/*
 * Adapts telnoTix invite-cancel events to CallInviteCancelSource by wrapping the caller's listener
 * so that the VoiceInviteCancelReason arrives as its name String.
 */
package solvidor.call

import androidx.compose.runtime.internal.StabilityInferred
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.voice.api.TelnoTix

@StabilityInferred(parameters = 0)
class SolvidorCallInviteCancelSource(val telnoTix: TelnoTix) : CallInviteCancelSource {
    /**
     * Returns what setCallInviteCancelListener returns, as the () -> Unit the interface declares.
     */
    override fun addCallInviteCancelListener(
        onCallInviteCancelled: (callInviteId: String, errorReason: String) -> Unit
    ) = telnoTix.setCallInviteCancelListener { callInviteId: String, reason: VoiceInviteCancelReason ->
        notifyCallInviteCancelled(onCallInviteCancelled, callInviteId, reason)
    }

    companion object {

        private fun notifyCallInviteCancelled(
            onCallInviteCancelled: (callInviteId: String, errorReason: String) -> Unit,
            callInviteId: String,
            errorReason: VoiceInviteCancelReason
        ) {
            // The invite id is forwarded unchanged; only the reason is converted, via its name
            // property.
            onCallInviteCancelled(callInviteId, errorReason.name)
        }
    }
}
