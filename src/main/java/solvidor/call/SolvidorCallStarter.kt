/*
 * Implements CallStarter by asking telnoTix.serverCall to dial, with the interlocutor id under the
 * "to" key, then routing the returned exception and call id to notifyCallStarted.
 */
package solvidor.call

import androidx.compose.runtime.internal.StabilityInferred
import com.solvidor.voice.api.TelnoTix

@StabilityInferred(parameters = 0)
class SolvidorCallStarter(val telnoTix: TelnoTix) : CallStarter {

    override fun startCall(
        interlocutorId: String,
        onCallStarted: (callId: String) -> Unit,
        onCallStartError: (exception: Exception) -> Unit,
    ) {
        telnoTix.serverCall(mapOf("to" to interlocutorId)) { exception: Exception?, callId: String? ->
            notifyCallStarted(onCallStartError, onCallStarted, exception, callId)
        }
    }

    companion object {

        private fun notifyCallStarted(
            onCallStartError: (exception: Exception) -> Unit,
            onCallStarted: (callId: String) -> Unit,
            exception: Exception?,
            callId: String?
        ) {
            // Exception wins even if a call id came back; onCallStarted runs only when the
            // exception is null and callId is non-null, and when both are null neither callback
            // runs.
            if (exception != null) {
                onCallStartError(exception)
            } else if (callId != null) {
                onCallStarted(callId)
            }
        }
    }
}
