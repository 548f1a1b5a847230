package com.solvidor.clientcore.core.api.errors

/**
 * Sealed. toSolvidorError maps each subclass to INTERNAL_ERROR, except ServiceTempNotAvailable.
 */
internal sealed class InternalError(
    val code: String,
    override val message: String,
    override val cause: Exception? = null
): Exception(message, cause)
