/*
 * Wraps a DynamicFormsViewModel as a two-argument Kotlin function reference whose calls forward
 * two strings to onPhoneInputTextChanged on the bound receiver. Its name and signature are decoded
 * during each construction by decryptInto. decryptInto reads a slice of keyChars, passes each char
 * through three reflectively resolved helpers cached in CommonConfigBuilder.cache, and keeps the
 * results as longs before narrowing them to chars. A DecodeState holds the loop position, and only
 * the third helper can advance it. Static counters in the companion are updated on every call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity passed to FunctionReferenceImpl is 2. The name and signature are decoded again
 * whenever an instance is constructed.
 */
internal class PhoneInputFunction(receiver: Any?) : FunctionReferenceImpl(2, receiver, DynamicFormsViewModel::class.java, PhoneInputFunction.functionName(), PhoneInputFunction.functionSignature(), 0), Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are cast to String before the typed overload runs, and the result is always
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeCounter = (invokeStep + 99) % 128
        invoke(p1 as String, p2 as String)
        val result = Unit
        invokeStep = (invokeCounter + 109) % 128
        return result
    }

    fun invoke(first: String, second: String) {
        invokeStep = (invokeCounter + 107) % 128
        (receiver as DynamicFormsViewModel).onPhoneInputTextChanged(first, second)
        val step = invokeCounter + 13
        invokeStep = step % 128
        // invokeStep always stays odd and invokeCounter always stays even, because each update
        // adds an odd constant to the other and 128 is even. So step is odd and this branch is
        // never taken. For example, the first generic call sets invokeCounter to 100, and step
        // becomes 113.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameTableSeed = 208
        private var decodeCounter = 0
        private var decodeStep = 1
        private var invokeCounter = 0
        private var invokeStep = 1
        private val keyChars = charArrayOf()
        /**
         * This constant is passed to the second helper for every char position.
         */
        private val seed = -1280554348713222184L

        private fun functionName(): String {
            val key = (Color.rgb(0, 0, 0) + 16842295).toChar()
            // For any max key code below 65536, the shift gives 0, so the name's slice starts at
            // keyChars index 0. Length sets how many chars are decoded.
            val start = KeyEvent.getMaxKeyCode() shr 16
            val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23
            val result = arrayOfNulls<Any>(1)
            decryptInto(key, start, length, result)
            return (result[0] as String).intern()
        }

        private fun functionSignature(): String {
            val key = (46220 - TextUtils.indexOf("", "", 0)).toChar()
            val start = 23 - TextUtils.getTrimmedLength("")
            val length = 62 - KeyEvent.keyCodeFromString("")
            val result = arrayOfNulls<Any>(1)
            decryptInto(key, start, length, result)
            return (result[0] as String).intern()
        }

        // Rethrows the underlying cause of a failed reflective call, or the failure itself.
        private fun unwrap(throwable: Throwable): Nothing {
            val cause = throwable.cause
            if (cause != null) {
                throw cause
            }
            throw throwable
        }

        /**
         * Unlike the FieldFocusFunction variant, index is incremented before each read. With the
         * offset of -1 used by every caller, reads would begin at table index 4. With length 0, it
         * returns one byte without touching the table.
         */
        private fun decodeName(start: Int, length: Int, offset: Int): String {
            val last = length * 3
            val table = nameTable
            var index = offset + 4
            var value = start + 97
            val out = ByteArray(last + 1)
            var pos = 0
            if (table == null) {
                value += -last
            }
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value += -table!![index]
            }
        }

        // Decodes a string from the key table through reflectively resolved helpers.
        private fun decryptInto(key: Char, start: Int, length: Int, result: Array<Any?>) {
            val state = DecodeState()
            // A negative length throws here. Otherwise, one long is kept per output char until the
            // second pass narrows them.
            val values = LongArray(length)
            state.position = 0
            // The loop ends only if the third helper advances state.position.
            while (state.position < length) {
                val pos = state.position
                decodeStep = (decodeCounter + 111) % 128
                // This reads keyChars[start] through keyChars[start + length - 1], so the array
                // must hold at least start + length chars.
                val keyChar = keyChars[start + pos]
                val raw = try {
                    val cache = CommonConfigBuilder.cache
                    var method = cache[276083759]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = CommonConfigBuilder.resolveClass((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 47, (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 2532) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = cls.getMethod(decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()), Int::class.javaPrimitiveType)
                        cache.put(276083759, method)
                    }
                    (method as Method).invoke(null, keyChar.code) as Long
                } catch (e: Throwable) {
                    unwrap(e)
                }
                val position = state.position.toLong()
                val currentSeed = seed
                val mixed = try {
                    val cache = CommonConfigBuilder.cache
                    var method = cache[-408333954]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(50 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (ViewConfiguration.getTapTimeout() shr 16).toChar(), -16773999 - Color.rgb(0, 0, 0)) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        val name = decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt())
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache.put(-408333954, method)
                    }
                    (method as Method).invoke(null, raw, position, currentSeed, key.code) as Long
                } catch (e: Throwable) {
                    unwrap(e)
                }
                values[pos] = mixed
                try {
                    val cache = CommonConfigBuilder.cache
                    var method = cache[-889968282]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(87 - AndroidCharacter.getMirror('0').code, (17520 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), (Process.myPid() shr 22) + 1993) as Class<*>
                        val b: Byte = 3
                        val b1 = (b - 3).toByte()
                        method = cls.getMethod(decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()), Any::class.java, Any::class.java)
                        cache.put(-889968282, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    unwrap(e)
                }
            }
            val chars = CharArray(length)
            // The first loop left position at length, so it must be reset before the narrowing
            // pass.
            state.position = 0
            while (state.position < length) {
                val pos = state.position
                decodeCounter = (decodeStep + 107) % 128
                // Narrowing keeps only the low 16 bits. For example, 65601 becomes char code 65.
                chars[pos] = values[pos].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.cache
                    // This uses the same cache id as the first loop, so the helper resolved there
                    // is reused. The lookup branch only runs if the cache lacks that entry.
                    var method = cache[-889968282]
                    if (method == null) {
                        val classId = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = CommonConfigBuilder.resolveClass(classId, (17520 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(), (ViewConfiguration.getPressedStateDuration() shr 16) + 1993) as Class<*>
                        val b: Byte = 3
                        val b1 = (b - 3).toByte()
                        method = cls.getMethod(decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()), Any::class.java, Any::class.java)
                        cache.put(-889968282, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    unwrap(e)
                }
            }
            // The narrowed chars form the result, which is handed back through the one-element
            // array.
            result[0] = String(chars)
        }
    }
}
