package solvidor.call

/**
 * Lets callers receive hangups as plain strings and floats, without Solvidor types.
 */
interface CallHangupSource {

    fun addCallHangupListener(
        onCallHangup: (callId: String, callQuality: Float, isRemoteHangup: String) -> Unit
    ): () -> Unit

}
