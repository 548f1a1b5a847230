/*
 * Fieldless serializable response that the reconnection-time metrics request's decode returns.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class MetricsWsReconnectionTime : ApiResponse
