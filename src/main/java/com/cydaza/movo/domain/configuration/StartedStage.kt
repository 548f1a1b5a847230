/*
 * Pairs a required preparation time in seconds with optional support and actions.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class StartedStage(
        val preparationTimeInSeconds: Long,
        val support: Support?,
        val actions: Actions?
)
