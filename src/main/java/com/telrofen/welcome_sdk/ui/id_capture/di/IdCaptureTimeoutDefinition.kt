/*
 * Supplies Koin with an AutoCaptureTimeoutHandler built from an IdScan passed as a definition
 * parameter, plus IdCaptureAnalytics and IdCaptureRepository taken from the scope. When no IdScan
 * is passed, invoke builds its error text with decode instead. decode runs character pairs through
 * round functions looked up by reflection, and decodeName builds the names of the looked-up
 * methods from nameBytes. Every looked-up method is kept in the cache in CommonConfigBuilder.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import java.lang.reflect.Method
import kotlin.math.sign
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope as a_2
import org.koin.core.parameter.ParametersHolder
import org.koin.ext.getFullName

internal object IdCaptureTimeoutDefinition : Function2<a_2, ParametersHolder, AutoCaptureTimeoutHandler> {
    /**
     * Each mask key is XORed with this value and then cut to Int and to Char, so only its low 16
     * bits affect the mixed values.
     */
    private const val KEY_MASK = 0x1fb2fb6080829335L

    /**
     * decodeName walks this table and subtracts each entry from a running value to get the next
     * byte.
     */
    private val nameBytes = ByteArray(0)
    private val firstMaskKey = '\u1e2c'
    private val firstRoundKey = '\u2e1e'
    private val secondMaskKey = '\u0ad1'
    private val secondRoundKey = '\uf4c0'

    // Builds the name of a reflectively looked-up method from the byte table
    private fun decodeName(offset: Short, seed: Short, length: Int): String {
        // The first byte comes from the seed, and the offset sets where reading of the table
        // starts; each later byte is the previous value minus the next table entry.
        var value = seed * 6 + 108
        var index = 4 - offset * 3
        val count = length * 4
        val bytes = ByteArray(1 - count)
        val last = 0 - count
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // Each byte is read as unsigned, so negative bytes become chars 128 to 255.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            val next = nameBytes[index]
            position++
            index++
            value -= next
        }
    }

    // Decodes an encoded string in 16 rounds per character pair; the round
    // functions are resolved by reflection and cached in CommonConfigBuilder
    private fun decode(encoded: String, length: Int, out: Array<Any?>) {
        val source = encoded.toCharArray()
        val state = DecodeState()
        val result = CharArray(source.size)
        state.position = 0
        val pair = CharArray(2)
        // The input is taken two characters at a time and source[start + 1] is read, so the input
        // needs an even length.
        while (state.position < source.size) {
            val start = state.position
            pair[0] = source[start]
            pair[1] = source[start + 1]
            // The round constant starts at 58224 and drops by 40503 after each of the 16 rounds,
            // so each round mixes in a different value.
            var delta = 58224
            for (round in 0 until 16) {
                val right = pair[1]
                val left = pair[0]
                // The left half is mixed with the delta and with itself shifted left by four plus
                // the low 16 bits of the first masked key; the round function also receives the
                // left half shifted right by five.
                val leftMix = (left.code + delta) xor
                    ((left.code shl 4) + (firstMaskKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val newRight = try {
                    // The round function is cached under one key, so only the first round of the
                    // first pair resolves the class and method; the second half of the round reads
                    // the same entry.
                    var method = CommonConfigBuilder.reflectionCache[450110991]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (Color.rgb(0, 0, 0) + 16803845).toChar(),
                            3084 - TextUtils.lastIndexOf("", '0')
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.java, Int::class.java, Int::class.java, Int::class.java
                        )
                        CommonConfigBuilder.reflectionCache[450110991] = method
                    }
                    (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the round function's own exception.
                    throw e.cause ?: e
                }
                // The new right half feeds the second half of the round, which updates the left
                // half the same way with the second pair of keys.
                pair[1] = newRight
                val currentLeft = pair[0]
                val rightMix = (newRight.code + delta) xor
                    ((newRight.code shl 4) + (secondMaskKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val newLeft = try {
                    var method = CommonConfigBuilder.reflectionCache[450110991]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = CommonConfigBuilder.resolveClass(
                            elapsedCpuTime.sign + 36,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26628).toChar(),
                            Color.red(0) + 3085
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.java, Int::class.java, Int::class.java, Int::class.java
                        )
                        CommonConfigBuilder.reflectionCache[450110991] = method
                    }
                    (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondRoundKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLeft
                delta -= 40503
            }
            val position = state.position
            // The finished pair is stored at its own position in result.
            result[position] = pair[0]
            result[position + 1] = pair[1]
            // The loop body never changes state.position; only this call, which receives the state
            // twice, can move on to the next pair, so the loop depends on it to end.
            try {
                var method = CommonConfigBuilder.reflectionCache[2107310261]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        36 - MotionEvent.axisFromString(""),
                        (-16750587 - Color.rgb(0, 0, 0)).toChar(),
                        SystemClock.elapsedRealtimeNanos().sign + 3084
                    ) as Class<*>
                    method = owner.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                    CommonConfigBuilder.reflectionCache[2107310261] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length characters are kept.
        out[0] = String(result, 0, length)
    }

    /**
     * Builds the handler when the caller passes an IdScan; without one, no handler is made and the
     * definition fails.
     */
    override fun invoke(p1: a_2, p2: ParametersHolder): AutoCaptureTimeoutHandler {
        // getOrNull returns null when no IdScan is among the parameters, which sends control to
        // the run block below.
        val id : IdScan? = p2.getOrNull(IdScan::class)
        id?.let { id ->
            val idCaptureAnalytics: IdCaptureAnalytics = p1.get(IdCaptureAnalytics::class, null, null)
            val repository: IdCaptureRepository = p1.get(IdCaptureRepository::class, null, null)
            // Only the IdScan comes from the parameters; the other two dependencies are resolved
            // from the scope.
            return AutoCaptureTimeoutHandler(id, idCaptureAnalytics, idCaptureRepository = repository)
        } ?: run {
            val decoded = arrayOfNulls<Any>(1)
            // The length comes from the sign of the uptime plus 24, so it is 25 for any positive
            // uptime.
            decode("", SystemClock.elapsedRealtime().sign + 24, decoded)
            // The message is the decoded prefix, interned, followed by the fully qualified name of
            // IdScan and a closing quote.
            throw DefinitionParameterException(
                StringBuilder().append((decoded[0] as String).intern())
                    .append(IdScan::class.getFullName()).append('\'').toString()
            )
        }
    }

}
