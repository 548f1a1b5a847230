/*
 * Implements CallPushHandler by delegating to two call controllers. Push payloads, sessions, call
 * detection and outgoing calls go to CallController2, and only push token registration goes to
 * CallController. The class keeps no state of its own, so session status reflects whatever the
 * controller reports when it is read.
 */
package app.voice

import app.call.CallController
import app.call.CallController2
import app.messaging2.CallPushHandler
import app.messaging2.VoiceCallArguments

class PushMessageHandler(
    private val coreContext: CallController,
    private val clientManager: CallController2
) : CallPushHandler {

    override fun onPushReceived(remoteMessage: Map<String, String>) {
        clientManager.handleRemoteMessage(remoteMessage)
    }

    override fun startSession(
        userToken: String,
        onSessionCreated: (String) -> Unit,
        onSessionError: (Exception) -> Unit
    ) {
        // Named arguments let the callbacks be passed in a different order from the parameters
        // without swapping them.
        clientManager.createSession(
            userToken,
            onSessionError = onSessionError,
            onSessionCreated = onSessionCreated,
        )
    }

    override fun registerPushToken(pushToken: String) {
        coreContext.setCallStatus(pushToken)
    }

    override val isSessionActive: Boolean get() {
        return clientManager.hasActiveSession()
    }

    override fun isCallNotification(remoteMessage: Map<String, String>): Boolean {
        return clientManager.isCallMessage(remoteMessage)
    }

    /**
     * Only the interlocutor id is taken from the arguments.
     */
    override fun startVoiceCall(arguments: VoiceCallArguments) {
        clientManager.startCall(arguments.interlocutorId)
    }
}
