/*
 * Holds the parameters for starting a voice call, with value equality written by hand.
 */
package app.messaging2

class VoiceCallArguments(
    val interlocutorId: String,
    val isDriverApp: Boolean,
    val isOutgoingCall: Boolean,
    val callId: String? = null,
) {
    /**
     * Two instances are equal when all four properties match; callId counts as matching when both
     * are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceCallArguments) return false

        if (interlocutorId != other.interlocutorId) return false
        if (isDriverApp != other.isDriverApp) return false
        if (isOutgoingCall != other.isOutgoingCall) return false
        if (callId != other.callId) return false

        return true
    }

    /**
     * Combines the four properties with the usual multiply-by-31 scheme, using 0 for a null
     * callId, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = interlocutorId.hashCode()
        result = 31 * result + isDriverApp.hashCode()
        result = 31 * result + isOutgoingCall.hashCode()
        result = 31 * result + (callId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvdaVelProviderArguments(interlocutorId=$interlocutorId, isDriverApp=$isDriverApp, isOutgoingCall=$isOutgoingCall, callId=$callId)"
    }
}
