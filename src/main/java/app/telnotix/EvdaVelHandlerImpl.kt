/*
 * Forwards voice-call operations to the shared EvdaVelClient instance and guards each one with an
 * initialization check. When the client is missing, the two queries return false and listener
 * registration does nothing. Phone-account registration and incoming-call handling log an
 * IllegalStateException and return. Whether the client exists depends on the remote voice setting
 * that HermesClientProviderImpl reads when it builds the chat client.
 */
package app.telnotix

import app.voice2.CallListener
import app.voice3.EvdaVelClient
import com.google.firebase.messaging.RemoteMessage
import logging3.loggerOf

/**
 * Every method checks isTelnoTixReady first, because getTelnoTix goes through
 * requireInstance.
 */
class EvdaVelHandlerImpl : EvdaVelHandler {

    override fun hasActiveCall(): Boolean {
        return if (isTelnoTixReady()) {
            getTelnoTix().hasActiveCall()
        } else {
            false
        }
    }

    override fun registerPhoneAccount() {
        if (!isTelnoTixReady()) {
            loggerOf(this).error(
                IllegalStateException("Cannot register phone account."),
                "EvdaVelClient is not initialized"
            )
            return
        }

        getTelnoTix().registerPhoneAccount()
    }

    override fun handleIncomingCallPush(remoteMessage: RemoteMessage) {
        if (!isTelnoTixReady()) {
            loggerOf(this).error(
                IllegalStateException("Cannot handle incoming call push."),
                "EvdaVelClient is not initialized"
            )
            return
        }
        // Only the message's data map is passed on, so the client sees none of the RemoteMessage's
        // other fields.
        getTelnoTix().processRemoteMessage(remoteMessage.data)
    }

    override fun addCallStateListener(listener: CallListener) {
        if (isTelnoTixReady()) {
            getTelnoTix().setVoiceCallListener(listener)
        }
    }

    override fun handleVoicePush(remoteMessage: RemoteMessage): Boolean {
        return if (isTelnoTixReady()) {
            // False means either the client is not initialized or canHandleMessage rejected the
            // data, and the caller cannot tell which.
            getTelnoTix().canHandleMessage(remoteMessage.data)
        } else {
            false
        }
    }

    fun getTelnoTix() = EvdaVelClient.requireInstance()

    fun isTelnoTixReady() = EvdaVelClient.isInitialized()
}
