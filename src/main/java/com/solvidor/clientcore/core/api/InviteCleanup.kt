/*
 * A CallEvent holding only the id of the call it concerns.
 */
package com.solvidor.clientcore.core.api

data class InviteCleanup(val callId: String) : CallEvent
