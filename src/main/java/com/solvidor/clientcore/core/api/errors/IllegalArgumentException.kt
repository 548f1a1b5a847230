/*
 * Internal error for bad arguments; a null message gets a generic default, and the cause is kept.
 */
package com.solvidor.clientcore.core.api.errors

internal class IllegalArgumentException(
    message: String? = null,
    cause: Exception? = null
) : InternalError(
    code = "internal:error:illegal_argument_exception",
    message = message ?: "Incorrect arguments provided to method",
    cause = cause
)
