/*
 * Formats phone numbers live in an Android text field by implementing TextWatcher and passing
 * digits to libphonenumber's AsYouTypeFormatter for one region. On each change, afterTextChanged
 * strips separators, feeds the remaining characters through the formatter, writes the result back
 * and restores the cursor from the formatter's remembered position. beforeTextChanged and
 * onTextChanged watch for the user deleting or typing separators and then switch auto-formatting
 * off. The companion object rebuilds the message for a missing country code from packed tables and
 * helper methods looked up by reflection.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState

import com.google.i18n.phonenumbers.PhoneNumberUtil as a_2

import java.lang.reflect.Method
import java.util.Locale

import kotlin.math.sign

import com.google.i18n.phonenumbers.AsYouTypeFormatter as AdvertisingNavigator

/**
 * countryCode defaults to the device locale's country; passing null makes the constructor throw
 * instead of building a formatter.
 */
class MyPhoneNumberFormattingTextWatcher(
    context: Context,
    countryCode: String? = Locale.getDefault().country,
) : TextWatcher {

    private val analytics: a_2
    /**
     * Holds formatter state between keystrokes, so every formatting pass must clear it before
     * feeding digits again.
     */
    private val navigator: AdvertisingNavigator
    /**
     * Set when the user adds or removes a separator. While set, afterTextChanged leaves the text
     * exactly as typed.
     */
    private var isInternalEdit = false
    /**
     * Guards against re-entry, because replacing the Editable inside afterTextChanged fires this
     * watcher's callbacks again.
     */
    private var isFormatting = false
    private var isCameraFacing = false


    init {
        // The message is built into a one-slot array, because decodeString hands back its result
        // through an out parameter rather than a return value.
        if (countryCode == null) {
            val result = arrayOfNulls<Any>(1)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            decodeString(
                Color.red(0) - 2054392383,
                Drawable.resolveOpacity(0, 0).toByte(),
                (elapsedRealtimeNanos.sign - 1).toShort(),
                Color.alpha(0) - 66,
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 1171627797,
                result,
            )
            // result[0] is always set by decodeString; it holds an empty string when the decoded
            // length is zero or less.
            throw IllegalArgumentException((result[0] as String).intern())
        } else {
            analytics = a_2.getInstance()
            // Each watcher gets its own formatter, so the same instance should not be attached to
            // two fields at once.
            navigator = analytics.getAsYouTypeFormatter(countryCode)
        }
    }

    /**
     * Clearing here drops any half-built formatter state, so a later formatting pass starts from
     * scratch.
     */
    private fun markInternalEdit() {
        isInternalEdit = true
        navigator.clear()
    }

    private fun formatNumber(sequence: CharSequence, index: Int): String? {
        // i is the index of the character just left of the cursor. A cursor at 0, or -1 when there
        // is no selection, never matches any index, so no position is remembered.
        val i = index - 1
        var result: String? = null
        navigator.clear()
        var c: Char = '\u0000'
        var hasCursor = false

        // Each non-separator character is held back one step. This lets the cursor flag, set at
        // index i, travel with the last kept character at or before the cursor.
        sequence.indices.forEach { currentIndex ->
            val char = sequence[currentIndex]

            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (c != '\u0000') {
                    result = formatDigit(c, hasCursor)
                    hasCursor = false
                }

                c = char
            }
            // Worked example: for "650-1" with the cursor at 5, i is 4. The digits 6, 5 and 0 are
            // fed plainly, '-' is skipped, and '1' at index 4 is held with hasCursor true, so it
            // is fed with its position remembered.
            if (currentIndex == i) {
                hasCursor = true
            }
        }

        // The final held character is fed after the loop. The result is null only when the text
        // has no non-separator characters at all.
        if (c != '\u0000') {
            return formatDigit(c, hasCursor)
        }

        return result
    }

    /**
     * Synchronized keeps the flag checks and the replace from interleaving if calls ever arrive
     * from two threads.
     */
    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (isInternalEdit) {
            // Once formatting is switched off, it stays off until an edit leaves exactly one
            // character. That call clears the flag but still returns without formatting.
            isInternalEdit = s.length != 1
            return
        }

        if (isFormatting) {
            return
        }

        // The selection end marks the cursor, which decides which digit the formatter remembers.
        val formatted = formatNumber(s, Selection.getSelectionEnd(s))
        if (formatted != null) {
            val position = navigator.getRememberedPosition()
            // Set before the replace so that the nested callbacks it triggers return at once.
            isFormatting = true
            s.replace(0, s.length, formatted, 0, formatted.length)

            // The cursor is moved only when the Editable now holds exactly the formatted text, for
            // example when no input filter altered the replacement.
            if (formatted == s.toString()) {
                Selection.setSelection(s, position)
            }

            isFormatting = false
        }
    }

    /**
     * count is the number of characters about to be removed. If any of them is a separator, the
     * user is editing the formatting by hand.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (isFormatting || isInternalEdit) {
            return
        }
        if (count > 0 && checkSeparators(s, start, count)) {
            markInternalEdit()
        }
    }

    /**
     * Scans the range from position to position + length - 1 and reports whether any character
     * there is a separator. A zero length returns false, and the range must lie inside the
     * sequence.
     */
    private fun checkSeparators(sequence: CharSequence, position: Int, length: Int): Boolean {
        for (index in position until position + length) {
            if (!PhoneNumberUtils.isNonSeparator(sequence[index])) {
                return true
            }
        }
        return false
    }

    /**
     * Both formatter calls return the whole formatted text so far. The remembering variant also
     * records where this digit lands for getRememberedPosition.
     */
    private fun formatDigit(digit: Char, hasCursor: Boolean): String {
        if (hasCursor) {
            val inputString = navigator.inputDigitAndRememberPosition(digit)
            return inputString
        } else {
            return navigator.inputDigit(digit)
        }
    }

    /**
     * Here count is the number of newly inserted characters. A typed separator switches formatting
     * off, just as a deleted one does in beforeTextChanged.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (isFormatting) {
            return
        }

        if (!isInternalEdit) {
            if (count > 0 && checkSeparators(s, start, count)) {
                markInternalEdit()
            }

        }
    }

    companion object {
        /**
         * Every table value and seed below is XORed with this constant before use.
         */
        private const val KEY = 0x8c09094e0b97869L

        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var seed: Int = 0
        private var maskBytes: ByteArray? = null
        private var indexOffset: Int = 0
        private var charTable: ShortArray? = null
        private var tableSeed: Int = 0

        /**
         * Both initializers run once at class load, before any constructor can reach decodeString.
         */
        init {
            initEncodedBytes()
            initTables()
        }

        // Builds a short member name from the encoded name bytes.
        @JvmStatic
        private fun decodeName(offset: Int, base: Byte, length: Short): String {
            var value = 122 - base
            // Every call in this class passes length 0. So count is 0, the loop stores only the
            // first value, 122 - base, and returns a one-character name without reading nameBytes.
            val count = length * 4
            var index = 4 - offset * 2
            val source = nameBytes
            val out = ByteArray(count + 1)
            var outIndex = -1
            if (source == null) {
                var next = index
                next++
                value = index + count
                index = next
                outIndex = -1
            }
            while (true) {
                outIndex++
                out[outIndex] = value.toByte()
                if (outIndex == count) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val b = source!![index]
                index++
                value = b + value
            }
        }

        // Rebuilds an encoded message with the help of reflectively loaded methods.
        @JvmStatic
        private fun decodeString(extra: Int, xorByte: Byte, addend: Short, lengthKey: Int, offset: Int, out: Array<Any?>) {
            // state carries the read index, the current and previous characters and a counter
            // between this method and the reflectively called helper.
            val state = DecodeState()
            val builder = StringBuilder()
            val seedValue = seed
            val intType = Int::class.javaPrimitiveType
            // The length comes from a two-int helper method. The Method is cached in
            // CommonConfigBuilder.methodCache under a fixed key, so the class is loaded only on
            // the first call.
            var length = try {
                val args = arrayOf<Any?>(lengthKey, seedValue)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val helper = CommonConfigBuilder.loadClass(
                        (Process.myTid() shr 22) + 39,
                        (17521 - keyTimeout.sign).toChar(),
                        1993 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ) as Class<*>
                    method = helper.getMethod(decodeName(0, 0x37.toByte(), 0), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps helper exceptions. The cause is rethrown so callers see the
                // helper's own error.
                throw e.cause ?: e
            }
            // A result of -1 means the length is not given directly and must be read from the
            // tables below.
            val lengthMissing = length == -1
            if (lengthMissing) {
                var mask = maskBytes
                if (mask != null) {
                    val decoded = ByteArray(mask.size)
                    var index = 0
                    // Each mask byte is mapped through a one-int helper. The mapped copy only
                    // decides which branch runs, because the reads below use maskBytes itself.
                    while (index < mask.size) {
                        val b = mask[index]
                        val value = try {
                            val args = arrayOf<Any?>(b.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val helper = CommonConfigBuilder.loadClass(
                                    79 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    ((ViewConfiguration.getTapTimeout() shr 16) + 11005).toChar(),
                                    Color.alpha(0) + 1579,
                                ) as Class<*>
                                method = helper.getMethod(decodeName(0, 0, 0), intType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    mask = decoded
                }
                length = if (mask != null) {
                    val table = maskBytes
                    val position = try {
                        val args = arrayOf<Any?>(offset, indexOffset)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val helper = CommonConfigBuilder.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 39,
                                ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 17519).toChar(),
                                1993 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            ) as Class<*>
                            method = helper.getMethod(decodeName(0, 0x37.toByte(), 0), intType, intType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table!![position].toLong() xor KEY).toInt().toByte() + (seed.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    ((charTable!![offset + (indexOffset.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                        (seed.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and leaves the builder empty.
            if (length > 0) {
                val start = offset + length - 2 + (indexOffset.toLong() xor KEY).toInt()
                // Reading starts near the end of the encoded run and moves backward. It starts one
                // slot further along when the length was read from the table.
                state.index = start + (if (lengthMissing) 1 else 0)
                val appended = try {
                    val args = arrayOf<Any?>(state, extra, tableSeed, builder)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val helper = CommonConfigBuilder.loadClass(
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 32,
                            KeyEvent.keyCodeFromString("").toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 2158,
                        ) as Class<*>
                        method = helper.getMethod(decodeName(0, 0x33.toByte(), 0), Any::class.java, intType, intType, Any::class.java)
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var mask = maskBytes
                if (mask != null) {
                    val decoded = ByteArray(mask.size)
                    var index = 0
                    while (index < mask.size) {
                        decoded[index] = (mask[index].toLong() xor KEY).toInt().toByte()
                        index++
                    }
                    mask = decoded
                }
                val useMask = mask != null
                state.counter = 1
                // Each later character is the previous character's code plus the next table value,
                // after adding addend and XORing with xorByte. The index steps down by one each
                // time.
                while (state.counter < length) {
                    if (useMask) {
                        val b = (maskBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                        state.current = (state.previous.code + ((b + addend).toByte().toInt() xor xorByte.toInt())).toChar()
                    } else {
                        val value = (charTable!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorByte.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter = state.counter + 1
                }
            }
            // The result goes out through the array slot, where the constructor reads it.
            out[0] = builder.toString()
        }

        /**
         * Sets up the name table used by decodeName and its seed.
         */
        @JvmStatic
        fun initEncodedBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 8
        }

        /**
         * Seeds and offsets are stored pre-XORed with KEY and are unmasked where decodeString
         * reads them.
         */
        @JvmStatic
        fun initTables() {
            indexOffset = -1519589508
            seed = -524715981
            tableSeed = -1697975560
            maskBytes = byteArrayOf()
        }
    }
}
