/*
 * A CallEvent with a single call identifier field, compared by value like its siblings.
 */
package com.solvidor.clientcore.core.api

internal data class CallReconnectSuccess(val callId: String) : CallEvent
