/*
 * Implements CallRejecter by passing the invite id to telnoTix.reject and routing the nullable
 * exception it reports to notifyCallRejected.
 */
package solvidor.call

import androidx.compose.runtime.internal.StabilityInferred
import com.solvidor.voice.api.TelnoTix

@StabilityInferred(parameters = 0)
class SolvidorCallRejecter(val telnoTix: TelnoTix) : CallRejecter {

    override fun rejectCall(
        callInviteId: String,
        onCallRejectSuccess: () -> Unit,
        onCallRejectError: (exception: Exception) -> Unit
    ) {
        telnoTix.reject(callInviteId) { exception: Exception? ->
            notifyCallRejected(onCallRejectError, onCallRejectSuccess, exception)
        }
    }

    companion object {

        private fun notifyCallRejected(
            onCallRejectError: (exception: Exception) -> Unit,
            onCallRejectSuccess: () -> Unit,
            exception: Exception?
        ) {
            // Non-null exception means the reject failed and runs onCallRejectError; null runs
            // onCallRejectSuccess, so each completion fires exactly one callback.
            if (exception != null) {
                onCallRejectError(exception)
            } else {
                onCallRejectSuccess()
            }
        }
    }
}
