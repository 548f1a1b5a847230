/*
 * Packs a nullable Long, String and Long into a Triple through a three-argument function object,
 * exposed as the shared INSTANCE. The companion's init blocks set the name table, counters and
 * cipherKey before INSTANCE is built, because the constructor's reference name and signature come
 * from decode. decode shifts each encoded char, passes it through a static method that is looked
 * up by reflection and cached in CommonConfigBuilder.methodCache, and may then rotate and reverse
 * the result. The counters in the companion are shared by every caller and are rewritten on each
 * invoke and decode.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Declares a three-argument function reference whose owner is Triple::class.java; its name and
 * signature strings are computed by the companion helpers while the superclass constructor runs.
 */
internal class CreateEmptyDocumentScanEntryFunction :
    FunctionReferenceImpl(3, Triple::class.java, referenceName(), referenceSignature(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each argument is cast to a nullable type, so null passes through into the Triple, while a
     * value of any other type raises ClassCastException before the Triple is built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        paritySeed = (parityCounter + 25) % 128
        val triple = createTriple(p1 as Long?, p2 as String?, p3 as Long?)
        val check = parityCounter + 37
        paritySeed = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return triple
    }

    companion object {
        /**
         * Read only by decodeMethodName, which indexes it only when the requested name is longer
         * than one byte.
         */
        private var methodNameTable: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * Passed as the second argument to the per-char transform in decode; it stays 0 until
         * initCipherKey runs.
         */
        private var cipherKey = 0
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var parityCounter = 0
        private var paritySeed = 0

        /**
         * Companion initializers run in textual order, so this block must stay above INSTANCE;
         * otherwise decode would run with a null table and a zero key.
         */
        init {
            initMethodNameTable()
            decodeCounter = 0
            decodeSeed = 1
            parityCounter = 0
            paritySeed = 1
            initCipherKey()
        }

        @JvmField
        val INSTANCE = CreateEmptyDocumentScanEntryFunction()

        /**
         * Runs only after INSTANCE has been constructed, so the constructor's decode calls see the
         * counters set by the first block.
         */
        init {
            parityCounter = (paritySeed + 61) % 128
        }

        // Builds a method name from the byte table, each byte adding to the running value.
        private fun decodeMethodName(s: Short, i: Int, s1: Short): String {
            // With s = 0, size is 1, so the loop writes only the starting value 101 - 3 * i and
            // returns without indexing the table; every caller in this class passes s = 0.
            var offset = s1 + 4
            val table = methodNameTable
            val size = s * 3 + 1
            var value = 101 - i * 3
            val bytes = ByteArray(size)
            var pos = 0
            // A null table shifts the starting value by the offset instead of leaving it
            // unchanged.
            if (table == null) {
                value += offset
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (++pos == size) {
                    // ISO_8859_1 maps each byte to exactly one char in the range 0..255, so the
                    // string length equals size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                offset++
                value += table!![offset]
            }
        }

        /**
         * The arguments come from platform calls and are fed to decode; the result is interned, so
         * equal names share one String instance.
         */
        private fun referenceName(): String {
            val rotation = 6 - Drawable.resolveOpacity(0, 0)
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = 6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val delta = (ViewConfiguration.getPressedStateDuration() shr 16) + 265
            val result = arrayOfNulls<Any>(1)
            decode(false, rotation, length, delta, "", result)
            return (result[0] as String).intern()
        }

        /**
         * Built the same way as referenceName, but with different rotation, length and delta
         * inputs.
         */
        private fun referenceSignature(): String {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val rotation = 48 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val length = 63 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val delta = KeyEvent.keyCodeFromString("") + 262
            val result = arrayOfNulls<Any>(1)
            decode(false, rotation, length, delta, "", result)
            return (result[0] as String).intern()
        }

        /**
         * Keeps the argument order, so first, second and third match p1, p2 and p3 of invoke.
         */
        private fun createTriple(first: Long?, second: String?, third: Long?): Triple<Long?, String?, Long?> {
            val triple = Triple(first, second, third)
            paritySeed = (parityCounter + 13) % 128
            return triple
        }

        /**
         * Shifts each encoded character by [delta], passes it through a reflectively resolved
         * transform, then optionally rotates by [rotation] and reverses the result.
         */
        private fun decode(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            delta: Int,
            encoded: String?,
            out: Array<Any?>
        ) {
            // Reads and rewrites the shared counters before the input is checked; no other part of
            // decode uses them.
            var guard = decodeSeed
            decodeCounter = (guard + 37) % 128
            val source: Any?
            if (encoded != null) {
                guard += 29
                decodeCounter = guard % 128
                if (guard % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
                decodeSeed = (decodeCounter + 77) % 128
            } else {
                source = encoded
            }
            val chars = source as CharArray?
            val state = CipherState()
            // The output is sized by length rather than by the encoded input, so chars must hold
            // at least length entries or indexing throws.
            var output = CharArray(length)
            state.position = 0
            // Nothing in this loop advances state.position; termination depends on the second
            // reflected call moving it forward.
            while (state.position < length) {
                val index = state.position
                state.sourceChar = chars!![index]
                // Adds delta to the source char code, then truncates the sum to a 16-bit char.
                output[index] = (delta + state.sourceChar.code).toChar()
                val c = output[index]
                val key = cipherKey
                val methodCache: MutableMap<Any?, Any?>
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    methodCache = CommonConfigBuilder.methodCache
                    // The Method is resolved on the first call and stored under a fixed key in a
                    // map shared through CommonConfigBuilder; later calls reuse it without any
                    // reflection lookup.
                    var method = methodCache[597457832]
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 45,
                            (9460 - TextUtils.getTrimmedLength("")).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2397
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        // Passes s = 0, so the method name is a single char built from the
                        // starting value only.
                        val name = decodeMethodName(b.toShort(), b1.toInt(), (-b1).toByte().toShort())
                        val parameterTypes = arrayOfNulls<Class<*>>(2)
                        parameterTypes[0] = Int::class.javaPrimitiveType
                        parameterTypes[1] = parameterTypes[0]
                        // getMethod finds only public methods, so the target must declare a public
                        // method with two int parameters.
                        method = target.getMethod(name, *parameterTypes)
                        methodCache[597457832] = method
                    }
                    // A null receiver means the target must be static; its return value is cast to
                    // Char and replaces the shifted char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see the exception thrown inside the reflected
                    // method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                output[index] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // This cache key is also used in the reverse loop, so both places share the
                    // same resolved Method.
                    var method = methodCache[182075930]
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            47 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 2533
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = target.getMethod(
                            decodeMethodName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[182075930] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for length 6 and rotation 2, "abcdef" becomes "cdefab",
            // because the first two chars are copied to the tail and the rest to the head. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val rotated = CharArray(length)
                System.arraycopy(output, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, output, length - state.shift, state.shift)
                System.arraycopy(rotated, state.shift, output, 0, length - state.shift)
            }
            // Writes output[length - 1 - i] into position i, then uses the same reflected state
            // call to advance the position.
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    val index = state.position
                    reversed[index] = output[length - index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val methodCache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                        var method = methodCache[182075930]
                        if (method == null) {
                            val target = CommonConfigBuilder.resolveClass(
                                MotionEvent.axisFromString("") + 49,
                                Color.red(0).toChar(),
                                2532 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = target.getMethod(
                                decodeMethodName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[182075930] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output = reversed
            }
            // The result goes into out[0], which referenceName and referenceSignature read and
            // cast to String.
            out[0] = String(output)
        }

        @JvmStatic
        fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            methodNameSeed = 87
        }

        @JvmStatic
        fun initCipherKey() {
            // Fixed key value read by decode on every character.
            cipherKey = -778713612
        }
    }
}
