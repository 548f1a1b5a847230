package com.solvidor.clientcore.core.api.errors

/**
 * Becomes INTERNAL_ERROR, and its cause becomes the SolvidorError cause when set.
 */
internal class InboundCallFailed(cause: Exception? = null): com.solvidor.clientcore.core.api.errors.InternalError(code = "voice:error:inbound_call_failed", message = "Inbound call failed", cause = cause)
