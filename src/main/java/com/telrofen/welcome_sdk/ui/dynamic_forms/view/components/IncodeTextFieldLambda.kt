/*
 * Draws the outline container of a Material 3 outlined text field as a composable lambda that
 * takes no arguments, using the interaction source and rounded shape given to the constructor. A
 * private companion holds mutable state shared by every instance: a byte key, a char table and
 * several counters. When composition tracing is active, invoke gets its trace label from
 * decodeInto. decodeInto finds helper methods by reflection, caches them in
 * CommonConfigBuilder.methodCache under fixed integer keys, and gets their names from
 * decryptString. The counters are written as the helpers run, but none of them decides a branch
 * here.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method

/**
 * source and shape are not kept for any other purpose; invoke passes them unchanged to
 * ContainerBox on every composition.
 */
internal class IncodeTextFieldLambda(private val source: MutableInteractionSource, private val shape: RoundedCornerShape) :
    @Composable () -> Unit {
    private companion object {
        /**
         * decryptString reads this array as a run of signed byte deltas, and its size is also
         * passed as xorKey at one call site in decodeInto.
         */
        private var keyBytes: ByteArray = byteArrayOf()
        private var keySeed: Int = 174
        /**
         * Each counter below is rewritten as (other + constant) % 128, so it stays within 0..127
         * while its inputs are non-negative.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var position: Int = 0
        private var flag: Int = 1
        /**
         * This is the source alphabet that decodeInto maps char by char before taking a slice of
         * it.
         */
        private var charTable: CharArray = charArrayOf()
        
        // Builds a reflected method name from the key bytes.
        private fun decryptString(offset: Short, size: Short, xorKey: Byte): String {
            // All three calls in this file pass offset 0 and size 0, so length is 1 and j starts
            // at 4.
            val length = 1 - offset * 4
            val decoded = ByteArray(length)
            var i = 111 - xorKey
            var j = 4 - size * 2
            
            if (keyBytes == null) {
                i += -length
                j++
            }
            
            var idx = 0
            // Each pass writes the accumulator i and then subtracts the next key byte, so every
            // output byte depends on all earlier ones. With length 1 the loop returns after the
            // first write and never reads keyBytes.
            while (true) {
                decoded[idx] = i.toByte()
                if (++idx == length) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255, so negative bytes
                    // become chars 128..255.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                i += -keyBytes[j]
                j++
            }
        }
        
        // Rebuilds a string from the char table: masked char mapping, rotation, reversal and shift.
        private fun decodeInto(src: String?, indices: IntArray, reverse: Boolean, output: Array<Any?>) {
            stateB = (stateA + 97) % 128
            // A null src skips the whole per-char chaining pass below.
            val encoded = src?.toByteArray(Charsets.ISO_8859_1)
            val cursor = IndexHolder()
            // The indices layout is start in table, count, shift and rotate, so the array needs at
            // least four entries.
            val startIdx = indices[0]
            val count = indices[1]
            val shiftIndex = indices[2]
            val rotateBy = indices[3]
            val intClass = Int::class.javaPrimitiveType
            
            // The first pass maps every table char through a reflected static (Int) -> Char
            // method. The Method is resolved once per cache key and reused afterwards.
            var chars: CharArray? = charTable
            chars?.let { table ->
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val holder = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 79,
                                (11006 - elapsedCpuTime.compareTo(0L)).toChar(),
                                1578 - TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>
                            method = holder.getMethod(decryptString(0, 0, 0), intClass)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (t: Throwable) {
                        // This unwraps the reflection wrapper, so callers see the invoked method's
                        // own exception rather than the wrapper.
                        throw t.cause ?: t
                    }
                }
                chars = mapped
            }
            
            var result = CharArray(count)
            // startIdx + count must not exceed the table size, or copyInto throws
            // IndexOutOfBoundsException.
            chars!!.copyInto(result, destinationOffset = 0, startIndex = startIdx, endIndex = startIdx + count)
            
            // encoded must hold at least count bytes. A byte equal to 1 selects one two-argument
            // method and any other value selects the second. Both take the current char and the
            // previously produced char.
            if (encoded != null) {
                stateB = (stateA + 123) % 128
                var resultCopy = CharArray(count)
                cursor.index = 0
                var prev = '\u0000'
                while (true) {
                    if (cursor.index < count) {
                        if (encoded[cursor.index].toInt() == 1) {
                            resultCopy[cursor.index] = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache.get(-1513621233)
                                if (method == null) {
                                    method = (CommonConfigBuilder.resolveClass(
                                        View.resolveSize(0, 0) + 74,
                                        (TextUtils.indexOf("", '0', 0) + 30966).toChar(),
                                        Color.green(0) + 371
                                    ) as Class<*>).getMethod("", intClass, intClass)
                                    cache.put(-1513621233, method)
                                }
                                (method as Method).invoke(null, result[cursor.index].code, prev.code) as Char
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                        } else {
                            resultCopy[cursor.index] = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache.get(-152933715)
                                if (method == null) {
                                    val holder = CommonConfigBuilder.resolveClass(
                                        TextUtils.lastIndexOf("", '0', 0) + 40,
                                        (KeyEvent.getModifierMetaStateMask().toByte() + 17521).toChar(),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1993
                                    ) as Class<*>
                                    method = holder.getMethod(decryptString(0, 0, keyBytes.size.toByte()), intClass, intClass)
                                    cache.put(-152933715, method)
                                }
                                (method as Method).invoke(null, result[cursor.index].code, prev.code) as Char
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                        }
                        // Because prev holds the produced char, each output char is chained to the
                        // one before it.
                        prev = resultCopy[cursor.index]
                        // The loop advances only through this reflected call, which receives the
                        // cursor twice, because nothing else inside the loop changes cursor.index.
                        try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(656832001)
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 43,
                                    (ExpandableListView.getPackedPositionType(0L) + 48504).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 2072
                                ) as Class<*>
                                method = holder.getMethod(decryptString(0, 0, 1), Any::class.java, Any::class.java)
                                cache.put(656832001, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    } else {
                        break
                    }
                }
                result = resultCopy
                
            }
            // This rotates left by rotateBy, which must not exceed count. Example: "abcde" with
            // rotateBy 2 becomes "abcab" after the second copy and "cdeab" after the third.
            if (rotateBy > 0) {
                val temp = CharArray(count)
                result.copyInto(temp, destinationOffset = 0, startIndex = 0, endIndex = count)
                result.copyInto(result, destinationOffset = count - rotateBy, startIndex = 0, endIndex = rotateBy)
                temp.copyInto(result, destinationOffset = 0, startIndex = rotateBy, endIndex = rotateBy + (count - rotateBy))
            }
            // Reversing follows the rotation, so the example "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    reversed[cursor.index] = result[count - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                stateB = (stateA + 19) % 128
                result = reversed
                
            }
            // Subtracting indices[2] lowers every char code by the same amount. For example, a
            // shift of 3 turns 'd' into 'a'.
            if (shiftIndex > 0) {
                stateB = (stateA + 101) % 128
                cursor.index = 0
                while (cursor.index < count) {
                    result[cursor.index] = (result[cursor.index] - indices[2])
                    cursor.index = cursor.index + 1
                }
            }
            // The result goes out through the caller's one-slot array instead of a return value.
            output[0] = String(result)
        }
        
    }
    
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        val composer = currentComposer
        val changed = 0
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace label exists only while tracing is on, so the decoding work is skipped in
        // normal composition.
        if (isTraceInProgress()) {
            position = (flag + 61) % 128
            val indices = intArrayOf()
            val output = arrayOfNulls<Any>(1)
            decodeInto("", indices, false, output)
            traceEventStart(1412714969, changed, -1, (output[0] as String).intern())
        }
        
        // Both border colors use the same theme value and both thicknesses are 2.dp, so gaining or
        // losing focus changes neither the border's width nor its color. The interaction source
        // still supplies the focus state the container reacts to.
        OutlinedTextFieldDefaults.ContainerBox(
            enabled = true,
            isError = false,
            interactionSource = source,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = IncodeLegacyTheme.Color.current(),
                unfocusedBorderColor = IncodeLegacyTheme.Color.current(),
            ),
            shape = shape,
            focusedBorderThickness = 2.dp,
            unfocusedBorderThickness = 2.dp
        )
        
        // Tracing is checked again, so traceEventEnd pairs with the traceEventStart above only
        // when a trace is in progress.
        if (isTraceInProgress()) {
            flag = (position + 61) % 128
            traceEventEnd()
        }
    }
}
