/*
 * Declares callbacks for call and session events, most of them keyed by a call id string. Hang-ups
 * and cancellations carry the app's HangupCause and CancelReason values, which are mapped from the
 * client library's reasons.
 */
package app.voice2

interface CallListener {
    /**
     * callId defaults to null, so an error can be reported without a call id. errorType names the
     * CallAction that failed.
     */
    fun onError(callId: String? = null, errorType: CallAction, error: Exception)
    fun onCallAnswered(callId: String)
    fun onCallConnected(callId: String)
    fun onCallEnded(callId: String)
    fun onCallCancelled(callId: String, reason: CancelReason)
    fun onCallHungUp(callId: String, cause: HangupCause, isRemote: Boolean)
    fun onCallIncoming(callId: String, from: String, channelType: String)
    fun onCallRinging(callId: String, from: String)
    fun onCallOutgoing(callId: String, to: String, isReconnected: Boolean)
    fun onCallMuted(callId: String)
    fun onCallRejected(callId: String, reason: String)
    fun onCallHeld(callId: String)
    fun onCallUnheld(callId: String)
    fun onCallReconnected(callId: String)
    fun onCallReconnecting(callId: String)
    fun onSessionDestroyed(sessionId: String)
    fun onCallDeleted(callId: String)
}
