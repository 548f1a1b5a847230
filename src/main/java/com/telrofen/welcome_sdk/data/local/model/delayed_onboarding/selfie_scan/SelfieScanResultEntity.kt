package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

@Entity(tableName = "selfie_scan_result")
class SelfieScanResultEntity(

    @ColumnInfo(name = "selfie_scan_id")
    private val selfieScanId: Long,
    @ColumnInfo(name = "is_spoof_attempt")
    private val rawIsSpoofAttempt: Boolean,
    @ColumnInfo(name = "result_code")
    private val resultCode: String,
    @ColumnInfo(name = "error")
    private val error: String?,
) {
    /**
     * The id starts at 0. Room's autoGenerate treats 0 as unset on insert and assigns the next
     * rowid, so a fresh instance always carries 0 until it is read back from the table.
     */
    @PrimaryKey(autoGenerate = true)
    private val id: Long = 0

    /** The names under which the generated DAO reads the columns. */
    fun getId(): Long = id
    /**
     * These getters return the same fields as the accessors below. Their names do not match the
     * fields: getTimestamp returns selfieScanId, getData returns resultCode and getDetails returns
     * error. Unlike the accessors, none of them touches the shared counters.
     */
    fun getTimestamp(): Long = selfieScanId
    fun getData(): String = resultCode
    fun getDetails(): String? = error

    /**
     * The when with only an else branch always takes the dispatch path. The instance travels as
     * args[0], and the Boolean cast relies on readSpoofAttempt returning rawIsSpoofAttempt.
     */
    fun checkSpoofAttempt(): Boolean {
        when {
            else -> {
                return dispatch(arrayOf<Any?>(this), 939521438, -939521438, System.identityHashCode(this)) as Boolean
            }
        }
    }

    /**
     * The result code is read from the field, and both companion counters are updated around the
     * read. From the initial state showCloseButton is 1, so next is 34, which is even, and the
     * method returns after it sets localizationLanguage to (1 + 9) % 128 = 10.
     */
    fun resultCode(): String {
        var counter = showCloseButton
        val next = counter + 33
        localizationLanguage = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val value = resultCode
        counter += 9
        localizationLanguage = counter % 128
        return value
    }

    /**
     * The method reads the counter that resultCode() writes and writes the counter that
     * resultCode() reads, so the order of accessor calls decides which branch each call takes.
     * From the initial state localizationLanguage is 0, so next is 49, which is odd, and
     * showCloseButton becomes 49. The counter then becomes 3, which is also odd, so the stored
     * error is returned.
     */
    fun error(): String? {
        var counter = localizationLanguage
        val next = counter + 49
        showCloseButton = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val value = error
        counter += 3
        showCloseButton = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * From the initial state next is 43, so showCloseButton and counter become 43 and parity is 1.
     * The method returns id and leaves localizationLanguage at (43 + 25) % 128 = 68.
     */
    fun id(): Long {
        val next = localizationLanguage + 43
        var counter = next % 128
        showCloseButton = counter
        val parity = next % 2
        val value = id
        if (parity == 0) {
            val ignored = 96 / 0
        }
        counter += 25
        localizationLanguage = counter % 128
        return value
    }

    /**
     * From the initial state next is 13, which is odd, so the check passes. The method returns
     * selfieScanId and leaves showCloseButton at (0 + 123) % 128 = 123.
     */
    fun selfieScanId(): Long {
        var counter = localizationLanguage
        val next = counter + 13
        showCloseButton = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val value = selfieScanId
        counter += 123
        showCloseButton = counter % 128
        return value
    }

    companion object {
        /**
         * decodeKey is the byte table that decodeString walks, and decodeMask is set alongside it
         * in initDecodeTables.
         */
        private var decodeKey: ByteArray? = null
        private var decodeMask = 0
        /**
         * counterA and counterB are stepped only inside decodeInto. localizationLanguage and
         * showCloseButton are shared by every accessor, equals and hashCode, on all instances.
         */
        private var counterA = 0
        private var counterB = 1
        private var localizationLanguage = 0
        private var showCloseButton = 1
        /**
         * These three ints are never used directly. decodeInto XORs each with the same 64-bit
         * constant and truncates the result before using it as an offset or a modulus argument.
         */
        private var spoofThreshold = 1730952993
        private var recognitionThreshold: ShortArray? = null
        private var maskThreshold = -524715942
        private var commonConfig = -1103006621
        private var valueBytes: ByteArray? = byteArrayOf()

        /**
         * Runs once when the companion is first touched. It fills the decode tables first, then
         * resets every counter and threshold to the same values as the declarations.
         */
        init {
            initDecodeTables()
            counterA = 0
            counterB = 1
            localizationLanguage = 0
            showCloseButton = 1
            spoofThreshold = 1730952993
            maskThreshold = -524715942
            commonConfig = -1103006621
            valueBytes = byteArrayOf()
        }

        @JvmStatic
        fun initDecodeTables() {
            decodeKey = byteArrayOf()
            decodeMask = 0x7f
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, negatedSelector: Int, identityHash: Int): Any {
            return readSpoofAttempt(args)
        }

        @JvmStatic
        private fun readSpoofAttempt(args: Array<Any?>): Any {
            val entity = args[0] as SelfieScanResultEntity
            showCloseButton = (localizationLanguage + 125) % 128
            val counter = showCloseButton
            val isSpoofAttempt = entity.rawIsSpoofAttempt
            val next = counter + 85
            localizationLanguage = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return isSpoofAttempt
        }

        // Builds a short name from the decode key table, used for reflective method lookups.
        @JvmStatic
        private fun decodeString(keySeed: Byte, lengthSeed: Short, valueSeed: Short): String {
            // Output length is 1 - 2 * lengthSeed bytes, and last is the final index. With
            // lengthSeed 0, last is 0, so the first pass writes one byte and returns before key is
            // indexed. Longer outputs subtract successive key entries from a running value. The
            // bytes are read as ISO-8859-1, so each byte maps to exactly one char.
            var value = 122 - valueSeed
            val doubled = lengthSeed * 2
            var keyIndex = keySeed * 3 + 4
            val key = decodeKey
            val buf = ByteArray(1 - doubled)
            val last = 0 - doubled
            var idx: Int
            if (key == null) {
                var next = keyIndex
                next++
                value = -keyIndex + last
                keyIndex = next
                idx = 0
            } else {
                idx = 0
            }
            while (true) {
                buf[idx] = value.toByte()
                if (idx == last) return String(buf, Charsets.ISO_8859_1)
                idx++
                val item = key!![keyIndex]
                keyIndex++
                value = -item + value
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        @JvmStatic
        private fun decodeInto(
            arg0Len: Int,
            arg0Start: Byte,
            charOffset: Short,
            lengthKey: Int,
            startIndex: Int,
            out: Array<Any?>,
        ) {
            // dec carries index, id and the previous and current characters across the reflective
            // calls and the loop. The output is appended to sb, which holds the growing text.
            val dec = DecodeState()
            val sb = StringBuilder()
            val mask = maskThreshold
            val intType = Int::class.javaPrimitiveType
            var spoof: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = mask
                args[0] = lengthKey
                // Looked-up Methods are cached by int key, so resolveClass and getMethod run only
                // on the first miss. The same key is used again further down, so that second
                // lookup reuses this entry.
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 39,
                        (17520 - Color.alpha(0)).toChar(),
                        1993 - TextUtils.indexOf("", "", 0, 0),
                    ) as Class<*>
                    val zero: Byte = 0
                    method = type.getMethod(
                        decodeString(zero, zero.toShort(), (zero.toInt() or 0x37).toShort()),
                        intType,
                        intType,
                    )
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps any exception the target throws in an
                // InvocationTargetException. Rethrowing the cause lets callers see the original
                // exception, and any other failure is rethrown as it is.
                throw e.cause ?: e
            }

            val extra: Int
            // The reflective result chooses the source table. A result of -1 selects the
            // valueBytes path and sets extra to 1, which also shifts dec.index by one. Any other
            // value is used directly as the output length.
            if (spoof == -1) {
                counterA = (counterB + 101) % 128
                extra = 1
            } else {
                extra = 0
            }
            if (extra != 0) {
                // Each stored byte is passed through a reflective int-to-byte helper into a new
                // array. Only this copy, rawVal, is used, and valueBytes itself is left unchanged.
                var rawVal = valueBytes
                if (rawVal != null) {
                    counterA = (counterB + 113) % 128
                    val size = rawVal.size
                    val outArr = ByteArray(size)
                    for (idx in 0 until size) {
                        val item = rawVal[idx]
                        val spoofByte: Byte = try {
                            val args = arrayOf<Any?>(item.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    TextUtils.getOffsetBefore("", 0) + 79,
                                    (KeyEvent.normalizeMetaState(0) + 11005).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 1579,
                                ) as Class<*>
                                val zero: Byte = 0
                                method = type.getMethod(
                                    decodeString(zero, zero.toShort(), zero.toShort()),
                                    intType,
                                )
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        outArr[idx] = spoofByte
                    }
                    rawVal = outArr
                }
                if (rawVal != null) {
                    val storedVals = valueBytes
                    val threshold = spoofThreshold
                    val recogIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = threshold
                        args[0] = startIndex
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val base = ImageFormat.getBitsPerPixel(0) + 40
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = CommonConfigBuilder.resolveClass(
                                base,
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 17520).toChar(),
                                1993 - Color.alpha(0),
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeString(zero, zero.toShort(), (zero.toInt() or 0x37).toShort()),
                                intType,
                                intType,
                            )
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length comes from valueBytes at the index returned by the reflective
                    // call, after XOR with the constant and the addition of the adjusted
                    // maskThreshold. The result is truncated to a byte, so it falls in -128..127.
                    spoof = ((storedVals!![recogIndex].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (maskThreshold.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    // recognitionThreshold is indexed here and in the loop below without a null
                    // check, so it must be filled before this branch runs.
                    spoof = ((recognitionThreshold!![startIndex +
                            (spoofThreshold.toLong() xor 0x8c09094e0b97869L).toInt()].toLong() xor 0x8c09094e0b97869L)
                        .toInt().toShort() +
                            (maskThreshold.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }

            // When the derived length is zero or negative, nothing is appended and out[0] receives
            // the empty builder's text.
            if (spoof > 0) {
                counterB = (counterA + 39) % 128
                // dec.index starts near the end of the segment and is decremented for each later
                // character, so the table is read backwards from startIndex plus the length and
                // the adjusted spoofThreshold.
                dec.index = startIndex + spoof - 2 + (spoofThreshold.toLong() xor 0x8c09094e0b97869L).toInt() + extra
                val config = commonConfig
                // The reflective call receives dec, arg0Len, commonConfig and sb, and is expected
                // to return the same StringBuilder. It also sets dec.isSpoofAttempt to the
                // segment's first character, which is appended next and saved in dec.error as the
                // previous character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = sb
                    args[2] = config
                    args[1] = arg0Len
                    args[0] = dec
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val base = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 32
                        val length = PointF.length(0.0f, 0.0f)
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            base,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            2158 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeString(zero, zero.toShort(), (zero.toInt() or 0x33).toShort()),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java,
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(dec.isSpoofAttempt)
                dec.error = dec.isSpoofAttempt

                var bytes = valueBytes
                if (bytes != null) {
                    // On the normal path each byte is XORed with the constant, keeping the low
                    // byte, to rebuild the table. Whether the copy starts at index 0 or 1 depends
                    // on the parity of counterB + 7.
                    val next = counterB + 7
                    counterA = next % 128
                    val length: Int
                    val newVals: ByteArray
                    var i: Int
                    if (next % 2 != 0) {
                        length = bytes.size
                        newVals = ByteArray(length)
                        i = 1
                    } else {
                        length = bytes.size
                        newVals = ByteArray(length)
                        i = 0
                    }
                    while (i < length) {
                        val nextCounter = counterA + 113
                        counterB = nextCounter % 128
                        if (nextCounter % 2 == 0) {
                            newVals[i] = (bytes[i] / 630662916931680361L).toInt().toByte()
                            i = i shl 1
                            continue
                        }
                        newVals[i] = (bytes[i].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        i++
                    }
                    bytes = newVals
                }

                var step: Int
                val useBytes: Int
                // Both branches start at step 1 because the first character is already appended.
                // useBytes records whether the byte table or recognitionThreshold supplies the
                // rest.
                if (bytes != null) {
                    step = 1
                    useBytes = 1
                } else {
                    step = 1
                    useBytes = 0
                }
                // The loop runs for dec.id = 1 until spoof - 1, so the segment ends with spoof
                // characters in all. Each new character is the previous one plus ((entry +
                // charOffset) XOR arg0Start). For example, a previous code of 65, a truncated sum
                // of 3 and an arg0Start of 0 give 68.
                while (true) {
                    dec.id = step
                    if (dec.id >= spoof) {
                        break
                    }
                    var counter = counterA
                    val check = counter + 59
                    counterB = check % 128
                    if (check % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 1) {
                        // A short entry keeps 16 bits of the sum, while the byte path below keeps
                        // only 8, so the two tables wrap at different widths.
                        val value = (recognitionThreshold!![dec.index--].toLong() xor 0x8c09094e0b97869L)
                            .toInt()
                            .toShort()
                        dec.isSpoofAttempt = (dec.error.code +
                                ((value + charOffset).toShort().toInt() xor arg0Start.toInt())).toChar()
                    } else {
                        counter += 41
                        counterB = counter % 128
                        val raw: Long
                        if (counter % 2 == 0) {
                            val storedVals = valueBytes
                            val position = dec.index
                            dec.index = position shr 1
                            raw = storedVals!![position].toLong() or 0x8c09094e0b97869L
                        } else {
                            // The read uses the live valueBytes array rather than the transformed
                            // copy in bytes. The index is post-decremented, so the next pass reads
                            // one entry lower.
                            raw = valueBytes!![dec.index--].toLong() xor 0x8c09094e0b97869L
                        }
                        val valueByte = raw.toInt().toByte()
                        dec.isSpoofAttempt = (dec.error.code +
                                ((valueByte + charOffset).toByte().toInt() xor arg0Start.toInt())).toChar()
                    }
                    sb.append(dec.isSpoofAttempt)
                    // The new character becomes the base for the next one, so an error in any
                    // entry shifts every later character in the segment.
                    dec.error = dec.isSpoofAttempt
                    step = dec.id + 1
                }
            }
            // The text is returned through the one-element array because the method itself returns
            // Unit.
            out[0] = sb.toString()
        }
    }

    /**
     * Two instances are equal only when id, selfieScanId, the spoof flag, resultCode and error all
     * match, checked in that order. error is compared with Kotlin's null-aware !=, so two null
     * errors count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            showCloseButton = (localizationLanguage + 55) % 128
            return true
        }
        when {
            else -> {
                when {
                    other !is SelfieScanResultEntity -> {
                        showCloseButton = (localizationLanguage + 33) % 128
                        return false
                    }

                    else -> {
                        val selfieScanResultEntity = other
                        when {
                            id != selfieScanResultEntity.id -> {
                                return false
                            }

                            else -> {
                                when {
                                    selfieScanId != selfieScanResultEntity.selfieScanId -> {
                                        val next = localizationLanguage + 107
                                        showCloseButton = next % 128
                                        if (next % 2 == 0) {
                                            throw NullPointerException()
                                        }
                                        return false
                                    }

                                    else -> {
                                        when {
                                            rawIsSpoofAttempt != selfieScanResultEntity.rawIsSpoofAttempt -> {
                                                return false
                                            }

                                            else -> {
                                                when {
                                                    resultCode != selfieScanResultEntity.resultCode -> {
                                                        return false
                                                    }

                                                    else -> {
                                                        when {
                                                            error != selfieScanResultEntity.error -> {
                                                                showCloseButton = (localizationLanguage + 33) % 128
                                                                return false
                                                            }

                                                            else -> {
                                                                return true
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fields are folded in the same order that equals compares them, using the usual multiplier of
     * 31. For example, with id 0, selfieScanId 0, the flag false, a resultCode whose hash is 65
     * and a null error, the result is 31 * 65 + 0 = 2015.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + selfieScanId.hashCode()

        // The flag contributes 1 or 0. The branch only steps the shared counter and reassigns the
        // same value.
        var spoofFlag = if (rawIsSpoofAttempt) 1 else 0
        if (spoofFlag != 0) {
            localizationLanguage = (showCloseButton + 63) % 128
            spoofFlag = 1
        }
        result = 31 * result + spoofFlag

        val resultCode = 31 * result + resultCode.hashCode()
        // A null error contributes 0 and a non-null one contributes its String hash. Each branch
        // also writes a different shared counter.
        return 31 * resultCode + (if (error == null) {
            localizationLanguage = (showCloseButton + 81) % 128; 0
        } else {
            showCloseButton = (localizationLanguage + 115) % 128; error.hashCode()
        })
    }

    override fun toString(): String {
        val scanId = selfieScanId
        val isSpoofAttempt = rawIsSpoofAttempt
        val code = this.resultCode
        val errorText = this.error
        // 156 is only the initial capacity. The builder grows if the decoded pieces and field
        // values need more room.
        val builder = StringBuilder(156)

        // Each of the six blocks passes a seed, an XOR byte, a character offset, a length key and
        // a start index to decodeInto. The platform calls, made with zero or empty arguments,
        // adjust fixed constants to produce these values.
        val firstSeed = -1593314231 - TextUtils.getOffsetBefore("", 0)
        val firstXor = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte()
        val firstOffset = (102 - android.os.Process.getGidForName("")).toShort()
        val firstLength = View.resolveSizeAndState(0, 0, 0) - 52
        val firstStart = 2020260024 - Gravity.getAbsoluteGravity(0, 0)
        val first = arrayOfNulls<Any>(1)
        decodeInto(firstSeed, firstXor, firstOffset, firstLength, firstStart, first)
        // intern() returns the canonical String instance for each decoded piece. The value after
        // the first piece is the literal 0L.
        val withId = builder.append((first[0] as String).intern()).append(0L)

        val secondSeed = (ViewConfiguration.getTapTimeout() shr 16) - 1593314270
        val secondXor = KeyEvent.getDeadChar(0, 0).toByte()
        val secondOffset = (-39 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val secondLength = -53 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val secondStart = 2020260052 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
        val second = arrayOfNulls<Any>(1)
        decodeInto(secondSeed, secondXor, secondOffset, secondLength, secondStart, second)
        // Each decoded piece is followed by one field value in a fixed order: scan id, spoof flag,
        // result code, then error text.
        val withScanId = withId.append((second[0] as String).intern()).append(scanId)

        val thirdSeed = TextUtils.indexOf("", '0', 0, 0) - 1593314269
        val thirdXor = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
        val thirdOffset = (View.getDefaultSize(0, 0) + 65).toShort()
        val thirdLength = TextUtils.getTrimmedLength("") - 52
        val thirdStart = 2020260066 - Drawable.resolveOpacity(0, 0)
        val third = arrayOfNulls<Any>(1)
        decodeInto(thirdSeed, thirdXor, thirdOffset, thirdLength, thirdStart, third)
        val withSpoof = withScanId.append((third[0] as String).intern()).append(isSpoofAttempt)

        val fourthSeed = KeyEvent.normalizeMetaState(0) - 1593314270
        val threadTime = SystemClock.currentThreadTimeMillis()
        val fourthXor = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
        val fourthOffset = (34 - TextUtils.getOffsetBefore("", 0)).toShort()
        val fourthLength = View.MeasureSpec.makeMeasureSpec(0, 0) - 52
        val minVolume = AudioTrack.getMinVolume()
        val fourthStart = 2020260081 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val fourth = arrayOfNulls<Any>(1)
        decodeInto(fourthSeed, fourthXor, fourthOffset, fourthLength, fourthStart, fourth)
        val withCode = withSpoof.append((fourth[0] as String).intern()).append(code)

        val fifthSeed = TextUtils.getOffsetBefore("", 0) - 1593314270
        val fifthXor = TextUtils.indexOf("", "", 0, 0).toByte()
        val fifthOffset = (98 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort()
        val fifthLength = ImageFormat.getBitsPerPixel(0) - 51
        val fifthStart = 2003482878 - Color.rgb(0, 0, 0)
        val fifth = arrayOfNulls<Any>(1)
        decodeInto(fifthSeed, fifthXor, fifthOffset, fifthLength, fifthStart, fifth)
        // A null errorText is appended by StringBuilder as the four characters "null".
        val withError = withCode.append((fifth[0] as String).intern()).append(errorText)

        val sixthSeed = KeyEvent.normalizeMetaState(0) - 1593314273
        val sixthXor = TextUtils.getOffsetBefore("", 0).toByte()
        val sixthOffset = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 7).toShort()
        val sixthLength = (ViewConfiguration.getEdgeSlop() shr 16) - 52
        val sixthStart = ExpandableListView.getPackedPositionType(0L) + 2020260102
        val sixth = arrayOfNulls<Any>(1)
        decodeInto(sixthSeed, sixthXor, sixthOffset, sixthLength, sixthStart, sixth)
        // The sixth piece closes the text without a value after it. The trailing also only steps
        // showCloseButton after the string is built.
        return withError.append((sixth[0] as String).intern()).toString()
            .also { showCloseButton = (localizationLanguage + 9) % 128 }
    }
}
