/*
 * Listener that the manager notifies when a step starts, fails with a message, or finishes.
 */
package payments.psd2

import psd22.Psd2Result

interface Psd2Callback {
    fun onStarted(state: Psd2Result)
    fun onError(state: Psd2Result, message: String?)
    fun onFinished(state: Psd2Result)
}
