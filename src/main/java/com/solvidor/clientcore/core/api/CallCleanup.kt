/*
 * A CallEvent that carries only a call identifier and is compared by value.
 */
package com.solvidor.clientcore.core.api

internal data class CallCleanup(val callId: String) : CallEvent
