package com.solvidor.clientcore.core.api.errors

/**
 * toSolvidorError returns instances unchanged. code is null for network and unknown errors.
 */
class SolvidorError(
    val type: SolvidorErrorType = SolvidorErrorType.UNKNOWN_ERROR,
    val code: String? = null,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
