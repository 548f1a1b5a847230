/*
 * Acts as a one-argument function reference bound to a CameraXVideoCapture receiver, and hands
 * each ImageProxy it receives to onCameraFrame. The name and signature given to
 * FunctionReferenceImpl come from decodeFirstName and decodeSecondName. These run on every
 * construction and pass constants derived from platform calls to decodeString. decodeString walks
 * the input one char at a time over copies of a key and a table. For each char it calls four
 * cached, reflectively resolved methods on a DecodeState, then xors the result with three derived
 * keys. All counters and keys live in the companion and are shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.camera.core.ImageProxy
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and flags 0. The companion functions run before the superclass constructor, which is
 * allowed because they need no instance.
 */
internal class CameraFrameReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, CameraXVideoCapture::class.java,
    decodeFirstName(), decodeSecondName(), 0), Function1<ImageProxy, Any?> {
    companion object {
        // Bit pattern 0xa7e7a9e6dee6e449
        private const val XOR_MASK = -0x5818561921191bb7L

        private var frameCounter: Int
        private var frameFlag: Int
        private var keyChar: Char
        private var keyInt: Int
        private var keyLong: Long
        private var openHeader: ByteArray? = null
        private var shift: Int = 0
        private var slotA: Int
        private var slotB: Int

        init {
            initialize()
            slotA = 0
            slotB = 1
            frameCounter = 0
            frameFlag = 1
            keyLong = 565802674622153594L
            keyInt = -555293623
            keyChar = '\uE449'
        }

        @JvmStatic
        fun initialize() {
            openHeader = ByteArray(0)
            shift = 235
        }

        private fun decodeFirstName(): String {
            // The shift is 0 for any pid below 2^22, so tableShift is fixed on such devices.
            val tableShift = (Process.myPid() shr 22) + 478729677
            val keyMask = (7117 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString("", tableShift, keyMask, "", "", out)
            // Interning makes repeated constructions share one string instance.
            return (out[0] as String).intern()
        }

        private fun decodeSecondName(): String {
            val tableShift = -2009478126 - KeyEvent.normalizeMetaState(0)
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // compareTo yields -1, 0 or 1, which is then converted to a char.
            val keyMask = packedPosition.compareTo(0L).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString("", tableShift, keyMask, "", "", out)
            return (out[0] as String).intern()
        }

        // Builds a method name from the header bytes.
        private fun decodeName(startIndex: Short, sizeFactor: Short, valueBase: Short): String {
            val source = openHeader
            // Reading starts at startIndex * 4 + 4, and the result holds 1 - 3 * sizeFactor bytes.
            // With sizeFactor 0 exactly one byte, valueBase + 112, is written, and the loop
            // returns before reading the header.
            var position = startIndex * 4 + 4
            val size = sizeFactor * 3
            var value = valueBase + 112
            val result = ByteArray(1 - size)
            val last = 0 - size
            var written: Int
            if (source == null) {
                written = 0
                value = position + last
                position++
            } else {
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                if (written == last) {
                    return java.lang.String(result, 0).toString()
                }
                val next = source!![position]
                written++
                value += next
                position++
            }
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(table: String?, tableShift: Int, keyMask: Char, key: String?, input: String?, out: Array<Any?>) {
            var counter = (slotA + 9) % 128
            slotB = counter
            val inputChars: CharArray? = if (input != null) {
                counter += 77
                slotA = counter % 128
                if (counter % 2 != 0) {
                    input.toCharArray()
                    throw null as Throwable
                }
                input.toCharArray()
            } else {
                null
            }
            // decodeString needs key, table and input to be non-null, because the assertions below
            // throw NullPointerException otherwise.
            val keyChars: CharArray? = key?.toCharArray()
            val tableChars: CharArray? = if (table != null) {
                val chars = table.toCharArray()
                slotB = (slotA + 9) % 128
                chars
            } else {
                null
            }
            val state = DecodeState()
            val keyLength = keyChars!!.size
            // Only these copies are changed. The arrays made from the arguments stay as they were.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // This step needs the key to have at least one char and the table at least three.
            // Otherwise it throws ArrayIndexOutOfBoundsException.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            // Each output char is built from the input char at the same index, so the output has
            // the same length as the input.
            val outputLength = inputChars!!.size
            val output = CharArray(outputLength)
            state.index = 0
            val intType = Int::class.java
            // state.index advances only at the end of each pass, so any exception stops the loop.
            while (state.index < outputLength) {
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var firstMethod = cache.get(-741942535)
                    if (firstMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(45 - Drawable.resolveOpacity(0, 0),
                            (Color.blue(0) + 4878).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3304) as Class<*>
                        val zero: Byte = 0
                        val base: Byte = zero
                        firstMethod = owner.getMethod(decodeName(zero.toShort(), base.toShort(), (base + 1).toByte().toShort()),
                            Any::class.java)
                        cache.put(-741942535, firstMethod)
                    }
                    // firstIndex and secondIndex come from the current state and index into
                    // tableCopy and keyCopy, so they must fall within those arrays.
                    val firstIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = cache.get(-926250207)
                    if (secondMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(79 - TextUtils.indexOf("", "", 0, 0),
                            (12796 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            876 - TextUtils.getTrimmedLength("")) as Class<*>
                        val zero: Byte = 0
                        val base: Byte = zero
                        secondMethod = owner.getMethod(decodeName(zero.toShort(), base.toShort(), base.toShort()),
                            Any::class.java)
                        cache.put(-926250207, secondMethod)
                    }
                    val secondIndex = (secondMethod as Method).invoke(null, state) as Int
                    // Indexing with state.index % 4 requires the key to hold at least four chars
                    // once the input has four or more.
                    val mixed = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[firstIndex]
                    var thirdMethod = cache.get(-1287371856)
                    if (thirdMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        thirdMethod = (CommonConfigBuilder.resolveClass(77 - packedPosition.compareTo(0L),
                            View.MeasureSpec.getSize(0).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3799) as Class<*>)
                            .getMethod("", Any::class.java, intType, intType)
                        cache.put(-1287371856, thirdMethod)
                    }
                    (thirdMethod as Method).invoke(null, state, mixed, tableChar.code)
                    val secondMixed = keyCopy[secondIndex].code * 32718
                    val secondTableChar = tableCopy[firstIndex]
                    var fourthMethod = cache.get(-1881309358)
                    if (fourthMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(37 - TextUtils.indexOf("", ""),
                            TextUtils.indexOf("", "", 0, 0).toChar(), 3467 - TextUtils.indexOf("", '0')) as Class<*>
                        val zero: Byte = 0
                        val base: Byte = zero
                        fourthMethod = owner.getMethod(decodeName(zero.toShort(), base.toShort(), (base + 5).toByte().toShort()),
                            intType, intType)
                        cache.put(-1881309358, fourthMethod)
                    }
                    val mixedChar = (fourthMethod as Method).invoke(null, secondMixed, secondTableChar.code) as Char
                    // Both copies are rewritten at secondIndex, so later passes see the mixed
                    // table char and the state's current char.
                    tableCopy[secondIndex] = mixedChar
                    val current = state.current
                    keyCopy[secondIndex] = current
                    val position = state.index
                    // The final toChar keeps only the low 16 bits. Only the low 16 bits of each
                    // term affect the output, for example of keyLong xor XOR_MASK.
                    output[position] = (current.code.toLong() xor inputChars[position].code.toLong() xor
                        (keyLong xor XOR_MASK) xor
                        (keyInt.toLong() xor XOR_MASK).toInt().toLong() xor
                        (keyChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index = position + 1
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // A new string is built from the whole output array.
            out[0] = String(output)
        }
    }

    override fun invoke(imageProxy: ImageProxy) {
        frameFlag = (frameCounter + 105) % 128
        (this.receiver as CameraXVideoCapture).onCameraFrame(imageProxy)
        val step = frameFlag + 75
        frameCounter = step % 128
        if (step % 2 == 0) {
            return
        }
        throw null as Throwable
    }
}
