package app.sca

/**
 * Listener that receives messages, start, completion and cancellation for a given SCA state.
 */
interface ScaCallback {
    fun onMessage(state: ScaState, message: String)
    fun onStarted(state: ScaState)
    fun onCompleted(state: ScaState)
    fun onCancelled(state: ScaState)
}
