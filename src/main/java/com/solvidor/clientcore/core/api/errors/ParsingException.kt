package com.solvidor.clientcore.core.api.errors

/**
 * The cause is required, so the SolvidorError cause is this parse failure.
 */
internal class ParsingException(cause: Exception): com.solvidor.clientcore.core.api.errors.InternalError(code = "internal:error:parsing_exception", message = "Error throw whilst parsing data", cause = cause)
