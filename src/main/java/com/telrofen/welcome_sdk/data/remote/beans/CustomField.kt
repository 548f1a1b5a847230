/*
 * Reads a custom field's alias, name and type out of a JSONObject and gives the field value
 * equality, a hash and a readable text form. The JSON keys and the labels in toString are not
 * literals: fromJson rebuilds each key with decodeChars, and toString rebuilds each label with
 * decodeString, from numeric seeds and the static tables in the companion. Both decoders look up
 * helper methods by reflection through CommonConfigBuilder.resolveClass and keep them in
 * CommonConfigBuilder.methodCache under a fixed integer key, so only the first call of each kind
 * pays for the lookup. The companion's init block must fill the key tables before either decoder
 * runs, and every instance shares that static state and its counters.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Custom field with its alias, name and type.
 */
class CustomField(
    private val alias: String,
    private val name: String,
    private val type: FieldType
) {

    /**
     * Static state shared by all instances; the init block fills the tables that decodeName,
     * decodeString and decodeParserName read, so they are ready before fromJson or toString can
     * run.
     */
    companion object {
        /**
         * Every table entry and the offset and length keys are XORed with this before use; the
         * result is then narrowed to Int, Short or Byte, so only its low bits take part.
         */
        private const val DECODE_MASK = 0x8c09094e0b97869L

        /**
         * Table of increments that decodeName adds, one per output byte after the first; set by
         * initNameKey.
         */
        private var nameKey: ByteArray? = null
        private var nameKeyLength = 0
        /**
         * Offset, char and length keys for decodeString, each unmasked with DECODE_MASK where it
         * is used; set by initDecoderKeys.
         */
        private var offsetKey = 0
        private var charKey = 0
        private var lengthKey = 0
        /**
         * Encoded tables for decodeString: the byte table is used when it is non-null, and
         * otherwise the short table is read.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        /**
         * Counters updated modulo 128 by the decoders and by equals, hashCode and toString; they
         * are shared across all instances and threads.
         */
        private var decodeStepA = 0
        private var decodeStepB = 0
        private var companionFlow = 0
        private var companionSeed = 0

        /**
         * Table of decrements for decodeParserName, set by initParserNameKey.
         */
        private var keyBytes: ByteArray? = null
        private var keyLength = 0
        private var parserStepA = 0
        private var parserStepB = 0
        private var parserFlow = 0
        private var parserSeed = 0
        private var parserCharKey = 0

        /**
         * The order matters: the three init methods fill the key tables before any of the decoders
         * can be called, and the counters get fixed start values.
         */
        init {
            initNameKey()
            decodeStepA = 0
            decodeStepB = 1
            companionFlow = 0
            companionSeed = 1
            initDecoderKeys()
            initParserNameKey()
            parserStepA = 0
            parserStepB = 1
            parserFlow = 0
            parserSeed = 1
            // Passed together with each shifted char to the reflective char decoder in
            // decodeChars.
            parserCharKey = -778713838
            val step = companionSeed + 91
            companionFlow = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        @JvmStatic
        fun initNameKey() {
            nameKey = byteArrayOf()
            nameKeyLength = 156
        }

        @JvmStatic
        fun initDecoderKeys() {
            offsetKey = -1457141024
            lengthKey = -524716014
            charKey = 2050312464
            encodedBytes = byteArrayOf()
        }

        @JvmStatic
        fun initParserNameKey() {
            keyBytes = byteArrayOf()
            keyLength = 170
        }

        /** Same as comparing a float with zero by `>` and `==`, so NaN gives -1. */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /** Builds the name of a reflectively called decoder method; each byte maps to the char of the same low value. */
        private fun decodeName(lengthSeed: Short, valueSeed: Int, indexSeed: Byte): String {
            // The output has 1 - 2*lengthSeed bytes, so lengthSeed must be zero or negative; a
            // positive seed gives a negative array size and the call throws.
            val key = nameKey
            // keyIndex is incremented before each read, so the first table entry used is key[4 -
            // 3*indexSeed].
            var keyIndex = 3 - indexSeed * 3
            val scaledLength = lengthSeed * 2
            // First output byte; each later byte is the previous byte plus the next key entry. For
            // example, lengthSeed -1 gives three bytes: v, v+key[k] and v+key[k]+key[k+1].
            var value = 122 - valueSeed
            val bytes = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index = -1
            // With no table, the start value is shifted by the index of the last byte.
            if (key == null) {
                value = last + value
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                keyIndex++
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same value, so a negative
                    // byte becomes a char from 128 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += key!![keyIndex]
            }
        }

        /** Decodes an obfuscated string into `out[0]`. */
        private fun decodeString(charSeed: Int, xorKey: Byte, addend: Short, lengthSeed: Int, offsetSeed: Int, out: Array<Any?>) {
            // The text is built in two steps: first the char count (taken from a reflective call,
            // or from the tables when that call returns -1), then one char from a reflective call
            // followed by count-1 more chars, each the previous char plus a delta read backwards
            // from a table.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // Length comes from a static (Int, Int) method found by reflection, invoked with
            // lengthSeed and the length key; the Method is cached so later calls skip resolveClass
            // and getMethod.
            var length = try {
                val args = arrayOf<Any?>(lengthSeed, lengthKeyValue)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    // The class arguments come from platform calls with fixed inputs:
                    // Color.alpha(0) is 0, so the first argument is 39, and a zero minimum volume
                    // gives signOf 0.
                    val type = CommonConfigBuilder.resolveClass(
                        Color.alpha(0) + 39,
                        (signOf(minVolume) + 17520).toChar(),
                        (Process.myPid() shr 22) + 1993
                    ) as Class<*>
                    val first = nameKey!![0]
                    val nameSeed = (first - 1).toByte()
                    method = type.getMethod(
                        decodeName(nameSeed.toShort(), (nameSeed.toInt() or 0x37).toByte().toInt(), (first - 1).toByte()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException; rethrowing its cause lets the caller see the target's
                // own exception.
                throw e.cause ?: e
            }
            // A length of -1 means the count must be read from the tables, and flag adds one to
            // the start offset for this case.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                // The byte table is first copied through a reflective per-byte (Int) -> Byte
                // method, again cached under one key.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = decodeStepB + 85
                        decodeStepA = step % 128
                        if (step % 2 != 0) {
                            val value = bytes[index]
                            val decodedByte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-987807742]
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val type = CommonConfigBuilder.resolveClass(
                                        Color.alpha(0) + 79,
                                        (elapsedRealtime.compareTo(0L) + 11004).toChar(),
                                        1579 - View.getDefaultSize(0, 0)
                                    ) as Class<*>
                                    val nameSeed = (nameKey!![0] - 1).toByte()
                                    method = type.getMethod(
                                        decodeName(nameSeed.toShort(), nameSeed.toInt(), nameSeed),
                                        Int::class.javaPrimitiveType
                                    )
                                    cache[-987807742] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedByte
                            index /= 0
                            continue
                        }
                        val value = bytes[index]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = CommonConfigBuilder.resolveClass(
                                    packedPosition.compareTo(0L) + 79,
                                    (elapsedRealtimeNanos.compareTo(0L) + 11004).toChar(),
                                    1580 - signOf(maxVolume)
                                ) as Class<*>
                                val nameSeed = (nameKey!![0] - 1).toByte()
                                method = type.getMethod(
                                    decodeName(nameSeed.toShort(), nameSeed.toInt(), nameSeed),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    decodeStepA = (decodeStepB + 23) % 128
                    bytes = decoded
                }
                // The length is one table entry plus the unmasked length key, narrowed to Byte or
                // Short. The entry's position comes from a reflective call when the byte table
                // exists, and from offsetSeed plus the unmasked offset key otherwise.
                if (bytes != null) {
                    val source = encodedBytes
                    val offsetKeyValue = offsetKey
                    val position = try {
                        val args = arrayOf<Any?>(offsetSeed, offsetKeyValue)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                39 - Color.green(0),
                                (17520 - Color.red(0)).toChar(),
                                1993 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val first = nameKey!![0]
                            val nameSeed = (first - 1).toByte()
                            method = type.getMethod(
                                decodeName(nameSeed.toShort(), (nameSeed.toInt() or 0x37).toByte().toInt(), (first - 1).toByte()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor DECODE_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![offsetSeed + (offsetKey.toLong() xor DECODE_MASK).toInt()].toLong() xor DECODE_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so out[0] receives an empty string.
            if (length > 0) {
                // The reading starts at the last entry and moves backwards. Example: with
                // offsetSeed 10, length 3, flag 0 and unmasked offset key K, it starts at 11+K and
                // reads 11+K and 10+K for the second and third chars.
                cursor.offset = offsetSeed + length - 2 + (offsetKey.toLong() xor DECODE_MASK).toInt() + flag
                val charKeyValue = charKey
                // The first char comes from a reflective (Any, Int, Int, Any) method that receives
                // the cursor and the builder. Its return value is cast to StringBuilder, and
                // cursor.current is appended as that first char.
                val target = try {
                    val args = arrayOf<Any?>(cursor, charSeed, charKeyValue, builder)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = CommonConfigBuilder.resolveClass(
                            signOf(pointLength) + 32,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            2156 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val key = nameKey!!
                        val first = key[0]
                        method = type.getMethod(
                            decodeName((first - 1).toByte().toShort(), key[3].toInt(), (first - 1).toByte()),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.current)
                // Each later char is computed relative to cursor.previous, so this seeds the
                // running sum.
                cursor.previous = cursor.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decodeStepA = (decodeStepB + 111) % 128
                        decoded[index] = (bytes[index].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // When the byte table is null, the short table is read; otherwise the parity of
                // decodeStepA+19 chooses between the two tables.
                var count: Int
                val useBytes: Int
                if (bytes != null) {
                    val step = decodeStepA + 19
                    decodeStepB = step % 128
                    if (step % 2 != 0) {
                        count = 1
                        useBytes = 1
                    } else {
                        count = 1
                        useBytes = 0
                    }
                } else {
                    count = 1
                    useBytes = 0
                }
                // count starts at 1 because the first char is already in the builder, so the loop
                // adds length-1 more chars.
                while (true) {
                    cursor.count = count
                    // cursor.count is the loop's test and counter; each pass stores count+1 back
                    // into it.
                    if (cursor.count >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        decodeStepB = (decodeStepA + 77) % 128
                        val value = (encodedBytes!![cursor.offset--].toLong() xor DECODE_MASK).toInt().toByte()
                        // Delta rule: unmask the entry, add addend, narrow to Byte, XOR with
                        // xorKey, then add the result to the previous char's code. Example:
                        // previous 'A' (65) and a narrowed sum of 3 with xorKey 0 give 'D'.
                        cursor.current = (cursor.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same rule as the byte branch, but the value is narrowed to Short, so
                        // deltas can be wider than a byte.
                        val value = (encodedShorts!![cursor.offset--].toLong() xor DECODE_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    count = cursor.count + 1
                }
            }
            // The result goes back through the one-element array, since the method returns
            // nothing.
            out[0] = builder.toString()
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): CustomField {
            // Each key is decoded with a shift, a length and an offset built from
            // ViewConfiguration values shifted right by 16, which come out as 0 for the usual
            // small values, so these are fixed numbers.
            val aliasShift = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5
            val aliasLength = 5 - (ViewConfiguration.getTapTimeout() shr 16)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val aliasOffset = 179 - threadTime.compareTo(-1L)
            val aliasKey = arrayOfNulls<Any>(1)
            decodeChars(false, aliasShift, aliasLength, aliasOffset, "", aliasKey)
            // optString returns an empty string when the key is missing or null, so a missing
            // alias or name becomes "" instead of an exception; intern makes equal keys share one
            // String instance.
            val alias: String = jsonObject.optString((aliasKey[0] as String).intern())
            val nameShift = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1
            val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
            val nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 178
            val nameKeyOut = arrayOfNulls<Any>(1)
            decodeChars(false, nameShift, nameLength, nameOffset, "", nameKeyOut)
            val stateName: String = jsonObject.optString((nameKeyOut[0] as String).intern())
            val typeShift = TextUtils.indexOf("", '0', 0) + 3
            val typeLength = 4 - View.resolveSize(0, 0)
            val complexValue = TypedValue.complexToFloat(0)
            val typeOffset = signOf(complexValue) + 186
            val typeKey = arrayOfNulls<Any>(1)
            // Only the type key is reversed after rotation; the alias and name keys are only
            // rotated.
            decodeChars(true, typeShift, typeLength, typeOffset, "", typeKey)
            val typeValue: String = jsonObject.optString((typeKey[0] as String).intern())
            // The type text goes to FieldType.fromString, and the field is built from the three
            // values in constructor order: alias, name, type.
            val type = FieldType.fromString(typeValue)
            val returnValue = CustomField(alias, stateName, type)
            val step = parserFlow + 77
            parserSeed = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return returnValue
        }

        /** Builds the name of a reflectively called method used by [decodeChars]. */
        private fun decodeParserName(lengthSeed: Byte, indexSeed: Byte, valueSeed: Int): String {
            // The output has 1 - 4*lengthSeed bytes; every call in this class passes 0, so the
            // name is a single char from valueSeed*3+98 and keyBytes is never read.
            val scaledLength = lengthSeed * 4
            var value = valueSeed * 3 + 98
            val key = keyBytes
            // With more than one byte, the first entry read is keyBytes[indexSeed*2+4], and each
            // later byte is the previous byte minus that entry.
            var keyIndex = indexSeed * 2 + 4
            val bytes = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index: Int
            // With no table, the index is advanced once and the start value becomes last minus
            // value.
            if (key == null) {
                keyIndex++
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val next = key!![keyIndex]
                keyIndex++
                value = -next + value
            }
        }

        /** Decodes an obfuscated key into `out[0]`, rotating by [shift] and optionally reversing it. */
        private fun decodeChars(reverse: Boolean, shift: Int, length: Int, offset: Int, encoded: String?, out: Array<Any?>) {
            // The key is made in three passes: shift each char by offset and map it through a
            // reflective char decoder, rotate it left by shift, then reverse it if asked.
            var step = parserStepA
            parserStepB = (step + 109) % 128
            val chars: CharArray?
            if (encoded != null) {
                step += 25
                parserStepB = step % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // The cursor holds the loop index and the current char; the reflective helpers get it
            // by reference.
            val originContainer = CharCursor()
            var result = CharArray(length)
            originContainer.index = 0
            parserStepB = (parserStepA + 121) % 128
            while (true) {
                // Nothing in this loop increments originContainer.index itself; the loop depends
                // on the reflective (Any, Any) call below to advance it.
                val index = originContainer.index
                if (index >= length) {
                    break
                }
                originContainer.current = chars!![index]
                // The char is first offset by adding offset to its code, then replaced by the
                // result of the reflective (Int, Int) -> Char call with parserCharKey.
                val value = (offset + originContainer.current.code).toChar()
                result[index] = value
                val key = parserCharKey
                val cache = CommonConfigBuilder.methodCache
                val decoded = try {
                    val args = arrayOf<Any?>(value.code, key)
                    var method = cache[597457832]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", '0', 0) + 46,
                            (ExpandableListView.getPackedPositionGroup(0L) + 9460).toChar(),
                            2397 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        // Both helper names come from decodeParserName with all seeds zero except
                        // valueSeed, which is 0 for the char decoder and 1 for the cursor stepper,
                        // so the two lookups get different names.
                        val nameSeed: Byte = 0
                        method = type.getMethod(
                            decodeParserName(nameSeed, nameSeed, nameSeed.toInt()),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    val args = arrayOf<Any?>(originContainer, originContainer)
                    var method = cache[182075930]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 48,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            2532 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        method = type.getMethod(
                            decodeParserName(nameSeed, nameSeed, (nameSeed + 1).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by shift. Example: "abcd" with shift 1 becomes "bcda", since
            // the first char moves to the end. A shift equal to length leaves the text unchanged,
            // and a shift above length makes arraycopy throw.
            if (shift > 0) {
                parserStepA = (parserStepB + 105) % 128
                originContainer.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val tail = originContainer.shift
                System.arraycopy(copy, 0, result, length - tail, tail)
                val head = originContainer.shift
                System.arraycopy(copy, head, result, 0, length - head)
            }
            // The mirrored array is built from the rotated result, and it replaces result only
            // when the loop ends.
            if (reverse) {
                parserStepB = (parserStepA + 119) % 128
                val reversed = CharArray(length)
                originContainer.index = 0
                while (true) {
                    val index = originContainer.index
                    if (index >= length) {
                        result = reversed
                        break
                    }
                    // Writes the char mirrored from the far end; as in the first loop,
                    // originContainer.index is advanced only by the reflective call that follows.
                    reversed[index] = result[length - index - 1]
                    try {
                        val args = arrayOf<Any?>(originContainer, originContainer)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                47 - ExpandableListView.getPackedPositionChild(0L),
                                View.getDefaultSize(0, 0).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 2532
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            method = type.getMethod(
                                decodeParserName(nameSeed, nameSeed, (nameSeed + 1).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // out[0] gets a new String from the final array, which is rotated and, if asked,
            // reversed.
            out[0] = String(result)
        }
    }

    override fun equals(other: Any?): Boolean {
        var seed = companionSeed
        val step = seed + 53
        companionFlow = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // A field always equals itself, with no field comparison needed.
        if (this === other) {
            seed += 53
            companionFlow = seed % 128
            return true
        }
        if (other !is CustomField) {
            val check = seed + 5
            companionFlow = check % 128
            val result = check % 2 != 0
            seed += 85
            companionFlow = seed % 128
            return result
        }
        // Fields are compared in order: alias, then name, then type. The first difference returns
        // false.
        if (alias != other.alias) {
            return false
        }
        if (name == other.name) {
            // The type is compared by reference, so two types that are equal but different
            // instances count as unequal.
            if (type !== other.type) {
                val check = companionFlow + 111
                companionSeed = check % 128
                if (check % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return false
            }
            return true
        }
        return false
    }

    /**
     * Uses the usual 31-based mix of alias, name and type, the same three fields that equals
     * compares, so equal fields hash the same.
     */
    override fun hashCode(): Int {
        companionFlow = (companionSeed + 21) % 128
        var result = alias.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        companionSeed = (companionFlow + 41) % 128
        return result
    }

    /**
     * The text is four decoded labels interleaved with the values: label, alias, label, name,
     * label, type and a closing label. Each label comes from its own five decodeString seeds.
     */
    override fun toString(): String {
        // 81 is only the starting capacity; StringBuilder grows if the text is longer.
        val builder = StringBuilder(81)
        val firstCharSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1702088394
        val firstXorKey = (102 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
        val firstAddend = (11 - Process.getGidForName("")).toShort()
        val firstLengthSeed = -125 - TextUtils.indexOf("", '0', 0, 0)
        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val firstOffsetSeed = packedChild.compareTo(0L) - 1235006088
        val aliasLabel = arrayOfNulls<Any>(1)
        decodeString(firstCharSeed, firstXorKey, firstAddend, firstLengthSeed, firstOffsetSeed, aliasLabel)
        // The alias label is decoded once per call and appended before the alias itself; nothing
        // is cached between calls.
        val withAlias = builder.append((aliasLabel[0] as String).intern()).append(alias)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondCharSeed = 1702088371 - signOf(fraction)
        val secondXorKey = (-117 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        val secondAddend = (-121 - signOf(maxVolume)).toShort()
        val secondLengthSeed = Gravity.getAbsoluteGravity(0, 0) - 124
        val secondOffsetSeed = (ViewConfiguration.getFadingEdgeLength() shr 16) - 1235006071
        val nameLabel = arrayOfNulls<Any>(1)
        decodeString(secondCharSeed, secondXorKey, secondAddend, secondLengthSeed, secondOffsetSeed, nameLabel)
        val withName = withAlias.append((nameLabel[0] as String).intern()).append(name)

        val thirdCharSeed = KeyEvent.normalizeMetaState(0) + 1702088371
        val thirdXorKey = (View.combineMeasuredStates(0, 0) + 63).toByte()
        val thirdAddend = ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 73).toShort()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val thirdLengthSeed = -123 - threadTime.compareTo(-1L)
        val thirdOffsetSeed = KeyEvent.getModifierMetaStateMask().toByte() - 1235006063
        val typeLabel = arrayOfNulls<Any>(1)
        decodeString(thirdCharSeed, thirdXorKey, thirdAddend, thirdLengthSeed, thirdOffsetSeed, typeLabel)
        // The type is appended by StringBuilder.append(Any), which uses its toString.
        val withType = withName.append((typeLabel[0] as String).intern()).append(type)

        val fourthCharSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 1702088369
        val otherFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val fourthXorKey = (signOf(otherFraction) + 93).toByte()
        val fourthAddend = (TextUtils.indexOf("", "", 0, 0) + 120).toShort()
        val fourthLengthSeed = Process.getGidForName("") - 123
        val fourthOffsetSeed = -1235006057 - ((Process.getThreadPriority(0) + 20) shr 6)
        val closingLabel = arrayOfNulls<Any>(1)
        decodeString(fourthCharSeed, fourthXorKey, fourthAddend, fourthLengthSeed, fourthOffsetSeed, closingLabel)
        // The closing label ends the text, and the builder is turned into the returned String.
        val text = withType.append((closingLabel[0] as String).intern()).toString()

        val step = companionFlow + 3
        companionSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
