package app.voice3

import android.app.Application
import app.call.CallController2
import app.messaging2.CallPushHandler
import app.services.DefaultServiceLocator
import app.services.ServiceLocator
import app.voice.EvdaVelConfiguration
import app.voice2.CallListener

/**
 * The default for defaultInjector reads application, so application must stay first. When relying
 * on that default, pass configuration by name.
 */
class EvdaVelClient(
    private val application: Application,
    val defaultInjector: ServiceLocator = DefaultServiceLocator(application),
    val configuration: EvdaVelConfiguration
) {

    /**
     * Return the instance of [CallController2]
     */
    fun getClient(): CallController2 = defaultInjector.callManagerService

    /**
     * Return the instance of [CallPushHandler]
     */
    fun getPushHandler(): CallPushHandler = defaultInjector.analyticsTracker

    /**
     * will send the push message to [CallPushHandler]
     * to verify it and route it to [CallController2]
     *
     * @param remoteMessage = push data with the call data
     */
    fun processRemoteMessage(remoteMessage: Map<String, String>) {
        getPushHandler().onPushReceived(remoteMessage)
    }

    /**
     * will check to see if the [CallPushHandler] can accept the push data.
     * @param remoteMessage = push data with the call data
     */
    fun canHandleMessage(remoteMessage: Map<String, String>): Boolean =
        getPushHandler().isCallNotification(remoteMessage)

    /**
     * will check to see if the there is a call currently active
     * returns true if there is an active call that has not been terminated
     */
    fun hasActiveCall(): Boolean = defaultInjector.mediaRouterService.hasActiveCall()

    /**
     * After call ended you should call this method for cleanup resources
     */
    fun endCall() {
        // Both endCall and hasActiveCall go through the media router service, not the
        // CallController2 returned by getClient.
        defaultInjector.mediaRouterService.endCall()
    }

    /**
     * Setups a Listener for listen the callback interactions from [CallController2]
     *
     * @param evdaVelCallListener = instance of [CallListener]
     */
    fun setVoiceCallListener(evdaVelCallListener: CallListener){
        getClient().setCallListener(evdaVelCallListener)
    }

    /**
     * Registers the app's self-managed phone account through [CallController2]
     */
    fun registerPhoneAccount() {
        getClient().registerPhoneAccount()
    }
    companion object {
        /**
         * Holds the one client. initialize overwrites it on every call, replacing the previous
         * instance and its locator.
         */
        private var instance: EvdaVelClient? = null

        /**
         * Provides access to EvdaVelClient singleton
         */
        fun requireInstance(): EvdaVelClient {
            // Throws instead of returning null; call isInitialized first where initialize may not
            // have run.
            return instance ?: throw IllegalAccessException(
                "EvdaVelClient is not initialized"
            )
        }

        fun initialize(application: Application, configuration: EvdaVelConfiguration): EvdaVelClient {
            instance = EvdaVelClient(application, configuration = configuration)

            return requireInstance()
        }

        /**
         * @return true if [EvdaVelClient] was already initialized
         */
        fun isInitialized(): Boolean = instance != null
    }

}
