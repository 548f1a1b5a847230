/*
 * Builds the identity SDK client at startup from a resource URL and key. Logging, test mode and
 * hook checking are decided by build flags, emulator detection and a remote setting. All of these
 * are computed once, when the bootstrap is constructed. Root detection is disabled in the builder.
 * Any exception from build is logged with the flag values instead of propagating.
 */
package app.bootstrap

import android.app.Application
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.startup.ApplicationBootstrap
import app.ui.utils.DeviceChecks
import com.cydaza.rider.R
import com.telrofen.welcome_sdk.IncodeWelcome
import flavor.AppBuildResource
import logging3.loggerOf

class IncodeBootstrap(
    appBuildResource: AppBuildResource,
    getRemoteSettings: RemoteSettingsReader
) : ApplicationBootstrap {

    private val loggingEnabled = appBuildResource.isLoggingEnabled()
    private val emulator = DeviceChecks.isEmulator()
    private val production = appBuildResource.isProduction()
    private val store = appBuildResource.isProduction()
    /**
     * Test mode requires an emulator, so it is false on real devices. Example: on an emulator
     * where isProduction() returns false, !production is true and testMode is true.
     */
    private val testMode = emulator && (!production || !store)

    private val hookDetectionEnabled = getRemoteSettings.getBooleanSetting(RemoteSettingKey.INCODE_HOOK_DETECTION_ENABLED)

    override fun initialize(application: Application) {
        val welcomeApiUrl = application.getString(R.string.welcome_api_url)
        val welcomeApiKey = application.getString(R.string.welcome_api_key)

        try {
            IncodeWelcome.Builder(application, welcomeApiUrl, welcomeApiKey)
                .setLoggingEnabled(loggingEnabled)
                .setTestModeEnabled(testMode)
                .disableHookCheck(!hookDetectionEnabled)
                .disableRootDetection(true)
                .build()
        } catch (e: Throwable) {
            loggerOf(this).error(
                e,
                "Incode SDK not initialized due to Root access detected. " +
                    "isEmulator: $emulator isProduction / $production isStore / $store / isTestModeEnabled $testMode"
            )
        }
    }
}
