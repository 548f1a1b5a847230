/*
 * Renders one row of a lazy list of dynamic form fields: it picks a composable by the concrete
 * type of the field state, wires it to view-model callbacks and adds a 32 dp spacer below it.
 * Before rendering, each call runs a string decoder held in the companion object and interns the
 * result. The decoder reads shared static tables and keys and resolves helper methods by
 * reflection through a cache on CommonConfigBuilder. It writes its result into a one-element
 * array. The companion's init block sets the decoder's byte source before any decode can run.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

/**
 * Holds the full list of field states and the view model; invoke renders the entry at index, so
 * index must lie within states or the list lookup throws.
 */
class DynamicFormsItemContent(
    private val states: List<FormsInputUiState>,
    private val viewModel: DynamicFormsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each counter update is taken modulo 128, so the counters stay in 0..127; for example,
        // stateIndex 0 gives 57.
        nextStateIndex = (stateIndex + 57) % 128
        // decodeInto writes its result into slot 0 of this array, and the cast below assumes it is
        // a String, so a null there would throw.
        val decoded = arrayOfNulls<Any>(1)
        // The five arguments are computed from platform constant calls combined with fixed offsets
        // and are passed as seed, mask, shift and the two table offsets.
        decodeInto(
            (KeyEvent.getMaxKeyCode() shr 16) - 633069135,
            View.MeasureSpec.makeMeasureSpec(0, 0).toByte(),
            (70 - View.getDefaultSize(0, 0)).toShort(),
            KeyEvent.getModifierMetaStateMask().toByte() - 23,
            1403831678 - (KeyEvent.getMaxKeyCode() shr 16),
            decoded
        )
        (decoded[0] as String).intern()
        // Groups the field view with its trailing spacer so both are emitted for the same list
        // item.
        run {
            val state = states[index]
            // Dispatches on the state subtype; an unmatched subtype renders nothing but still gets
            // the spacer.
            when (state) {
                is FormsTextInputUiState -> {
                    // Text fields report edits and focus changes back through the view model
                    // instead of holding their own state.
                    FormsTextInputView(
                        state,
                        viewModel::onTextInputChanged,
                        viewModel::onFieldFocusChanged
                    )
                }

                is FormsPhoneInputUiState -> {
                    // Phone input does not show the selector itself; it asks the view model to
                    // open the country selector dialog.
                    FormsPhoneInputScreen(
                        state,
                        viewModel::onPhoneInputTextChanged,
                        viewModel::showCountrySelectorDialog
                    )
                }

                is FormsCountrySelectorUiState -> {
                    // The selector gets search, open, select, close and clear callbacks, so its
                    // dialog state is driven entirely through the view model.
                    FormsCountrySelectorScreen(
                        state,
                        viewModel::onCountrySelectorSearchTextChanged,
                        viewModel::showCountrySelectorDialog,
                        viewModel::onCountrySelectorItemSelected,
                        viewModel::hideCountrySelectorDialog,
                        viewModel::onCountrySelectorClearButtonClicked
                    )
                }

                is FormsYesNoUiState -> {
                    FormsYesNoScreen(state, viewModel::onYesNoAnswered)
                    // Only the yes/no branch adds this extra counter step, with an offset of 119.
                    nextStateIndex = (stateIndex + 119) % 128
                }
                is FormsDateInputUiState -> {
                    FormsDateInputScreen(
                        state,
                        viewModel::onDateInputLableClicked,
                        viewModel::onDatePickerDismiss,
                        viewModel::onDateSelected
                    )
                }

                else -> {}
            }
            // Every row ends with the same 32 dp gap, including rows from the empty else branch.
            Spacer(Modifier.height(32.dp))
        }
        nextStateIndex = (stateIndex + 7) % 128
    }

    companion object {
        /**
         * Byte source that decodeString reads from; initTables replaces it with an empty array.
         */
        private var encodedBytes: ByteArray? = null
        private var keySeed = 0
        /**
         * Starts null; decodeInto reads it only on paths where byteTable is null.
         */
        private var shortTable: ShortArray? = null
        private var counterA = 0
        private var counterB = 1
        private var stateIndex = 0
        private var nextStateIndex = 1
        private var keyA = 1290420971
        private var keyB = -524715937
        private var keyC = -989681925
        /**
         * Starts as an empty, non-null array, so decodeInto's null checks on it take their
         * non-null paths.
         */
        private var byteTable: ByteArray? = ByteArray(0)

        /**
         * Runs once when the class loads, so the byte source is set before the first invoke.
         */
        init {
            initTables()
        }

        @JvmStatic
        fun initTables() {
            encodedBytes = ByteArray(0)
            keySeed = 236
        }

        /**
         * Builds a string of 1 - 2*keyByte bytes, each mapped to a char; every output byte is a
         * running value that the next source byte is subtracted from. With keyByte 0, the loop
         * stores one byte and returns before it reads the source at all.
         */
        private fun decodeString(keyByte: Byte, lenBytes: Byte, offByte: Byte): String {
            val doubledKey = keyByte * 2
            var decCount = lenBytes + 67
            val source = encodedBytes
            var encOffset = offByte + 4
            // keyByte must be zero or negative for this size to be positive and for outIdx to
            // reach outCount.
            val outBytes = ByteArray(1 - doubledKey)
            val outCount = 0 - doubledKey
            var outIdx = -1

            // With no source the starting value becomes encOffset minus decCount.
            if (source == null) {
                decCount = -decCount + encOffset
                outIdx = -1
            }

            while (true) {
                outIdx++
                encOffset++
                outBytes[outIdx] = decCount.toByte()
                if (outIdx == outCount) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(outBytes.size) { (outBytes[it].toInt() and 0xff).toChar() })
                }
                // encOffset is advanced before this read, so the first source byte used is at
                // offByte + 5.
                decCount = -source!![encOffset] + decCount
            }
        }

        // Decodes an obfuscated string into out[0], resolving its helpers through cached reflection
        private fun decodeInto(seed: Int, mask: Byte, shift: Short, offsetA: Int, offsetB: Int, out: Array<Any?>) {
            // Any failure in the reflective calls is rethrown as its cause when one exists, which
            // unwraps exceptions wrapped by Method.invoke.
            try {
                // Carries index, prevChar, outChar and counter, shared with the reflected helper
                // and the loop below.
                val state = DecodeState()
                val builder = StringBuilder()
                val operandKey = keyB
                val intType = Int::class.javaPrimitiveType

                // Each reflected method is cached under a fixed key in methodCache, so the class
                // lookup and getMethod run only on the first miss; the same key is reused at the
                // second lookup below.
                var resolvedMethod3 = CommonConfigBuilder.methodCache[-1293342587]
                if (resolvedMethod3 == null) {
                    val resolvedClass = CommonConfigBuilder.resolveClass(
                        AudioTrack.getMaxVolume().compareTo(0.0f) + 38,
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17520).toChar(),
                        SystemClock.uptimeMillis().compareTo(0L) + 1992
                    ) as Class<*>
                    val nameByte: Byte = 0
                    resolvedMethod3 = resolvedClass.getMethod(
                        decodeString(nameByte, nameByte, (nameByte - 1).toByte()),
                        intType,
                        intType
                    )
                    CommonConfigBuilder.methodCache[-1293342587] = resolvedMethod3
                }
                // The helper's result from offsetA and keyB is the character count; -1 switches to
                // the table path.
                var byteValue = (resolvedMethod3 as Method).invoke(null, offsetA, operandKey) as Int
                val isSpecial = if (byteValue == -1) 1 else 0

                if (isSpecial != 0) {
                    // Maps each byte through a reflected one-int helper into a copy, leaving
                    // byteTable itself unchanged.
                    var localByteTable = byteTable
                    if (localByteTable != null) {
                        val decodedTable = ByteArray(localByteTable.size)
                        var i = 0
                        while (i < decodedTable.size) {
                            counterB = (counterA + 39) % 128
                            val rawByte = localByteTable[i]
                            var resolvedMethod = CommonConfigBuilder.methodCache[-987807742]
                            if (resolvedMethod == null) {
                                val resolvedClass = CommonConfigBuilder.resolveClass(
                                    79 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (11005 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                                    1579 - View.MeasureSpec.getMode(0)
                                ) as Class<*>
                                val nameByte: Byte = 0
                                resolvedMethod = resolvedClass.getMethod(
                                    decodeString(nameByte, (nameByte.toInt() or 0x37).toByte(), (-1).toByte()),
                                    intType
                                )
                                CommonConfigBuilder.methodCache[-987807742] = resolvedMethod
                            }
                            decodedTable[i] = (resolvedMethod as Method).invoke(null, rawByte.toInt()) as Byte
                            i++
                        }
                        localByteTable = decodedTable
                    }

                    if (localByteTable != null) {
                        counterA = (counterB + 31) % 128
                        val tableRef = byteTable
                        val indexKey = keyA
                        var resolvedMethod = CommonConfigBuilder.methodCache[-1293342587]
                        if (resolvedMethod == null) {
                            val resolvedClass = CommonConfigBuilder.resolveClass(
                                ImageFormat.getBitsPerPixel(0) + 40,
                                (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 17519).toChar(),
                                1992 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            val nameByte: Byte = 0
                            resolvedMethod = resolvedClass.getMethod(
                                decodeString(nameByte, nameByte, (nameByte - 1).toByte()),
                                intType,
                                intType
                            )
                            CommonConfigBuilder.methodCache[-1293342587] = resolvedMethod
                        }
                        // The table position comes from the helper applied to offsetB and keyA.
                        val operand2 = (resolvedMethod as Method).invoke(null, offsetB, indexKey) as Int
                        // The value is truncated to a byte after the xor, so only the low 8 bits
                        // of the constant matter here; the read is from byteTable, not the mapped
                        // copy.
                        val oneByte = (tableRef!![operand2].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        byteValue = (oneByte + (keyB.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                    } else {
                        // The short path works the same way, but only the low 16 bits of each xor
                        // survive.
                        val tempShort = (shortTable!![offsetB + (keyA.toLong() xor 0x8c09094e0b97869L).toInt()]
                            .toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        byteValue = (tempShort + (keyB.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                    }
                }

                // A count of zero or less appends nothing, so out[0] receives an empty string.
                if (byteValue > 0) {
                    // Sets the start index, which includes one extra position when the table path
                    // was taken.
                    state.index = offsetB + byteValue - 2 + (keyA.toLong() xor 0x8c09094e0b97869L).toInt() + isSpecial
                    val formatKey = keyC
                    var resolvedMethod2 = CommonConfigBuilder.methodCache[1823500468]
                    if (resolvedMethod2 == null) {
                        val resolvedClass = CommonConfigBuilder.resolveClass(
                            32 - TextUtils.getCapsMode("", 0, 0),
                            Color.green(0).toChar(),
                            2205 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        // The name length is the byte source's size as a byte, so with the empty
                        // array from initTables it is 0.
                        val nameLength = encodedBytes!!.size.toByte()
                        resolvedMethod2 = resolvedClass.getMethod(
                            decodeString(0, nameLength, (nameLength - 5).toByte()),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[1823500468] = resolvedMethod2
                    }
                    // The helper fills state.outChar for the first character; its return value is
                    // treated as a StringBuilder and that character is appended to it.
                    val appended = (resolvedMethod2 as Method).invoke(null, state, seed, formatKey, builder)
                    (appended as StringBuilder).append(state.outChar)
                    state.prevChar = state.outChar

                    // Only whether this copy is non-null matters; it decides useBytes, and the
                    // loop below reads byteTable directly.
                    var mappedBytes = byteTable
                    if (mappedBytes != null) {
                        val xored = ByteArray(mappedBytes.size)
                        var i = 0
                        while (i < xored.size) {
                            xored[i] = (mappedBytes[i].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            i++
                        }
                        mappedBytes = xored
                    }
                    val useBytes: Int
                    if (mappedBytes != null) {
                        counterB = (counterA + 79) % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }

                    // Starts at 1 because the first character is already produced, so the loop
                    // adds byteValue - 1 more; a count of 3 gives two iterations.
                    state.counter = 1
                    // Loop until counter reaches byteValue
                    while (state.counter < byteValue) {
                        if (useBytes != 0) {
                            // The post-decrement walks the table backwards from the start index.
                            val readByte = (byteTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            // Each character is the previous one plus (table byte + shift),
                            // truncated to a byte and xored with mask, so every character depends
                            // on the one before it.
                            state.outChar = state.prevChar + ((readByte + shift).toByte().toInt() xor mask.toInt())
                            counterA = (counterB + 49) % 128
                        } else {
                            val readShort = (shortTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                            state.outChar = state.prevChar + ((readShort + shift).toShort().toInt() xor mask.toInt())
                        }
                        builder.append(state.outChar)
                        state.prevChar = state.outChar
                        state.counter++
                        counterB = (counterA + 95) % 128
                    }
                }
                // Set even when nothing was appended, so callers always find a String in slot 0 on
                // success.
                out[0] = builder.toString()
            } catch (
                t: Throwable
            ) {
                // Rethrowing the cause keeps the helper's own exception type visible to the
                // caller.
                throw t.cause ?: t
            }
        }
    }
}
