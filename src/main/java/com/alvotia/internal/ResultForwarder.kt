/*
 * Moves a location result onto the session's scheduler, then delivers it only while the pending
 * call has not run, cancelling that call first.
 */
package com.alvotia.internal

internal class ResultForwarder(
    private val session: TimedRequestor,
    private val resultCallback: (Result<PropertyBinding2<LongPair>>) -> Unit
) : (Result<LongPair>) -> Unit {

    override fun invoke(result: Result<LongPair>) {
        session.scheduler.execute {
            deliverResult(result, session, resultCallback)
        }
    }

    companion object {
        fun deliverResult(
            result: Result<LongPair>,
            session: TimedRequestor,
            resultCallback: (Result<PropertyBinding2<LongPair>>) -> Unit
        ) {
            // Delivery needs hasRun to read false; a null pendingCall or a true hasRun drops the
            // result silently. A success is wrapped in a ValueBinding under the session's name2,
            // and a failure passes its error through unchanged.
            result.onSuccess { location ->
                if (session.pendingCall?.hasRun?.get() == false) {
                    session.pendingCall?.cancel()
                    val binding = ValueBinding(session.name2, location)
                    resultCallback(Result.success(binding))
                }
            }.onFailure { error ->
                if (session.pendingCall?.hasRun?.get() == false) {
                    session.pendingCall?.cancel()
                    resultCallback(Result.failure(error))
                }
            }
        }
    }
}
