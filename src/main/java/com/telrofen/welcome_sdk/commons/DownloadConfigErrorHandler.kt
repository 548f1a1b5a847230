/*
 * Logs a failure to load the custom config through Timber, with a message decoded from cipherTable
 * on each call. decrypt gets its mixing steps by reflection: cipherMethod resolves each static
 * method from a class id through CommonConfigBuilder and caches it in the shared methodCache under
 * a fixed key, and methodName builds each method name from its arguments.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Logs failures of loading the custom config.
 */
internal object DownloadConfigErrorHandler : (Throwable) -> Unit {
    private const val CIPHER_KEY = 6543609441861383334L
    private val nameBytes = byteArrayOf()
    private val cipherTable = charArrayOf()

    override fun invoke(exception: Throwable) {
        Timber.e(exception, decrypt(0.toChar(), 0, 47).intern())
    }

    /**
     * Builds a method name one byte at a time, adding the next nameBytes entry to the running
     * value for each byte after the first. With size 0 the length is 1, so the loop returns one
     * byte with code first + 97 and never reads nameBytes.
     */
    private fun methodName(size: Int, start: Int, first: Int): String {
        var value = first + 97
        val length = size * 3 + 1
        var position = start + 4
        val name = ByteArray(length)
        var index = 0
        while (true) {
            position++
            name[index++] = value.toByte()
            if (index == length) return String(name, Charsets.ISO_8859_1)
            value += nameBytes[position]
        }
    }

    // Looks up a cipher method once and keeps it in the shared cache
    private fun cipherMethod(
        cacheKey: Int,
        classId: Int,
        classTag: Char,
        classVersion: Int,
        name: String,
        vararg parameterTypes: Class<*>
    ): Method {
        // Both handlers share this cache, so each key must stand for the same method and parameter
        // types everywhere it is used.
        val cache = CommonConfigBuilder.methodCache
        var method = cache[cacheKey]
        if (method == null) {
            val owner = CommonConfigBuilder.resolveClass(classId, classTag, classVersion) as Class<*>
            method = owner.getMethod(name, *parameterTypes)
            cache[cacheKey] = method
        }
        return method as Method
    }

    private fun advance(cursor: CipherCursor) {
        cipherMethod(
            -889968282, 39, 17520.toChar(), 1993, methodName(0, -1, 3),
            Any::class.java, Any::class.java
        ).invoke(null, cursor, cursor)
    }

    // Decodes a string stored in the cipher table
    private fun decrypt(key: Char, offset: Int, length: Int): String {
        try {
            val cursor = CipherCursor()
            val decoded = LongArray(length)
            cursor.position = 0
            // The index lives in cursor.position and only advance changes it, so each pass ends
            // only if that reflected call moves the position forward.
            while (cursor.position < length) {
                val index = cursor.position
                val symbol = cipherTable[offset + index]
                val mixed = cipherMethod(
                    276083759, 48, 0.toChar(), 2532, methodName(0, -1, 0),
                    Int::class.java
                ).invoke(null, symbol.code) as Long
                decoded[index] = cipherMethod(
                    -408333954, 50, 0.toChar(), 3217, methodName(0, -1, 2),
                    Long::class.java, Long::class.java, Long::class.java, Int::class.java
                ).invoke(null, mixed, index.toLong(), CIPHER_KEY, key.code) as Long
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                // Converting to Int and then to Char keeps the low 16 bits of each mixed value as
                // one character.
                chars[index] = decoded[index].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        } catch (error: Throwable) {
            // Reflective calls wrap their failures; rethrow the underlying cause
            throw error.cause ?: error
        }
    }
}
