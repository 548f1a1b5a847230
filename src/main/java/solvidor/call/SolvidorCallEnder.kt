/*
 * Implements CallEnder by passing the invite id to telnoTix.hangup and routing the nullable
 * exception it reports to notifyCallEnded.
 */
package solvidor.call

import androidx.compose.runtime.internal.StabilityInferred
import com.solvidor.voice.api.TelnoTix

@StabilityInferred(parameters = 0)
class SolvidorCallEnder(val telnoTix: TelnoTix) : CallEnder {
    override fun endCall(
        callInviteId: String,
        onCallEndSuccess: () -> Unit,
        onCallEndError: (exception: Exception) -> Unit
    ) {
        telnoTix.hangup(callInviteId) { exception: Exception? ->
            notifyCallEnded(onCallEndError, onCallEndSuccess, exception)
        }
    }

    companion object {

        private fun notifyCallEnded(
            onCallEndError: (exception: Exception) -> Unit,
            onCallEndSuccess: () -> Unit,
            exception: Exception?
        ) {
            // Non-null exception runs onCallEndError, null runs onCallEndSuccess; each completion
            // runs exactly one of them, on telnoTix's callback thread.
            if (exception != null) {
                onCallEndError(exception)
            } else {
                onCallEndSuccess()
            }
        }
    }
}
