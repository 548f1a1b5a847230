/*
 * Defines a six-field workflow record and a parser that turns an HTTP response body holding one
 * JSON object into a list of these records. The toString labels and the JSON keys that parse reads
 * are not written as literals. They are built at run time by private decoders in the companion
 * object. Those decoders send their per-character arithmetic through methods found by reflection
 * via CommonConfigBuilder.loadClass and stored in CommonConfigBuilder.methodCache under fixed
 * integer keys. The companion's init block fills the tables and keys that the decoders read, so it
 * must finish before any decoder runs. Several counters are stepped modulo 128, and their parity
 * selects some branches.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CloseButtonAccess
import com.telrofen.welcome_sdk.SpoofThresholdAccess
import com.telrofen.welcome_sdk.CloseButtonState

import java.io.IOException
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
public data class Workflow(
    val id: String,
    val createdAt: Int,
    val name: String,
    val numberOfSessions: Int,
    val rootNode: String,
    val active: Boolean
) {
    /**
     * Checks the properties in declaration order and returns false at the first mismatch; a null
     * or non-Workflow argument also gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // guardCounter is assigned only in init, where it is 0, so step is always 25, which is
            // odd, and an object compared with itself returns true.
            val step = guardCounter + 25
            guardCounterNext = step % 128
            return step % 2 != 0
        }
        if (other !is Workflow) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (createdAt != other.createdAt) {
            // This writes guardCounterNext only; the result of this branch is false no matter what
            // the counter holds.
            guardCounterNext = (guardCounter + 49) % 128
            return false
        }
        if (name != other.name) {
            return false
        }
        if (numberOfSessions != other.numberOfSessions) {
            guardCounterNext = (guardCounter + 9) % 128
            return false
        }
        if (rootNode != other.rootNode) {
            return false
        }
        if (active != other.active) {
            guardCounterNext = (guardCounter + 43) % 128
            return false
        }
        return true
    }

    /**
     * Folds the properties with multiplier 31, id first and active last, so two records that are
     * equal by equals also produce equal hashes.
     */
    override fun hashCode(): Int {
        guardCounterNext = (guardCounter + 21) % 128
        // The rootNode term is multiplied by 31 once more before active is added, so a true flag
        // changes the hash by exactly 1.
        val result = (((((id.hashCode() * 31 + createdAt.hashCode()) * 31 + name.hashCode()) * 31
                + numberOfSessions.hashCode()) * 31) + rootNode.hashCode()) * 31
        var activeHash = if (active) 1 else 0
        // This only updates the counter; activeHash is already 1 on this path, so setting it again
        // changes nothing.
        if (activeHash != 0) {
            guardCounterNext = (guardCounter + 43) % 128
            activeHash = 1
        }
        return result + activeHash
    }

    /**
     * Appends each label and then its value in declaration order, and ends with a closing piece.
     * Each label comes from decryptTea or decryptSubstitution, which writes its result into a
     * one-element array that is then cast to String.
     */
    override fun toString(): String {
        // 146 is only a starting capacity; StringBuilder grows if the labels and values need more
        // room.
        val builder = StringBuilder(146)
        // TextUtils.getOffsetBefore returns 0 for offset 0, so this length is 12.
        val idLabelLength = 12 - TextUtils.getOffsetBefore("", 0)
        val idLabel = arrayOfNulls<Any>(1)
        decryptTea("", idLabelLength, idLabel)
        // intern() returns the canonical String instance, so the same label text resolves to one
        // shared object.
        builder.append((idLabel[0] as String).intern()).append(id)
        val createdAtLabel = arrayOfNulls<Any>(1)
        decryptSubstitution("", intArrayOf(), false, createdAtLabel)
        builder.append((createdAtLabel[0] as String).intern()).append(createdAt)
        // getMirror leaves '0' unchanged (code 48), so this length is 48 - 41 = 7.
        val nameLabelLength = AndroidCharacter.getMirror('0').code - 41
        val nameLabel = arrayOfNulls<Any>(1)
        decryptTea("", nameLabelLength, nameLabel)
        builder.append((nameLabel[0] as String).intern()).append(name)
        // resolveOpacity returns its shared value when both arguments are equal, so with (0, 0)
        // this length is 19.
        val sessionsLabelLength = 19 - Drawable.resolveOpacity(0, 0)
        val sessionsLabel = arrayOfNulls<Any>(1)
        decryptTea("", sessionsLabelLength, sessionsLabel)
        builder.append((sessionsLabel[0] as String).intern()).append(numberOfSessions)
        val rootNodeLabelLength = 11 - TextUtils.indexOf("", "", 0, 0)
        val rootNodeLabel = arrayOfNulls<Any>(1)
        decryptTea("", rootNodeLabelLength, rootNodeLabel)
        builder.append((rootNodeLabel[0] as String).intern()).append(rootNode)
        // Shifting the small edge-slop pixel value right by 16 gives 0, so this length is 9.
        val activeLabelLength = (ViewConfiguration.getEdgeSlop() shr 16) + 9
        val activeLabel = arrayOfNulls<Any>(1)
        decryptTea("", activeLabelLength, activeLabel)
        builder.append((activeLabel[0] as String).intern()).append(active)
        val closing = arrayOfNulls<Any>(1)
        decryptSubstitution("", intArrayOf(), true, closing)
        val text = builder.append((closing[0] as String).intern()).toString()
        // guardCounter is still 0 here, so step is 95, which is odd, and the built text is
        // returned.
        val step = guardCounter + 95
        guardCounterNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * Byte sequence that decodeName walks to produce each character after the first; initTable
         * sets it.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        /**
         * The two mix keys are XORed with a long constant and cut down to a char before each
         * half-round, so only the low 16 bits of that XOR are used. The two shift keys are passed
         * unchanged as the fourth argument of the half-round method.
         */
        private var rightMixKey = '\u0000'
        private var rightShiftKey = '\u0000'
        private var leftMixKey = '\u0000'
        private var leftShiftKey = '\u0000'
        /**
         * Source alphabet for decryptSubstitution. When it is non-null, every entry is remapped
         * through a reflective call before a slice is copied out.
         */
        private var substitutionChars: CharArray? = null
        /**
         * Every write to these counters takes the value modulo 128, so they stay in 0..127; the
         * parity of the sums selects branches in toString, decryptSubstitution and decryptKey.
         */
        private var cipherCounter = 0
        private var cipherCounterNext = 0
        private var guardCounter = 0
        private var guardCounterNext = 0

        /**
         * Byte sequence that decodeKeyName adds, one byte at a time, to build the characters after
         * the first.
         */
        private var keyTable: ByteArray? = null
        private var keySeed = 0
        private var keyCounter = 0
        private var keyCounterNext = 0
        private var parseCounter = 0
        private var parseCounterNext = 0
        /**
         * Combined with a constant by XOR to seed CloseButtonState.prepare, and also passed on its
         * own as the third argument of the per-character method in decryptKey.
         */
        private var keyMask = 0L

        /**
         * Sets up the tables first, then the char keys, then the key table, then resets the
         * counter pairs. decodeName and decodeKeyName dereference their tables with !!, so these
         * calls must run before the first decode.
         */
        init {
            initTable()
            cipherCounter = 0
            cipherCounterNext = 1
            guardCounter = 0
            guardCounterNext = 1
            initKeys()
            initKeyTable()
            keyCounter = 0
            keyCounterNext = 1
            parseCounter = 0
            parseCounterNext = 1
            keyMask = 4707935061608219022L
            // guardCounter is 0 at this point, so guardCounterNext ends up as 51.
            guardCounterNext = (guardCounter + 51) % 128
        }

        @JvmStatic
        fun initTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 142
        }

        @JvmStatic
        fun initKeys() {
            rightMixKey = '\ue611'
            rightShiftKey = '\u0a7c'
            leftMixKey = '\u1399'
            leftShiftKey = '\udeb2'
            substitutionChars = charArrayOf()
        }

        @JvmStatic
        fun initKeyTable() {
            keyTable = byteArrayOf()
            keySeed = 180
        }

        // Builds a reflective method name from the byte table, one byte per char (high byte 0).
        private fun decodeName(seed: Short, start: Byte, count: Int): String {
            // last is the index of the final byte, so the result holds count * 3 + 1 characters.
            // With count 0, as in every call shown here, the loop stops after writing the first
            // byte and never reads the table.
            val last = count * 3
            var value = seed + 107
            val table = decodeTable
            var position = start + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                // This runs only when no table exists and uses position as the base instead. Any
                // later step would still dereference the table with !!.
                value = -value + position
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value = -table!![position] + value
                index = next
            }
        }

        /**
         * Builds its result like decodeName, but adds table bytes instead of subtracting them,
         * starts from seed * 4 + 116, and begins reading near index 3 - start * 3.
         */
        private fun decodeKeyName(seed: Byte, count: Int, start: Short): String {
            var value = seed * 4 + 116
            val table = keyTable
            val size = count * 3 + 1
            var position = 3 - start * 3
            val bytes = ByteArray(size)
            var index = 0
            if (table == null) {
                // Without a table the starting value is offset by the output size; any later step
                // would still need the table.
                value += size
            }
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                // The loop ends once size bytes are written. With count 0 this happens after the
                // first byte, before keyTable is read.
                if (next == size) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table!![position]
                index = next
            }
        }

        // Decrypts char pairs in 16 rounds; each half-round is computed by a method loaded reflectively.
        private fun decryptTea(text: String?, length: Int, output: Array<Any?>) {
            cipherCounterNext = (cipherCounter + 75) % 128
            val chars = text?.toCharArray()
            val state = SpoofThresholdAccess()
            val decoded = CharArray(chars!!.size)
            // The pair position lives in the state object rather than a local, because the
            // reflective advance call further down updates it in place.
            state.index = 0
            val block = CharArray(2)
            cipherCounter = (cipherCounterNext + 41) % 128
            val intType = Int::class.javaPrimitiveType
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // delta restarts at 58224 for every pair and drops by 40503 each round, going
                // negative as Int arithmetic: 17721 after round one, -22782 after round two.
                var delta = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix combines the left half with delta and with the left half shifted
                    // left by 4 plus the reduced mix key. leftShift is the left half shifted right
                    // by 5 without sign.
                    val leftMix = (left.code + delta) xor
                            ((left.code shl 4) + (leftMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val cache = CommonConfigBuilder.methodCache
                    val newRight = try {
                        // Both half-rounds look up key 450110991. After the first lookup fills the
                        // cache, the second half-round reuses that method, and the class is loaded
                        // at most once per cache entry.
                        var method = cache.get(450110991)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                37 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (26629 - View.getDefaultSize(0, 0)).toChar(),
                                View.getDefaultSize(0, 0) + 3085
                            ) as Class<*>
                            val b: Byte = 1
                            val b1 = (-b).toByte()
                            method = cls.getMethod(
                                decodeName(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                                intType, intType, intType, intType
                            )
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftShiftKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause passes on the target's
                        // own exception, while reflection failures that have no cause are rethrown
                        // as they are.
                        throw e.cause ?: e
                    }
                    // The new right half must be stored before rightMix is computed, because the
                    // second half-round mixes the updated right half into the left.
                    block[1] = newRight
                    val current = block[0]
                    val rightMix = (newRight.code + delta) xor
                            ((newRight.code shl 4) + (rightMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method = cache.get(450110991)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cls = CommonConfigBuilder.loadClass(
                                38 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (26629 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                (Process.myTid() shr 22) + 3085
                            ) as Class<*>
                            val b: Byte = 1
                            val b1 = (-b).toByte()
                            method = cls.getMethod(
                                decodeName(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                                intType, intType, intType, intType
                            )
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, current.code, rightMix, rightShift, rightShiftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    delta -= 40503
                }
                val pos = state.index
                // The pair is written back at the position it was read from, so the output keeps
                // the input order.
                decoded[pos] = block[0]
                decoded[pos + 1] = block[1]
                // Advances the pair position
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(2107310261)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            36 - ExpandableListView.getPackedPositionChild(0L),
                            (26629 - View.combineMeasuredStates(0, 0)).toChar(),
                            View.MeasureSpec.getMode(0) + 3085
                        ) as Class<*>
                        val b: Byte = -1
                        method = cls.getMethod(
                            decodeName(7.toShort(), b, (b + 1).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length can be smaller than the decoded array, which drops trailing characters. It
            // cannot be larger, or the String constructor throws.
            output[0] = String(decoded, 0, length)
        }

        // params: offset into the substitution table, count, value to subtract, rotation
        private fun decryptSubstitution(text: String?, params: IntArray, reverse: Boolean, output: Array<Any?>) {
            val bytes = text?.toByteArray(charset(""))
            val state = CloseButtonAccess()
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            // table starts as the shared alphabet and is replaced by a remapped copy only when the
            // alphabet is non-null. The copy at the slice step needs a non-null table.
            var table = substitutionChars
            val intType = Int::class.javaPrimitiveType
            if (table != null) {
                val step = cipherCounterNext + 121
                cipherCounter = step % 128
                val length: Int
                val mapped: CharArray
                var position: Int
                if (step % 2 != 0) {
                    length = table.size
                    mapped = CharArray(length)
                    position = 1
                } else {
                    length = table.size
                    mapped = CharArray(length)
                    position = 0
                }
                while (position < length) {
                    val source = table[position]
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                78 - TextUtils.indexOf("", '0'),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 11006).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1579
                            ) as Class<*>
                            val b = decodeTable!!.size.toByte()
                            val b1 = (b - 5).toByte()
                            // Uses decodeTable's size to build the method name arguments, so
                            // decodeTable must already be set here.
                            method = cls.getMethod(decodeName(b.toShort(), b1, (b1 + 1).toByte().toInt()), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = value
                    position++
                }
                cipherCounter = (cipherCounterNext + 85) % 128
                table = mapped
            }
            var chars = CharArray(count)
            // Takes count characters starting at offset; offset + count beyond the table size
            // throws.
            System.arraycopy(table, offset, chars, 0, count)
            if (bytes != null) {
                val decoded = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (true) {
                    val pos = state.index
                    if (pos >= count) {
                        chars = decoded
                        break
                    }
                    // A flag byte of 1 sends the character through one reflective two-argument
                    // method; any other byte value uses a second method. Both receive the current
                    // character and previous.
                    if (bytes[pos].toInt() == 1) {
                        val current = chars[pos]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val classId = 74 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (CommonConfigBuilder.loadClass(
                                    classId,
                                    (30965 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    371 - KeyEvent.normalizeMetaState(0)
                                ) as Class<*>).getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = value
                    } else {
                        val current = chars[pos]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val classId = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 38
                                val classKey = (Color.alpha(0) + 17520).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val cls = CommonConfigBuilder.loadClass(
                                    classId, classKey,
                                    1994 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                method = cls.getMethod(decodeName(b.toShort(), b1, (b1 + 1).toByte().toInt()), intType, intType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = value
                    }
                    // Read back from decoded at the current index before the advance call moves
                    // state.index, so previous always matches the position just written.
                    previous = decoded[state.index]
                    // Advances the position
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                43 - TextUtils.getOffsetAfter("", 0),
                                (ExpandableListView.getPackedPositionChild(0L) + 48505).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2072
                            ) as Class<*>
                            val b: Byte = 3
                            val b1 = (b - 4).toByte()
                            method = cls.getMethod(
                                decodeName(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The even branch is a left rotation by rotation places. With count 5, rotation 2 and
            // "abcde", the first two characters move to positions 3 and 4, giving "cdeab".
            if (rotation > 0) {
                val step = cipherCounterNext + 23
                cipherCounter = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(count)
                    System.arraycopy(chars, 1, copy, 1, count)
                    val rest = count - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 1, rest)
                } else {
                    val copy = CharArray(count)
                    System.arraycopy(chars, 0, copy, 0, count)
                    val rest = count - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                cipherCounterNext = (cipherCounter + 21) % 128
            }
            // With even parity and starting index 0, each character i takes the value from count -
            // i - 1, so "abc" becomes "cba".
            if (reverse) {
                val step = cipherCounterNext + 67
                cipherCounter = step % 128
                val reversed: CharArray
                if (step % 2 != 0) {
                    reversed = CharArray(count)
                    state.index = 1
                } else {
                    reversed = CharArray(count)
                    state.index = 0
                }
                while (state.index < count) {
                    reversed[state.index] = chars[count - state.index - 1]
                    state.index = state.index + 1
                }
                chars = reversed
            }
            // Subtracts the same amount from every character. With shift 4, 'e' becomes 'a'; a
            // shift larger than a character's code wraps around within the char range.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index = state.index + 1
                }
            }
            output[0] = String(chars)
        }

        /**
         * Decodes into a buffer returned by CloseButtonState.prepare and drops its first four
         * characters from the result written to output[0].
         */
        private fun decryptKey(text: String?, length: Int, output: Array<Any?>) {
            var step = (keyCounterNext + 113) % 128
            keyCounter = step
            val source: CharArray?
            if (text != null) {
                step += 61
                keyCounterNext = step % 128
                if (step % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                source = text.toCharArray()
            } else {
                source = null
            }
            val state = CloseButtonState()
            val chars = CloseButtonState.prepare(keyMask xor 0x8e22084c0e7873e5uL.toLong(), source, length)
            // Starts at 4 because positions 0 to 3 are never rewritten and act as a repeating
            // four-character key for the rest of the buffer.
            state.index = 4
            val longType = Long::class.javaPrimitiveType
            while (state.index < chars.size) {
                val pos = state.index
                state.offset = pos - 4
                val keyOffset = state.offset
                // Each character is XORed with key character pos % 4. At pos 6, for example, it is
                // combined with chars[2], and the offset passed on is 2.
                val mixed = (chars[pos].code xor chars[pos % 4].code).toLong()
                val offsetValue = keyOffset.toLong()
                val mask = keyMask
                val cache = CommonConfigBuilder.methodCache
                val value = try {
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = CommonConfigBuilder.loadClass(
                            80 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (48233 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            TextUtils.indexOf("", "") + 445
                        ) as Class<*>
                        method = cls.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, offsetValue, mask) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result replaces the character in place. Since pos % 4 always falls in 0 to
                // 3, replaced characters are never reused as key characters.
                chars[pos] = value
                // Advances the position
                try {
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val classId = (ViewConfiguration.getLongPressTimeout() shr 16) + 87
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = CommonConfigBuilder.loadClass(
                            classId,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            -16776261 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        // Every argument here is 0, so decodeKeyName returns a single character
                        // without reading keyTable.
                        method = cls.getMethod(decodeKeyName(b, b1.toInt(), b1.toShort()), Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters, so a buffer shorter than four throws.
            val decoded = String(chars, 4, chars.size - 4)
            val check = keyCounter + 89
            keyCounterNext = check % 128
            if (check % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            output[0] = decoded
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): List<Workflow> {
            // ResponseBody.string() reads the whole body into memory and closes it, so the body
            // cannot be read again afterwards.
            val text = body.string()
            val root = JSONObject(text)
            // The edge-slop value shifted right by 16 is 0, so the list key length is 1.
            val listKeyLength = 1 - (ViewConfiguration.getEdgeSlop() shr 16)
            val listKey = arrayOfNulls<Any>(1)
            decryptKey("", listKeyLength, listKey)
            // getJSONArray throws JSONException when the key is missing or does not hold an array,
            // and that aborts the whole parse.
            val items: JSONArray = root.getJSONArray((listKey[0] as String).intern())
            val list = ArrayList<Workflow>()
            val count = items.length()
            // Processes items in array order and builds a fresh record for each. Each key is
            // decoded again on every iteration.
            for (index in 0 until count) {
                val item = items.getJSONObject(index)
                val activeKeyLength = 1 - Gravity.getAbsoluteGravity(0, 0)
                val activeKey = arrayOfNulls<Any>(1)
                decryptKey("", activeKeyLength, activeKey)
                // getBoolean throws when the flag is missing or not boolean-like, so one item
                // without it makes the whole call fail. The other fields fall back to defaults
                // instead.
                val active = item.getBoolean((activeKey[0] as String).intern())
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // The time since boot is positive on a running device, so this length is 1.
                val idKeyLength = if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1
                val idKey = arrayOfNulls<Any>(1)
                decryptKey("", idKeyLength, idKey)
                // optString returns "" when the key is missing.
                val id = item.optString((idKey[0] as String).intern(), "")
                val createdAtKeyLength = TextUtils.getOffsetAfter("", 0) + 1
                val createdAtKey = arrayOfNulls<Any>(1)
                decryptKey("", createdAtKeyLength, createdAtKey)
                // optInt returns 0 when the value is missing or cannot be read as a number; a
                // larger numeric value is narrowed to Int.
                val createdAt = item.optInt((createdAtKey[0] as String).intern())
                val nameKeyLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1
                val nameKey = arrayOfNulls<Any>(1)
                decryptKey("", nameKeyLength, nameKey)
                val name = item.optString((nameKey[0] as String).intern(), "")
                val maxVolume = AudioTrack.getMaxVolume()
                // getMaxVolume returns 1.0f, so this length is 1.
                val sessionsKeyLength = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                val sessionsKey = arrayOfNulls<Any>(1)
                decryptKey("", sessionsKeyLength, sessionsKey)
                val numberOfSessions = item.optInt((sessionsKey[0] as String).intern())
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // The packed position for group 0 is 0L, so this length is 1 - 0 = 1.
                val rootNodeKeyLength = 1 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                val rootNodeKey = arrayOfNulls<Any>(1)
                decryptKey("", rootNodeKeyLength, rootNodeKey)
                val rootNode = item.optString((rootNodeKey[0] as String).intern(), "")
                // The argument order matches the constructor order. It differs from the read
                // order, where active is read first.
                list.add(Workflow(id, createdAt, name, numberOfSessions, rootNode, active))
            }
            parseCounterNext = (parseCounter + 3) % 128
            return list
        }
    }
}
