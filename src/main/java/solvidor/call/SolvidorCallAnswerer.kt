/*
 * Implements CallAnswerer on telnoTix: answerCall passes the invite id to telnoTix.answer and
 * hands its nullable exception to notifyCallAnswered.
 */
package solvidor.call

import androidx.compose.runtime.internal.StabilityInferred
import com.solvidor.voice.api.TelnoTix

@StabilityInferred(parameters = 0)
class SolvidorCallAnswerer(val telnoTix: TelnoTix) : CallAnswerer {

    override fun answerCall(
        callInviteId: String,
        onCallAnswerSuccess: () -> Unit,
        onCallAnswerError: (exception: Exception) -> Unit,
    ) {
        telnoTix.answer(callInviteId) { exception: Exception? ->
            notifyCallAnswered(onCallAnswerError, onCallAnswerSuccess, exception)
        }
    }

    companion object {

        private fun notifyCallAnswered(
            onCallAnswerError: (exception: Exception) -> Unit,
            onCallAnswerSuccess: () -> Unit,
            exception: Exception?
        ) {
            // A non-null exception means failure and null means success, so each completion runs
            // exactly one callback, on whatever thread telnoTix calls it.
            if (exception != null) {
                onCallAnswerError(exception)
            } else {
                onCallAnswerSuccess()
            }
        }
    }
}
