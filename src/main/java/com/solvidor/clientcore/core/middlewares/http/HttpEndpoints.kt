package com.solvidor.clientcore.core.middlewares.http

/**
 * An HTTP endpoint of the client core: url() gives its path, to be put after the host.
 */
sealed interface HttpEndpoints {
    fun url(): String
}
