/*
 * Transport-level failure handed to request callbacks and dispatched unchanged.
 */
package com.solvidor.clientcore.core.middlewares.http

class HTTPClientError(message: String = "", cause: Exception? = null) : Exception(message, cause)
