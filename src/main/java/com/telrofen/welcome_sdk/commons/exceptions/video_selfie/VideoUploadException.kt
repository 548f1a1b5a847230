/*
 * Builds this exception's message from encoded companion data each time an instance is
 * constructed. The companion init fills the table and keys, createMessage derives small arguments
 * from platform calls, and decode writes the text into a one-slot result array. Helper methods are
 * found by reflection through CommonConfigBuilder.resolveClass and decodeName. They are kept in
 * CommonConfigBuilder.methodCache under fixed integer keys, so each one is resolved only once.
 * Characters are built as running sums: each one is the previous character plus a transformed
 * table entry.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * Keeps this class and its members from being removed or renamed by code shrinking.
 */
@Keep
class VideoUploadException : VideoSelfieException(createMessage()) {

    companion object {
        /**
         * XORed with the stored keys and table entries before they are used; the result is then
         * truncated to Int, Byte or Short.
         */
        private const val MASK = 0x8c09094e0b97869L

        /**
         * Read by decodeName and filled by initTable.
         */
        private var decodeTable: ByteArray? = null
        /**
         * Keys set by initKeys; decode XORs them with MASK wherever it uses them.
         */
        private var baseKey = 0
        /**
         * Read by decode only when byteData is null; no method here assigns it, so it stays null.
         */
        private var shortData: ShortArray? = null
        private var indexKey = 0
        private var byteData: ByteArray? = null
        private var charKey = 0

        /**
         * Runs on class initialization, before the constructor calls createMessage, so the table
         * and keys are set by the time decode reads them.
         */
        init {
            initTable()
            initKeys()
        }

        private fun createMessage(): String {
            val seed = Color.argb(0, 0, 0, 0) - 1518501799
            // Thread priorities lie in -20..19, so adding 20 gives 0..39 and shr 6 gives 0, making
            // xorKey -101.
            val xorKey = (-101 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The sign of the scroll friction minus one: a positive friction gives 0 and a zero
            // friction gives -1.
            val offset = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toShort()
            val lengthSeed = TextUtils.getTrimmedLength("") - 79
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // A positive CPU time subtracts 1, giving 689140833.
            val startIndex = 689140834 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            // decode writes the text into slot 0 instead of returning it.
            val result = arrayOfNulls<Any>(1)
            decode(seed, xorKey, offset, lengthSeed, startIndex, result)
            // intern returns one shared String instance for equal messages.
            return (result[0] as String).intern()
        }

        // Builds a lookup name from the encoded table.
        private fun decodeName(first: Short, second: Short, third: Int): String {
            // The arguments scale into a start index, an output length of second*3+1 and a
            // starting byte value. With all three arguments zero, size is 1 and the loop returns
            // after one byte without reading the table.
            var index = 4 - first * 4
            val size = second * 3 + 1
            var value = third + 67
            val table = decodeTable
            val out = ByteArray(size)
            var position: Int
            // A missing table shifts the starting value and index; position starts at 0 either
            // way.
            if (table == null) {
                value = size + value
                index++
                position = 0
            } else {
                position = 0
            }
            // Each later byte is the running sum of the previous value and the next table entry,
            // truncated to a byte. ISO-8859-1 then maps each byte to one character.
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table!![index]
                index++
                position = next
            }
        }

        // Rebuilds the message character by character from the encoded tables.
        private fun decode(
            seed: Int,
            xorKey: Byte,
            offset: Short,
            lengthSeed: Int,
            startIndex: Int,
            result: Array<Any?>
        ) {
            // Shared with the reflective character helper, which reads state.index and sets
            // state.current; the loop below then advances both.
            val state = DecodeState()
            val builder = StringBuilder()
            val intType = Int::class.javaPrimitiveType
            val zero: Byte = 0
            // The length comes from a helper that takes lengthSeed and baseKey; a result of -1
            // means the length must instead be read from the tables below.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = baseKey
                args[0] = lengthSeed
                val cache = CommonConfigBuilder.methodCache
                // The Method is resolved only on the first cache miss and reused afterwards. The
                // same key serves the position lookup below, which takes the same two int
                // arguments.
                var method = cache[-1293342587]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        TextUtils.indexOf("", "", 0, 0) + 39,
                        (View.resolveSize(0, 0) + 17520).toChar(),
                        Drawable.resolveOpacity(0, 0) + 1993
                    ) as Class<*>
                    method = owner.getMethod(decodeName(zero.toShort(), zero.toShort(), zero.toInt()), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception, so rethrowing the cause lets the
                // helper's own exception reach the caller.
                throw e.cause ?: e
            }
            // wrapped is 1 when the length has to be read from a table, and it also adds 1 to the
            // starting index later.
            val wrapped = if (length == -1) 1 else 0
            if (wrapped != 0) {
                // Each byte passes through a single-int helper; the converted copy only replaces
                // the local reference.
                var bytes = byteData
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        decoded[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = CommonConfigBuilder.resolveClass(
                                    78 - TextUtils.lastIndexOf("", '0', 0),
                                    (TextUtils.getCapsMode("", 0, 0) + 11005).toChar(),
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1579
                                ) as Class<*>
                                method = owner.getMethod(
                                    decodeName(zero.toShort(), zero.toShort(), zero.toInt() or 0x37),
                                    intType
                                )
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = byteData
                    // The position of the stored length, computed from startIndex and indexKey.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = startIndex
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = CommonConfigBuilder.resolveClass(
                                39 - (Process.myPid() shr 22),
                                (17520 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1993
                            ) as Class<*>
                            method = owner.getMethod(decodeName(zero.toShort(), zero.toShort(), zero.toInt()), intType, intType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored length is the table entry and baseKey, each XORed with MASK,
                    // summed and truncated to a signed byte.
                    length = ((source!![position].toLong() xor MASK).toInt().toByte() +
                            (baseKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from shortData at startIndex plus the
                    // unmasked indexKey, truncated to a short.
                    length = ((shortData!![startIndex + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (baseKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves the builder empty, so the message becomes an empty
            // string.
            if (length > 0) {
                // Start of a backward walk: later entries are read at decreasing indexes.
                state.index = startIndex + length - 2 + (indexKey.toLong() xor MASK).toInt() + wrapped
                // The helper takes state, seed, charKey and the builder, sets state.current to the
                // first character and returns the builder.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKey
                    args[1] = seed
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            View.getDefaultSize(0, 0) + 32,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            2157 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(zero.toShort(), zero.toShort(), decodeTable!!.size.toByte().toInt()),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteData
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Chooses the byte table or the short table once for the whole loop.
                val hasBytes = bytes != null
                state.counter = 1
                // The counter starts at 1 because the helper supplied the first character, so
                // length characters are produced in total.
                while (state.counter < length) {
                    if (hasBytes) {
                        val value = (byteData!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous one plus ((entry + offset) truncated to a
                        // byte) XOR xorKey; for example, a previous value of 100 with a term of 3
                        // gives 103.
                        state.current = state.previous + ((value + offset).toByte().toInt() xor xorKey.toInt())
                    } else {
                        val value = (shortData!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = state.previous + ((value + offset).toShort().toInt() xor xorKey.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // Always fills slot 0, even when the text is empty.
            result[0] = builder.toString()
        }

        /**
         * Called from the companion init after initTable; sets the keys that decode XORs with
         * MASK.
         */
        @JvmStatic
        fun initKeys() {
            indexKey = 911602678
            baseKey = -524715993
            charKey = -1170536556
            byteData = byteArrayOf()
        }

        /**
         * Sets the table that decodeName reads.
         */
        @JvmStatic
        fun initTable() {
            decodeTable = byteArrayOf()
        }
    }
}
