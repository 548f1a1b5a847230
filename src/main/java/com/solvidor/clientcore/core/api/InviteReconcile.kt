/*
 * Like InviteCleanup, a CallEvent holding only the id of its call.
 */
package com.solvidor.clientcore.core.api

data class InviteReconcile(val callId: String) : CallEvent
