/*
 * Fetches signed documents for a request string and emits exactly one NetworkCallState into a flow
 * collector. invoke calls the network service, maps the ResponseBody through the supplied mapper,
 * logs the result with a format string produced by decryptString, and wraps the outcome as Success
 * or Error. decryptString transforms characters through two methods found by reflection and cached
 * in CommonConfigBuilder.methodCache, then optionally rotates and reverses them, while
 * decodeString builds the names of those methods. The companion's seed fields are mutable state
 * shared by every decryptString call.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Holds the mapper that turns the raw body into a result and the value forwarded to the network
 * call.
 */
internal class NetworkCallFlowLambda(
        private val mapper: ResponseMapper,
        private val requestValue: String
) {

    /**
     * Any Exception from the call, the non-null assertion on the service, the cast or the logging
     * step becomes NetworkCallState.Error; emit sits outside the try, so a failure thrown by the
     * collector propagates instead of being reported as an error state.
     */
    suspend operator fun invoke(collector: FlowCollector<NetworkCallState<ResponseDocuments>>) {
        val state: NetworkCallState<ResponseDocuments> = try {
            val body: ResponseBody =
                CoroutinesRemoteDataSource.getNetworkService()!!.getSignedDocuments(requestValue)
            // The cast throws ClassCastException if the mapper returns another type, and the catch
            // turns that into an Error state.
            val result = mapper.map(body) as ResponseDocuments
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val message = arrayOfNulls<Any>(1)
            // The decoded text is written into message[0]; its arguments are derived at run time
            // from system values rather than passed as plain constants.
            decryptString(
                true,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14,
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 18,
                275 - View.MeasureSpec.getMode(0),
                "",
                message
            )
            // The decoded text serves as the Timber format string, with the mapped result as its
            // argument.
            Timber.d((message[0] as String).intern(), result)
            NetworkCallState.Success(result)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        collector.emit(state)
    }

    companion object {
        private var decodeKey: ByteArray? = ByteArray(0)
        private const val keyLength = 100
        /**
         * seedA and seedB feed each other modulo 128: decryptString sets seedB from seedA, and the
         * reverse branch sets seedA from seedB, so both stay in 0..127 once updated.
         */
        private var seedA = 0
        private var seedB = 1
        /**
         * Passed as the second argument to the reflected char transform for every character.
         */
        private var magicSeed = -778713617

        // Builds a reflected method name from the key bytes, one char per byte.
        private fun decodeString(keyOffset: Byte, halfLength: Int, start: Short): String {
            val key = decodeKey
            var keyIndex = keyOffset + 4
            var value = 101 - start * 3
            // Produces length + 1 bytes: the first is the starting value and each later one
            // subtracts the next key byte, reading the key from index keyOffset + 5 onward. Each
            // call in this class passes halfLength 0, so the loop returns after writing one byte
            // and never reads the key.
            val length = halfLength * 2
            val bytes = ByteArray(length + 1)
            var index = 0
            // A null key flips the starting value to length minus that value.
            if (key == null) {
                value = -value + length
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == length) {
                    // Each byte is read as unsigned 0..255 and widened straight to a char, so no
                    // charset decoding is applied.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                keyIndex++
                value = -key!![keyIndex] + value
            }
        }

        // Decodes an obfuscated string literal and stores the result in out[0].
        private fun decryptString(
            reverse: Boolean,
            shift: Int,
            length: Int,
            offset: Int,
            encoded: String?,
            out: Array<Any?>
        ) {
            // Updates seedB from seedA before any other work; for example seedA 0 gives seedB 121.
            seedB = (seedA + 121) % 128
            val source = encoded?.toCharArray()
            val state = DecodeState()
            // Reads source!![index] for each index below length, so encoded must hold at least
            // length characters.
            var chars = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so progress depends on the second
            // reflected call updating state.
            while (state.index < length) {
                val index = state.index
                state.current = source!![index]
                // Each source char is first shifted by offset, for example offset 3 turns code 65
                // into 68, and is then replaced by the reflected transform's result.
                val mixed = (offset + state.current.code).toChar()
                chars[index] = mixed
                val transformed = try {
                    val cache = CommonConfigBuilder.methodCache
                    // Reflected methods are looked up once and cached under fixed int keys, so
                    // later calls skip loadClass and getMethod.
                    var method = cache.get(597457832)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cls = CommonConfigBuilder.loadClass(
                            45 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (9460 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            2397 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val keyOffset: Byte = -1
                        val halfLength = (keyOffset + 1).toByte()
                        method = cls.getMethod(
                            decodeString(keyOffset, halfLength.toInt(), (halfLength + 1).toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(597457832, method)
                    }
                    (method as Method).invoke(null, mixed.code, magicSeed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target; rethrowing the cause
                    // surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                chars[index] = transformed
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // This entry shares its key with the one in the reverse loop, so whichever
                    // runs first fills the cache for both.
                    var method = cache.get(182075930)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            48 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            AndroidCharacter.getMirror('0').code + 2484
                        ) as Class<*>
                        val keyOffset: Byte = -1
                        val halfLength = (keyOffset + 1).toByte()
                        method = cls.getMethod(
                            decodeString(keyOffset, halfLength.toInt(), halfLength.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(182075930, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift, moving the first shift chars to the end: "abcde" with shift 2
            // becomes "cdeab". A shift larger than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val rotated = CharArray(length)
                System.arraycopy(chars, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, chars, length - state.shift, state.shift)
                System.arraycopy(rotated, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                // Updates seedA from seedB, e.g. seedB 121 gives next 240 and seedA 112; an even
                // next starts the copy at index 0, an odd one at index 1, which leaves reversed[0]
                // as the default char.
                val next = seedB + 119
                seedA = next % 128
                val reversed: CharArray
                if (next % 2 != 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    val index = state.index
                    // Mirrors positions, so for length 5 index 0 takes chars[4] and index 4 takes
                    // chars[0].
                    reversed[index] = chars[length - index - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(182075930)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                TextUtils.getCapsMode("", 0, 0) + 48,
                                Drawable.resolveOpacity(0, 0).toChar(),
                                2531 - TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>
                            val keyOffset: Byte = -1
                            val halfLength = (keyOffset + 1).toByte()
                            method = cls.getMethod(
                                decodeString(keyOffset, halfLength.toInt(), halfLength.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(182075930, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result is handed back through out[0] rather than a return value.
            out[0] = String(chars)
        }
    }
}
