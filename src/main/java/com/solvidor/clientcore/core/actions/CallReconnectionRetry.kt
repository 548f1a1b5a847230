/*
 * A media event that carries only an id and can be constructed only within the module.
 */
package com.solvidor.clientcore.core.actions

internal data class CallReconnectionRetry internal constructor(
    override val id: String
) : MediaEvent
