/*
 * Declares the voice-call operations: checking for an active call, registering a phone account,
 * handling call pushes and listening for call state.
 */
package app.telnotix

import app.voice2.CallListener
import com.google.firebase.messaging.RemoteMessage

interface EvdaVelHandler {
    fun hasActiveCall(): Boolean
    fun registerPhoneAccount()
    fun handleIncomingCallPush(remoteMessage: RemoteMessage)
    fun addCallStateListener(listener: CallListener)
    fun handleVoicePush(remoteMessage: RemoteMessage): Boolean
}
