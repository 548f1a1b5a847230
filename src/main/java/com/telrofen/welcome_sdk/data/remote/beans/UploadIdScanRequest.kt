/*
 * Holds the inputs of one ID-scan upload (image file, ID category, capture type, request id,
 * optional progress listener and optional glare value) as a value object with field-wise equality
 * and hashing. Each getter reads its backing field while stepping two static counters,
 * branchCounter and branchState, which every instance shares and which carry no request data.
 * toString builds a labelled description whose label texts come from decodeString and
 * decodeIndexedString. Those decoders find helper methods by reflection through
 * CommonConfigBuilder.resolveClass and cache them in CommonConfigBuilder.methodCache under fixed
 * integer keys. The companion's init block runs initTable before initKeys, so the byte table, keys
 * and mode flags are set before any decoding happens.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ReverseCursor
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody

import java.io.File
import java.lang.reflect.Method

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

class UploadIdScanRequest @JvmOverloads constructor(
    private val _file: File,
    private val _category: IdCategory,
    private val _captureType: CaptureType,
    private val _requestId: Int,
    private val _progressListener: UploadProgressRequestBody.UploadProgressListener? = null,
    private val _glare: Int? = null
) {
    /**
     * Computed once at construction from the category and not kept in step afterwards; it is true
     * only when the category is IdCategory.SECOND.
     */
    @JvmField
    val isSecond = _category == IdCategory.SECOND
    /**
     * Reads the constructor file; the counter arithmetic changes only shared static state, not the
     * returned value.
     */
    val file: File
        get() {
            val next = UploadIdScanRequest.branchState + 39
            UploadIdScanRequest.branchCounter = next % 128
            if (next % 2 != 0) {
                val file = _file
                37 / 0
                return file
            }
            return _file
        }
    /**
     * Delegates to readCategory with this instance wrapped in an array; readCategory ignores the
     * two keys and the identity hash, and the result is cast back to IdCategory.
     */
    val category: IdCategory
        get() = readCategory(arrayOf<Any?>(this), -1020369531, 1020369531, System.identityHashCode(this)) as IdCategory
    val progressListener: UploadProgressRequestBody.UploadProgressListener?
        get() {
            // Every counter update is reduced modulo 128, so both counters stay within 0..127
            // whatever their previous values.
            val state = (UploadIdScanRequest.branchCounter + 41) % 128
            UploadIdScanRequest.branchState = state
            val listener = _progressListener
            val next = state + 115
            UploadIdScanRequest.branchCounter = next % 128
            if (next % 2 != 0) {
                87 / 0
            }
            return listener
        }
    /**
     * Returns null when no glare value was passed at construction; the counter step inside also
     * runs after the field is read and does not affect the result.
     */
    val glare: Int?
        get() {
            val state = (UploadIdScanRequest.branchCounter + 121) % 128
            UploadIdScanRequest.branchState = state
            return _glare.also {
                UploadIdScanRequest.branchCounter = (state + 7) % 128
            }
        }
    /**
     * Reads the counter before the field, then stores the advanced value into branchState rather
     * than branchCounter.
     */
    val captureType: CaptureType
        get() {
            val counter = UploadIdScanRequest.branchCounter
            val type = _captureType
            val next = counter + 33
            UploadIdScanRequest.branchState = next % 128
            if (next % 2 == 0) {
                12 / 0
            }
            return type
        }
    /**
     * Same read-then-advance pattern as the other getters, moving both counters once per call.
     */
    val requestId: Int
        get() {
            val state = (UploadIdScanRequest.branchCounter + 99) % 128
            UploadIdScanRequest.branchState = state
            val requestId = _requestId
            val next = state + 37
            UploadIdScanRequest.branchCounter = next % 128
            if (next % 2 != 0) {
                29 / 0
            }
            return requestId
        }

    /**
     * Compares all six constructor fields in the order file, category, captureType, requestId,
     * progressListener, glare; the listener and glare comparisons use Kotlin's null-aware
     * equality, so two null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadIdScanRequest) return false

        // A differing file ends the comparison before any later field is examined.
        if (_file != other._file) {
            UploadIdScanRequest.branchCounter = (UploadIdScanRequest.branchState + 67) % 128
            return false
        }
        if (_category != other._category) {
            return false
        }
        if (_captureType != other._captureType) {
            return false
        }
        if (_requestId != other._requestId) {
            val next = UploadIdScanRequest.branchCounter + 85
            UploadIdScanRequest.branchState = next % 128
            return next % 2 == 0
        }
        if (_progressListener != other._progressListener) {
            return false
        }
        if (_glare != other._glare) {
            UploadIdScanRequest.branchCounter = (UploadIdScanRequest.branchState + 93) % 128
            return false
        }
        return true.also {
            UploadIdScanRequest.branchCounter = (UploadIdScanRequest.branchState + 113) % 128
        }
    }

    /**
     * Combines the same six fields as equals with the usual multiplier of 31, so objects equal on
     * those fields hash alike; a null listener or glare adds 0 for its slot.
     */
    override fun hashCode(): Int {
        var result = _file.hashCode()
        result = 31 * result + _category.hashCode()
        result = 31 * result + _captureType.hashCode()
        result = 31 * result + _requestId.hashCode()
        // The counter update inside also runs only when the listener is null, because it is
        // attached to the 0 fallback.
        result = 31 * result + (_progressListener?.hashCode() ?: 0.also {
            UploadIdScanRequest.branchCounter = (UploadIdScanRequest.branchState + 65) % 128
        })
        // As above, the counter moves here only when glare is null.
        result = 31 * result + (_glare?.hashCode() ?: 0.also {
            UploadIdScanRequest.branchState = (UploadIdScanRequest.branchCounter + 7) % 128
        })
        return result
    }

    /**
     * Each field is preceded by a label that a decoder writes into slot 0 of a one-element array;
     * the label is interned before being appended, and 183 is only the builder's starting
     * capacity.
     */
    override fun toString(): String {
        val builder = StringBuilder(183)

        val fileLabel = arrayOfNulls<Any>(1)
        decodeString("", 48809 - (ViewConfiguration.getScrollDefaultDelay() shr 16), fileLabel)
        builder.append((fileLabel[0] as String).intern()).append(_file)

        val categoryLabel = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int, so the
        // offset passed is -16777089 + 16777216 = 127.
        decodeIndexedString("", null, null, -16777089 - Color.rgb(0, 0, 0), categoryLabel)
        builder.append((categoryLabel[0] as String).intern()).append(_category)

        val captureTypeLabel = arrayOfNulls<Any>(1)
        decodeString("", 39359 - Drawable.resolveOpacity(0, 0), captureTypeLabel)
        builder.append((captureTypeLabel[0] as String).intern()).append(_captureType)

        // Converting zero quarter-seconds gives 0.0 degrees, so the sign term in the key below
        // evaluates to 0.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val requestIdLabel = arrayOfNulls<Any>(1)
        decodeString("", 10909 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), requestIdLabel)
        builder.append((requestIdLabel[0] as String).intern()).append(_requestId)

        val listenerLabel = arrayOfNulls<Any>(1)
        decodeString("", 63353 - View.getDefaultSize(0, 0), listenerLabel)
        builder.append((listenerLabel[0] as String).intern()).append(_progressListener)

        val glareLabel = arrayOfNulls<Any>(1)
        decodeString("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 23761, glareLabel)
        builder.append((glareLabel[0] as String).intern()).append(_glare)

        // The closing text comes from the same indexed decoder as the category label, with an
        // offset built from the constant 127.
        val suffix = arrayOfNulls<Any>(1)
        decodeIndexedString("", null, null, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, suffix)
        return builder.append((suffix[0] as String).intern())
            .toString()
            .also {
                UploadIdScanRequest.branchCounter = (UploadIdScanRequest.branchState + 33) % 128
            }
    }

    /**
     * All state below is static and shared by every instance; the decode fields feed the two
     * string decoders, and the branch counters are touched by getters, equals, hashCode and
     * toString.
     */
    companion object {
        private var decodeTable: ByteArray? = null
        private var tableSeed = 0
        private var decodeFromChars = false
        private var charTable: CharArray? = null
        private var charOffsetSeed = 0
        private var decodeFromBytes = false
        private var xorKey = 0L
        private var decodeCounter = 0
        private var decodeState = 0
        private var branchCounter = 0
        private var branchState = 0

        /**
         * initTable must run before initKeys and before any decoding; the counters are reset
         * between the two calls, and branchState ends as (0 + 123) % 128 = 123.
         */
        init {
            initTable()
            decodeCounter = 0
            decodeState = 1
            branchCounter = 0
            branchState = 1
            initKeys()
            branchState = (branchCounter + 123) % 128
        }

        // Builds a method name from the byte table, used for reflective lookups.
        private fun decodeName(start: Int, seed: Short, size: Byte): String {
            // The output length is size * 3 + 1. With size 0, as in every call shown here, the
            // loop writes only result[0] = (seed + 105) as a byte and returns, so the table is
            // never indexed.
            var value = seed + 105
            var position = 4 - start * 3
            val table = decodeTable
            val length = size * 3 + 1
            val result = ByteArray(length)
            var count: Int
            // When no table is loaded, the position advances by one and the value gains the old
            // position; for start 0 this makes the position 5 and adds 4 to the value.
            if (table == null) {
                val previous = position
                position++
                value += previous
                count = 0
            } else {
                count = 0
            }
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has the same
                    // length as the byte array.
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = table!![position]
                position++
                value += step
                count = next
            }
        }

        // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
        private fun decodeString(text: String?, key: Int, out: Array<Any?>) {
            // A null text makes the non-null assertion below throw, so callers must pass a string.
            val chars = text?.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars!!.size
            val mixed = LongArray(length)
            cursor.index = 0
            // Nothing in this loop increments cursor.index itself; it ends only because the second
            // reflective helper, which receives the cursor, advances it.
            while (true) {
                val index = cursor.index
                if (index >= chars.size) {
                    break
                }
                val c = chars[index]
                val value: Long = try {
                    val cache = CommonConfigBuilder.methodCache
                    // The lookup is cached under a fixed integer key, so reflection resolves this
                    // helper once and later characters reuse the stored Method.
                    var method = cache[-889751658]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (CommonConfigBuilder.resolveClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 71,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -1 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-889751658] = method
                    }
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (t: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause passes on the helper's own exception, and falls back to
                    // the wrapper when no cause exists.
                    throw t.cause ?: t
                }
                // Each character's helper result is XORed with xorKey mixed with a constant, and
                // the mixed value is kept until the second pass.
                mixed[index] = value xor (xorKey xor 0x7924f04176545a52L)
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = CommonConfigBuilder.resolveClass(
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 88,
                            Color.blue(0).toChar(),
                            955 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // The second pass keeps only the low 16 bits of each mixed value, since
            // toInt().toChar() truncates the long.
            val decoded = CharArray(length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= chars.size) {
                    break
                }
                // This counter step runs once per decoded character and has no effect on the
                // decoded text.
                decodeCounter = (decodeState + 89) % 128
                decoded[index] = mixed[index].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        val typeKey = TextUtils.lastIndexOf("", '0', 0, 0) + 88
                        val typeChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val type = CommonConfigBuilder.resolveClass(
                            typeKey,
                            typeChar,
                            955 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val result = String(decoded)
            val next = decodeState + 59
            decodeCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // The caller reads the decoded label from out[0], so the array must have at least one
            // slot.
            out[0] = result
        }

        // Decodes a string by reverse indexing into the character table and stores it in out[0].
        private fun decodeIndexedString(text: String?, charText: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
            // The counter step at entry runs before any input is inspected.
            val first = decodeCounter + 25
            decodeState = first % 128
            if (first % 2 == 0) {
                22 / 0
            }
            // charText may be null; it is needed only by the character mode below.
            val chars = charText?.toCharArray()
            var bytes: ByteArray? = null
            if (text != null) {
                val second = decodeCounter + 123
                decodeState = second % 128
                bytes = text.toByteArray(charset(""))
                if (second % 2 == 0) {
                    54 / 0
                }
            }
            val screen = ReverseCursor()
            var table = charTable
            // When a character table is set, each entry is remapped through a reflective helper
            // that takes the char code and returns a Char. The remapped copy is used for this call
            // only, and charTable itself keeps its original contents.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    decodeCounter = (decodeState + 121) % 128
                    val c = table[index]
                    mapped[index] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                41 - Color.blue(0),
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                3611 - View.resolveSize(0, 0)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0x0f, 0), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                table = mapped
            }
            val seed = charOffsetSeed
            // The shift subtracted from every output character comes from passing charOffsetSeed
            // through a reflective helper, so it is fixed for the whole call.
            val shift: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 67,
                        View.resolveSize(0, 0).toChar(),
                        TextUtils.getTrimmedLength("") + 1926
                    ) as Class<*>
                    method = type.getMethod(
                        decodeName(0, (-decodeTable!![2]).toByte().toShort(), 0),
                        Int::class.javaPrimitiveType
                    )
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // Three modes are chosen by the flags: neither flag set reads the indices array,
            // decodeFromChars alone reads charText, and decodeFromBytes reads the bytes of text
            // whatever decodeFromChars holds. Because initKeys sets both flags, the byte mode is
            // the one taken.
            if (!decodeFromBytes) {
                if (!decodeFromChars) {
                    // In this mode indices must be non-null, otherwise the assertion throws.
                    screen.length = indices!!.size
                    val decoded = CharArray(screen.length)
                    screen.index = 0
                    while (true) {
                        val index = screen.index
                        var last = screen.length
                        if (index >= last) {
                            break
                        }
                        // Input is read back to front: output position i takes input element
                        // length - 1 - i. With three indices, position 0 reads indices[2] and
                        // subtracts offset from it to get the table position.
                        last--
                        decoded[index] = table!![indices[last - index] - offset] - shift
                        // Only this mode advances the index itself; the other two modes rely on
                        // the reflective helper invoked with the cursor.
                        screen.index = index + 1
                    }
                    out[0] = String(decoded)
                    return
                }
                screen.length = chars!!.size
                val decoded = CharArray(screen.length)
                screen.index = 0
                while (true) {
                    val index = screen.index
                    var last = screen.length
                    if (index >= last) {
                        out[0] = String(decoded)
                        return
                    }
                    // Same reverse walk over charText, with each char code reduced by offset
                    // before the table lookup.
                    last--
                    decoded[index] = table!![chars[last - index].code - offset] - shift
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val minVolume = AudioTrack.getMinVolume()
                            val type = CommonConfigBuilder.resolveClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 34,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                2646 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, screen, screen)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
            }
            decodeCounter = (decodeState + 29) % 128
            // The byte mode needs text to have been supplied, since bytes is set only when text is
            // non-null.
            screen.length = bytes!!.size
            val decoded = CharArray(screen.length)
            screen.index = 0
            while (true) {
                val index = screen.index
                var last = screen.length
                if (index >= last) {
                    out[0] = String(decoded)
                    return
                }
                decodeCounter = (decodeState + 95) % 128
                // Bytes can be negative, so the offset is added here rather than subtracted; with
                // an offset of 127, a byte of -5 reads table position 122.
                last--
                decoded[index] = table!![bytes[last - index] + offset] - shift
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (android.os.Process.myPid() shr 22).toChar(),
                            2646 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, screen, screen)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }

        @JvmStatic
        fun readCategory(args: Array<Any?>, key: Int, checkKey: Int, identity: Int): Any? {
            val uploadIdScanRequest = args[0] as UploadIdScanRequest
            val state = branchState
            branchCounter = (state + 77) % 128
            val _category = uploadIdScanRequest._category
            branchCounter = (state + 23) % 128
            return _category
        }

        /**
         * Sets the XOR key, the character table, the shift seed and both mode flags; once it has
         * run, decodeIndexedString takes the byte mode.
         */
        @JvmStatic
        fun initKeys() {
            xorKey = -6091112657622477254L
            charTable = charArrayOf()
            charOffsetSeed = 1317680326
            decodeFromChars = true
            decodeFromBytes = true
        }

        @JvmStatic
        fun initTable() {
            decodeTable = byteArrayOf()
            tableSeed = 52
        }
    }
}
