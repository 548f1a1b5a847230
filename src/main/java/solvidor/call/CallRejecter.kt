/*
 * Rejects a call invite by id, reporting success or failure through callbacks.
 */
package solvidor.call

interface CallRejecter {

    fun rejectCall(
        callInviteId: String,
        onCallRejectSuccess: () -> Unit,
        onCallRejectError: (exception: Exception) -> Unit
    )

}
