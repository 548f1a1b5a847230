/*
 * Builds and sends a sign-document request, with a private string decoder that supplies its JSON
 * keys and media type. invoke puts the document ID and a boolean true into a JSONObject,
 * serializes it into an OkHttp RequestBody, reads the token from OnboardingLocalDataSource and
 * returns the Flow from CoroutinesRemoteDataSource.signDocument. The companion's decode remaps its
 * table through a reflected method, gets a column count and rewrites the input two characters at a
 * time, then XORs every character. Reflected Method objects are cached in
 * CommonConfigBuilder.methodCache under integer keys, so each class is loaded and each method
 * looked up only while its key has no entry.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Implementing the suspend function type lets callers run an instance as a plain suspend call; the
 * document ID is fixed at construction and read on every invoke.
 */
internal class AESViewModelSignDocument(private val documentId: String) :
    suspend () -> Flow<NetworkCallState<ResponseSignDocument>> {

    override suspend fun invoke(): Flow<NetworkCallState<ResponseSignDocument>> {
        val jsonObject = JSONObject()
        // putOpt stores the pair only when name and value are both non-null; decode returns a
        // non-null String and documentId is non-nullable, so this entry is written whenever decode
        // returns.
        jsonObject.putOpt(
            decode(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11,
                "",
                (Color.rgb(0, 0, 0) + 16777239).toByte()
            ).intern(),
            documentId
        )
        // The key byte below is 64 minus the sign of this uptime value, where a negative, zero or
        // positive uptime counts as -1, 0 or 1.
        val uptimeMillis = SystemClock.uptimeMillis()
        jsonObject.putOpt(
            decode(
                AndroidCharacter.getMirror('0').code - 35,
                "",
                (64 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
            ).intern(),
            true
        )
        // toMediaType throws IllegalArgumentException if the decoded string is not a valid media
        // type, so a bad decode fails here, before any network call.
        val requestBody: RequestBody =
            jsonObject.toString().toRequestBody(
                decode(
                    16 - Color.green(0),
                    "",
                    (108 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()
                ).intern().toMediaType()
            )

        // The token is fetched on every invoke, so each request uses whatever the local source
        // holds at that moment.
        val token = OnboardingLocalDataSource.getToken()

        // The Flow is returned as is; this class adds no state handling of its own.
        return CoroutinesRemoteDataSource.signDocument(token, requestBody)
    }

    companion object {
        /**
         * buildName reads these bytes from offset start * 4 + 4 onward.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * decode remaps this table through a reflected method on every call and then indexes the
         * result as a grid with columns as its row width.
         */
        private val alphabet: CharArray = charArrayOf()
        /**
         * Passed through the same reflected method as the table entries; the code of the resulting
         * char becomes the grid's column count.
         */
        private val encodedColumns: Char = '\u599d'

        // Builds a reflective method name from the bytes in nameBytes.
        private fun buildName(base: Byte, start: Short, count: Int): String {
            // position moves one byte per loop, while count sets the output size. Example: count 0
            // gives size 1, so the loop writes 104 - base * 2 and returns before any byte is read.
            var position = start * 4 + 4
            val size = count * 4 + 1
            val source = nameBytes
            var value = 104 - base * 2
            val result = ByteArray(size)
            var written = 0
            while (true) {
                result[written] = value.toByte()
                if (++written == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source[position]
                position++
                value = -next + value
            }
        }

        // Decodes an obfuscated string with a table cipher whose lookups are resolved
        // reflectively through CommonConfigBuilder.
        private fun decode(length: Int, input: String?, key: Byte): String {
            // source is only dereferenced when length is at least 1, through the odd tail or the
            // pair loop.
            val source = input?.toCharArray()
            // A single CipherState carries the pair index, the two chars and their rows and
            // columns; the same object is passed many times to each reflected call, and its fields
            // are read back afterwards.
            val state = CipherState()
            var table = alphabet
            val intType = Int::class.javaPrimitiveType

            // The remapped copy replaces table, so every later lookup indexes the remapped
            // characters and leaves alphabet itself untouched.
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                val mappedChar = try {
                    val cache = CommonConfigBuilder.methodCache
                    // Both this lookup and the one for columns use key 136519697, so whichever
                    // runs first loads the class and the other reuses the cached Method.
                    var method = cache[136519697]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val mapClass = CommonConfigBuilder.loadClass(
                            47 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2717
                        ) as Class<*>
                        method = mapClass.getMethod(buildName(0, 0, 0), intType)
                        cache[136519697] = method
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions in InvocationTargetException; rethrowing the
                    // cause surfaces the callee's own exception.
                    throw e.cause ?: e
                }
                mapped[i] = mappedChar
            }
            table = mapped

            // columns turns a row and column pair into a flat table index, row * columns + column.
            val columns = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val mapClass = CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 47,
                        TextUtils.indexOf("", "", 0).toChar(),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 2718
                    ) as Class<*>
                    method = mapClass.getMethod(buildName(0, 0, 0), intType)
                    cache[136519697] = method
                }
                ((method as Method).invoke(null, encodedColumns.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val output = CharArray(length)
            val limit: Int
            // An odd length leaves one unpaired last char, which is only shifted by key. Example:
            // length 11 gives limit 10, output[10] = source[10] - key, and the pairs are 0-1
            // through 8-9.
            if (length % 2 != 0) {
                limit = length - 1
                output[limit] = (source!![limit].code - key).toChar()
            } else {
                limit = length
            }

            // A length of 0 or 1 gives no pairs, so no reflected lookup runs.
            if (limit > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= limit) {
                        break
                    }
                    val first = source!![index]
                    state.firstChar = first
                    val second = source[index + 1]
                    state.secondChar = second
                    // Two equal chars skip the table and are both just shifted down by key.
                    if (first == second) {
                        output[index] = (first.code - key).toChar()
                        output[index + 1] = (second.code - key).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // The returned value is compared with state.firstColumn, read after the
                        // call, and that comparison picks one of three cases below.
                        val firstLookup = try {
                            var method = cache[-249127856]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val lookupClass = CommonConfigBuilder.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 50,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    3218 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                ) as Class<*>
                                val objectType = Any::class.java
                                method = lookupClass.getMethod(
                                    buildName(1, 0, 0),
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, columns, state, state, columns, state,
                                state, columns, state, state, columns, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val firstColumn = state.firstColumn
                        // In this case the first output char is indexed directly by the second
                        // reflected result, and the second sits at secondRow and the current
                        // firstColumn.
                        if (firstLookup == firstColumn) {
                            val secondLookup = try {
                                var method = cache[348145677]
                                if (method == null) {
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val lookupClass = CommonConfigBuilder.loadClass(
                                        74 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                        TextUtils.indexOf("", "", 0) + 145
                                    ) as Class<*>
                                    val objectType = Any::class.java
                                    method = lookupClass.getMethod(
                                        "",
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, columns, columns, state, state,
                                    columns, columns, state, columns, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * columns + state.firstColumn
                            val position = state.index
                            output[position] = table[secondLookup]
                            output[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // For a pair in the same row, both columns move one step left with
                            // wraparound; adding columns first keeps the value non-negative
                            // because Kotlin's % keeps the dividend's sign. Example: columns 5,
                            // column 0 gives (0 + 5 - 1) % 5 = 4.
                            if (firstRow == secondRow) {
                                state.secondColumn = (state.secondColumn + columns - 1) % columns
                                val secondColumn = state.secondColumn
                                state.firstColumn = (firstColumn + columns - 1) % columns
                                val shiftedFirstColumn = state.firstColumn
                                val position = state.index
                                // The shifted columns are crossed: the first char takes
                                // secondColumn in firstRow and the second takes the shifted
                                // firstColumn in secondRow.
                                output[position] = table[firstRow * columns + secondColumn]
                                output[position + 1] = table[secondRow * columns + shiftedFirstColumn]
                            } else {
                                // Otherwise each char is read at its own row and column, with no
                                // shift.
                                val secondIndex = secondRow * columns + state.secondColumn
                                val position = state.index
                                output[position] = table[firstRow * columns + firstColumn]
                                output[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // The loop counter lives in state rather than a local, and each round reads it
                    // back before indexing output.
                    state.index += 2
                }
            }

            for (i in 0 until length) {
                // The XOR runs over every position, including the odd tail; since XOR is its own
                // inverse, a char equal to 0x359a becomes 0.
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }
}
