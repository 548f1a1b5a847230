package com.solvidor.android_core

import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType

/**
 * Exception type corresponding to a Solvidor API-triggered failure.
 */
class VGError @InternalSolvidorAPI constructor(solvidorError: SolvidorError): Exception(solvidorError.message, solvidorError.cause) {
    /**
     * The type of error that occurred.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val type: SolvidorErrorType = solvidorError.type
    /**
     * Use this code to search the Solvidor Documentation for a possible reason behind the failure.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val code: String? = solvidorError.code
    /**
     * Description of the error.
     */
    override val message: String? = solvidorError.message
    /**
     * Underlying error that caused this error to be thrown.
     */
    override val cause: Throwable? = solvidorError.cause
}
