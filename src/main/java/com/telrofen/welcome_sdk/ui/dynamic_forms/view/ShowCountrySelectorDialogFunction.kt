/*
 * Adapts a single String argument into a call to showCountrySelectorDialog on a bound
 * DynamicFormsViewModel, acting as a Kotlin function reference of arity one. The reference's name
 * and signature strings are not stored as literals. They are built at runtime by decryptString,
 * which maps each character through a method found by reflection, optionally rotates and reverses
 * the result, and caches the found methods in CommonConfigBuilder.methodCache. Several companion
 * counters are kept modulo 128 and shared between the string decoding and both invoke overloads.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to viewModel as the receiver with arity 1 and flags 0, so invoke(String) can later cast
 * receiver back to DynamicFormsViewModel. The name and signature getters run when the superclass
 * constructor arguments are evaluated, once per instance.
 */
internal class ShowCountrySelectorDialogFunction(viewModel: Any?) :
    Function1<Any?, Any?>,
    FunctionReferenceImpl(1, viewModel, DynamicFormsViewModel::class.java, functionName, functionSignature, 0) {

    /**
     * State shared by every instance: the byte key read by decodeString, a seed whose low two bits
     * pick method-name parameters, and counters that only ever hold values reduced modulo 128.
     */
    companion object {
        private var stringKeyBytes = byteArrayOf()
        private var stringKeySeed = 85
        private var flowIndex = 0
        private var flowIndexNext = 1
        private var flowA = 0
        private var flowB = 1
        private var keyMask = -778713791

        /**
         * Computed on each access rather than stored. Color.argb of all zeros is 0, so the offset
         * passed is 130. The decoded text is interned so repeated accesses share one String
         * instance.
         */
        private val functionName: String
            get() {
                val shift = 7 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val length = 26 - signOf(globalActionKeyTimeout)
                val offset = Color.argb(0, 0, 0, 0) + 130
                val result = arrayOfNulls<Any>(1)
                decryptString(false, shift, length, offset, "", result)
                return (result[0] as String).intern()
            }

        /**
         * Unlike functionName, this passes mirror as true, so the decoded characters are reversed
         * before being returned.
         */
        private val functionSignature: String
            get() {
                val shift = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
                val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 46
                val offset = android.os.Process.getGidForName("") + 123
                val result = arrayOfNulls<Any>(1)
                decryptString(true, shift, length, offset, "", result)
                return (result[0] as String).intern()
            }

        /**
         * NaN fails both comparisons and so maps to -1, like any negative value.
         */
        private fun signOf(f: Float): Int = when {
            f > 0.0f -> 1
            f == 0.0f -> 0
            else -> -1
        }

        private fun signOf(l: Long): Int = when {
            l < 0L -> -1
            l == 0L -> 0
            else -> 1
        }

        /**
         * Builds halfLength * 2 + 1 bytes. The first byte is base * 3 + 98, and each later byte
         * subtracts the key byte at keyIndex, which starts at 3 - start * 2 and is incremented
         * before each read. With halfLength 0 the loop writes one byte and stops before reading
         * the key.
         */
        @JvmStatic
        private fun decodeString(base: Short, halfLength: Byte, start: Int): String {
            val key: ByteArray? = stringKeyBytes
            var keyIndex: Int
            var endIndex: Int
            var value: Int
            val out: ByteArray
            if (key == null) {
                keyIndex = 3 - start * 2
                endIndex = halfLength * 2
                value = base * 3 + 98 + -keyIndex
                out = ByteArray(endIndex + 1)
            } else {
                keyIndex = 3 - start * 2
                endIndex = halfLength * 2
                value = base * 3 + 98
                out = ByteArray(endIndex + 1)
            }
            // The break sits between the write and the key read, so the last byte is written
            // without consuming another key byte.
            var pos = 0
            while (true) {
                keyIndex++
                out[pos] = value.toByte()
                if (pos == endIndex) break
                pos++
                value += (-key!![keyIndex])
            }
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(out, Charsets.ISO_8859_1)
        }

        /**
         * Fills result[0] rather than returning a value. Each character is shifted by offset, then
         * replaced by a reflective call taking it and keyMask. The array can then be rotated left
         * by shift and, when mirror is true, reversed.
         */
        @JvmStatic
        private fun decryptString(
            mirror: Boolean,
            shift: Int,
            length: Int,
            offset: Int,
            text: String?,
            result: Array<Any?>
        ) {
            val source = text?.toCharArray()
            val decodeState = DecodeState()
            val decoded = CharArray(length)
            decodeState.index = 0
            // decodeState.index is advanced by the reflectively resolved helper
            while (decodeState.index < length) {
                val index = decodeState.index
                decodeState.current = source!![index]
                decoded[index] = (offset + decodeState.current.code).toChar()
                // The cache is keyed by fixed integers, so a method is looked up by reflection
                // only on the first miss and reused for each later character and call.
                val methodCache = CommonConfigBuilder.methodCache
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = keyMask
                    args[0] = decoded[index].code
                    var method = methodCache.get(597457832)
                    if (method == null) {
                        val ownerClass = CommonConfigBuilder.resolveClass(
                            TextUtils.lastIndexOf("", '0', 0) + 46,
                            (TextUtils.indexOf("", "") + 9460).toChar(),
                            signOf(ViewConfiguration.getZoomControlsTimeout()) + 2396
                        ) as Class<*>
                        val methodName = decodeString(0, 0, 0)
                        val paramTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        method = ownerClass.getMethod(methodName, *paramTypes)
                        methodCache.put(597457832, method)
                    }
                    // The helper's returned Char overwrites the offset value stored above, so the
                    // offset only affects what the helper receives.
                    decoded[index] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    } else {
                        throw e
                    }
                }
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decodeState
                    args[0] = decodeState
                    var method = methodCache.get(182075930)
                    if (method == null) {
                        val ownerClass = CommonConfigBuilder.resolveClass(
                            49 + ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            2533 - signOf(android.os.Process.getElapsedCpuTime())
                        ) as Class<*>
                        // With stringKeySeed at 85 the low two bits give seed 1 and seedPrev 0, so
                        // the method name comes from a one-byte decode with no key reads.
                        val seed = (stringKeySeed and 3).toByte()
                        val seedPrev = (seed - 1).toByte()
                        method = ownerClass.getMethod(
                            decodeString(seed.toShort(), seedPrev, seedPrev.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(182075930, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    } else {
                        throw e
                    }
                }
            }
            // Rotates left by shift. For example, length 5, shift 2 and "abcde": the first two
            // chars move to positions 3 to 4 and the last three move to 0 to 2, giving "cdeab". A
            // shift of 0 or less leaves the array unchanged.
            if (shift > 0) {
                decodeState.shift = shift
                val shifted = CharArray(length)
                // Works from a full copy because the two follow-up copies would otherwise
                // overwrite chars before they are read.
                System.arraycopy(decoded, 0, shifted, 0, length)
                System.arraycopy(shifted, 0, decoded, length - decodeState.shift, decodeState.shift)
                System.arraycopy(shifted, decodeState.shift, decoded, 0, length - decodeState.shift)
            }
            if (!mirror) {
                result[0] = String(decoded)
            } else {
                // flowIndexNext is set only before the loop, so flow has the same parity on every
                // pass and all characters take the same branch.
                val previous = flowIndex
                flowIndexNext = (previous + 1) % 128
                val mirrored = CharArray(length)
                decodeState.index = 0
                flowIndexNext = (previous + 99) % 128
                while (decodeState.index < length) {
                    val index = decodeState.index
                    val flow = flowIndexNext + 49
                    flowIndex = flow % 128
                    if (flow % 2 != 0) {
                        mirrored[index] = decoded[(length shl index) / 0]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = decodeState
                            args[0] = decodeState
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache.get(182075930)
                            if (method == null) {
                                val classId = 47 - MotionEvent.axisFromString("")
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val ownerClass = CommonConfigBuilder.resolveClass(
                                    classId,
                                    (1 - signOf(scrollFriction)).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 2533
                                ) as Class<*>
                                val seed = (stringKeySeed and 3).toByte()
                                val seedPrev = (seed - 1).toByte()
                                method = ownerClass.getMethod(
                                    decodeString(seed.toShort(), seedPrev, seedPrev.toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                methodCache.put(182075930, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e2: Throwable) {
                            val cause = e2.cause
                            if (cause != null) {
                                throw cause
                            } else {
                                throw e2
                            }
                        }
                    } else {
                        // Reverses the array. Index 0 takes the last char and index length - 1
                        // takes the first, so "cdeab" becomes "baedc".
                        mirrored[index] = decoded[length - index - 1]
                        // Advances decodeState.index through the same cached helper used in the
                        // first loop, so it shares cache key 182075930 with that loop.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = decodeState
                            args[0] = decodeState
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache.get(182075930)
                            if (method == null) {
                                val ownerClass = CommonConfigBuilder.resolveClass(
                                    49 + TextUtils.indexOf("", '0'),
                                    (android.os.Process.myPid() shr 22).toChar(),
                                    signOf(ViewConfiguration.getScrollFriction()) + 2531
                                ) as Class<*>
                                val seed = (stringKeySeed and 3).toByte()
                                val seedPrev = (seed - 1).toByte()
                                method = ownerClass.getMethod(
                                    decodeString(seed.toShort(), seedPrev, seedPrev.toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                methodCache.put(182075930, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e2: Throwable) {
                            val cause = e2.cause
                            if (cause != null) {
                                throw cause
                            } else {
                                throw e2
                            }
                        }
                    }
                }
                result[0] = String(mirrored)
            }
        }
    }

    /**
     * The generic Function1 entry point. A non-String argument fails the cast with
     * ClassCastException before the view model is reached. The result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val flow = flowA + 79
        flowB = flow % 128
        val parity = flow % 2
        invoke(p1 as String)
        val unit = Unit
        if (parity == 0) {
            83 / 0
        }
        // The counter update runs only after the typed invoke returns, so an exception from the
        // dialog call leaves flowA unchanged.
        flowA = (flowB + 5) % 128
        return unit
    }

    /**
     * Typed overload that forwards the string to the view model bound in the constructor. The
     * receiver cast fails if the instance was built with something other than a
     * DynamicFormsViewModel.
     */
    fun invoke(p1: String) {
        flowB = (flowA + 111) % 128
        val dynamicFormsViewModel = receiver as DynamicFormsViewModel
        dynamicFormsViewModel.showCountrySelectorDialog(p1)
        val flow = (flowA + 75)
        flowB = flow % 128
        if (flow % 2 == 0) {
            9 / 0
        }
    }
}
