/*
 * Holds a boolean success flag read from an HTTP response body and renders it as text assembled at
 * run time. The companion object is the ResponseMapper: map hands the body to parseDocument, which
 * builds a JSONObject, gets the key name from decodeInto and reads that key as a boolean. The
 * companion and the private Decoder object each keep their own tables, keys and small counters
 * (stateA to stateD, reduced modulo 128). Each decodeInto resolves helper methods through
 * CommonConfigBuilder.resolveClass and reflection, stores them in CommonConfigBuilder.cache, and
 * writes its text into a one-element array. Several methods advance the counters and throw
 * NullPointerException when an unreduced sum is even.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Immutable holder for the flag. Outside this class, instances come from the companion's
 * parseDocument, which is reached through map.
 */
class ResponseSignDocument(private val success: Boolean) {

    /**
     * Touching Decoder here runs its init block first. Fresh state gives stateD = 1, so stateC
     * becomes (1 + 89) % 128 = 90 and next = 123. That is odd, so stateD becomes 123 and the flag
     * is returned; an even next throws instead.
     */
    fun getSuccess(): Boolean {
        Decoder.stateC = (Decoder.stateD + 89) % 128
        val next = Decoder.stateC + 33
        Decoder.stateD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return success
    }

    /**
     * The result is the decoded prefix, then success, then the decoded suffix. Each decodeInto
     * argument is a constant combined with a platform call on fixed inputs. The sign expression
     * maps a float to -1, 0 or 1; PointF.length(0f, 0f) is 0, so the first seed is -84226440.
     */
    override fun toString(): String {
        // 35 is only the builder's initial capacity; append grows it as needed.
        val stringBuilder = StringBuilder(35)
        val length = PointF.length(0f, 0f)
        val minVolume = AudioTrack.getMinVolume()
        val prefix = arrayOfNulls<Any>(1)
        Decoder.decodeInto(
            (if (length > 0f) 1 else if (length == 0f) 0 else -1) - 84226440,
            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toByte(),
            ExpandableListView.getPackedPositionGroup(0L).toShort(),
            -19 - Drawable.resolveOpacity(0, 0),
            1108960596 + TextUtils.lastIndexOf("", '0', 0, 0),
            prefix
        )
        // decodeInto assigns a String to out[0] on every path that returns, so this cast holds.
        // intern() returns the canonical pooled instance of that text.
        stringBuilder.append((prefix[0] as String).intern()).append(success)
        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
        val suffix = arrayOfNulls<Any>(1)
        Decoder.decodeInto(
            (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) - 84226481,
            KeyEvent.normalizeMetaState(0).toByte(),
            Drawable.resolveOpacity(0, 0).toShort(),
            1 - AndroidCharacter.getMirror('0').code,
            1108960623 - (Process.myPid() shr 22),
            suffix
        )
        // The suffix is appended after the flag, so the output order is prefix, value, suffix.
        val result = stringBuilder.append((suffix[0] as String).intern()).toString()
        // Same counter step as in getSuccess, based on the current Decoder.stateC; an even sum
        // throws instead of returning.
        val next = Decoder.stateC + 97
        Decoder.stateD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Decoder has its own tables and keys, separate from the companion's, and is used only by
     * toString and getSuccess.
     */
    private object Decoder {
        /**
         * The masked values are converted with toInt(), so only the low 32 bits of this mask
         * affect any result.
         */
        private const val XOR_MASK = 0x8c09094e0b97869L
        private var encodedBytes: ByteArray? = null
        private var seedByte: Int = 0
        private var keyZero: Int = 0
        private var keyOne: Int = 0
        private var keyTwo: Int = 0
        /**
         * initKeys sets this to an empty array. Every branch that reads spoofThreshold runs only
         * when maskThreshold is null.
         */
        private var maskThreshold: ByteArray? = null
        private var spoofThreshold: ShortArray? = null
        private var stateA: Int = 0
        private var stateB: Int = 0
        /**
         * stateC and stateD are public so the outer class methods can advance them.
         */
        var stateC: Int = 0
        var stateD: Int = 0

        /**
         * The init block runs after the property initializers above, so its assignments are the
         * ones that stick. It leaves stateC = (1 + 21) % 128 = 22 and stateD = 1.
         */
        init {
            initStringTable()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initKeys()
            stateC = (stateD + 21) % 128
        }

        fun initKeys() {
            keyZero = 1566565060
            keyOne = -524715943
            keyTwo = -440645197
            maskThreshold = ByteArray(0)
        }

        fun initStringTable() {
            encodedBytes = ByteArray(0)
            seedByte = 51
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeString(idx: Short, offset: Byte, salt: Int): String {
            // The result has salt * 2 + 1 bytes. The first byte is 122 - offset, or len - i when
            // the table is null. Each later byte is the previous value minus the next table entry.
            // With salt 0 it writes one byte and returns without reading the table.
            var i = idx + 4
            var j = 122 - offset
            val len = salt * 2 + 1
            val table = encodedBytes
            val sanitizedOutput = ByteArray(len)
            if (table == null) {
                j = -i + len
            }
            var k = 0
            while (true) {
                sanitizedOutput[k] = j.toByte()
                i++
                if (++k == len) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a
                    // char in 0..255. No charset is used.
                    return java.lang.String(sanitizedOutput, 0).toString()
                }
                j = -table!![i] + j
            }
        }

        // Decodes an obfuscated string into out[0] using reflective helpers cached in CommonConfigBuilder.
        fun decodeInto(
            seed: Int,
            mask: Byte,
            shift: Short,
            lengthKey: Int,
            offset: Int,
            out: Array<Any?>,
        ) {
            // The DecodeState instance carries index, counter, ch and prev between this method and
            // the reflective helper that decodes the first character.
            val decodeState = DecodeState()
            val stringBuilder = StringBuilder()
            // Cache keys are fixed ints. Key -1293342587 serves both the length lookup and the
            // index lookup, so whichever runs first fills the entry for both.
            val cache = CommonConfigBuilder.cache
            val intType = Int::class.javaPrimitiveType
            // The length comes from the cached two-int static method called with (lengthKey,
            // keyOne).
            var length: Int = try {
                val args = arrayOf<Any?>(lengthKey, keyOne)
                var method = cache[-1293342587]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        39 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (TextUtils.getTrimmedLength("") + 17520).toChar(),
                        SystemClock.elapsedRealtime().compareTo(0L) + 1992
                    ) as Class<*>
                    val b1: Byte = -1
                    method = cls.getMethod(
                        decodeString(b1.toShort(), (b1.toInt() and 0x37).toByte(), 0),
                        intType,
                        intType
                    )
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException. Rethrowing its
                // cause lets callers see the exception the helper raised.
                throw e.cause ?: e
            }
            // A length of -1 selects the table-driven path, which recomputes length. The flag also
            // adds 1 to the start index further down.
            val flagged = if (length == -1) 1 else 0
            if (flagged != 0) {
                stateA = (stateB + 43) % 128
                // Each byte passes through the cached one-int helper into a new array. Only the
                // local threshold changes; maskThreshold keeps its contents. An empty table gives
                // zero iterations and an empty copy.
                var threshold = maskThreshold
                if (threshold != null) {
                    val size = threshold.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val element = threshold[i]
                        val byteValue = try {
                            val args = arrayOf<Any?>(element.toInt())
                            var method = cache[-987807742]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val cls = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 79,
                                    (11006 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                                    Color.alpha(0) + 1579
                                ) as Class<*>
                                val b2: Byte = -1
                                val b3 = (b2 + 1).toByte()
                                method = cls.getMethod(decodeString(b2.toShort(), b3, b3.toInt()), intType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = byteValue
                        i++
                        stateA = (stateB + 93) % 128
                    }
                    threshold = decoded
                }
                // The index comes from the helper called with (offset, keyZero). The entry is read
                // from maskThreshold itself, not from the decoded copy. toByte() wraps the sum, so
                // this length is at most 127.
                if (threshold != null) {
                    val table = maskThreshold
                    val index = try {
                        val args = arrayOf<Any?>(offset, keyZero)
                        var method = cache[-1293342587]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = CommonConfigBuilder.resolveClass(
                                (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 39,
                                (17520 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                1994 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
                            ) as Class<*>
                            val b1: Byte = -1
                            method = cls.getMethod(
                                decodeString(b1.toShort(), (b1.toInt() and 0x37).toByte(), 0),
                                intType,
                                intType
                            )
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![index].toLong() xor XOR_MASK).toInt().toByte() +
                            (keyOne.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    stateB = (stateA + 37) % 128
                } else {
                    // The short table is indexed by offset plus the unmasked keyZero. Wrapping
                    // through toShort() keeps this length within -32768..32767.
                    length = ((spoofThreshold!![offset + (keyZero.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (keyOne.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                    stateA = (stateB + 113) % 128
                }
            }
            // Zero or a negative length skips decoding, and out[0] becomes an empty string.
            if (length > 0) {
                var previous = stateA
                stateB = (previous + 107) % 128
                // Characters are read backward from this start index. Example: offset 10, length 4
                // and an unmasked key of 0 give 12, and the flagged path makes it 13.
                val start = offset + length - 2 + (keyZero.toLong() xor XOR_MASK).toInt()
                val extra: Int
                if (flagged != 0) {
                    extra = 1
                } else {
                    previous += 41
                    stateB = previous % 128
                    extra = 0
                }
                decodeState.index = start + extra
                val first = try {
                    // The four-argument helper receives the state, seed, keyTwo and the builder.
                    // The builder it returns gets the character left in decodeState.ch after the
                    // call.
                    val args = arrayOf<Any?>(decodeState, seed, keyTwo, stringBuilder)
                    var method = cache[1823500468]
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            AndroidCharacter.getMirror('0').code - 16,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2157
                        ) as Class<*>).getMethod(
                            decodeString((-1).toShort(), seedByte.toByte(), 0),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(decodeState.ch)
                // Storing prev here starts the chain: every later character is computed as an
                // offset from the one before it.
                decodeState.prev = decodeState.ch
                // The unmasked copy is used only to pick between the byte and short tables. The
                // loop unmasks maskThreshold entries again one at a time.
                var threshold = maskThreshold
                if (threshold != null) {
                    stateA = (stateB + 119) % 128
                    val size = threshold.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (threshold[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    threshold = decoded
                }
                val fromBytes = if (threshold != null) 1 else 0
                var counter = 1
                // The counter runs from 1 to length - 1, so one helper character plus length - 1
                // loop characters give length in total. Each read uses decodeState.index and then
                // decrements it.
                while (true) {
                    decodeState.counter = counter
                    if (decodeState.counter >= length) {
                        break
                    }
                    // Each iteration checks this sum before reading the table; an even value
                    // throws.
                    val next = stateA + 99
                    stateB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (fromBytes != 0) {
                        // The entry is unmasked, added to shift, wrapped to a byte, xored with
                        // mask and added to the previous char. Example: prev 'A' (65), entry 3,
                        // shift 0, mask 0 gives 68, 'D'.
                        val b1 = (maskThreshold!![decodeState.index--].toLong() xor XOR_MASK).toInt().toByte()
                        decodeState.ch =
                            (decodeState.prev.code + ((b1 + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step with 16-bit entries, so shift and the wrap work on shorts
                        // instead of bytes.
                        val s1 = (spoofThreshold!![decodeState.index--].toLong() xor XOR_MASK).toInt().toShort()
                        decodeState.ch =
                            (decodeState.prev.code + ((s1 + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    stringBuilder.append(decodeState.ch)
                    decodeState.prev = decodeState.ch
                    counter = decodeState.counter + 1
                }
            }
            // out[0] is assigned on every path that gets here, as either decoded text or an empty
            // string.
            out[0] = stringBuilder.toString()
        }
    }

    /**
     * The mapper keeps its own counters, keys and tables, independent of Decoder, and runs the
     * same decoding scheme with different inputs.
     */
    companion object : ResponseMapper {

        /**
         * As in Decoder, only the low 32 bits of this mask matter after toInt().
         */
        private const val XOR_MASK = 0x8c09094e0b97869L

        private var encodedBytes: ByteArray? = null

        private var seedByte = 0

        /**
         * Kotlin runs initializers in textual order. This block sets encodedBytes and seedByte,
         * and the declarations below then assign their own values.
         */
        init {
            initStringTable()
        }

        /**
         * Read only when bytes is null; bytes starts as an empty array.
         */
        private var shorts: ShortArray? = null

        private var stateA = 0

        private var stateB = 1

        private var stateC = 0

        private var stateD = 1

        /**
         * keyOne offsets indexes, keyTwo feeds the length lookups and the byte sums, and keyThree
         * goes to the first-character helper.
         */
        private var keyOne = 1037318419

        private var keyTwo = -524715990

        private var keyThree = 164810868

        private var bytes: ByteArray? = ByteArray(0)

        fun initStringTable() {
            encodedBytes = ByteArray(0)
            seedByte = 148
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeString(idx: Byte, offset: Int, salt: Byte): String {
            // The buffer holds 1 - offset * 4 bytes, and the loop stops when k reaches -offset *
            // 4. With offset 0 it writes one byte, the initial i, and returns without reading the
            // table.
            var i = salt + 67
            var j = idx + 4
            val len = offset * 4
            val table = encodedBytes
            val sanitizedOutput = ByteArray(1 - len)
            val last = 0 - len
            var k = -1
            if (table == null) {
                i = -j + i
                k = -1
            }
            while (true) {
                k++
                sanitizedOutput[k] = i.toByte()
                j++
                if (k == last) {
                    return java.lang.String(sanitizedOutput, 0).toString()
                }
                i = -table!![j] + i
            }
        }

        // Decodes an obfuscated string into out[0] using reflective helpers cached in CommonConfigBuilder.
        private fun decodeInto(
            seed: Int,
            mask: Byte,
            shift: Short,
            lengthKey: Int,
            offset: Int,
            out: Array<Any?>,
        ) {
            // Same steps as Decoder.decodeInto, with three differences: the length call uses
            // keyTwo and the index call keyOne, and flagged is added straight into the start
            // index. The character loop has no counter check.
            val decodeState = DecodeState()
            val stringBuilder = StringBuilder()
            val cache = CommonConfigBuilder.cache
            val intType = Int::class.javaPrimitiveType
            var length: Int = try {
                val args = arrayOf<Any?>(lengthKey, keyTwo)
                var method = cache[-1293342587]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        39 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (17519 - TextUtils.lastIndexOf("", '0')).toChar(),
                        1993 - ((Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>
                    val b1: Byte = -1
                    val b2 = (b1 + 1).toByte()
                    method = cls.getMethod(decodeString(b1, b2.toInt(), b2), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A length of -1 again selects the table-driven recomputation below.
            val flagged = if (length == -1) 1 else 0
            if (flagged != 0) {
                // Each byte is run through the cached one-int helper into a copy. The bytes field
                // itself is left unchanged.
                var table = bytes
                if (table != null) {
                    stateB = (stateA + 23) % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val element = table[i]
                        val byteValue = try {
                            val args = arrayOf<Any?>(element.toInt())
                            var method = cache[-987807742]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    78 - TextUtils.indexOf("", '0'),
                                    ((Process.myPid() shr 22) + 11005).toChar(),
                                    1579 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                ) as Class<*>
                                val b2: Byte = -1
                                val b3 = (b2 + 1).toByte()
                                method = cls.getMethod(
                                    decodeString(b2, b3.toInt(), (b3.toInt() or 0x37).toByte()),
                                    intType
                                )
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = byteValue
                    }
                    stateA = (stateB + 91) % 128
                    table = decoded
                }
                if (table != null) {
                    stateA = (stateB + 103) % 128
                    // The index comes from the helper called with (offset, keyOne). The entry is
                    // read from the original bytes array, and wrapping through toByte() caps this
                    // length at 127.
                    val source = bytes
                    val index = try {
                        val args = arrayOf<Any?>(offset, keyOne)
                        var method = cache[-1293342587]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = CommonConfigBuilder.resolveClass(
                                39 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17520).toChar(),
                                1994 - globalActionKeyTimeout.compareTo(0L)
                            ) as Class<*>
                            val b1: Byte = -1
                            val b2 = (b1 + 1).toByte()
                            method = cls.getMethod(decodeString(b1, b2.toInt(), b2), intType, intType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor XOR_MASK).toInt().toByte() +
                            (keyTwo.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // The short path wraps through toShort(), so the length stays within 16-bit
                    // range.
                    length = ((shorts!![offset + (keyOne.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (keyTwo.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The starting read position is offset + length - 2 + the unmasked keyOne + the
                // flag.
                decodeState.index = offset + length - 2 + (keyOne.toLong() xor XOR_MASK).toInt() + flagged
                val first = try {
                    val args = arrayOf<Any?>(decodeState, seed, keyThree, stringBuilder)
                    var method = cache[1823500468]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            31 - MotionEvent.axisFromString(""),
                            View.getDefaultSize(0, 0).toChar(),
                            2157 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val b1: Byte = -1
                        method = cls.getMethod(
                            decodeString(b1, (b1 + 1).toByte().toInt(), encodedBytes!!.size.toByte()),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(decodeState.ch)
                decodeState.prev = decodeState.ch
                // The copy only decides whether bytes or shorts is read. Loop entries are unmasked
                // from bytes one at a time.
                var table = bytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (table[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val fromBytes = if (table != null) 1 else 0
                var counter = 1
                // The same backward, delta-based reading as in Decoder: each character is the
                // previous one plus the xored entry.
                while (true) {
                    decodeState.counter = counter
                    if (decodeState.counter >= length) {
                        break
                    }
                    if (fromBytes != 0) {
                        val b1 = (bytes!![decodeState.index--].toLong() xor XOR_MASK).toInt().toByte()
                        decodeState.ch =
                            (decodeState.prev.code + ((b1 + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val s1 = (shorts!![decodeState.index--].toLong() xor XOR_MASK).toInt().toShort()
                        decodeState.ch =
                            (decodeState.prev.code + ((s1 + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    stringBuilder.append(decodeState.ch)
                    decodeState.prev = decodeState.ch
                    counter = decodeState.counter + 1
                }
            }
            // out[0] is assigned on every path that gets here; a non-positive length yields an
            // empty string.
            out[0] = stringBuilder.toString()
        }

        /**
         * body.string() reads the whole response, and an OkHttp body can be read only once.
         * JSONObject throws JSONException for malformed text. getBoolean throws when the key is
         * missing or its value is not a boolean or the string "true" or "false".
         */
        private fun parseDocument(body: ResponseBody): ResponseSignDocument {
            val json = JSONObject(body.string())
            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            val key = arrayOfNulls<Any>(1)
            decodeInto(
                378820742 - AndroidCharacter.getMirror('0').code,
                (Color.argb(0, 0, 0, 0) + 6).toByte(),
                (-59 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toShort(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 68,
                580042374 - ExpandableListView.getPackedPositionGroup(0L),
                key
            )
            val success = json.getBoolean((key[0] as String).intern())
            val document = ResponseSignDocument(success)
            // Example: with stateD = 33, stateC becomes (33 + 39) % 128 = 72.
            stateC = (stateD + 39) % 128
            return document
        }

        /**
         * From fresh state, next = 0 + 33 = 33 is odd, so stateD becomes 33. parseDocument then
         * sets stateC to 72, after = 83 is odd, and the document is returned. The next call gives
         * 105, then stateC 16, then 27.
         */
        override fun map(responseBody: ResponseBody): Any {
            val next = stateC + 33
            stateD = next % 128
            if (next % 2 == 0) {
                // On this branch the body is parsed and so consumed before the exception is
                // thrown.
                parseDocument(responseBody)
                throw NullPointerException()
            }
            val document = parseDocument(responseBody)
            val after = stateC + 11
            stateD = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return document
        }
    }
}
