/*
 * Wraps a DynamicFormsViewModel as a one-argument Kotlin function reference, so that a caller
 * holding a Function1 can report a field id and have it forwarded to onFieldFocusChanged on the
 * bound receiver. The reference's name and signature strings are built during construction by the
 * companion's decryptInto. That method decodes character data with XorDecoder, then passes each
 * char through helper methods looked up by reflection and cached in CommonConfigBuilder.cache. The
 * companion's counters are static state, shared by every instance and updated on each invoke and
 * decode.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.XorDecoder
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity passed to FunctionReferenceImpl is 1. functionName and functionSignature run as
 * superclass constructor arguments, so both strings are decoded again every time an instance is
 * built.
 */
internal class FieldFocusFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, DynamicFormsViewModel::class.java, FieldFocusFunction.functionName(), FieldFocusFunction.functionSignature(), 0), Function1<Any?, Any?> {

    /**
     * This is the entry point used through Function1. It casts the argument to String, delegates
     * to the typed overload and returns Unit, so any argument that is not a String fails the cast
     * with an exception.
     */
    override fun invoke(p1: Any?): Any? {
        // invokeStep is never written in this class, so it stays 0. That makes step always 111 and
        // parity always 1, so the parity branch below is never taken.
        val step = invokeStep + 111
        invokeCounter = step % 128
        val parity = step % 2
        invoke(p1 as String)
        val result = Unit
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        invokeCounter = (invokeStep + 15) % 128
        return result
    }

    /**
     * The stored receiver must be a DynamicFormsViewModel, or the cast below throws before the
     * field id is forwarded.
     */
    fun invoke(fieldId: String) {
        invokeCounter = (invokeStep + 91) % 128
        (receiver as DynamicFormsViewModel).onFieldFocusChanged(fieldId)
        invokeCounter = (invokeStep + 43) % 128
    }

    companion object {
        /**
         * decodeName reads this table. With a length of 0, decodeName returns after writing one
         * byte and never reads it.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameTableSeed = 202
        private var decodeCounter = 0
        private var decodeStep = 1
        private var invokeStep = 0
        private var invokeCounter = 1
        /**
         * This constant is mixed into the XorDecoder seed and is also handed to the first
         * reflective helper for every char.
         */
        private val key = 2747954039354679260L

        private fun functionName(): String {
            // For any touch slop below 256, the shift gives 0 and length is 1. The decoded text is
            // interned so that equal names share one String instance.
            val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1
            val result = arrayOfNulls<Any>(1)
            decryptInto("", length, result)
            return (result[0] as String).intern()
        }

        private fun functionSignature(): String {
            // For any pressed-state duration below 65536, the shift gives 0 and length is 1.
            val length = 1 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val result = arrayOfNulls<Any>(1)
            decryptInto("", length, result)
            return (result[0] as String).intern()
        }

        // Rethrows the underlying cause of a failed reflective call, or the failure itself.
        private fun unwrap(throwable: Throwable): Nothing {
            // A failed Method.invoke wraps the helper's exception. Rethrowing the cause surfaces
            // the helper's own exception to the caller.
            val cause = throwable.cause
            if (cause != null) {
                throw cause
            }
            throw throwable
        }

        /**
         * Builds a string of length*3+1 bytes. The first byte comes from start, and each later
         * byte subtracts the next table byte from a running value, reading from offset*3+4 onward.
         * With length 0, as in the call below, only the first byte is produced.
         */
        private fun decodeName(length: Short, start: Int, offset: Int): String {
            val last = length * 3
            val table = nameTable
            var index = offset * 3 + 4
            var value = start * 4 + 116
            val out = ByteArray(last + 1)
            var pos = 0
            if (table == null) {
                value = index + -last
                index++
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // ISO_8859_1 maps each byte to the char with the same value from 0 to 255, so
                    // the output has one char per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = table!![index]
                pos++
                value += -b
                index++
            }
        }

        // Decodes the given string through reflectively resolved helpers; the first four chars are the key block.
        private fun decryptInto(encoded: String?, length: Int, result: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                val step = decodeStep + 57
                decodeCounter = step % 128
                // decodeStep starts at 1, and each call adds 72 modulo 128, so it stays odd, step
                // stays even and this branch is never taken. For example, 1 gives step 58 and
                // leaves decodeStep at 73.
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val decoder = XorDecoder()
            val decoded = XorDecoder.decode(key xor 0x8e22084c0e7873e5UL.toLong(), chars, length)
            // Starting at 4 skips the four-char key block, so only payload chars are rewritten.
            decoder.index = 4
            while (decoder.index < decoded.size) {
                val index = decoder.index
                val offset = index - 4
                decoder.offset = offset
                // Each payload char is XORed with one of the four key chars, chosen by index % 4.
                // For example, index 6 uses key char 2.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = offset.toLong()
                val currentKey = key
                val decodedChar = try {
                    // The Method is cached under a fixed int id, so the class resolution and
                    // lookup run only on the first char that misses the cache.
                    val cache = CommonConfigBuilder.cache
                    var method = cache[-1815179041]
                    if (method == null) {
                        val classId = 79 - ExpandableListView.getPackedPositionType(0L)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.resolveClass(classId, (48233 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(), 445 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, position, currentKey) as Char
                } catch (e: Throwable) {
                    unwrap(e)
                }
                // The char is written back in place, and the payload later becomes the result.
                decoded[index] = decodedChar
                try {
                    val cache = CommonConfigBuilder.cache
                    var method = cache[-510646515]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(View.MeasureSpec.getMode(0) + 87, (-1 - TextUtils.lastIndexOf("", '0')).toChar(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 955) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = cls.getMethod(decodeName(b.toShort(), b1.toInt(), b1.toInt()), Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    unwrap(e)
                }
            }
            // Decoded must hold at least four chars, otherwise the count passed here is negative
            // and the String constructor throws.
            val text = String(decoded, 4, decoded.size - 4)
            decodeStep = (decodeCounter + 15) % 128
            // The text is returned through the one-element array that the caller passed in.
            result[0] = text
        }
    }
}
