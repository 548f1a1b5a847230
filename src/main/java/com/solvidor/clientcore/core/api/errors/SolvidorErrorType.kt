package com.solvidor.clientcore.core.api.errors

/**
 * Chosen by toSolvidorError from the class of the source exception.
 */
enum class SolvidorErrorType {
    CS_ERROR,
    SESSION_ERROR,
    INTERNAL_ERROR,
    NETWORK_ERROR,
    UNKNOWN_ERROR
}
