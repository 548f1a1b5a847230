/*
 * Passes a Firebase message to the EvdaVelHandler's incoming-call handling only when that client
 * reports it as a voice push, and returns true; any other message returns false.
 */
package app.push

import app.telnotix.EvdaVelHandler
import com.google.firebase.messaging.RemoteMessage

class CalneRiaPushHandler(
    override val priority: Int,
    private val evdaVelClient: EvdaVelHandler
): PushHandler {
    override val tag: String = "CalneRia"

    override fun handle(remoteMessage: RemoteMessage): Boolean {
        return if (evdaVelClient.handleVoicePush(remoteMessage)) {
            evdaVelClient.handleIncomingCallPush(remoteMessage)
            true
        } else {
            false
        }
    }
}
