/*
 * Answers a call invite by id, reporting the outcome through callbacks.
 */
package solvidor.call

interface CallAnswerer {

    fun answerCall(
        callInviteId: String,
        onCallAnswerSuccess: () -> Unit,
        onCallAnswerError: (exception: Exception) -> Unit
    )

}
