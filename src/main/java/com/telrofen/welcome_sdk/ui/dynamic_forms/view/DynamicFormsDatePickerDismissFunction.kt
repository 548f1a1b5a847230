/*
 * Wraps a DynamicFormsViewModel as a one-argument Kotlin function reference that passes a date
 * string to its onDatePickerDismiss method. The name and signature given to FunctionReferenceImpl
 * are not literals: each construction rebuilds them by calling decodeString with arguments
 * computed from platform calls. decodeString reaches its helper methods through reflection, and
 * stores each java.lang.reflect.Method in CommonConfigBuilder.methodCache under a fixed key so
 * that each lookup runs only while that entry is null. It then builds the text one character at a
 * time from encodedBytes or shortTable. The companion's counters and index fields are shared
 * mutable static state, changed on every invoke and decode without synchronization.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DynamicFormsViewModel.onDatePickerDismiss; name and signature are decoded at runtime.
internal class DynamicFormsDatePickerDismissFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DynamicFormsViewModel::class.java, referenceName(), referenceSignature(), 0
), Function1<Any?, Any?> {

    /**
     * Generic Function1 entry point used by callers that hold the reference as a plain function
     * type; a non-String argument fails the cast before the view model is reached.
     */
    override fun invoke(p1: Any?): Any? {
        // Keeps both counters in 0..127; on the first call invokeCounterAlt is 1, so invokeCounter
        // becomes 2, and the step below is 65, which leaves invokeCounterAlt at 65.
        invokeCounter = (invokeCounterAlt + 1) % 128
        // Delegates to the typed overload below, which does the actual dispatch to the bound
        // receiver.
        invoke(p1 as String)
        // Function1 must return a value, so the Unit result of the typed call is returned as the
        // generic result.
        val result = Unit
        val step = invokeCounter + 63
        invokeCounterAlt = step % 128
        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val failure = 28 / 0
        }
        return result
    }

    /**
     * The receiver is the object passed to the constructor; it is cast to DynamicFormsViewModel on
     * every call, so binding any other type fails here and not at construction.
     */
    fun invoke(dateString: String) {
        val step = invokeCounter + 35
        invokeCounterAlt = step % 128
        if (step % 2 == 0) {
            (receiver as DynamicFormsViewModel).onDatePickerDismiss(dateString)
            throw NullPointerException()
        }
        (receiver as DynamicFormsViewModel).onDatePickerDismiss(dateString)
    }

    /**
     * Static helpers and state used while building the reference's name and signature, plus the
     * counters shared with invoke.
     */
    companion object {
        /**
         * Read by decodeMethodName; whether it is null changes how that method starts its value
         * and index.
         */
        private var methodNameKey: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * Second source table for decodeString, read only on paths where the byte table is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * stateIndex and nextStateIndex step each other forward by fixed amounts, modulo 128; the
         * parity of nextStateIndex + 33 decides which formula computes a table-derived length.
         */
        private var stateIndex = 0
        private var nextStateIndex = 1
        /**
         * Shared with invoke; each call advances these by fixed amounts, modulo 128.
         */
        private var invokeCounter = 0
        private var invokeCounterAlt = 1
        private var keyBase = -1538891015
        private var keyMask = -524716028
        private var keyOffset = -1324545711
        /**
         * Primary table for decodeString; characters are read from it backwards, from a start
         * index down, with each byte XORed with a fixed constant.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Runs when the companion is initialized, before any constructor call can reach
         * referenceName, so methodNameKey is already set when decodeMethodName first reads it.
         */
        init {
            initMethodNameKey()
        }

        @JvmStatic
        fun initMethodNameKey() {
            methodNameKey = byteArrayOf()
            methodNameSeed = 92
        }

        /**
         * Supplies the function name to the superclass constructor; the arguments come from
         * platform calls so that decodeString picks the right region of the tables.
         */
        private fun referenceName(): String {
            val key = (ViewConfiguration.getWindowTouchSlop() shr 8) - 1370779849
            val mask = (-106 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
            val length = PointF.length(0.0f, 0.0f)
            val addend = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toShort()
            val lengthSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 110
            val start = ExpandableListView.getPackedPositionGroup(0L) - 1157569168
            val result = arrayOfNulls<Any>(1)
            decodeString(key, mask, addend, lengthSeed, start, result)
            // Interning makes every instance share a single String object for the name, rather
            // than holding a freshly built copy.
            return (result[0] as String).intern()
        }

        /**
         * Supplies the JVM-style signature to the superclass constructor in the same way as
         * referenceName, with different start and mask inputs.
         */
        private fun referenceSignature(): String {
            val minVolume = AudioTrack.getMinVolume()
            val key = -1370779849 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val mask = (110 - View.MeasureSpec.getSize(0)).toByte()
            val addend = View.resolveSize(0, 0).toShort()
            val lengthSeed = -110 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val start = -1157569150 - TextUtils.lastIndexOf("", '0')
            val result = arrayOfNulls<Any>(1)
            decodeString(key, mask, addend, lengthSeed, start, result)
            return (result[0] as String).intern()
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun decodeMethodName(b: Byte, b1: Byte, b2: Byte): String {
            // The result has 1 - 3*b1 bytes; every call in this class passes zeros for b and b1,
            // which gives one byte whose value is 122 - b2, kept as an unsigned char.
            val key = methodNameKey
            var index = b * 2 + 4
            val lengthBase = b1 * 3
            var value = 122 - b2
            val chars = ByteArray(1 - lengthBase)
            val last = 0 - lengthBase
            var position: Int
            // With a null key the first value is negated and offset by last, and the key index
            // moves one step ahead before the loop starts.
            if (key == null) {
                value = -value + last
                index++
                position = 0
            } else {
                position = 0
            }
            // Writes the current value, then stops once position reaches last; otherwise it takes
            // the next key byte and subtracts it to form the next value.
            while (true) {
                chars[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(chars.size) { (chars[it].toInt() and 0xFF).toChar() })
                }
                // The key is read only after the first byte has been written and the end check has
                // failed, so a one-byte name never touches the key array.
                val next = key!![index]
                position++
                value = -next + value
                index++
            }
        }

        // Decodes an obfuscated string from the encoded tables into result[0].
        private fun decodeString(key: Int, mask: Byte, addend: Short, lengthSeed: Int, start: Int, result: Array<Any?>) {
            // state carries index, current, previous and counter across the reflected seed call
            // and the character loop below, so the seed call must run before the loop reads
            // state.current.
            val state = CharDecodeState()
            val builder = StringBuilder()
            val lengthKey = keyMask
            val intType = Int::class.javaPrimitiveType
            // Asks a reflected two-int helper for the length, passing lengthSeed and keyMask; a
            // result of -1 means the length must instead be read from a table.
            var length = try {
                val lengthArgs = arrayOfNulls<Any>(2)
                lengthArgs[1] = lengthKey
                lengthArgs[0] = lengthSeed
                val cache = CommonConfigBuilder.methodCache
                var lengthMethod = cache[-1293342587]
                if (lengthMethod == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        TextUtils.lastIndexOf("", '0', 0) + 40,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 17520).toChar(),
                        1993 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    val nameByte: Byte = 0
                    val nameByte2 = nameByte
                    lengthMethod = owner.getMethod(
                        decodeMethodName(nameByte, nameByte2, (nameByte2.toInt() or 0x37).toByte()), intType, intType
                    )
                    cache[-1293342587] = lengthMethod
                }
                (lengthMethod as Method).invoke(null, *lengthArgs) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target method, so the cause is
                // rethrown so that callers see the target's own exception; other failures are
                // rethrown as they are.
                throw e.cause ?: e
            }
            val lengthFromTable: Int
            // lengthFromTable records the choice made here; later it also adds 1 to the start
            // index, because the table-derived path uses one extra slot.
            if (length == -1) {
                stateIndex = (nextStateIndex + 35) % 128
                lengthFromTable = 1
            } else {
                lengthFromTable = 0
            }
            if (lengthFromTable != 0) {
                nextStateIndex = (stateIndex + 77) % 128
                // Maps every byte of encodedBytes through a reflected single-int helper, cached
                // under its own key; the mapped copy is used only to check that the table is
                // present.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        val raw = bytes[position]
                        val value = try {
                            val byteArgs = arrayOf<Any?>(raw.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var byteMethod = cache[-987807742]
                            if (byteMethod == null) {
                                val owner = CommonConfigBuilder.loadClass(
                                    TextUtils.indexOf("", "", 0, 0) + 79,
                                    (11004 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 1580
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val nameByte2 = nameByte
                                byteMethod = owner.getMethod(decodeMethodName(nameByte, nameByte2, nameByte2), intType)
                                cache[-987807742] = byteMethod
                            }
                            (byteMethod as Method).invoke(null, *byteArgs) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    bytes = decoded
                }
                // A null table falls through to shortTable instead; in both paths the value is
                // narrowed (to a byte or a short) to give the length.
                if (bytes != null) {
                    val step = nextStateIndex + 33
                    stateIndex = step % 128
                    val decodedLength: Int
                    // Both branches read the same table slot, located by the reflected index
                    // helper from start and keyBase, and differ only in how that entry is combined
                    // with keyMask.
                    if (step % 2 != 0) {
                        val table = encodedBytes
                        val base = keyBase
                        val tableIndex = try {
                            val indexArgs = arrayOfNulls<Any>(2)
                            indexArgs[1] = base
                            indexArgs[0] = start
                            val cache = CommonConfigBuilder.methodCache
                            var indexMethod = cache[-1293342587]
                            if (indexMethod == null) {
                                val classKey = ImageFormat.getBitsPerPixel(0) + 40
                                val classChar = ((ViewConfiguration.getTouchSlop() shr 8) + 17520).toChar()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val owner = CommonConfigBuilder.loadClass(
                                    classKey, classChar,
                                    1994 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val nameByte2 = nameByte
                                indexMethod = owner.getMethod(
                                    decodeMethodName(nameByte, nameByte2, (nameByte2.toInt() or 0x37).toByte()), intType, intType
                                )
                                cache[-1293342587] = indexMethod
                            }
                            (indexMethod as Method).invoke(null, *indexArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // keyMask divided by a Long larger than any Int is 0, so the shift count
                        // is 0 and the OR-ed byte passes through unshifted.
                        decodedLength = (table!![tableIndex].toLong() or 0x8c09094e0b97869L).toInt().toByte().toInt() ushr
                            (keyMask / 630662916931680361L).toInt()
                    } else {
                        val table = encodedBytes
                        val base = keyBase
                        val tableIndex = try {
                            val indexArgs = arrayOfNulls<Any>(2)
                            indexArgs[1] = base
                            indexArgs[0] = start
                            val cache = CommonConfigBuilder.methodCache
                            var indexMethod = cache[-1293342587]
                            if (indexMethod == null) {
                                val classKey = (Process.myTid() shr 22) + 39
                                val classChar = (View.combineMeasuredStates(0, 0) + 17520).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = CommonConfigBuilder.loadClass(
                                    classKey, classChar,
                                    1994 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val nameByte2 = nameByte
                                indexMethod = owner.getMethod(
                                    decodeMethodName(nameByte, nameByte2, (nameByte2.toInt() or 0x37).toByte()), intType, intType
                                )
                                cache[-1293342587] = indexMethod
                            }
                            (indexMethod as Method).invoke(null, *indexArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // XORs the table entry with the constant, sign-extends it through a byte,
                        // and adds the XOR-ed keyMask.
                        decodedLength = (table!![tableIndex].toLong() xor 0x8c09094e0b97869L).toInt().toByte().toInt() +
                            (keyMask.toLong() xor 0x8c09094e0b97869L).toInt()
                    }
                    // Narrowing to a byte keeps the length in -128..127; any value of 0 or less
                    // makes the result an empty string.
                    length = decodedLength.toByte().toInt()
                } else {
                    // Fallback when encodedBytes is null: the length is read from shortTable at an
                    // offset from keyBase and narrowed to a short.
                    length = ((shortTable!![start + (keyBase.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                        xor 0x8c09094e0b97869L).toInt().toShort().toInt() +
                        (keyMask.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A length of n produces exactly n characters: one from the seed call below and n - 1
            // from the loop.
            if (length > 0) {
                // Characters are read from the highest index downwards, so the start sits near the
                // end of the run, at start + length - 2 plus the offset from keyBase.
                val startIndex = start + length - 2 + (keyBase.toLong() xor 0x8c09094e0b97869L).toInt()
                val adjust: Int
                if (lengthFromTable != 0) {
                    nextStateIndex = (stateIndex + 59) % 128
                    adjust = 1
                } else {
                    adjust = 0
                }
                state.index = startIndex + adjust
                val seedKey = keyOffset
                // Reflected four-argument helper that sets state.current to the first character
                // from state, key and keyOffset; it returns the builder, which the next line
                // appends to.
                val seeded = try {
                    val seedArgs = arrayOfNulls<Any>(4)
                    seedArgs[3] = builder
                    seedArgs[2] = seedKey
                    seedArgs[1] = key
                    seedArgs[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var seedMethod = cache[1823500468]
                    if (seedMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = CommonConfigBuilder.loadClass(
                            32 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            View.MeasureSpec.getMode(0).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2157
                        ) as Class<*>
                        val nameByte: Byte = 0
                        val nameByte2 = nameByte
                        seedMethod = owner.getMethod(
                            decodeMethodName(nameByte, nameByte2, (nameByte2.toInt() or 0x33).toByte()),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache[1823500468] = seedMethod
                    }
                    (seedMethod as Method).invoke(null, *seedArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (seeded as StringBuilder).append(state.current)
                // previous is the base for the next character, since each step adds a value to the
                // code of the character before it.
                state.previous = state.current
                // Makes a copy of encodedBytes with every byte XORed by the constant; only whether
                // the result is null matters, because the loop reads encodedBytes directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val step = stateIndex + 11
                    nextStateIndex = step % 128
                    val size: Int
                    val decoded: ByteArray
                    if (step % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                    }
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    stateIndex = (nextStateIndex + 27) % 128
                    bytes = decoded
                }
                val useBytes: Int
                // useBytes picks the source for the whole loop: the byte table if it exists,
                // otherwise shortTable.
                if (bytes != null) {
                    useBytes = 1
                } else {
                    nextStateIndex = (stateIndex + 55) % 128
                    useBytes = 0
                }
                // Starts at 1 because the seeded first character has already been appended.
                state.counter = 1
                stateIndex = (nextStateIndex + 41) % 128
                while (state.counter < length) {
                    if (useBytes != 0) {
                        stateIndex = (nextStateIndex + 5) % 128
                        // Post-decrement walks backwards; e.g. with previous 'A' (65), raw 3,
                        // addend 0 and mask 1, (3 + 0) xor 1 = 2, so the new character has code
                        // 67.
                        val raw = (encodedBytes!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code + ((raw + addend).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (shortTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        // Same rule over 16-bit entries: the sum of raw and addend is narrowed to
                        // a short before the XOR, so it wraps within -32768..32767.
                        state.current = (state.previous.code + ((raw + addend).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // The caller reads the string back from result[0]; if the length was 0 or less,
            // nothing was appended and the string is empty.
            result[0] = builder.toString()
        }
    }
}
