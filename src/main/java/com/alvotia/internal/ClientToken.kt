/*
 * Pairs a device id with a session id and derives a short hash string from them on first access,
 * then caches it. Equality and hashing use only the two ids, never the hash.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal class ClientToken(
    val deviceId: String,
    val sessionId: String
) {
    /**
     * Computed at most once per instance. The salt comes first and the three parts are joined with
     * colons, then taken as UTF-8 bytes before encoding.
     */
    private val lazyHash: Lazy<String> = lazy {
        val tokenString = "$hashSalt:$deviceId:$sessionId"
        ByteArrayUtils.take(11, StringDecoder.encryptWithKey(tokenString.toByteArray(Charsets.UTF_8), ByteTableFactory.buildShortTableB())).trim().toString()
    }

    val hash: String by lazyHash

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientToken) return false
        if (deviceId != other.deviceId) return false
        if (sessionId != other.sessionId) return false
        return true
    }
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + sessionId.hashCode()
        return result
    }
    override fun toString(): String {
        return super.toString()
    }

    companion object {
        /**
         * Read when the class is initialised, so every token built afterwards shares the same
         * salt.
         */
        val hashSalt: String = LazyStringCatalog.hashSaltLazy.value
    }
}
