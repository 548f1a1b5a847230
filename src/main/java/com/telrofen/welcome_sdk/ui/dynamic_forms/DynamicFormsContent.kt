/*
 * A Compose content function that wraps DynamicFormsContentBody for the given activity in
 * IncodeLegacyTheme, and skips the work when Compose reports nothing changed. When tracing is on,
 * it brackets the theme call with trace events and gets the event name from decrypt. decrypt runs
 * a 16-round cipher over each pair of chars. Its round and cursor-advance functions are resolved
 * by reflection through CommonConfigBuilder and stored in CommonConfigBuilder.methodCache, so each
 * is looked up only on first use. The companion's key chars and the four counters are shared by
 * every instance and call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 is passed to Lambda so the object matches the two-argument function shape Compose calls
 * for content.
 */
internal class DynamicFormsContent(
    private val activity: DynamicFormsActivity
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Casts p1 to Composer and p2 to Number, so arguments of any other type throw
     * ClassCastException before any composition happens.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Counter step: with stateD at its initial 1, counter is 106 and stateC becomes 106.
        val counter = stateD + 105
        stateC = counter % 128
        val parity = counter % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val result = Unit
        if (parity != 0) {
            val crash = 5 / 0
        }
        return result
    }

    /**
     * changed holds the Compose change flags for this call.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb and getting 2 means the flags mark the input as unchanged; for example,
        // changed = 2 gives 2, so when the composer is skipping, the theme is not emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            // With stateC at 106, this gives (106 + 113) % 128 = 91.
            stateD = (stateC + 113) % 128
            return
        }
        if (isTraceInProgress()) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is not negative, so compareTo(-1L) is 1 and length is 126.
            val length = 127 - threadTime.compareTo(-1L)
            val out = arrayOfNulls<Any>(1)
            decrypt("", length, out)
            // The decrypted name is interned before being passed as the trace label, together with
            // the group key and the changed flags.
            traceEventStart(-602756248, changed, -1, (out[0] as String).intern())
        }
        // The body is wrapped in a tracked composableLambda under a fixed key, and 54 is passed as
        // the theme's own changed flags.
        IncodeLegacyTheme.Theme(
            composableLambda(composer, -1199141621, true, DynamicFormsContentBody(activity)),
            composer,
            54
        )
        if (isTraceInProgress()) {
            val counter = stateD + 3
            stateC = counter % 128
            if (counter % 2 != 0) {
                traceEventEnd()
                val crash = 50 / 0
                return
            }
            // Closes the trace section opened before the theme call, so the start and end events
            // stay paired.
            traceEventEnd()
        }
    }

    companion object {
        /**
         * Round keys: keyC3 and keyC1 are mixed into the shift terms, and keyC4 and keyC2 are
         * passed to the reflected round method.
         */
        private var keyC1: Char = '\u2073'
        private var keyC2: Char = '\u5c80'
        private var keyC3: Char = '\u66db'
        private var keyC4: Char = '\u785c'
        /**
         * Counters that only cycle modulo 128 and are shared across all instances.
         */
        private var stateA = 0x0000
        private var stateB = 0x0001
        private var stateC = 0x0000
        private var stateD = 0x0001
        private var keyBytes: ByteArray = ByteArray(0)

        // Builds a method name from the byte table; each byte maps to one char.
        private fun decodeString(ci: Short, li: Short, n: Int): String {
            // With n = 0, len is 1, so the loop writes one byte and breaks before ever reading
            // keyBytes.
            val len = 1 - n * 3
            val buf = ByteArray(len)
            // li sets the first byte and ci sets the first keyBytes index; later bytes add
            // keyBytes values in order.
            var k = li * 6 + 108
            var ki = 4 - ci * 2
            for (i in 0 until len) {
                buf[i] = k.toByte()
                if (i == len - 1) break
                k += keyBytes[ki]
                ki++
            }
            return String(buf, Charsets.ISO_8859_1)
        }

        // Decrypts pairs of chars in 16 rounds, using round functions that are loaded by reflection.
        private fun decrypt(encrypted: String, length: Int, out: Array<Any?>) {
            // Chars are read two at a time, so the input length must be even.
            val source = encrypted.toCharArray()
            val cursor = CipherCursor()
            val result = CharArray(source.size)
            // The position is moved only by the reflected advance method, never directly.
            cursor.position = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            try {
                while (cursor.position < source.size) {
                    block[0] = source[cursor.position]
                    block[1] = source[cursor.position + 1]
                    // sum drops by 40503 each round, so after 16 rounds it is 58224 - 648048 =
                    // -589824.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (keyC3.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val methodCache = CommonConfigBuilder.methodCache
                        // The method is resolved by reflection once and then reused from the
                        // shared cache under this key.
                        var roundMethod = methodCache[450110991]
                        if (roundMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                37 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (elapsedRealtimeNanos.compareTo(0L) + 26628).toChar(),
                                3084 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            roundMethod = cipherClass.getMethod(decodeString(0, 0, 0), intType, intType, intType, intType)
                            methodCache[450110991] = roundMethod
                        }
                        // Static invoke with a null receiver; the Char it returns becomes the new
                        // right half.
                        val newRight = (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, keyC4.code) as Char
                        block[1] = newRight
                        val currentLeft = block[0]
                        val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyC1.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        // Uses the same cache key as the first lookup, so after the first round
                        // the same method is reused.
                        var secondMethod = methodCache[450110991]
                        if (secondMethod == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                36 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 26629).toChar(),
                                3085 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            secondMethod = cipherClass.getMethod(decodeString(0, 0, 0), intType, intType, intType, intType)
                            methodCache[450110991] = secondMethod
                        }
                        block[0] = (secondMethod as Method).invoke(null, currentLeft.code, rightMix, rightShift, keyC2.code) as Char
                        sum -= 40503
                        stateB = (stateA + 1) % 128
                    }
                    // Writes the processed pair back at the current position before the cursor
                    // moves.
                    val position = cursor.position
                    result[position] = block[0]
                    result[position + 1] = block[1]
                    val methodCache = CommonConfigBuilder.methodCache
                    // The advance method is cached under its own key and takes the cursor as both
                    // arguments.
                    var advanceMethod = methodCache[2107310261]
                    if (advanceMethod == null) {
                        val classId = Color.red(0) + 37
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            classId,
                            (packedPosition.compareTo(0L) + 26629).toChar(),
                            View.MeasureSpec.getMode(0) + 3085
                        ) as Class<*>
                        advanceMethod = cipherClass.getMethod(decodeString(0, 1, 0), Any::class.java, Any::class.java)
                        methodCache[2107310261] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                    stateA = (stateB + 71) % 128
                }
            } catch (e: Throwable) {
                // Reflection wraps the thrown exception in InvocationTargetException; rethrowing
                // its cause shows the original exception.
                throw e.cause ?: e
            }
            // Keeps only the first length chars of the result.
            out[0] = String(result, 0, length)
        }
    }
}
