package app.logging

import io.opentelemetry.api.common.AttributeKey

/**
 * Makes the attribute key that a string header is stored under.
 */
object AttributeKeyFactory {
    fun create(key: String): AttributeKey<String> = AttributeKey.stringKey(key)
}
