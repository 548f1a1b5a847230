/*
 * Parses a combined consent response body into a value holding a language consent id, a title,
 * terms text and a list of consents, and prints that value with labelled fields. The JSON keys
 * used by the parser and the labels used by toString are not stored as plain literals: each is
 * produced at run time by one of several private decoders that write their result into a
 * one-element array. Those decoders resolve helper methods through CommonConfigBuilder.loadClass
 * and getMethod, store each Method in CommonConfigBuilder.methodCache under a fixed integer key,
 * and invoke them statically. The static tables they read are filled by init blocks that run when
 * Decoder or the companion object is first touched, so parse and toString both depend on that
 * setup.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexState
import com.telrofen.welcome_sdk.PairState
import com.telrofen.welcome_sdk.DecodeState

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/** Runs a reflective step and rethrows the cause of any failure, or the failure itself. */
private inline fun <T> unwrapping(block: () -> T): T =
        try {
            // The block usually ends in Method.invoke, which wraps any exception thrown by the
            // target method in an InvocationTargetException; the catch below exposes that inner
            // exception to callers.
            block()
        } catch (e: Throwable) {
            // Throws the cause when there is one, so callers see the helper's own exception type;
            // a failure that carries no cause is rethrown unchanged.
            throw e.cause ?: e
        }

/**
 * Keep tells the shrinker to preserve this class and its members. Every property has a default, so
 * a no-argument constructor exists and a default value has empty strings and an empty list.
 */
