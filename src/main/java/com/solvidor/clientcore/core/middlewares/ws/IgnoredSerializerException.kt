/*
 * Exception that carries an event type whose serialization is skipped; the default message
 * includes that type.
 */
package com.solvidor.clientcore.core.middlewares.ws

data class IgnoredSerializerException(
    val type: String,
    override val message: String = "Serialization for event type '$type' is not supported or intentionally skipped."
) : Exception(message)
