package app.bootstrap

import android.app.Application
import app.tracking.AppInformationProvider
import app.environment2.Environment
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.startup.ApplicationBootstrap
import java.net.URL
import java.util.Locale
import observability.ObservabilityManager
import telemetry.TelemetryRegistry

/**
 * Bootstrap component responsible for initializing observability infrastructure:
 * - [ObservabilityManager]: initialized with the app's labels, token and endpoint
 * - [TelemetryRegistry]: [ObservabilityManager] is registered in it
 *
 * Configuration is controlled by:
 * - Remote settings: OBSERVABILITY_ENABLED, OBSERVABILITY_TOKEN, OBSERVABILITY_TARGET
 * - Environment: Backend URL (nothing is initialized for localhost)
 *
 * @property remoteSettings Repository for accessing feature flags and configuration
 * @property environment Environment configuration for determining endpoints
 * @property appInformationProvider Provider for app metadata (version, etc.)
 * @see ObservabilityManager
 * @see TelemetryRegistry
 */
class ObservabilityBootstrap(
    private val remoteSettings: RemoteSettingsRepository,
    private val environment: Environment,
    private val appInformationProvider: AppInformationProvider,
) : ApplicationBootstrap {

    companion object {}

    override fun initialize(application: Application) {
        // Check if required feature flags are enabled
        val isEnabled = remoteSettings.getBooleanSetting(RemoteSettingKey.OBSERVABILITY_ENABLED)
        val mimirToken = remoteSettings.getStringSetting(RemoteSettingKey.OBSERVABILITY_TOKEN)
        val cluster = remoteSettings.getStringSetting(RemoteSettingKey.OBSERVABILITY_TARGET)
        // All three settings are needed. A blank token or target disables setup just as the flag
        // being off does.
        val isRemoteEnabled = isEnabled && !mimirToken.isBlank() && !cluster.isBlank()

        // When this returns, ObservabilityManager is neither initialized nor registered in
        // TelemetryRegistry.
        if (!isRemoteEnabled || environment.isLocalhost()) return

        val endpoint = buildEndpointUrl(environment.serverPublicUrl, cluster)

        // Initialize ObservabilityManager with the app's extra labels
        ObservabilityManager.initialize(
            context = application,
            appName = "rider-android-app",
            cacheSize = 10000000,
            resourceAttributes = mapOf("app.platform" to "android",
                "app.version" to  appInformationProvider.version,
                "app.locale" to Locale.getDefault().language,
                "app.environment" to "mobile",
                "loki.resource.labels" to "app, app.platform, app.version"
            ),
            token = mimirToken,
            endpoint = endpoint
        )

        // Register ObservabilityManager in the telemetry registry
        TelemetryRegistry.instance.register(ObservabilityManager)
    }

    /**
     * Check if the environment's backend URL points to localhost.
     *
     * @return true if the backend URL contains "localhost"
     */
    private fun Environment.isLocalhost(): Boolean {
        val backendUrl = serverPublicUrl
        // This is a substring match, so "localhost" anywhere in the URL, including the path,
        // counts.
        return backendUrl.contains("localhost")
    }

    private fun buildEndpointUrl(backendUrl: String, cluster: String): String {
        return if (cluster.startsWith("https://")) {
            cluster.removePrefix("https://") // Already a complete URL
        } else {
            // Prefix the target to the backend's base domain
            val url = URL(backendUrl)
            val host = url.host
            val parts = host.split(".")
            // Only the first label is dropped: "a.b.example.com" gives "b.example.com", while a
            // two-label host like "example.com" is kept whole.
            val baseDomain = if (parts.size > 2) parts.drop(1).joinToString(".") else host
            "$cluster.$baseDomain"
        }
    }
}