@Keep
data class ResponseCombinedConsent(
        val languageConsentId: String = "",
        val title: String = "",
        val terms: String = "",
        val consents: List<Consent> = emptyList()
) {
    /**
     * Holds the parser and its two key decoders together with the static key material they read;
     * the object's init block loads that material on first access, so parseBody never sees the
     * null defaults.
     */
    private object Decoder {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseBody(body: ResponseBody): ResponseCombinedConsent {
            // ResponseBody.string() reads and consumes the whole body, so the same body cannot be
            // parsed twice. Malformed JSON fails here with JSONException before any key is
            // decoded.
            val jsonBody = JSONObject(body.string())
            val idKey = arrayOfNulls<Any>(1)
            // Each key is decoded into a one-element array and read back from slot 0, and
            // interning gives equal key strings one shared instance. This key is the only one
            // built by decodeBlocks, whose output is cut to the given length.
            decodeBlocks("", TextUtils.indexOf("", "", 0, 0) + 17, idKey)
            // getString throws JSONException when the key is absent, so a response without the id
            // fails the whole parse.
            val languageConsentId = jsonBody.getString((idKey[0] as String).intern())
            val titleKey = arrayOfNulls<Any>(1)
            // The boolean tells decryptKey whether to reverse its characters; the title and
            // per-consent title keys pass true, all the other keys pass false.
            decryptKey("", intArrayOf(), true, titleKey)
            val title = jsonBody.getString((titleKey[0] as String).intern())
            val termsKey = arrayOfNulls<Any>(1)
            decryptKey("", intArrayOf(), false, termsKey)
            val terms = jsonBody.getString((termsKey[0] as String).intern())
            val consents: ArrayList<Consent> = arrayListOf()
            val consentsKey = arrayOfNulls<Any>(1)
            decryptKey("", intArrayOf(), false, consentsKey)
            // A missing array, or an element that is not an object, makes getJSONArray or
            // getJSONObject throw, so no partial result is returned.
            val userConsentsArray = jsonBody.getJSONArray((consentsKey[0] as String).intern())
            // Keys are decoded again for every element rather than once before the loop. Consents
            // are appended in array order, and an empty array yields an empty list.
            for (i in 0 until userConsentsArray.length()) {
                val consentJson = userConsentsArray.getJSONObject(i)
                val contentKey = arrayOfNulls<Any>(1)
                decryptKey("", intArrayOf(), false, contentKey)
                val consentContent = consentJson.getString((contentKey[0] as String).intern())
                val consentTitleKey = arrayOfNulls<Any>(1)
                decryptKey("", intArrayOf(), true, consentTitleKey)
                val consentTitle = consentJson.getString((consentTitleKey[0] as String).intern())
                val requiredKey = arrayOfNulls<Any>(1)
                decryptKey("", intArrayOf(), false, requiredKey)
                // optBoolean returns false when the key is missing or its value cannot be read as
                // a boolean, so an absent required flag counts as not required.
                val required = consentJson.optBoolean((requiredKey[0] as String).intern())
                consents.add(Consent(consentContent, consentTitle, required))
            }
            // The mutable ArrayList is stored behind the read-only List type.
            return ResponseCombinedConsent(languageConsentId = languageConsentId, title = title, terms = terms, consents = consents);
        }

        /** Decodes an obfuscated text in two-character blocks of sixteen rounds each. */
        @JvmStatic
        private fun decodeBlocks(encoded: String?, length: Int, out: Array<Any?>) {
            val input = encoded?.toCharArray()
            val state = PairState()
            // input!! throws NullPointerException for a null text. The output buffer matches the
            // input size and is filled two characters at a time.
            val output = CharArray(input!!.size)
            state.index = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            // The loop ends only if the reflective call at the end of each pass moves state.index
            // forward, because nothing else in the loop body changes it.
            while (state.index < input.size) {
                var position = state.index
                block[0] = input[position]
                position++
                block[1] = input[position]
                // Each block runs sixteen rounds in a Feistel pattern: the low character is
                // updated from the high one, then the high one from the new low one. The round
                // constant sum starts at 58224 and drops by 40503 per round, so it is 17721 in the
                // second round and has fallen by 648048 after all sixteen.
                var sum = 58224
                for (round in 0 until 16) {
                    val low = block[1]
                    val high = block[0]
                    // The high character is combined with sum and with its own value shifted left
                    // by four plus a key term made of the low 16 bits of firstKey xored with a
                    // fixed mask. The final combination of these parts is done by the reflected
                    // four-int method.
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + ((firstKey.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
                    val shifted = high.code ushr 5
                    val key = secondKey
                    val updatedLow = unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is resolved once per cache key and then reused. Both halves
                        // of the round share key 450110991, so whichever lookup runs first
                        // resolves it for the other.
                        var method = cache[450110991]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = CommonConfigBuilder.loadClass(
                                    37 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    (26630 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    Color.argb(0, 0, 0, 0) + 3085) as Class<*>
                            method = owner.getMethod(decodeName(6, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, low.code, mixed, shifted, key.code) as Char
                    }
                    block[1] = updatedLow
                    val current = block[0]
                    val mixedLow = (updatedLow.code + sum) xor
                            ((updatedLow.code shl 4) + ((thirdKey.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
                    val shiftedLow = updatedLow.code ushr 5
                    val lastKey = fourthKey
                    val updatedHigh = unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                    37 - TextUtils.getOffsetAfter("", 0),
                                    (26677 - AndroidCharacter.getMirror('0').code).toChar(),
                                    (Process.myPid() shr 22) + 3085) as Class<*>
                            method = owner.getMethod(decodeName(6, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, current.code, mixedLow, shiftedLow, lastKey.code) as Char
                    }
                    block[0] = updatedHigh
                    sum -= 40503
                }
                val index = state.index
                // The two round results are written back at the block's own starting index, so the
                // output keeps the blocks in input order.
                output[index] = block[0]
                output[index + 1] = block[1]
                unwrapping {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 37,
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 26629).toChar(),
                                3085 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length characters are kept, so length must not exceed the input size
            // or the String constructor throws.
            out[0] = String(output, 0, length)
        }

        /** Decodes an obfuscated text: masks, rotates, optionally reverses and shifts the characters. */
        @JvmStatic
        private fun decryptKey(encoded: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // The flag bytes exist only for a non-null text; without them the chained
            // per-character step below is skipped entirely.
            val bytes = encoded?.toByteArray(charset(""))
            val state = IndexState()
            // params holds, in order, the start offset into the source characters, the number of
            // characters, a value subtracted from every character at the end, and a left rotation
            // amount; all four entries must be present.
            val offset = params[0]
            val count = params[1]
            val subtract = params[2]
            val rotation = params[3]
            var source = encodedName
            val intType = Int::class.javaPrimitiveType
            // When encodedName is set, every character is first mapped through a reflected one-int
            // method into a fresh array, leaving the stored array unchanged.
            if (source != null) {
                val original = source
                val mapped = CharArray(original.size)
                for (i in original.indices) {
                    val value = original[i]
                    mapped[i] = unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                    78 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 11005).toChar(),
                                    1579 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                            method = owner.getMethod(decodeName(3, 0, 0), intType)
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, value.code) as Char
                    }
                }
                source = mapped
            }
            var chars = CharArray(count)
            // Takes count characters starting at offset; offset plus count must stay within the
            // source or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, count)
            if (bytes != null) {
                val decoded = CharArray(count)
                state.index = 0
                // Decoding is chained: each character is combined with the previously decoded one,
                // starting from the zero character, so each result depends on the one before it.
                var previous = '\u0000'
                while (true) {
                    val index = state.index
                    if (index >= count) {
                        chars = decoded
                        break
                    }
                    val current = chars[index]
                    val last = previous
                    // A flag byte of 1 picks one two-int helper and any other value picks a
                    // different one; both receive the current and the previous character.
                    if (bytes[index] == 1.toByte()) {
                        decoded[index] = unwrapping {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                method = (CommonConfigBuilder.loadClass(
                                        Gravity.getAbsoluteGravity(0, 0) + 74,
                                        (TextUtils.lastIndexOf("", '0') + 30966).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0) + 372) as Class<*>)
                                        .getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, current.code, last.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapping {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtime()
                                val owner = CommonConfigBuilder.loadClass(
                                        40 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                        (ExpandableListView.getPackedPositionChild(0L) + 17521).toChar(),
                                        TextUtils.indexOf("", '0', 0) + 1994) as Class<*>
                                method = owner.getMethod(decodeName(7, 0, 0), intType, intType)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, current.code, last.code) as Char
                        }
                    }
                    // The decoded character is read back at state.index before the reflective call
                    // below moves the index; the loop ends only once that call has brought it up
                    // to count.
                    previous = decoded[state.index]
                    unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.loadClass(
                                    43 - KeyEvent.keyCodeFromString(""),
                                    (48503 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                                    2072 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>
                            // The arguments for the name lookup come from the size of keyBytes, so
                            // keyBytes must already be loaded when this method is first resolved.
                            val nameStart = keyBytes!!.size.toByte()
                            val nameCount = (nameStart - 4).toByte()
                            method = owner.getMethod(decodeName(nameStart, nameCount.toInt(), nameCount.toShort()),
                                    Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
            }
            // Rotates left by rotation places: with count 5 and rotation 2, split is 3, so
            // copy[0..2] "ab" lands at chars[3..5] and copy[2..5] "cde" at chars[0..3], turning
            // abcde into cdeab. rotation must not exceed count.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, and for a non-zero rotation the two steps do not
            // commute: cdeab reverses to baedc.
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= count) {
                        break
                    }
                    reversed[index] = chars[count - index - 1]
                    state.index = index + 1
                }
                chars = reversed
            }
            // The subtraction reads params[2] directly, which is the same value as subtract; a
            // character below that value wraps around within the 16-bit char range.
            if (subtract > 0) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= count) {
                        break
                    }
                    chars[index] = (chars[index].code - params[2]).toChar()
                    state.index = index + 1
                }
            }
            out[0] = String(chars)
        }

        /** Builds a reflective method name from the key bytes. */
        @JvmStatic
        private fun decodeName(first: Byte, second: Int, third: Short): String {
            // The name has 1 - 4*third bytes, so third is zero or negative. With third 0 it is a
            // single byte equal to 114 minus first; each step of third below zero adds four bytes,
            // each one the running total plus the next keyBytes entry, read from position 4 -
            // 3*second onward.
            val count = third * 4
            var position = 3 - second * 3
            var value = 114 - first
            val source = keyBytes
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            // With no key bytes the starting value is moved by last; that case returns without
            // reading source only when third is zero.
            if (source == null) {
                value = last + value
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the character with the same code.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += source!![position]
            }
        }

        /**
         * Loads the key material read by decodeName and decryptKey; it is called from Decoder's
         * init block.
         */
        @JvmStatic
        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyLength = 237
        }

        /**
         * Sets the four round key characters read by decodeBlocks and the source characters that
         * decryptKey maps and slices.
         */
        @JvmStatic
        fun initEncodedChars() {
            thirdKey = '\u4308'
            fourthKey = '\ucc17'
            firstKey = '\u7b1a'
            secondKey = '\uc20f'
            encodedName = charArrayOf()
        }

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so these null
         * and zero initializers run first and the init block below then overwrites them. Moving
         * the init block above these declarations would reset the loaded values.
         */
        @JvmStatic
        private var keyBytes: ByteArray? = null
        @JvmStatic
        private var keyLength: Int = 0
        @JvmStatic
        private var encodedName: CharArray? = null
        private var firstKey: Char = '\u0000'
        private var secondKey: Char = '\u0000'
        private var thirdKey: Char = '\u0000'
        private var fourthKey: Char = '\u0000'
        /**
         * Runs once when Decoder is first accessed, before parseBody first uses any decoder.
         */
        init {
            Decoder.initKeyBytes()
            Decoder.initEncodedChars()
        }
    }

    /**
     * Compares the four properties in order and stops at the first difference. consents uses List
     * equality, so both the order of the list and each Consent's equals matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseCombinedConsent) return false

        if (languageConsentId != other.languageConsentId) return false
        if (title != other.title) return false
        if (terms != other.terms) return false
        if (consents != other.consents) return false

        return true
    }

    /**
     * Combines the property hashes with the multiplier 31 in the same order as equals, so equal
     * values always hash equally.
     */
    override fun hashCode(): Int {
        var result = languageConsentId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + terms.hashCode()
        result = 31 * result + consents.hashCode()
        return result
    }

    /**
     * Each label is decoded by the companion's decode and followed by the property value, and the
     * consents list prints through its own toString. The builder capacity is only an initial size;
     * the builder grows if the text is longer.
     */
    override fun toString(): String {
        val builder = StringBuilder(134)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val idPart = arrayOfNulls<Any>(1)
        // The sign of the fraction is turned into -1, 0 or 1 and subtracted from 111 to form the
        // shift byte.
        decode(MotionEvent.axisFromString("") + 43, "",
                (111 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte(), idPart)
        builder.append((idPart[0] as String).intern()).append(languageConsentId)
        val titlePart = arrayOfNulls<Any>(1)
        decode(8 - TextUtils.getOffsetBefore("", 0), "", (Color.blue(0) + 55).toByte(), titlePart)
        builder.append((titlePart[0] as String).intern()).append(title)
        val termsPart = arrayOfNulls<Any>(1)
        decode(8 - View.combineMeasuredStates(0, 0), "", ((KeyEvent.getMaxKeyCode() shr 16) + 102).toByte(), termsPart)
        builder.append((termsPart[0] as String).intern()).append(terms)
        val consentsPart = arrayOfNulls<Any>(1)
        decode(10 - KeyEvent.getModifierMetaStateMask().toByte(), "",
                (20 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(), consentsPart)
        builder.append((consentsPart[0] as String).intern()).append(consents)
        val minVolume = AudioTrack.getMinVolume()
        val maxVolume = AudioTrack.getMaxVolume()
        val suffix = arrayOfNulls<Any>(1)
        decode((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1, "",
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 33).toByte(), suffix)
        // A final decoded suffix follows the consents list and closes the text.
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Holds the table-based label decoder used by toString and the public parse entry point; its
     * init block loads the lookup table before either can run.
     */
    companion object {
        private var tableBytes: ByteArray? = null
        private var tableSeed: Int = 0
        private var table: CharArray? = null
        private var tableSize: Char = '\u0000'

        /**
         * Declared after the properties, so its assignments are not overwritten by their
         * initializers.
         */
        init {
            initTableBytes()
            initTable()
        }

        /**
         * Public entry point for turning a response body into a value. IOException from reading
         * the body and JSONException from malformed JSON or a missing key pass through to the
         * caller.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(response: ResponseBody): ResponseCombinedConsent {
            return Decoder.parseBody(response)
        }

        @JvmStatic
        fun initTableBytes() {
            // Provides the bytes that methodName subtracts; it is called only from the companion
            // init.
            tableBytes = byteArrayOf()
            tableSeed = 14
        }

        @JvmStatic
        fun initTable() {
            // table is the square of characters that decode looks pairs up in, and tableSize, once
            // mapped, is the side length of that square.
            table = charArrayOf()
            tableSize = '\u599e'
        }

        /** Builds a reflective method name from the table bytes. */
        @JvmStatic
        private fun methodName(first: Int, second: Short, third: Int): String {
            // Same scheme as decodeName but subtracting: the name has 1 - 3*first bytes, starting
            // at 102 plus twice third, and each further byte subtracts the next tableBytes entry
            // from position 4 - 4*second onward. Every call shown passes first 0, so each name is
            // a single byte and tableBytes is never indexed.
            val count = first * 3
            var position = 4 - second * 4
            var value = third * 2 + 102
            val source = tableBytes
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (source == null) {
                value = position + -value
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the character with the same code.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![position]
                position++
            }
        }

        /** Decodes an obfuscated text by pairs of characters looked up in a square table. */
        @JvmStatic
        private fun decode(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            val input = encoded?.toCharArray()
            val state = DecodeState()
            val intType = Int::class.javaPrimitiveType
            val objectType = Any::class.java
            // When table is loaded, each of its characters is mapped through a reflected one-int
            // method into a new array, and the stored table stays as loaded.
            var lookup = table
            if (lookup != null) {
                val source = lookup
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val value = source[i]
                    mapped[i] = unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[136519697]
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val owner = CommonConfigBuilder.loadClass(
                                    48 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    Color.blue(0) + 2718) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 1), intType)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, value.code) as Char
                    }
                }
                lookup = mapped
            }
            val sizeChar = tableSize
            // The side length comes from mapping tableSize through the same cached method as the
            // table characters, key 136519697, so this lookup branch runs only if table is null.
            val size = unwrapping {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = CommonConfigBuilder.loadClass(
                            View.resolveSize(0, 0) + 47,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            2718 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 1), intType)
                    cache[136519697] = method
                }
                (method as Method).invoke(null, sizeChar.code) as Char
            }.code
            val result = CharArray(length)
            val end: Int
            // For an odd length the last character has no partner, so it is only shifted, and end
            // stops the pair loop before it: length 7 gives end 6 and pairs at 0, 2 and 4.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (input!![end].code - shift).toChar()
            } else {
                end = length
            }
            if (end > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= end) {
                        break
                    }
                    val first = input!![index]
                    state.first = first
                    val second = input[index + 1]
                    state.second = second
                    // A pair of identical characters is not looked up in the table; both
                    // characters are only shifted.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // The 13-argument helper receives the shared state and the side length and
                        // returns a column. The branches below then read row1, row2, col1 and col2
                        // from state after this call.
                        val column = unwrapping {
                            var method = cache[-249127856]
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val owner = CommonConfigBuilder.loadClass(
                                        50 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                        3218 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)) as Class<*>
                                method = owner.getMethod(methodName(0, 0, 0),
                                        objectType, objectType, intType, objectType, objectType, intType,
                                        objectType, objectType, intType, objectType, objectType, intType, objectType)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, state, state, size, state, state, size,
                                    state, state, size, state, state, size, state) as Int
                        }
                        val col2 = state.col2
                        // Same-column case: the first character comes from another helper and the
                        // second from row2 and col2 in the row-major table, where a cell's index
                        // is row*size+col.
                        if (column == col2) {
                            val position = unwrapping {
                                var method = cache[348145677]
                                if (method == null) {
                                    val owner = CommonConfigBuilder.loadClass(
                                            Color.alpha(0) + 74,
                                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                            145 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>
                                    method = owner.getMethod("",
                                            objectType, objectType, intType, intType, objectType, objectType,
                                            intType, intType, objectType, intType, objectType)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, state, state, size, size, state, state,
                                        size, size, state, size, state) as Int
                            }
                            val below = state.row2 * size + state.col2
                            val current = state.index
                            result[current] = lookup!![position]
                            result[current + 1] = lookup[below]
                        } else {
                            val row1 = state.row1
                            val row2 = state.row2
                            // Same-row case: both columns move one place left with wrap-around;
                            // with size 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2.
                            if (row1 == row2) {
                                val col1 = (state.col1 + size - 1) % size
                                state.col1 = col1
                                val shiftedCol2 = (col2 + size - 1) % size
                                state.col2 = shiftedCol2
                                val current = state.index
                                result[current] = lookup!![row1 * size + col1]
                                result[current + 1] = lookup[row2 * size + shiftedCol2]
                            } else {
                                // Rectangle case: each character keeps its own row and takes the
                                // other character's column, as in a Playfair square.
                                val secondPosition = row2 * size + state.col1
                                val current = state.index
                                result[current] = lookup!![row1 * size + col2]
                                result[current + 1] = lookup[secondPosition]
                            }
                        }
                    }
                    // Advancing by two keeps the pairs aligned, and because end is even the index
                    // never reaches the unpaired last character.
                    state.index += 2
                }
            }
            // Every character is xored with 0x359a at the end, including the shifted identical
            // pairs and the odd last character.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }
    }
}
