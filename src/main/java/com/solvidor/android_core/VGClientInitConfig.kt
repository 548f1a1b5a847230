package com.solvidor.android_core

import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.logging.SolvidorLogger

/**
 * Override default configuration for an instance of the client.
 *
 * @param loggingLevel - The logging level for this instance.
 * @param customLoggers - Optional list of custom Loggers to use.
 * @param disableInternalLogger - Optional variable to allow disabling the internal logger.
 */
class VGClientInitConfig @JvmOverloads constructor(
    var loggingLevel: LoggingLevel = DefaultConfig.LOGGING_LEVEL,
    var customLoggers: List<SolvidorLogger> = listOf(),
    var disableInternalLogger: Boolean = false,
    region: ClientConfigRegion = DefaultConfig.REGION,
) : VGClientConfig(region)
