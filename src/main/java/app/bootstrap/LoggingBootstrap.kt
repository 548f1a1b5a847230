/*
 * Plants log trees into the shared forest at startup, choosing each tree by a constructor flag,
 * the build type or a remote setting. The calls run in a fixed order: crash reporting, Android
 * log, telemetry, then the admin panel tree.
 */
package app.bootstrap

import android.app.Application
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsDataSource
import app.startup.ApplicationBootstrap
import flavor.AppBuildResource
import logging.AdminPanelLoggerTree
import logging.AndroidLogger
import logging.CrashlyticsLogger
import logging.OtelLogger
import logging3.LoggerForest

/**
 * It is responsible for initializing Logging.
 */
class LoggingBootstrap(
    private val loggerForest: LoggerForest,
    private val crashlyticsEnabled: Boolean,
    private val adminPanelLoggerTree: AdminPanelLoggerTree,
    private val remoteSettings: RemoteSettingsDataSource,
    private val appBuildResource: AppBuildResource,
    private val androidLogger: AndroidLogger,
    private val crashlyticsLogTree: CrashlyticsLogger,
    private val otelLogger: OtelLogger
) : ApplicationBootstrap {

    override fun initialize(application: Application) {
        if (crashlyticsEnabled) loggerForest.plant(crashlyticsLogTree)

        if (appBuildResource.isDebuggable) loggerForest.plant(androidLogger)

        // The remote setting is read only once, so a later change has no effect here until
        // initialize runs again.
        if (remoteSettings.getBooleanSetting(RemoteSettingKey.OBSERVABILITY_LOGGING_ENABLED)) {
            loggerForest.plant(otelLogger)
        }

        // Planted unconditionally, so every build and configuration gets the admin panel tree.
        loggerForest.plant(adminPanelLoggerTree)
    }
}
