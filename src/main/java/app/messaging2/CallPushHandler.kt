/*
 * Declares voice-call push handling: recognising call pushes, handling them, starting a session
 * with callbacks, registering the push token and starting calls.
 */
package app.messaging2

interface CallPushHandler {

    fun isCallNotification(remoteMessage: Map<String, String>): Boolean
    fun onPushReceived(remoteMessage: Map<String, String>)
    fun startSession(
        userToken: String,
        onSessionCreated: (incomingCallId: String) -> Unit,
        onSessionError: (error: Exception) -> Unit,
    )

    fun registerPushToken(pushToken: String)
    fun startVoiceCall(arguments: VoiceCallArguments)

    val isSessionActive: Boolean

}
