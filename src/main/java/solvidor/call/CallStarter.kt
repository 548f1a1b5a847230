/*
 * Starts a call to an interlocutor id, reporting the call id or an error.
 */
package solvidor.call

interface CallStarter {

    fun startCall(
        interlocutorId: String,
        onCallStarted: (callId: String) -> Unit,
        onCallStartError: (exception: Exception) -> Unit,
    )

}
