/*
 * Builds and initializes the global ChatClient from the app environment, a Firebase chat provider
 * and an optional voice push handler. createClient gathers the Firebase settings, the voice
 * handler and the builder styling, then calls ChatClient.initialize. getInstance returns the
 * existing client, or logs an error and creates one. Building the voice handler has a side effect:
 * when the remote setting is on, it initializes EvdaVelClient before the chat client is
 * initialized. EvdaVelHandlerImpl's readiness therefore follows the setting value read at that
 * moment.
 */
package app.telnotix

import android.app.Application
import app.environment2.Environment2 as AppEnvironment
import app.messaging2.CallPushHandler
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.voice.EvdaVelConfiguration
import app.voice3.EvdaVelClient
import com.cydaza.rider.R
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import firebase.chat.FirebaseChatProvider
import hermes.client.ChatClient
import hermes.client.ChatClientBuilder as HermesClientBuilder
import hermes.client.ChatTheme
import hermes.client.HermesConfiguration
import logging3.loggerOf

class HermesClientProviderImpl(
    private val application: Application,
    private val environment: AppEnvironment,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
) : HermesClientProvider {

    /**
     * When the remote voice setting is on, this also initializes EvdaVelClient, which
     * EvdaVelHandlerImpl checks before every call.
     */
    override fun createClient(): ChatClient {
        // Kotlin evaluates the builder arguments before initialize is called, so the remote
        // setting is read and EvdaVelClient may already be initialized at that point.
        return ChatClient.initialize(
            HermesClientBuilder(
                context = application,
                chatProvider = buildClientConfig(),
                evdaVelProvider = buildVoiceNotificationConfig(),
                applyConfiguration = { configureClientBuilder(this) }
            )
        )
    }

    /**
     * Runs as the applyConfiguration lambda with the builder's HermesConfiguration as receiver.
     * JourneyBaseActivity serves as the chat launcher here and also as the voice audio service
     * intent class below.
     */
    private fun configureClientBuilder(builder: HermesConfiguration) {
        builder.apply {
            appLauncherActivity = JourneyBaseActivity::class.java
            theme = ChatTheme.CYDAZA
            notificationIconResource = R.drawable.ic_only_cab
            notificationIconColorResource = R.color.default_info_active
        }
    }

    /**
     * Every Firebase value comes from environment.chatConfig, so switching environments switches
     * the chat backend with no other change here.
     */
    fun buildClientConfig() = FirebaseChatProvider(
        context = application,
        firebaseApiKey = environment.chatConfig.apiKey,
        firebaseProjectId = environment.chatConfig.projectId,
        firebaseApplicationId = environment.chatConfig.applicationId,
        firebaseAppName = environment.chatConfig.databaseUrl,
        firebaseStorageBucket = environment.chatConfig.storageBucket,
    )

    /**
     * Returns null, and leaves EvdaVelClient uninitialized, unless
     * INAPP_VOICE_PERMISSIONS_ENABLED is true.
     */
    fun buildVoiceNotificationConfig(): CallPushHandler? {
        // The setting is read on each call, so every createClient call can produce a different
        // voice outcome.
        if (!getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.INAPP_VOICE_PERMISSIONS_ENABLED)) {
            return null
        }
        val voiceConfig = EvdaVelConfiguration(
            callNotificationTitle = application.getString(R.string.inapp_voice_audio_notification_title),
            callNotificationSubtitle = application.getString(R.string.inapp_voice_audio_notification_text),
            callScreenInterlocutorTitle = application.getString(R.string.inapp_voice_phone_screen_interlocutor_title),
            phoneAccountName = application.getString(R.string.inapp_voice_phone_account_config_name),
            audioServiceNotificationIntentClass = JourneyBaseActivity::class.java,
        )
        // Initialization must come first because the next line gets the instance through
        // requireInstance.
        EvdaVelClient.initialize(application = application, configuration = voiceConfig)
        return EvdaVelClient.requireInstance().getPushHandler()
    }

    /**
     * On the fallback path the missing client is logged as an error, but a client is still
     * returned through createClient, which re-reads the voice setting.
     */
    override fun getInstance(): ChatClient {
        if (isInitialized()) {
            return ChatClient.requireInstance()
        }

        loggerOf(this).error(
            IllegalStateException("HermesClient not initialized."),
            "HermesClient was not initialized when required. Initializing now."
        )
        return createClient()
    }

    override fun isInitialized(): Boolean {
        return ChatClient.isInitialized()
    }
}
