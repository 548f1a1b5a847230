/*
 * Registers a cancelled-invite listener, given invite id and reason as strings.
 */
package solvidor.call

interface CallInviteCancelSource {

    fun addCallInviteCancelListener(
        onCallInviteCancelled: (callInviteId: String, errorReason: String) -> Unit
    ): () -> Unit

}
