/*
 * Reads its client ID, session key, environment and user ID from a config map, and starts
 * MobileIntelligence only when both the client ID and session key are non-blank. isReady turns
 * true only after that start, and until then updateFlow does nothing and uploadEvents completes at
 * once. downloadConfigAndInitIfAvailable fetches the config only when the MobileIntelligence class
 * loads. Map keys and fixed texts come from the private decrypt, which reads fixed slices of a
 * 707-char table.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Application
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.sardine.ai.mdisdk.MobileIntelligence
import com.sardine.ai.mdisdk.Options
import com.sardine.ai.mdisdk.UpdateOptions
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.UUID
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Wrapper around the Sardine Mobile Device Intelligence SDK that initializes the SDK from the
 * downloaded custom config and submits the collected data.
 *
 * Once the SDK is initialized, [SardineRiskSdkWrapper.updateFlow] updates the "flow" of what the
 * SDK is expecting.
 */
class SardineRiskSdkWrapper(
    private val application: Application,
    val repository: IncodeWelcomeRepository
) {
    /**
     * userId may stay null when the map lacks it. The other three fields are lateinit and are read
     * only after applyCustomConfig has assigned them.
     */
    private var userId: String? = null
    private lateinit var parentSessionKey: String
    private lateinit var environment: String
    private lateinit var apiKey: String

    /**
     * Determines whether the SDK has initialized and is in a valid state to have the flow updated.
     */
    private var isReady = false

    internal fun applyCustomConfig(params: Map<String, Any>) {
        // Each decrypt call reads a slice of cipherTable: offset 0 with length 15 covers entries
        // 0-14, and offset 15 with length 17 covers entries 15-31.
        val clientId = params[decrypt(0.toChar(), 0, 15).intern()] as String?
        val sessionKey = params[decrypt(0.toChar(), 15, 17).intern()] as String?
        if (sessionKey.isNullOrBlank()) return
        // Both values must be non-blank before any field is assigned. Returning here leaves
        // isReady false and the lateinit fields unset.
        if (clientId.isNullOrBlank()) return

        parentSessionKey = sessionKey
        apiKey = clientId
        // Falls back to a decoded default when the map has no environment entry; a non-String
        // value fails the cast.
        environment = params[decrypt(43497.toChar(), 254, 18).intern()] as String?
            ?: decrypt(21716.toChar(), 272, 10).intern()
        userId = params[decrypt(29264.toChar(), 282, 13).intern()] as String?
        initMobileIntelligence()
    }

    private fun initMobileIntelligence() {
        // A fresh random session key is made each time this runs, so a second applyCustomConfig
        // call initializes again with a new key.
        val sessionId = UUID.randomUUID().toString()

        Options.Builder()
            .setClientID(apiKey)
            .setParentSessionKey(parentSessionKey)
            .setSessionKey(sessionId)
            .setUserId(userId)
            .setEnvironment(environment)
            .build()
            .let {
                MobileIntelligence.init(application, it)
            }

        describeSession(sessionId)
        // Set only after MobileIntelligence.init returns, so an exception there leaves updateFlow
        // and uploadEvents inactive.
        isReady = true
    }

    // Combines the session values the SDK was initialized with into one text
    private fun describeSession(sessionId: String): String {
        val parentKey = parentSessionKey
        val user = userId
        val clientId = apiKey
        val env = environment
        // The six decoded pieces are adjacent table slices (337-385, 386-417, 418-439, 440-463,
        // 464-490 and 491), interleaved with the values. A null userId appears as the text null.
        return (
            decrypt(12023.toChar(), 337, 49).intern() + sessionId +
                decrypt(0.toChar(), 386, 32).intern() + parentKey +
                decrypt(52866.toChar(), 418, 22).intern() + user +
                decrypt(0.toChar(), 440, 24).intern() + clientId +
                decrypt(54606.toChar(), 464, 27).intern() + env +
                decrypt(27918.toChar(), 491, 1).intern()
        ).trimIndent()
    }

    fun updateFlow(flow: String) {
        // Calls made before initialization are dropped, not replayed later.
        if (!isReady) return
        UpdateOptions.Builder()
            .setFlow(flow)
            .build()
            .let { MobileIntelligence.updateOptions(it) }
    }

    private fun isSdkOnClasspath(): a0_2<Boolean> = a0_2.fromCallable {
        try {
            // Check the MobileIntelligence class is found on the classpath (if the library is not
            // included as a dependency, a NoClassDefFoundError will be thrown)
            MobileIntelligence::class.java
            // Referencing the class literal forces it to load. A missing library surfaces as
            // NoClassDefFoundError, which is mapped to false.
            true
        } catch (exception: NoClassDefFoundError) {
            false
        }
    }

    fun downloadConfigAndInitIfAvailable(): b_2 = isSdkOnClasspath().flatMapCompletable { isAvailable ->
        if (isAvailable) {
            // doOnError only observes the error, which still reaches the subscriber. ignoreElement
            // drops the config value so the result is a Completable.
            repository
                .getCustomConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(DownloadConfigCallback(this))
                .doOnError(DownloadConfigErrorHandler)
                .ignoreElement()
        } else {
            b_2.complete()
        }
    }

    fun uploadEvents(): b_2 = b_2.create { emitter ->
        if (isReady) {
            // The emitter is handed to UploadEventsCallback, so this Completable finishes whenever
            // that callback signals it.
            MobileIntelligence.submitData(UploadEventsCallback(emitter))
        } else {
            emitter.onComplete()
        }
    }

    private companion object {
        private const val CIPHER_KEY = 2220963115140556512L
        private val nameBytes = byteArrayOf()
        private val cipherTable = CharArray(707).also {
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 707)
        }

        private fun methodName(first: Int, start: Int, size: Int): String {
            var position = start + 4
            // Makes 1 - 4 * size bytes, starting at 100 - first, with each later byte subtracting
            // nameBytes from start + 5. Callers pass size 0, so the name is one byte (for example,
            // first 3 gives 97) and nameBytes is not read.
            val length = 1 - size * 4
            var value = 100 - first
            val name = ByteArray(length)
            var index = 0
            while (true) {
                position++
                name[index++] = value.toByte()
                if (index == length) return String(name, Charsets.ISO_8859_1)
                value -= nameBytes[position]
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
            val cache = CommonConfigBuilder.methodCache
            var method = cache[cacheKey]
            // A miss resolves the owner class and the method; a hit skips resolveClass entirely.
            // cacheKey must therefore stay distinct for each distinct method, since other classes
            // share this cache.
            if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(classId, classTag, classVersion) as Class<*>
                method = owner.getMethod(name, *parameterTypes)
                cache[cacheKey] = method
            }
            return method as Method
        }

        private fun advance(cursor: CipherCursor) {
            // Both loops in decrypt end only through this call, since nothing else in them changes
            // cursor.position.
            cipherMethod(
                -889968282, 39, 17520.toChar(), 1993, methodName(0, -1, 0),
                Any::class.java, Any::class.java
            ).invoke(null, cursor, cursor)
        }

        // Decodes a string stored in the cipher table
        private fun decrypt(key: Char, offset: Int, length: Int): String {
            try {
                val cursor = CipherCursor()
                val decoded = LongArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    val symbol = cipherTable[offset + index]
                    // Each symbol's code goes through one helper to become a Long. A second helper
                    // then combines that Long with the char's index, CIPHER_KEY and key's code.
                    val mixed = cipherMethod(
                        276083759, 48, 0.toChar(), 2532, methodName(3, -1, 0),
                        Int::class.java
                    ).invoke(null, symbol.code) as Long
                    decoded[index] = cipherMethod(
                        -408333954, 50, 0.toChar(), 3217, methodName(1, -1, 0),
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    ).invoke(null, mixed, index.toLong(), CIPHER_KEY, key.code) as Long
                    advance(cursor)
                }
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // toInt().toChar() keeps only the low 16 bits of each Long.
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
}
