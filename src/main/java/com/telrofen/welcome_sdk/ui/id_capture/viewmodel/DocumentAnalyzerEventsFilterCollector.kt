/*
 * Passes analyzer events downstream only while the view model allows it, and holds a private
 * string routine built on reflection. decryptString walks its input two chars at a time and runs
 * sixteen rounds per pair through a reflectively found static method. It stores each finished pair
 * and then calls a second reflective method with the cursor. decodeString supplies the method
 * names from the companion byte table, and resolved methods are kept in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalyzerEventsFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: IdCaptureViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        stateA = (stateB + 39) % 128
        // The check runs for every event, so a value that arrives while the model refuses
        // processing is dropped, not held back for later.
        if (model.shouldProcessAnalyzerEvents()) {
            stateB = (stateA + 121) % 128
            collector.emit(value)
        }
        stateB = (stateA + 73) % 128
    }

    // Decodes an obfuscated string with reflectively resolved helpers and stores the result in os[0].
    private fun decryptString(s: String, i: Int, os: Array<Any?>) {
        try {
            rotationIndexB = (rotationIndexA + 41) % 128
            val acs = s.toCharArray()
            val decodeCursor = DecodeCursor()
            val cs = CharArray(acs.size)
            decodeCursor.index = 0
            val blockPair = CharArray(2)
            // Nothing in this loop body changes decodeCursor.index except the reflective call at
            // the end of each pass, so the loop ends only when that call moves the cursor past the
            // input length.
            while (decodeCursor.index < acs.size) {
                blockPair[0] = acs[decodeCursor.index]
                // Reads the char after the cursor, so every position the cursor stops at needs a
                // following char in the input.
                blockPair[1] = acs[decodeCursor.index + 1]
                // The round value starts at 58224 and drops by 40503 after each of the 16 rounds,
                // ending at -589824; it is added to the char in each mixed word.
                var rounds = 58224
                for (round in 0 until 16) {
                    val c = blockPair[1]
                    val c1 = blockPair[0]
                    // Mixes the left char plus the round value, xor the left char shifted left by
                    // 4 plus the low 16 bits of keyC xor a fixed long.
                    val word1 = (c1.code + rounds) xor
                        ((c1.code shl 4) + ((keyC.code.toLong() xor 0x1FB2FB6080829335L).toInt() and 0xFFFF))
                    val word0 = c1.code ushr 5
                    val result = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Both round steps share cache key 450110991, so whichever resolves first
                        // fills the entry and later rounds skip the class lookup.
                        var method = cache[450110991]
                        if (method == null) {
                            method = (CommonConfigBuilder.findClass(
                                ImageFormat.getBitsPerPixel(0) + 38,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 26629).toChar(),
                                3085 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>).getMethod(
                                decodeString(0, 0, 0),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, c.code, word1, word0, keyD.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown error in InvocationTargetException; rethrowing
                        // its cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    blockPair[1] = result

                    // This step uses the right char that was just updated, so the two halves must
                    // be updated in this order.
                    val c3 = blockPair[0]
                    val word1b = (result.code + rounds) xor
                        ((result.code shl 4) + ((keyA.code.toLong() xor 0x1FB2FB6080829335L).toInt() and 0xFFFF))
                    val word0b = result.code ushr 5
                    blockPair[0] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            method = (CommonConfigBuilder.findClass(
                                37 - (Process.myPid() shr 22),
                                (View.resolveSizeAndState(0, 0, 0) + 26629).toChar(),
                                3085 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>).getMethod(
                                decodeString(0, 0, 0),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, c3.code, word1b, word0b, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    rounds -= 40503
                }
                cs[decodeCursor.index] = blockPair[0]
                cs[decodeCursor.index + 1] = blockPair[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (CommonConfigBuilder.findClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 37,
                            (26630 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            3085 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod(decodeString(1, 0, 0), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, decodeCursor, decodeCursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars are kept; an i larger than the input length throws.
            val result = String(cs, 0, i)
            rotationIndexA = (rotationIndexB + 113) % 128
            os[0] = result

        } catch (t: Throwable) {
            throw t
        }
    }

    private fun decodeString(c: Short, len: Short, key: Short): String {
        // Output has len * 4 + 1 bytes: the first is c * 6 + 108 and each later byte adds the
        // table entry at y, which starts at key * 3 + 4. For len 1 and key 0, five bytes are
        // written and table entries 4 to 7 are read.
        var x = c * 6 + 108
        val bytes = decodeKeyTable
        var y = key * 3 + 4
        val z = len * 4
        val buffer = ByteArray(z + 1)
        var j = 0
        // Without a table the first byte becomes z + y and the table index starts one place
        // further on.
        if (bytes == null) {
            x = z + y
            y += 1
        }
        while (true) {
            buffer[j] = x.toByte()
            if (j == z) break
            x += bytes!![y]
            j++
            y++
        }
        // One char per byte with a zero high byte
        return String(buffer, Charsets.ISO_8859_1)
    }

    companion object {
        private val keyA: Char
        private val keyB: Char
        private val keyC: Char
        private val keyD: Char
        private var decodeKeyTable: ByteArray?

        private var rotationIndexA: Int
        private var rotationIndexB: Int

        private val decodeKeyOffset: Int
        private var stateB: Int
        private var stateA: Int

        init {
            stateB = 0
            stateA = 1
            keyA = '\u1a94'
            keyB = '\ue42f'
            keyC = '\u25c4'
            keyD = '\u5254'
            decodeKeyOffset = 252
            decodeKeyTable = ByteArray(0)
            rotationIndexA = 0
            rotationIndexB = 1

        }
    }

}
