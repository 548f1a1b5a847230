/*
 * A CallEvent carrying just a call identifier; equal identifiers make equal events.
 */
package com.solvidor.clientcore.core.api

internal data class CallMemberMediaTimeout(val callId: String) : CallEvent
