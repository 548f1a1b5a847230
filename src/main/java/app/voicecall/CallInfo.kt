/*
 * Pairs a call's identifier with the name shown for its caller.
 */
package app.voicecall

data class CallInfo(
    val callId: String,
    val callerDisplayName: String,
)
