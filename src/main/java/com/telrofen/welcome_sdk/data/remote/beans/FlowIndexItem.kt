/*
 * Holds an id and name pair whose equality and hash use both strings, and whose text form joins
 * three strings produced by decrypt around the id and name. The companion's decrypt turns key,
 * table and input strings into text through a per-character loop. That loop calls methods found by
 * reflection through CommonConfigBuilder and cached in its lookupCache under fixed integer keys.
 * The companion fields counting modulo 128 are shared mutable state that equals, hashCode,
 * toString and decrypt write without any synchronization. The companion init runs initDecodeKeys
 * before decodeString can read decodeKeys.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Both private strings are compared in equals and combined in hashCode, so two items match only
 * when id and name both match.
 */
class FlowIndexItem(private val id: String, private val name: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val counter = equalsNext + 31
            equalsSlot = counter % 128
            return counter % 2 == 0
        }
        // A null or any non-FlowIndexItem argument fails this check and yields false.
        if (other !is FlowIndexItem) {
            equalsSlot = (equalsNext + 95) % 128
            return false
        }
        // The id is compared first, so an id mismatch returns without comparing names.
        if (id != other.id) {
            val counter = equalsSlot + 11
            equalsNext = counter % 128
            if (counter % 2 == 0) {
                val trap = 44 / 0
            }
            return false
        }
        if (name != other.name) {
            equalsNext = (equalsSlot + 93) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        equalsSlot = (equalsNext + 117) % 128
        // The id hash is scaled by 31 before the name hash is added, so swapping id and name
        // usually changes the result; for example, hashes 1 and 2 give 33, while 2 and 1 give 64.
        val result = id.hashCode() * 31 + name.hashCode()
        equalsNext = (equalsSlot + 63) % 128
        return result
    }

    override fun toString(): String {
        val id = this.id
        val name = this.name
        // 57 is only the starting capacity; the builder grows if the pieces and strings are
        // longer.
        val builder = StringBuilder(57)
        // Each decrypt call gets its offset and mask from a platform call on a fixed argument plus
        // a constant, and both values feed the key and table changes inside decrypt.
        val offset = ExpandableListView.getPackedPositionChild(0L) - 1387118538
        val mask = (AndroidCharacter.getMirror('0').code + 27567).toChar()
        val out = arrayOfNulls<Any>(1)
        decrypt("", offset, mask, "", "", out)
        // decrypt leaves its result in out[0], which is cast to String, interned to the pooled
        // instance and placed before the id.
        val withId = builder.append((out[0] as String).intern()).append(id)
        val offset2 = ExpandableListView.getPackedPositionGroup(0L) - 1972980480
        val mask2 = View.resolveSizeAndState(0, 0, 0).toChar()
        val out2 = arrayOfNulls<Any>(1)
        decrypt("", offset2, mask2, "", "", out2)
        val withName = withId.append((out2[0] as String).intern()).append(name)
        val offset3 = -1045779965 - TextUtils.getOffsetAfter("", 0)
        val mask3 = (Color.argb(0, 0, 0, 0) + 21470).toChar()
        val out3 = arrayOfNulls<Any>(1)
        decrypt("", offset3, mask3, "", "", out3)
        // The third piece is appended after the name to close the text.
        val text = withName.append((out3[0] as String).intern()).toString()
        equalsSlot = (equalsNext + 83) % 128
        return text
    }

    companion object {

        /**
         * decodeString subtracts successive bytes of this array from its running value; a null
         * array selects the other starting value.
         */
        private var decodeKeys: ByteArray? = null

        private var decodeKeyCount: Int = 0
        private var slotIndex: Int = 0
        private var slotNext: Int = 1
        private var equalsSlot: Int = 0
        private var equalsNext: Int = 1
        /**
         * These three values are each XORed with mixKey inside decrypt and folded into every
         * output character.
         */
        private var keyLong = 1860577704394191776L
        private var keyInt = -555293623
        private var keyChar = '\ue449'

        /**
         * This runs when the companion class is first initialized, so decodeKeys is set before
         * decodeString can be called.
         */
        init {
            initDecodeKeys()
        }

        @JvmStatic
        fun initDecodeKeys() {
            decodeKeys = byteArrayOf()
            decodeKeyCount = 20
        }

        /**
         * Builds length*2+1 bytes: the first is seed+112 (or end minus the start index when
         * decodeKeys is null), and each later byte subtracts the next key byte from the previous
         * one. With length 0, end is 0, so one byte is written and the loop returns before reading
         * any key.
         */
        private fun decodeString(first: Byte, length: Short, seed: Byte): String {
            var index = 3 - first * 3
            val end = length * 2
            var current = seed + 112
            val keys = decodeKeys
            val out = ByteArray(end + 1)
            var position: Int
            if (keys == null) {
                current = -index + end
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // The index is advanced before the key read, so the first byte read is at 4 -
                // 3*first.
                index++
                out[position] = current.toByte()
                val next = position + 1
                if (position == end) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string has end+1
                    // characters.
                    return String(out, Charsets.ISO_8859_1)
                }
                current = -keys!![index] + current
                position = next
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decrypt(table: String?, offset: Int, mask: Char, key: String?, input: String?, out: Array<Any?>) {
            var counter = slotIndex
            // These modulo-128 counters are shared across calls and are also touched by the other
            // methods.
            slotNext = (counter + 41) % 128
            val inputChars: CharArray? = if (input != null) {
                counter += 15
                slotNext = counter % 128
                input.toCharArray()
            } else {
                null
            }
            val keyChars: CharArray? = key?.toCharArray()
            val tableChars: CharArray? = if (table != null) {
                slotIndex = (slotNext + 31) % 128
                table.toCharArray()
            } else {
                null
            }
            // DecryptState carries the loop cursor in index and the current character in value
            // between the reflective calls.
            val state = DecryptState()
            val keyLength = keyChars!!.size
            // The copies let the loop overwrite key and table entries as it goes.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only key slot 0 and table slot 2 are changed, by mask and offset, so the same
            // strings can decode differently under different arguments.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val inputLength = inputChars!!.size
            val output = CharArray(inputLength)
            val mixKey = 0xa7e7a9e6dee6e449uL.toLong()
            state.index = 0
            while (state.index < inputLength) {
                // Each Method is resolved once through resolveClass and getMethod, then stored in
                // the cache and reused on later characters and later calls.
                val cache = CommonConfigBuilder.lookupCache
                val intValue: Int
                val intValue1: Int
                try {
                    var method = cache[-741942535]
                    if (method == null) {
                        val classId = 45 - Gravity.getAbsoluteGravity(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            (elapsedRealtime.sign + 4877).toChar(),
                            3305 - zoomControlsTimeout.sign
                        ) as Class<*>
                        method = type.getMethod(decodeString(0, 0, 1), Any::class.java)
                        cache[-741942535] = method
                    }
                    // The first two calls read state and return indices: intValue into tableCopy,
                    // and intValue1 into both tableCopy and keyCopy.
                    intValue = (method as Method).invoke(null, state) as Int
                    var method2 = cache[-926250207]
                    if (method2 == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = CommonConfigBuilder.resolveClass(
                            80 - elapsedRealtimeNanos.sign,
                            (12796 - KeyEvent.keyCodeFromString("")).toChar(),
                            876 - Color.red(0)
                        ) as Class<*>
                        method2 = type.getMethod(decodeString(0, 0, 0), Any::class.java)
                        cache[-926250207] = method2
                    }
                    intValue1 = (method2 as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the original failure.
                    throw e.cause ?: e
                }
                // The key is read at index mod 4, so keyCopy needs at least four entries once the
                // cursor passes 3; otherwise this read throws.
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[intValue]
                val args: Array<Any?>
                var method3: Any?
                try {
                    args = arrayOf(state, product, tableChar.code)
                    method3 = cache[-1287371856]
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val intType = Int::class.javaPrimitiveType
                try {
                    if (method3 == null) {
                        val classId = 77 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val classMask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method3 = (CommonConfigBuilder.resolveClass(
                            classId,
                            classMask,
                            packedPositionForGroup.sign + 3799
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = method3
                    }
                    (method3 as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second product uses the key entry at intValue1, and the table entry at
                // intValue is read again.
                val product2 = keyCopy[intValue1].code * 32718
                val tableChar2 = tableCopy[intValue]
                val charValue: Char
                try {
                    val args2 = arrayOf<Any?>(product2, tableChar2.code)
                    var method4 = cache[-1881309358]
                    if (method4 == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = CommonConfigBuilder.resolveClass(
                            elapsedRealtimeNanos.sign + 36,
                            TextUtils.getTrimmedLength("").toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 3468
                        ) as Class<*>
                        method4 = type.getMethod(decodeString(0, 0, 5), intType, intType)
                        cache[-1881309358] = method4
                    }
                    charValue = (method4 as Method).invoke(null, *args2) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into tableCopy and keyCopy at intValue1 means later characters
                // depend on the results for earlier ones.
                tableCopy[intValue1] = charValue
                keyCopy[intValue1] = state.value
                val current = state.value
                val position = state.index
                // The output character is state.value XOR the input character XOR the three
                // companion constants each XORed with mixKey. The int part is cut to 32 bits and
                // the char part to 16 bits before combining, and the final toChar keeps the low 16
                // bits.
                output[position] = ((current.code xor inputChars[position].code).toLong()
                        xor (keyLong xor mixKey)
                        xor (keyInt.toLong() xor mixKey).toInt().toLong()
                        xor (keyChar.code.toLong() xor mixKey).toInt().toChar().code.toLong()).toInt().toChar()
                // The cursor is advanced here rather than by the called methods, so each input
                // position is written exactly once.
                state.index = position + 1
            }
            val result = String(output)
            val counter2 = slotNext + 19
            slotIndex = counter2 % 128
            if (counter2 % 2 != 0) {
                throw NullPointerException()
            }
            // out[0] is set only after the whole loop succeeds, so any exception leaves the
            // caller's array unchanged.
            out[0] = result
        }
    }
}
