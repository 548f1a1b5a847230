/*
 * Internal error with a status code in its message, for example "ServiceNotAvailable:500" by
 * default.
 */
package com.solvidor.clientcore.core.api.errors

internal class ServiceNotAvailable(statusCode: Int = 500): InternalError(code = "internal:error:service_no_available", message = "ServiceNotAvailable:$statusCode")
