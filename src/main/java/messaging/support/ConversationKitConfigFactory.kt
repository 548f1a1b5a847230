/*
 * Turns fetched settings into a ConversationKit Config and starts ConversationKit with it.
 * buildConfig maps the app, integration, endpoint and REST retry parts of a SettingsDto onto
 * Config models, and fills in defaults where wait-time settings are absent. initialize then pairs
 * that Config with session settings built from the integration id and a version string, and hands
 * both to the factory for the given context and coroutine scope.
 */
package messaging.support

import android.content.Context
import app.model.App
import app.model.Config
import app.model.Integration
import app.model.RestRetryPolicy
import app.model.WaitTimeConfig
import conversationkit.ConversationKit
import conversationkit.ConversationKitFactory
import conversationkit.SessionSettings
import kotlinx.coroutines.CoroutineScope
import settings.dto.SettingsDto

internal object ConversationKitConfigFactory {

    suspend fun initialize(
        conversationKitConfig: Config,
        integrationId: String,
        context: Context,
        zendeskVersion: String,
        coroutineScope: CoroutineScope,
    ): ConversationKit {
        // Session settings carry only the integration id and the version string passed in; the
        // Config supplies everything else.
        val sessionSettings = SessionSettings.builder(integrationId, zendeskVersion).build()

        return ConversationKitFactory
            .forContext(context)
            .initialize(sessionSettings, conversationKitConfig, coroutineScope)
    }

    internal fun SettingsDto.buildConfig(settingsBaseUrl: String): Config {
        val appConfig = App(
            id = app().id(),
            name = app().name(),
            version = app().version(),
            enabled = app().features().enabled(),
        )

        // Wait-time settings may be missing: each flag then falls back to false,
        // defaultWaitMinutes to 60, and maxWaitMinutes stays null, so an absent block yields a
        // disabled wait-time config.
        val integrationConfig = Integration(
            id = integration().id(),
            canUserCreateMoreConversations = integration().canCreateMoreConversations(),
            canUserSeeConversationList = integration().canSeeConversationList(),
            waitTimeConfig = WaitTimeConfig(
                enabled = integration().waitTime()?.enabled() ?: false,
                showEstimate = integration().waitTime()?.showEstimate() ?: false,
                showPosition = integration().waitTime()?.showPosition() ?: false,
                maxWaitMinutes = integration().waitTime()?.maxWaitMinutes(),
                defaultWaitMinutes = integration().waitTime()?.defaultWaitMinutes() ?: 60,
            ),
        )

        val restRetryConfig = RestRetryPolicy(
            regular = restRetry().timeouts().regular(),
            aggressive = restRetry().timeouts().aggressive(),
            backoffMultiplier = restRetry().backoffMultiplier(),
            maxRetries = restRetry().maxRetries(),
        )

        // The endpoint comes from the settings themselves, while settingsBaseUrl is whatever the
        // caller passes in, so the two may differ.
        return Config(
            app = appConfig,
            endpoint = this.endpoints().baseUrl(),
            settingsBaseUrl = settingsBaseUrl,
            integration = integrationConfig,
            restRetryPolicy = restRetryConfig,
        )
    }
}
