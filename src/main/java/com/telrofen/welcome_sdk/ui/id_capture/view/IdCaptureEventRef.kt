/*
 * Binds an IdCaptureViewModel receiver as a one-argument function that forwards each
 * IdCaptureUiEvent to the view model's onEvent. Its name and signature strings come from
 * decodeName, which runs resolveMember. resolveMember turns a packed char array into text through
 * two helpers looked up by reflection and cached in CommonConfigBuilder.methodCache. The
 * companion's counters are shared by all instances, and opCounter is never assigned in this class.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and flags 0 go to FunctionReferenceImpl with IdCaptureViewModel as owner; the two
 * decodeName calls run on every construction, so each new instance repeats the decoding.
 */
internal class IdCaptureEventRef(receiver: Any) : FunctionReferenceImpl(
    1, receiver,
    IdCaptureViewModel::class.java, decodeName(View.MeasureSpec.getMode(0)), decodeName(ViewConfiguration.getTapTimeout() shr 16), 0
),
    Function1<Any?, Any?> {

    /**
     * A null or non-IdCaptureUiEvent argument fails the cast before onEvent is reached.
     */
    override fun invoke(value: Any?): Any? {
        // With opCounter at 0, i is 83, so parity is 1 and Unit is returned.
        val i = opCounter + 83
        opState = i % 128
        val parity = i % 2
        invoke(value as IdCaptureUiEvent)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * With opCounter at 0, i is 27, which is odd, so the else branch handles the event without
     * throwing.
     */
    fun invoke(event: IdCaptureUiEvent) {
        val i = opCounter + 27
        opState = i % 128
        if (i % 2 == 0) {
            (this.receiver as IdCaptureViewModel).onEvent(event)
            throw NullPointerException()
        } else {
            (this.receiver as IdCaptureViewModel).onEvent(event)
        }
    }

    private companion object {

        private var encodedData: ByteArray? = byteArrayOf()
        private var decodeMask = 63
        private var currentSlot = 0
        private var nextSlot = 1
        private var opCounter = 0
        private var opState = 1
        private var decodeKey = 6938995014977331341L

        @JvmStatic
        private fun decodeName(value: Int): String {
            val output = Array<Any?>(1) { null }
            resolveMember("", value, output)
            return (output[0] as String).intern()
        }

        @JvmStatic
        private fun decodeString(keyOffset: Int, halfLength: Int, start: Short): String {
            val outLength = halfLength * 2 + 1
            val output = ByteArray(outLength)
            var coercedKey = keyOffset * 4 + 4
            var index = 0
            val arr = encodedData
            var current = 116 - start * 3
            if (null == arr) {
                current += outLength
                coercedKey++
            }
            while (true) {
                output[index] = current.toByte()
                index++
                if (index == outLength) {
                    return output.toString(Charsets.ISO_8859_1)
                }
                current += arr!![coercedKey]
                coercedKey++
            }
        }

        // Decodes a scrambled name through reflectively loaded helpers, caching the resolved methods.
        private fun resolveMember(className: String?, seed: Int, output: Array<Any?>) {
            val chars: CharArray? = className?.toCharArray()
            val t = CharCipher()
            // The first four chars of the unpacked array act as a repeating key, and the text
            // starts at index 4.
            val map = CharCipher.unpack(
                0x8e22084c0e7873e5uL.toLong() xor decodeKey, chars, seed
            )
            t.index = 4
            // The loop ends only when t.index reaches map.size; this body never increments it, so
            // progress comes from the second helper, which receives t.
            while (t.index < map.size) {
                val position = t.index
                currentSlot = (nextSlot + 123) % 128
                val i = position - 4
                t.offset = i
                // Position 6, for example, is XOR'd with map[2]; the first helper then gets that
                // value, offset 2 and decodeKey, and its Char replaces the char in place.
                val xorResult =
                    (map[position].code xor map[position % 4].code).toLong()
                val key = decodeKey
                val methodCache = CommonConfigBuilder.methodCache
                try {
                    var method = methodCache[-1815179041]
                    // Fixed int keys cache each Method, so reflective lookup happens only on the
                    // first miss.
                    if (method == null) {
                        val helper = CommonConfigBuilder.resolveClass(79 - TextUtils.indexOf("", ""), (48234 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), 445 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                        method = helper.getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        methodCache[-1815179041] = method
                    }
                    val arr = (method as Method).invoke(null, *arrayOf(xorResult, i.toLong(), key)) as Char
                    map[position] = arr
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException so callers see the
                    // helper's own exception.
                    throw e.cause ?: e
                }
                try {
                    var x3 = methodCache[-510646515]
                    if (x3 == null) {
                        val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 87
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val helper = CommonConfigBuilder.resolveClass(first, (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(), 954 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                        // encodedData[1] - 1 feeds all three decodeString parameters, so
                        // encodedData needs at least two entries.
                        val b = (encodedData!![1] - 1).toByte()
                        x3 = helper.getMethod(
                            decodeString(
                                b.toInt(),
                                b.toInt(),
                                b.toShort()
                            ), Any::class.java, Any::class.java
                        )
                        methodCache[-510646515] = x3
                    }
                    (x3 as Method).invoke(null, *arrayOf(t, t))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                currentSlot = (nextSlot + 51) % 128
            }
            output[0] = String(map, 4, map.size - 4)
        }
    }
}
