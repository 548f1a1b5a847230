/*
 * Holds the four string fields of a create-session response and builds them from an OkHttp
 * ResponseBody. fromResponseBody hands the body to parseBody, which gets each JSON key from
 * decodeValue and reads the matching field with optString. The getters, equals, hashCode and
 * toString all read and rewrite the companion counters stateCounter and stateFlag, keep them in
 * 0..127 and throw on some parities. decodeValue and decodeLabel build text with methods looked up
 * reflectively and cached in CommonConfigBuilder.methodCache, and toString places decodeLabel
 * output around the field values.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ThemeConfigurationState
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Immutable value holder; the constructor parameters are copied into private backing fields, and
 * every public read goes through a getter that also updates the shared companion counters.
 */
class ResponseCreateSession(
    videoRecordingId: String,
    sessionId: String,
    token: String,
    openTokApiKey: String,
) {
    /**
     * Backing fields read directly by equals, hashCode and toString, which skips the getters'
     * counter checks.
     */
    private val videoRecordingIdValue: String = videoRecordingId
    private val sessionIdValue: String = sessionId
    private val tokenValue: String = token
    private val openTokApiKeyValue: String = openTokApiKey

    /**
     * Passes this in a one-element array to dispatchGetter, which ignores the three integer
     * arguments and returns the stored videoRecordingIdValue.
     */
    val videoRecordingId: String
        get() = dispatchGetter(arrayOf(this), -793362245, 793362245, System.identityHashCode(this)) as String

    val sessionId: String
        get() {
            // Returns only when snapshot + 1 is odd. For example, stateCounter 0 gives next 1, so
            // stateFlag becomes 1, the value is read, and stateFlag ends at (0 + 31) % 128 = 31.
            val snapshot = stateCounter
            val next = snapshot + 1
            stateFlag = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val value = sessionIdValue
            stateFlag = (snapshot + 31) % 128
            return value
        }

    val token: String
        get() {
            // Starts from stateFlag rather than stateCounter. For example, stateFlag 31 gives next
            // 146, which is even, so stateCounter becomes 18 and stateFlag ends at (18 + 41) % 128
            // = 59; an odd next throws instead.
            val next = stateFlag + 115
            var low = next % 128
            stateCounter = low
            val value = tokenValue
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            low += 41
            stateFlag = low % 128
            return value
        }

    val openTokApiKey: String
        get() {
            // With stateCounter 18, next is 81, which is odd, so stateFlag becomes 81 and the key
            // is returned; an even next throws before the value is read.
            val next = stateCounter + 63
            stateFlag = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return openTokApiKeyValue
        }

    companion object {
        /**
         * Byte and char tables read by decodeLookupName and decodeLabel, plus the char passed
         * through the reflective lookup to produce decodeLabel's grid width.
         */
        private var labelBytes: ByteArray? = ByteArray(0)
        private var secretChars: CharArray? = CharArray(0)
        private var secretKey: Char = '\u599d'
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * Shared by all instances and by the companion methods; each update takes a modulo 128, so
         * both stay in 0..127.
         */
        private var stateCounter: Int = 0
        private var stateFlag: Int = 1

        /**
         * Second set of tables and counters, used by decodeString, decodeValue and parseBody and
         * kept apart from stateCounter and stateFlag.
         */
        private var cipherBytes: ByteArray? = ByteArray(0)
        private var opCounterA: Int = 0
        private var opCounterB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Passed as the second argument of the per-character reflective call in decodeValue.
         */
        private var keySeed: Int = -778713828

        /**
         * Runs after the property initializers above, so stateCounter is 0 here: next is 61, which
         * is odd, no exception is thrown, and stateFlag starts at 61.
         */
        init {
            val next = stateCounter + 61
            stateFlag = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponseBody(body: ResponseBody): ResponseCreateSession {
            // parseBody runs on both branches, so the body is read even when the odd branch then
            // throws. For example, with stateFlag 61, next is 66 and the parsed session is
            // returned.
            val next = stateFlag + 5
            stateCounter = next % 128
            if (next % 2 != 0) {
                parseBody(body)
                throw NullPointerException()
            }
            val session = parseBody(body)
            stateCounter = (stateFlag + 75) % 128
            return session
        }

        private fun parseBody(body: ResponseBody): ResponseCreateSession {
            // body.string() reads the whole body, and OkHttp allows a body to be read only once;
            // text that is not a JSON object makes JSONObject throw JSONException.
            val jResp = JSONObject(body.string())

            val friction = ViewConfiguration.getScrollFriction()
            val firstKey = arrayOfNulls<Any>(1)
            // Each JSON key is written by decodeValue into a one-slot array and interned before
            // use; the four calls differ only in their offset, length and shift arguments.
            decodeValue(true, View.resolveSize(0, 0) + 11,
                (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 15,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 170, "", firstKey)
            // optString returns a default instead of throwing when the key is absent, so a missing
            // field does not stop parsing.
            val videoRecordingId = jResp.optString((firstKey[0] as String).intern())

            val secondFriction = ViewConfiguration.getScrollFriction()
            val secondKey = arrayOfNulls<Any>(1)
            decodeValue(true, 6 - (ViewConfiguration.getEdgeSlop() shr 16),
                (if (secondFriction > 0.0f) 1 else if (secondFriction == 0.0f) 0 else -1) + 8,
                (ViewConfiguration.getTouchSlop() shr 8) + 173, "", secondKey)
            val sessionId = jResp.optString((secondKey[0] as String).intern())

            val cpuTime = Process.getElapsedCpuTime()
            val thirdKey = arrayOfNulls<Any>(1)
            decodeValue(true, 1 - TextUtils.indexOf("", '0', 0), 5 - (Process.myTid() shr 22),
                178 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1), "", thirdKey)
            val token = jResp.optString((thirdKey[0] as String).intern())

            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val fourthKey = arrayOfNulls<Any>(1)
            decodeValue(true, TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                7 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                (ViewConfiguration.getTapTimeout() shr 16) + 169, "", fourthKey)
            val openTokApiKey = jResp.optString((fourthKey[0] as String).intern())

            // The session is built before the stateA/stateB check, which throws when stateA + 57
            // is even.
            val session = ResponseCreateSession(videoRecordingId, sessionId, token, openTokApiKey)
            val next = stateA + 57
            stateB = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return session
        }

        /**
         * The key, check and identity arguments are not used; the call always goes straight to
         * readVideoRecordingId.
         */
        private fun dispatchGetter(args: Array<Any?>, key: Int, check: Int, identity: Int): Any? = readVideoRecordingId(args)

        /**
         * Reads the field before the parity check. For example, stateFlag 61 gives next 86, so
         * stateCounter becomes 86, parity is 0, and stateFlag ends at (86 + 3) % 128 = 89.
         */
        private fun readVideoRecordingId(args: Array<Any?>): Any? {
            val session = args[0] as ResponseCreateSession
            val next = stateFlag + 25
            var low = next % 128
            stateCounter = low
            val parity = next % 2
            val value = session.videoRecordingIdValue
            if (parity != 0) {
                throw NullPointerException()
            }
            low += 3
            stateFlag = low % 128
            return value
        }

        // Builds the name of a reflectively resolved method from labelBytes.
        private fun decodeLookupName(lengthKey: Byte, offsetKey: Short, startKey: Int): String {
            // The output length is 1 - 4 * lengthKey, so a lengthKey of 0 yields one byte and the
            // loop returns before reading labelBytes.
            val total = 1 - lengthKey * 4
            // Each later byte is a running sum: the next delta from labelBytes is added to acc
            // before it is written.
            var acc = startKey * 2 + 102
            val data = labelBytes
            var pointer = offsetKey * 2 + 4
            val bytes = ByteArray(total)
            if (data == null) {
                pointer++
                acc += total
            }
            var idx = 0
            while (true) {
                val next = idx + 1
                bytes[idx] = acc.toByte()
                if (next == total) {
                    // ISO-8859-1 maps each byte to one char, so the string length equals total.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = data!![pointer]
                pointer++
                acc += delta
                idx = next
            }
        }

        // Builds the name of a reflectively resolved method from cipherBytes.
        private fun decodeString(offsetKey: Short, lengthKey: Byte, startKey: Short): String {
            // Builds last + 1 bytes, where last = 4 * lengthKey; each step subtracts the next
            // cipherBytes value from acc.
            var acc = 101 - startKey * 3
            val data = cipherBytes
            val last = lengthKey * 4
            var pointer = 3 - offsetKey * 3
            val bytes = ByteArray(last + 1)
            if (data == null) {
                acc = -pointer + last
            }
            var idx = 0
            while (true) {
                bytes[idx] = acc.toByte()
                pointer++
                val next = idx + 1
                // The loop ends when idx reaches last, so with lengthKey 0 a single byte is
                // written and cipherBytes is never dereferenced.
                if (idx == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                acc = -data!![pointer] + acc
                idx = next
            }
        }

        // Decodes a pair-substitution encoded label into output[0].
        private fun decodeLabel(length: Int, source: String?, key: Byte, output: Array<Any?>) {
            // Throws when decodeCounterB + 19 is odd, before any decoding begins.
            val start = decodeCounterB + 19
            decodeCounterA = start % 128
            if (start % 2 != 0) {
                throw NullPointerException()
            }
            val chars = source?.toCharArray()
            val state = ThemeConfigurationState()
            // When secretChars is present, each entry is replaced by the reflective single-char
            // method's result, and that mapped copy becomes the substitution table.
            var table = secretChars
            if (table != null) {
                val turn = decodeCounterB + 69
                decodeCounterA = turn % 128
                val size = table.size
                val mapped = CharArray(size)
                var pos = if (turn % 2 != 0) 1 else 0
                while (pos < size) {
                    mapped[pos] = try {
                        // Cache key 136519697 is shared with the keyChar lookup below, so the
                        // method is resolved and stored only once.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[136519697]
                        if (method == null) {
                            val owner = CommonConfigBuilder.classFor(TextUtils.getOffsetBefore("", 0) + 47,
                                View.MeasureSpec.getMode(0).toChar(), KeyEvent.getDeadChar(0, 0) + 2718) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(decodeLookupName(zero, zero.toShort(), (zero + 1).toByte().toInt()),
                                Int::class.java)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, table[pos].code) as Char
                    } catch (error: Throwable) {
                        // Rethrows the cause when one exists, so an exception thrown inside the
                        // invoked method surfaces instead of its reflective wrapper.
                        throw error.cause ?: error
                    }
                    pos++
                }
                table = mapped
            }
            // keyChar.code serves as the grid width: a table cell at row r and column c is found
            // at r * keyChar.code + c.
            val keyChar: Char = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val complex = TypedValue.complexToFloat(0)
                    val owner = CommonConfigBuilder.classFor(
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 47,
                        KeyEvent.normalizeMetaState(0).toChar(), 2717 - TextUtils.lastIndexOf("", '0')) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(decodeLookupName(zero, zero.toShort(), (zero + 1).toByte().toInt()),
                        Int::class.java)
                    cache[136519697] = method
                }
                (method as Method).invoke(null, secretKey.code) as Char
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val out = CharArray(length)
            val limit: Int
            // For an odd length the last char is handled on its own by subtracting key, and limit
            // drops to length - 1 so the pair loop never reads past the end.
            if (length % 2 != 0) {
                val turn = decodeCounterA + 31
                decodeCounterB = turn % 128
                if (turn % 2 == 0) {
                    limit = length + 44
                    out[limit] = (chars!![limit].code shr key.toInt()).toChar()
                } else {
                    limit = length - 1
                    out[limit] = (chars!![limit].code - key).toChar()
                }
            } else {
                limit = length
            }
            // Walks the input two chars at a time, with the position kept in state.index so the
            // reflective helpers can read it alongside the current pair.
            if (limit > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= limit) {
                        break
                    }
                    val first = chars!![index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // A pair of identical chars is not looked up in the table; key is subtracted
                    // from each.
                    if (first == second) {
                        out[index] = (first.code - key).toChar()
                        out[index + 1] = (second.code - key).toChar()
                    } else {
                        // The reflective call returns a column that is compared with
                        // state.firstColumn to choose between the column-match case and the
                        // row/rectangle cases.
                        val column: Int = try {
                            val args = arrayOf<Any?>(state, state, keyChar.code, state, state, keyChar.code,
                                state, state, keyChar.code, state, state, keyChar.code, state)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-249127856]
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = CommonConfigBuilder.classFor(TextUtils.indexOf("", '0', 0, 0) + 51,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3217) as Class<*>
                                val zero: Byte = 0
                                val intType = Int::class.java
                                method = owner.getMethod(decodeLookupName(zero, zero.toShort(), zero.toInt()),
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        val firstColumn = state.firstColumn
                        if (column == firstColumn) {
                            val position: Int = try {
                                val args = arrayOf<Any?>(state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state)
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[348145677]
                                if (method == null) {
                                    val elapsed = SystemClock.elapsedRealtime()
                                    val owner = CommonConfigBuilder.classFor(74 - (ViewConfiguration.getTouchSlop() shr 8),
                                        ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar(),
                                        145 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                                    val intType = Int::class.java
                                    method = owner.getMethod("",
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java, Any::class.java,
                                        intType, intType, Any::class.java, intType, Any::class.java)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                throw error.cause ?: error
                            }
                            // In the column-match case the first output char comes from the
                            // reflective position and the second from secondRow and firstColumn.
                            val other = state.secondRow * keyChar.code + state.firstColumn
                            val at = state.index
                            out[at] = table!![position]
                            out[at + 1] = table[other]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both chars are in one row, each column moves one step left with
                            // wraparound. For example, with width 5, column 0 becomes (0 + 4) % 5
                            // = 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                decodeCounterB = (decodeCounterA + 93) % 128
                                state.secondColumn = (state.secondColumn + keyChar.code - 1) % keyChar.code
                                val shiftedSecond = state.secondColumn
                                state.firstColumn = (firstColumn + keyChar.code - 1) % keyChar.code
                                val shiftedFirst = state.firstColumn
                                val at = state.index
                                out[at] = table!![firstRow * keyChar.code + shiftedSecond]
                                out[at + 1] = table[secondRow * keyChar.code + shiftedFirst]
                            } else {
                                // In the rectangle case the first char is read at firstRow and
                                // firstColumn and the second at secondRow and secondColumn.
                                val other = secondRow * keyChar.code + state.secondColumn
                                val at = state.index
                                out[at] = table!![firstRow * keyChar.code + firstColumn]
                                out[at + 1] = table[other]
                            }
                        }
                    }
                    // Moves to the next pair; the loop stops once state.index reaches limit.
                    state.index += 2
                }
            }
            // Every output char, including the separately handled last one, is XORed with the same
            // fixed mask before the string is built.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            output[0] = String(out)
        }

        // Decodes a shifted, rotated and optionally reversed value into output[0].
        private fun decodeValue(reverse: Boolean, offset: Int, len: Int, key: Int, carrier: String?, output: Array<Any?>) {
            val sourceChars = carrier?.toCharArray()
            val holder = CharCipherState()
            // Each source char is first shifted by key, then replaced by the reflective method's
            // result for that shifted code and keySeed.
            var result = CharArray(len)
            holder.index = 0
            // No line in this method advances holder.index, so progress through the loop depends
            // on the reflective call that receives holder.
            while (holder.index < len) {
                val index = holder.index
                opCounterB = (opCounterA + 5) % 128
                holder.charA = sourceChars!![index]
                val shifted = (key + holder.charA.code).toChar()
                result[index] = shifted
                val seed = keySeed
                result[index] = try {
                    val args = arrayOf<Any?>(shifted.code, seed)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[597457832]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = CommonConfigBuilder.classFor(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 45,
                            (ExpandableListView.getPackedPositionGroup(0L) + 9460).toChar(),
                            2397 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(decodeString(zero.toShort(), zero, (zero + 1).toByte().toShort()),
                            Int::class.java, Int::class.java)
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }

                // Called with holder in both argument slots once each character has been produced;
                // cache key 182075930 is shared with the reverse loop below.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = CommonConfigBuilder.classFor((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            2531 - TextUtils.indexOf("", '0')) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(decodeString(zero.toShort(), zero, zero.toShort()),
                            Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // Rotates left by offset. For example, len 5 and offset 2 turn abcde into cdeab:
            // scratch[2..4] moves to the front and scratch[0..1] to the end.
            if (offset > 0) {
                opCounterB = (opCounterA + 103) % 128
                holder.shift = offset
                val scratch = CharArray(len)
                // The copy into scratch is needed because both arraycopy calls below write into
                // result while reading the original order.
                System.arraycopy(result, 0, scratch, 0, len)
                System.arraycopy(scratch, 0, result, len - holder.shift, holder.shift)
                System.arraycopy(scratch, holder.shift, result, 0, len - holder.shift)
            }
            // reversed[i] takes result[len - i - 1], so the rotated text is read back to front;
            // the index again advances only through holder.
            if (reverse) {
                val reversed = CharArray(len)
                holder.index = 0
                while (holder.index < len) {
                    val index = holder.index
                    opCounterA = (opCounterB + 81) % 128
                    reversed[index] = result[len - index - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val owner = CommonConfigBuilder.classFor(48 - View.getDefaultSize(0, 0),
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 2532) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(decodeString(zero.toShort(), zero, zero.toShort()),
                                Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                result = reversed
            }
            output[0] = String(result)
        }
    }

    override fun equals(other: Any?): Boolean {
        val snapshot = stateCounter
        stateFlag = (snapshot + 125) % 128
        // On an identity match it returns true when snapshot + 101 is odd and throws when it is
        // even.
        if (this === other) {
            val next = snapshot + 101
            stateFlag = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is ResponseCreateSession) {
            return false
        }

        // Compares the backing fields in declaration order and stops at the first difference,
        // updating the counters on the way.
        if (videoRecordingIdValue != other.videoRecordingIdValue) {
            val next = stateFlag + 75
            stateCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (sessionIdValue != other.sessionIdValue) {
            return false
        }
        if (tokenValue != other.tokenValue) {
            stateCounter = (stateFlag + 41) % 128
            return false
        }
        if (openTokApiKeyValue != other.openTokApiKeyValue) {
            val next = stateCounter + 81
            stateFlag = next % 128
            return next % 2 == 0
        }

        return true
    }

    override fun hashCode(): Int {
        val next = stateFlag + 31
        stateCounter = next % 128
        if (next % 2 != 0) {
            var hash = videoRecordingIdValue.hashCode()
            hash = ((hash - 8) % sessionIdValue.hashCode() % 73 - tokenValue.hashCode()).shl(124) % openTokApiKeyValue.hashCode()
            return hash
        }
        // Standard 31-multiplier combination: field hashes a, b, c and d give ((a * 31 + b) * 31 +
        // c) * 31 + d, with Int overflow wrapping.
        var result = videoRecordingIdValue.hashCode()
        result = (result * 31 + sessionIdValue.hashCode()) * 31 + tokenValue.hashCode()
        result = result * 31 + openTokApiKeyValue.hashCode()
        return result
    }

    override fun toString(): String {
        val main = videoRecordingIdValue
        val sub = sessionIdValue
        val tk = tokenValue
        val id = openTokApiKeyValue
        // The initial capacity of 140 is only a sizing hint; StringBuilder grows as needed.
        val str = StringBuilder(50 + 90)

        val firstLabel = arrayOfNulls<Any>(1)
        // Five decoded labels bracket the four field values: a label comes before each value and a
        // final label closes the text.
        decodeLabel((ViewConfiguration.getEdgeSlop() shr 16) + 39, "", (14 - Color.red(0)).toByte(), firstLabel)
        str.append((firstLabel[0] as String).intern()).append(main)

        val secondLabel = arrayOfNulls<Any>(1)
        decodeLabel(ExpandableListView.getPackedPositionChild(0L) + 13, "", (65 - Color.alpha(0)).toByte(), secondLabel)
        str.append((secondLabel[0] as String).intern()).append(sub)

        val thirdLabel = arrayOfNulls<Any>(1)
        decodeLabel(Process.getGidForName("") + 9, "",
            (98 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(), thirdLabel)
        str.append((thirdLabel[0] as String).intern()).append(tk)

        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val fourthLabel = arrayOfNulls<Any>(1)
        decodeLabel(16 - Drawable.resolveOpacity(0, 0), "",
            (125 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toByte(), fourthLabel)
        str.append((fourthLabel[0] as String).intern()).append(id)

        val fifthLabel = arrayOfNulls<Any>(1)
        decodeLabel(-ImageFormat.getBitsPerPixel(0), "",
            (50 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(), fifthLabel)
        str.append((fifthLabel[0] as String).intern())

        val eq: String = str.toString()
        // The string is fully built before the check, and it is returned only when stateCounter +
        // 55 is odd.
        val next = stateCounter + 55
        stateFlag = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return eq
    }
}
