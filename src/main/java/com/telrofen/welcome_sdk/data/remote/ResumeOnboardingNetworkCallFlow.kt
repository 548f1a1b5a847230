/*
 * Runs the start-onboarding request, maps the body to a ResponseOnboardingStart and emits one
 * NetworkCallState to the given collector: Success with the mapped value, or Error carrying the
 * caught exception. The companion supplies the text for the debug log through decodeString.
 * decodeString passes each char of a shared char table through reflectively found static methods,
 * takes a slice, then may mix it with flag bytes, rotate it, reverse it and shift it, in that
 * order. The reflected methods are looked up once and stored in CommonConfigBuilder.methodCache
 * under fixed keys, so later calls reuse them.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Implements a suspend function type over the collector, so callers run the request just by
 * invoking an instance with a collector.
 */
class ResumeOnboardingNetworkCallFlow(
    private val mapper: ResponseMapper,
    private val body: RequestBody
) : suspend (@JvmSuppressWildcards FlowCollector<NetworkCallState<ResponseOnboardingStart?>>) -> Unit {

    /**
     * Each call emits exactly one state, and any Exception from the request, the mapping or the
     * logging becomes Error instead of being thrown.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkCallState<ResponseOnboardingStart?>>) {
        val result: NetworkCallState<ResponseOnboardingStart?> = try {
            // The !! turns an absent service into a NullPointerException, which the catch below
            // reports as Error.
            val c = CoroutinesRemoteDataSource.getNetworkService()!!
            val bodyResponse = c.startOnboarding(body)
            // The cast throws ClassCastException if the mapper returns another type, and that case
            // also ends up as Error.
            val res = mapper.map(bodyResponse) as ResponseOnboardingStart

            // The format text comes from decodeString, and res is passed as its argument.
            Timber.d(decodeString("", intArrayOf(), false).intern(), res)

            NetworkCallState.Success(res)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }

        // The emit sits outside the try, so an exception thrown by the collector itself propagates
        // rather than being reported as Error.
        collector.emit(result)
    }

    companion object {
        /**
         * methodName reads this table as a series of increments added to a running value.
         */
        private var methodNameBytes = byteArrayOf()

        /**
         * decodeString transforms this table and then slices it.
         */
        private var encodedChars = charArrayOf()

        // Rethrows the underlying cause of a failed reflective call, if there is one.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                // Method.invoke wraps the target's exception in InvocationTargetException, so the
                // cause is rethrown to surface it; a throwable without a cause is rethrown as is.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds a method name from the encoded byte table.
        private fun methodName(seed: Short, base: Int, count: Int): String {
            val source = methodNameBytes
            // Reading starts at index seed * 3 + 4 and moves forward one byte for each output byte
            // after the first.
            var position = seed * 3 + 4
            var value = 111 - base
            val doubled = count * 2
            // count must be zero or negative, because a positive count gives a negative array
            // size. For example, count -2 gives 5 bytes with the last index at 4.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                // With count 0 the first byte is already the last one, so only the starting value
                // is written and the table is never read.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                // Each output byte is the previous one plus the next table byte, truncated to 8
                // bits by toByte.
                value += source[position]
                position++
            }
        }

        // Decodes an entry of the encoded char table; params are offset, length, shift and rotation.
        private fun decodeString(encoded: String?, params: IntArray, reverse: Boolean): String {
            // When encoded is null the flags are null and the mixing step below is skipped.
            val flags = encoded?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The primitive int class is needed so getMethod matches methods that take int and not
            // Integer.
            val intType = Int::class.javaPrimitiveType

            var chars = encodedChars
            val transformed = CharArray(chars.size)
            for (i in chars.indices) {
                val ch = chars[i]
                transformed[i] = unwrapInvocation {
                    val cache = CommonConfigBuilder.methodCache
                    // The lookup runs only while the cache has no entry for this key; after that
                    // the stored Method is reused.
                    var method = cache[-988135443]
                    if (method == null) {
                        val type = CommonConfigBuilder.decodeClass(
                            KeyEvent.getDeadChar(0, 0) + 79,
                            (11005 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1579 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), intType)
                        cache[-988135443] = method
                    }
                    (method as Method).invoke(null, ch.code) as Char
                }
            }
            chars = transformed

            var result = CharArray(length)
            // This throws if offset is negative or offset + length runs past the table.
            System.arraycopy(chars, offset, result, 0, length)

            if (flags != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val position = cursor.position
                    val current = result[position]
                    // flags needs at least length entries. A flag of 1 picks one two-int method
                    // and any other value picks the other; both receive the current char and the
                    // previous output char.
                    if (flags[position] == 1.toByte()) {
                        mixed[position] = unwrapInvocation {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val type = CommonConfigBuilder.decodeClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 74,
                                    (Color.alpha(0) + 30965).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 372
                                ) as Class<*>
                                method = type.getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        mixed[position] = unwrapInvocation {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = CommonConfigBuilder.decodeClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 40,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 17521).toChar(),
                                    (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 1993
                                ) as Class<*>
                                val tableSize = methodNameBytes.size.toByte()
                                method = type.getMethod(
                                    methodName(0, tableSize.toInt(), (tableSize - 4).toByte().toInt()),
                                    intType,
                                    intType
                                )
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Keeping the output char chains the positions, so each one depends on the
                    // result before it.
                    previous = mixed[cursor.position]
                    // The loop has no increment of its own, so its progress depends on this call
                    // changing cursor.position.
                    unwrapInvocation {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val type = CommonConfigBuilder.decodeClass(
                                TextUtils.indexOf("", '0', 0, 0) + 44,
                                (48504 - View.MeasureSpec.getSize(0)).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2072
                            ) as Class<*>
                            method = type.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                result = mixed
            }

            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // This rotates left: with length 5 and rotation 2, split is 3, and abcde becomes
                // cdeab. rotation must not exceed length.
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    // The mirror index length - position - 1 maps position 0 to the last char.
                    reversed[cursor.position] = result[length - cursor.position - 1]
                    cursor.position++
                }
                result = reversed
            }

            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    // This subtracts the shift from each char code; for example, code 70 with
                    // shift 3 becomes 67.
                    result[cursor.position] = result[cursor.position] - params[2]
                    cursor.position++
                }
            }

            return String(result)
        }
    }
}
