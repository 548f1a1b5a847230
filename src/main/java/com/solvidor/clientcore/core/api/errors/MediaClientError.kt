package com.solvidor.clientcore.core.api.errors

/**
 * Sealed. toSolvidorError keeps its code and reports the type INTERNAL_ERROR.
 */
sealed class MediaClientError(
    val code: String,
    override val message: String,
    override val cause: Throwable? = null
): Exception(message, cause) {
    protected companion object {
        const val UNKNOWN_FAILURE = "Unknown failure"
    }
}
