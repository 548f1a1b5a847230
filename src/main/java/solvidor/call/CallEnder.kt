/*
 * Ends a call by invite id, reporting success or failure through callbacks.
 */
package solvidor.call

interface CallEnder {

    fun endCall(
        callInviteId: String,
        onCallEndSuccess: () -> Unit,
        onCallEndError: (exception: Exception) -> Unit
    )

}
