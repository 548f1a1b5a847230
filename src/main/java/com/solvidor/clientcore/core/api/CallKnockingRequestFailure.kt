/*
 * A CallEvent that holds a call identifier together with an Exception value.
 */
package com.solvidor.clientcore.core.api

internal data class CallKnockingRequestFailure(
    val callId: String, val exception: Exception,
) : CallEvent
