@file:JvmName("ConsoleLoggerKt")

package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel
import co.touchlab.kermit.Severity as k

/**
 * @return the severity whose name is this level's [LoggingLevel.sev].
 */
public fun LoggingLevel.toSev(): k = k.valueOf(sev)
