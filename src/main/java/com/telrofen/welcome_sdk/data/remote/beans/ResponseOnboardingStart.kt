/*
 * Holds the values returned by an onboarding-start call and builds them from an HTTP response
 * body. The companion's fromBody parses the body as JSON and reads each field under a key rebuilt
 * at runtime by decodeKey or decodeKeyChars, while toString rebuilds its field labels the same way
 * through decodeLabel and decodeLabelChars. Each decoder looks up helper methods reflectively
 * through CommonConfigBuilder.loadClass and stores them in the shared
 * CommonConfigBuilder.methodCache, so a helper is loaded once and reused by later calls. An
 * instance cannot change after construction and compares by all eleven fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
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
import com.telrofen.welcome_sdk.DecodeIndex
import com.telrofen.welcome_sdk.data.FlowType
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Every value is a private val fixed at construction and exposed only through the get...Value
 * methods below. Timeouts and retries are plain Ints with no range check here; fromBody supplies
 * 25 and 3 when the JSON leaves them out.
 */
public class ResponseOnboardingStart(
    private val token: String?,
    private val interviewId: String?,
    private val interviewCode: String?,
    private val idCaptureTimeout: Int,
    private val ralbeZoTimeout: Int,
    private val idCaptureRetries: Int,
    private val ralbeZoRetries: Int,
    private val isExistingSession: Boolean,
    private val flowType: FlowType?,
    private val optinEnabled: Boolean,
    private val optinCompanyName: String?
) {

    /**
     * Builds an instance with only timing, retry and opt-in values set: token, interviewId and
     * interviewCode become null, isExistingSession false and flowType null. Positional arguments
     * after the named ones map in order onto the remaining primary-constructor parameters, so
     * reordering either list would swap values of the same type, such as the two timeout Ints,
     * without a compile error.
     */
    constructor(
        idCaptureTimeout: Int,
        ralbeZoTimeout: Int,
        idCaptureRetries: Int,
        ralbeZoRetries: Int,
        optInEnabled: Boolean,
        optInCompanyName: String?
    ) : this(
        token = null,
        interviewId = null,
        interviewCode = null,
        idCaptureTimeout,
        ralbeZoTimeout,
        idCaptureRetries,
        ralbeZoRetries,
        isExistingSession = false,
        flowType = null,
        optInEnabled,
        optInCompanyName
    )

    /**
     * Each getter returns its constructor value unchanged; the nullable ones stay null when the
     * instance came from the secondary constructor.
     */
    public fun getTokenValue(): String? = token

    public fun getInterviewIdValue(): String? = interviewId

    public fun getRalbeZoTimeoutValue(): Int = ralbeZoTimeout

    public fun getExistingSessionValue(): Boolean = isExistingSession

    public fun getOptinEnabledValue(): Boolean = optinEnabled

    public fun getOptinCompanyNameValue(): String? = optinCompanyName

    public fun getFlowTypeValue(): FlowType? = flowType

    public fun getInterviewCodeValue(): String? = interviewCode

    public fun getIdCaptureRetriesValue(): Int = idCaptureRetries

    public fun getRalbeZoRetriesValue(): Int = ralbeZoRetries

    public fun getIdCaptureTimeoutValue(): Int = idCaptureTimeout

    /**
     * Value equality over all eleven fields; nullable fields compare with Kotlin's ==, so two
     * nulls count as equal. Any field added to the constructor must be added here and in hashCode
     * to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseOnboardingStart) return false

        if (this.token != other.token) return false
        if (this.interviewId != other.interviewId) return false
        if (this.interviewCode != other.interviewCode) return false
        if (this.idCaptureTimeout != other.idCaptureTimeout) return false
        if (this.ralbeZoTimeout != other.ralbeZoTimeout) return false
        if (this.idCaptureRetries != other.idCaptureRetries) return false
        if (this.ralbeZoRetries != other.ralbeZoRetries) return false
        if (this.isExistingSession != other.isExistingSession) return false
        if (this.flowType != other.flowType) return false
        if (this.optinEnabled != other.optinEnabled) return false
        if (this.optinCompanyName != other.optinCompanyName) return false
        return true
    }

    /**
     * Folds the same eleven fields as equals with the usual multiply-by-31 scheme, mapping null to
     * 0 and booleans to 1 or 0. Example: if two instances differ only in optinEnabled, their
     * results differ by 31 in Int arithmetic, since that field's term is multiplied once more
     * before optinCompanyName is added.
     */
    override fun hashCode(): Int {
        var result = token?.hashCode() ?: 0
        result = 31 * result + (interviewId?.hashCode() ?: 0)
        result = 31 * result + (interviewCode?.hashCode() ?: 0)
        result = 31 * result + idCaptureTimeout
        result = 31 * result + ralbeZoTimeout
        result = 31 * result + idCaptureRetries
        result = 31 * result + ralbeZoRetries
        result = 31 * result + (if (isExistingSession) 1 else 0)
        result = 31 * result + (flowType?.hashCode() ?: 0)
        result = 31 * result + (if (optinEnabled) 1 else 0)
        result = 31 * result + (optinCompanyName?.hashCode() ?: 0)
        return result
    }

    /**
     * Concatenates every field, each preceded by a label decoded at call time and interned, and
     * ends with one more decoded suffix. Labels come from decodeLabel where five numeric seeds are
     * given and from decodeLabelChars otherwise; each seed expression combines a constant with a
     * platform call, so the decoded text depends on both.
     */
    override fun toString(): String {
        // 344 is only the builder's starting capacity, not a length limit. Field values go through
        // StringBuilder.append, so a null String or a null flowType appears as the text null.
        return StringBuilder(344)
            .append(
                decodeLabel(
                    ImageFormat.getBitsPerPixel(0) - 1336949230,
                    (-54 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                    (ExpandableListView.getPackedPositionType(0L) + 65).toShort(),
                    TextUtils.indexOf("", "") - 56,
                    (ViewConfiguration.getEdgeSlop() shr 16) - 1656511584
                ).intern()
            ).append(token)
            .append(decodeLabelChars("", intArrayOf(), true).intern()).append(interviewId)
            .append(
                decodeLabel(
                    AndroidCharacter.getMirror('0').code - 1336949317,
                    (View.resolveSize(0, 0) + 114).toByte(),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 45).toShort(),
                    -56 - (Process.myPid() shr 22),
                    -1656511553 - SystemClock.uptimeMillis().compareTo(0L)
                ).intern()
            ).append(interviewCode)
            .append(
                decodeLabel(
                    -1336949269 - TextUtils.indexOf("", ""),
                    (96 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
                    (-37 - TextUtils.indexOf("", "", 0, 0)).toShort(),
                    -56 - (KeyEvent.getMaxKeyCode() shr 16),
                    ((Process.getThreadPriority(0) + 20) shr 6) - 1656511538
                ).intern()
            ).append(idCaptureTimeout)
            .append(
                decodeLabel(
                    -1336949269 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (SystemClock.uptimeMillis().compareTo(0L) - 85).toByte(),
                    (48 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                    -57 - TextUtils.lastIndexOf("", '0', 0, 0),
                    -1656511519 - Gravity.getAbsoluteGravity(0, 0)
                ).intern()
            ).append(ralbeZoTimeout)
            .append(decodeLabelChars("", intArrayOf(), true).intern()).append(idCaptureRetries)
            .append(decodeLabelChars("", intArrayOf(), false).intern()).append(ralbeZoRetries)
            .append(decodeLabelChars("", intArrayOf(), false).intern()).append(isExistingSession)
            .append(decodeLabelChars("", intArrayOf(), false).intern()).append(flowType)
            .append(decodeLabelChars("", intArrayOf(), true).intern()).append(optinEnabled)
            .append(
                decodeLabel(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1336949270,
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 87).toByte(),
                    (ExpandableListView.getPackedPositionGroup(0L) - 4).toShort(),
                    signOf(AudioTrack.getMinVolume()) - 56,
                    TextUtils.lastIndexOf("", '0') - 1656511495
                ).intern()
            ).append(optinCompanyName)
            .append(decodeLabelChars(null, intArrayOf(), true).intern())
            .toString()
    }

    /**
     * The companion serves as the ResponseMapper for this type, so it can be handed to code that
     * maps response bodies. It also owns all decoding tables and keys, shared by every instance.
     */
    public companion object : ResponseMapper {
        /**
         * XORed into table elements before truncation; because results are cut to Byte, Short or
         * Int, only the low 8, 16 or 32 bits of this value affect them.
         */
        private const val MASK = 0x8c09094e0b97869L

        // Key material for the toString labels
        private const val LABEL_LENGTH_KEY = -524715938
        /**
         * XORed with MASK and added to the starting read position in decodeLabel, and passed to
         * the index helper when the length comes from the table.
         */
        private const val LABEL_OFFSET_KEY = -2113592311
        /**
         * Passed as the key argument of the start helper that writes the first character into the
         * cursor.
         */
        private const val LABEL_START_KEY = -1358347736
        /**
         * Whether this is null chooses the path in decodeLabel: non-null reads bytes, null falls
         * back to labelShorts.
         */
        private val labelBytes: ByteArray? = byteArrayOf()
        private val labelShorts: ShortArray? = null
        /**
         * Each element is passed through a reflectively loaded helper before decodeLabelChars
         * copies a slice of the result.
         */
        private val labelChars: CharArray? = charArrayOf()
        /**
         * Name table read by labelMethodName; its size and its element at index 3 also serve as
         * seeds for some helper names.
         */
        private val labelNameBytes: ByteArray = byteArrayOf()

        // Key material for the JSON keys
        private const val KEY_LENGTH_KEY = -524715917
        /**
         * Same roles as the LABEL_ constants above, used by decodeKey instead of decodeLabel.
         */
        private const val KEY_OFFSET_KEY = 836311611
        private const val KEY_START_KEY = 2084305521
        /**
         * KEY_SEED XOR KEY_SEED_MASK is handed to CharCursor.unpack, and KEY_SEED alone is the
         * third argument of the per-character helper in decodeKeyChars.
         */
        private const val KEY_SEED = 3679922585303306915L
        private const val KEY_SEED_MASK = -0x71ddf7b3f1878c1bL
        /**
         * keyBytes and keyShorts choose between the byte and short paths in decodeKey just as
         * labelBytes and labelShorts do in decodeLabel.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyShorts: ShortArray? = null
        /**
         * Name table for keyMethodName; its size seeds the start helper's name in decodeKey.
         */
        private val keyNameBytes: ByteArray = byteArrayOf()

        /**
         * Parses the body as one JSON object and maps each field. A malformed body throws
         * JSONException and a failed read throws IOException; both reach the caller.
         */
        @Throws(IOException::class, JSONException::class)
        @JvmStatic
        public fun fromBody(body: ResponseBody): ResponseOnboardingStart {
            // OkHttp's ResponseBody.string() reads the whole body into memory and consumes it, so
            // a body can be mapped only once.
            val json = JSONObject(body.string())
            // token uses getString, so a missing token key makes the whole parse throw
            // JSONException. Every other field uses an opt accessor: org.json's optString returns
            // an empty string for a missing key, the timeouts fall back to 25, the retries to 3,
            // the booleans to false, and flowType is whatever FlowType.fromName returns for the
            // decoded fallback name.
            return ResponseOnboardingStart(
                token = json.getString(
                    decodeKey(
                        1669168732 - View.getDefaultSize(0, 0),
                        (signOf(TypedValue.complexToFloat(0)) + 72).toByte(),
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 22).toShort(),
                        SystemClock.elapsedRealtime().compareTo(0L) - 28,
                        Color.red(0) + 782212526
                    ).intern()
                ),
                interviewId = json.optString(
                    decodeKey(
                        1669168721 - TextUtils.getOffsetBefore("", 0),
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 40).toByte(),
                        (88 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                        -27 - KeyEvent.getDeadChar(0, 0),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 782212531
                    ).intern()
                ),
                interviewCode = json.optString(
                    decodeKeyChars("", AndroidCharacter.getMirror('0').code - 48).intern()
                ),
                idCaptureTimeout = json.optInt(
                    decodeKeyChars("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(), 25
                ),
                ralbeZoTimeout = json.optInt(
                    decodeKeyChars("", ViewConfiguration.getMinimumFlingVelocity() shr 16).intern(), 25
                ),
                idCaptureRetries = json.optInt(
                    decodeKey(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1669168720,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 63).toByte(),
                        (signOf(ViewConfiguration.getScrollFriction()) - 76).toShort(),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) - 28,
                        782212543 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                    ).intern(),
                    3
                ),
                ralbeZoRetries = json.optInt(
                    decodeKeyChars("", View.getDefaultSize(0, 0)).intern(), 3
                ),
                isExistingSession = json.optBoolean(
                    decodeKey(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1669168717,
                        (TextUtils.indexOf("", '0', 0) - 56).toByte(),
                        (13 - Color.red(0)).toShort(),
                        -27 - (ViewConfiguration.getEdgeSlop() shr 16),
                        782212558 - signOf(TypedValue.complexToFloat(0))
                    ).intern(),
                    false
                ),
                flowType = FlowType.fromName(
                    json.optString(
                        decodeKeyChars("", Process.getGidForName("") + 1).intern(),
                        decodeKeyChars("", ViewConfiguration.getWindowTouchSlop() shr 8).intern()
                    )
                ),
                optinEnabled = json.optBoolean(
                    decodeKeyChars("", Process.getGidForName("") + 1).intern()
                ),
                optinCompanyName = json.optString(
                    decodeKeyChars("", ViewConfiguration.getScrollDefaultDelay() shr 16).intern()
                )
            )
        }

        /**
         * Bridges the ResponseMapper contract to fromBody; the result is typed Any, so callers
         * cast it back to ResponseOnboardingStart. Exceptions from fromBody pass through
         * unchanged.
         */
        override fun map(body: ResponseBody): Any = fromBody(body)

        /**
         * Returns 1, 0 or -1 by the sign of value; -0.0f compares equal to 0.0f and gives 0, and
         * NaN fails both tests and gives -1. Turns float results from platform calls into small
         * integers inside seed expressions.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Double overload with the same rules, including -1 for NaN.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Builds a reflective method name from the label name table
        private fun labelMethodName(count: Int, start: Int, seed: Int): String {
            // Produces count * 3 + 1 characters: the first is seed + 67, and each later one
            // subtracts the next labelNameBytes entry, read from start + 5 onward, from the
            // running value. With count 0, as at every call here, the loop returns after the first
            // byte, so the name is the single character (seed + 67) and 0xFF and the table is not
            // read inside the loop.
            val last = count * 3
            var position = start + 4
            val table = labelNameBytes
            var value = seed + 67
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                // Truncation to byte wraps large values: a seed of 200 gives 267, which becomes
                // byte 11 and is widened back to char code 11 by the and 0xFF below, so every
                // character stays within 0..255.
                bytes[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value = -table[position] + value
                i++
            }
        }

        // Builds a reflective method name from the key name table
        private fun keyMethodName(count: Int, start: Int, seed: Int): String {
            // Mirror of labelMethodName with count * 4 + 1 characters and table entries added
            // instead of subtracted; every call here passes count 0, so only the first character,
            // (seed + 67) and 0xFF, is produced.
            val table = keyNameBytes
            var position = start + 4
            val last = count * 4
            var value = seed + 67
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                i++
                position++
                value = table[position] + value
            }
        }

        // Decodes a toString label through reflectively loaded helpers
        private fun decodeLabel(seed: Int, xorKey: Byte, addend: Short, lengthSeed: Int, offsetSeed: Int): String {
            // Rebuilds one label in three stages: a helper turns lengthSeed into the character
            // count, a start helper places the first character in cursor.current, and the loop
            // derives each later character from the previous one. A length of 0 or less yields an
            // empty string. decodeKey stores its helpers under the same cache keys, so whichever
            // decoder runs first supplies the Method both reuse.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val intType = Int::class.javaPrimitiveType
            try {
                val cache = CommonConfigBuilder.methodCache
                // The index helper below is looked up under this same key, so once this branch has
                // stored the Method that later lookup finds it.
                var lengthMethod = cache[-1293342587]
                if (lengthMethod == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        39 - (Process.myTid() shr 22),
                        (TextUtils.lastIndexOf("", '0', 0) + 17521).toChar(),
                        1994 - Process.getElapsedCpuTime().compareTo(0L)
                    ) as Class<*>
                    lengthMethod = owner.getMethod(labelMethodName(0, -1, 0), intType, intType)
                    cache[-1293342587] = lengthMethod
                }
                var length = (lengthMethod as Method).invoke(null, lengthSeed, LABEL_LENGTH_KEY) as Int
                // -1 from the length helper means the real length is stored in the table; that
                // case also moves the starting read position one slot higher further down.
                val fromTable = length == -1
                if (fromTable) {
                    var table: ByteArray? = labelBytes
                    if (table != null) {
                        // table is replaced by a helper-decoded copy, and a non-null result
                        // selects the index branch below.
                        val decoded = ByteArray(table.size)
                        for (k in table.indices) {
                            var byteMethod = cache[-987807742]
                            if (byteMethod == null) {
                                val owner = CommonConfigBuilder.loadClass(
                                    79 - TextUtils.indexOf("", "", 0),
                                    (11005 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    1579 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                ) as Class<*>
                                byteMethod = owner.getMethod(labelMethodName(0, -1, 55), intType)
                                cache[-987807742] = byteMethod
                            }
                            decoded[k] = (byteMethod as Method).invoke(null, table[k].toInt()) as Byte
                        }
                        table = decoded
                    }
                    if (table != null) {
                        var indexMethod = cache[-1293342587]
                        if (indexMethod == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                38 - Process.getGidForName(""),
                                (17521 - signOf(AudioTrack.getMaxVolume())).toChar(),
                                View.MeasureSpec.getMode(0) + 1993
                            ) as Class<*>
                            indexMethod = owner.getMethod(labelMethodName(0, -1, 0), intType, intType)
                            cache[-1293342587] = indexMethod
                        }
                        val index = (indexMethod as Method).invoke(null, offsetSeed, LABEL_OFFSET_KEY) as Int
                        // The index helper maps offsetSeed to the slot holding the length byte;
                        // that byte is XORed with MASK, added to the masked LABEL_LENGTH_KEY and
                        // cut back to a byte, so a sum above 127 wraps negative and the label
                        // comes out empty.
                        length = ((labelBytes!![index].toLong() xor MASK).toInt().toByte() +
                            (LABEL_LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        // Short path for when labelBytes is null: the slot is offsetSeed plus the
                        // masked offset key, and the sum is cut to a Short, allowing lengths up to
                        // 32767.
                        length = ((labelShorts!![offsetSeed + (LABEL_OFFSET_KEY.toLong() xor MASK).toInt()].toLong()
                            xor MASK).toInt().toShort() +
                            (LABEL_LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    // Reading starts at the highest slot and walks down through cursor.index--;
                    // with length 4 and fromTable false the slots read are offsetSeed + masked
                    // offset + 2, then + 1, then + 0.
                    cursor.index = offsetSeed + length - 2 + (LABEL_OFFSET_KEY.toLong() xor MASK).toInt() +
                        (if (fromTable) 1 else 0)
                    var startMethod = cache[1823500468]
                    if (startMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 33,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            (Process.myPid() shr 22) + 2157
                        ) as Class<*>
                        startMethod = owner.getMethod(
                            labelMethodName(0, -1, labelNameBytes.size.toByte().toInt()),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache[1823500468] = startMethod
                    }
                    // The start helper receives the cursor, seed, LABEL_START_KEY and the builder
                    // and returns a StringBuilder; the character it leaves in cursor.current is
                    // appended there and becomes the base of the chain below.
                    val started = (startMethod as Method).invoke(null, cursor, seed, LABEL_START_KEY, builder) as StringBuilder
                    started.append(cursor.current)
                    cursor.previous = cursor.current
                    var table: ByteArray? = labelBytes
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (k in table.indices) {
                            decoded[k] = (table[k].toLong() xor MASK).toInt().toByte()
                        }
                        table = decoded
                    }
                    // useBytes depends only on whether labelBytes is null; the loop reads
                    // labelBytes or labelShorts directly and applies MASK to each element itself.
                    val useBytes = table != null
                    cursor.position = 1
                    // Each character is the previous character's code plus ((tableValue + addend),
                    // truncated, XOR xorKey). Example: previous 'a' (97), tableValue + addend = 3
                    // and xorKey 1 give 3 xor 1 = 2, so the next character is 'c' (99). Since each
                    // step builds on the last, one wrong value shifts every character after it.
                    // The loop runs length - 1 times because the first character is already
                    // placed.
                    while (cursor.position < length) {
                        if (useBytes) {
                            val value = (labelBytes!![cursor.index--].toLong() xor MASK).toInt().toByte()
                            cursor.current = (cursor.previous.code +
                                ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = (labelShorts!![cursor.index--].toLong() xor MASK).toInt().toShort()
                            cursor.current = (cursor.previous.code +
                                ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.position++
                    }
                }
                return builder.toString()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing its cause lets the original exception reach the caller, and a
                // Throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Decodes a toString label from the label char table
        private fun decodeLabelChars(text: String?, keys: IntArray, reverse: Boolean): String {
            // Builds a label from count characters of labelChars beginning at start, with keys
            // holding start, count, shift and rotation in that order. When text is non-null its
            // bytes act as per-character flags choosing one of two helpers that combine each
            // character with the previously decoded one; then the slice is rotated, optionally
            // reversed and finally shifted down. A null text skips the helper stage, as in
            // toString's final suffix.
            val bytes = text?.toByteArray(charset(""))
            val index = DecodeIndex()
            val start = keys[0]
            val count = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            val intType = Int::class.javaPrimitiveType
            try {
                var table: CharArray? = labelChars
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (k in table.indices) {
                        val cache = CommonConfigBuilder.methodCache
                        var charMethod = cache[-988135443]
                        if (charMethod == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                79 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                                (11005 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1578
                            ) as Class<*>
                            charMethod = owner.getMethod(labelMethodName(0, -1, 44), intType)
                            cache[-988135443] = charMethod
                        }
                        // Every stored character goes through the helper before the slice is
                        // taken, so start and count index the decoded table.
                        decoded[k] = (charMethod as Method).invoke(null, table[k].code) as Char
                    }
                    table = decoded
                }
                var chars = CharArray(count)
                // start + count must fit within the table, otherwise System.arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, count)
                if (bytes != null) {
                    val decoded = CharArray(count)
                    index.position = 0
                    var previous = '\u0000'
                    while (index.position < count) {
                        val i = index.position
                        val cache = CommonConfigBuilder.methodCache
                        // A flag byte of 1 picks the first helper and any other value the second;
                        // both get the current character and the previous decoded one, so this
                        // stage chains characters like decodeLabel's loop. bytes needs at least
                        // count entries.
                        if (bytes[i] == 1.toByte()) {
                            var method = cache[-1513621233]
                            if (method == null) {
                                method = (CommonConfigBuilder.loadClass(
                                    74 - TextUtils.indexOf("", ""),
                                    (30965 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 372
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            decoded[i] = (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        } else {
                            var method = cache[-152933715]
                            if (method == null) {
                                val owner = CommonConfigBuilder.loadClass(
                                    TextUtils.indexOf("", '0') + 40,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17520).toChar(),
                                    1993 - signOf(PointF.length(0.0f, 0.0f))
                                ) as Class<*>
                                method = owner.getMethod(
                                    labelMethodName(0, -1, (-labelNameBytes[3]).toByte().toInt()),
                                    intType, intType
                                )
                                cache[-152933715] = method
                            }
                            decoded[i] = (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        }
                        // previous is taken from the decoded output, not the input, before the
                        // cursor moves on.
                        previous = decoded[index.position]
                        // Nothing else in this loop changes index.position, so progress rests on
                        // the advance helper, which is given the same DecodeIndex as both
                        // arguments.
                        var advanceMethod = cache[656832001]
                        if (advanceMethod == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                Color.alpha(0) + 43,
                                (Color.argb(0, 0, 0, 0) + 48504).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2072
                            ) as Class<*>
                            advanceMethod = owner.getMethod(labelMethodName(0, -1, 43), Any::class.java, Any::class.java)
                            cache[656832001] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, index, index)
                    }
                    chars = decoded
                }
                // Left rotation by rotation places: with count 5 and rotation 2, split is 3,
                // copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], so abcde becomes
                // cdeab. rotation must not exceed count or split goes negative.
                if (rotation > 0) {
                    val copy = CharArray(count)
                    System.arraycopy(chars, 0, copy, 0, count)
                    val split = count - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation and the two do not commute: cdeab from the example
                // above becomes baedc.
                if (reverse) {
                    val reversed = CharArray(count)
                    index.position = 0
                    while (index.position < count) {
                        val i = index.position
                        reversed[i] = chars[count - i - 1]
                        index.position = i + 1
                    }
                    chars = reversed
                }
                // Lowers every character code by shift; with shift 3, 'd' becomes 'a'. A shift of
                // zero or less leaves the text as it is.
                if (shift > 0) {
                    index.position = 0
                    while (index.position < count) {
                        val i = index.position
                        chars[i] = (chars[i].code - shift).toChar()
                        index.position = i + 1
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a JSON key through reflectively loaded helpers
        private fun decodeKey(seed: Int, xorKey: Byte, addend: Short, lengthSeed: Int, offsetSeed: Int): String {
            // Same three-stage decoding as decodeLabel, reading keyBytes or keyShorts with the
            // KEY_ constants and naming helpers through keyMethodName; on a cache hit the name is
            // never rebuilt.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val intType = Int::class.javaPrimitiveType
            try {
                val cache = CommonConfigBuilder.methodCache
                var lengthMethod = cache[-1293342587]
                if (lengthMethod == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        38 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (17520 - Color.blue(0)).toChar(),
                        1993 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    lengthMethod = owner.getMethod(keyMethodName(0, -1, 0), intType, intType)
                    cache[-1293342587] = lengthMethod
                }
                // As in decodeLabel, -1 means the length is stored in the table, and any other
                // result is used directly.
                var length = (lengthMethod as Method).invoke(null, lengthSeed, KEY_LENGTH_KEY) as Int
                val fromTable = length == -1
                if (fromTable) {
                    var table: ByteArray? = keyBytes
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (k in table.indices) {
                            var byteMethod = cache[-987807742]
                            if (byteMethod == null) {
                                val owner = CommonConfigBuilder.loadClass(
                                    TextUtils.indexOf("", "", 0, 0) + 79,
                                    (11005 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    ExpandableListView.getPackedPositionGroup(0L) + 1579
                                ) as Class<*>
                                byteMethod = owner.getMethod(keyMethodName(0, -1, 55), intType)
                                cache[-987807742] = byteMethod
                            }
                            decoded[k] = (byteMethod as Method).invoke(null, table[k].toInt()) as Byte
                        }
                        table = decoded
                    }
                    if (table != null) {
                        var indexMethod = cache[-1293342587]
                        if (indexMethod == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                39 - View.MeasureSpec.getSize(0),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 17521).toChar(),
                                Color.blue(0) + 1993
                            ) as Class<*>
                            indexMethod = owner.getMethod(keyMethodName(0, -1, 0), intType, intType)
                            cache[-1293342587] = indexMethod
                        }
                        val index = (indexMethod as Method).invoke(null, offsetSeed, KEY_OFFSET_KEY) as Int
                        // Byte-path length, cut to a byte like the label length, so values above
                        // 127 wrap negative and yield an empty key.
                        length = ((keyBytes!![index].toLong() xor MASK).toInt().toByte() +
                            (KEY_LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        length = ((keyShorts!![offsetSeed + (KEY_OFFSET_KEY.toLong() xor MASK).toInt()].toLong()
                            xor MASK).toInt().toShort() +
                            (KEY_LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    // Start slot and the extra step for table-read lengths follow decodeLabel's
                    // formula, with KEY_OFFSET_KEY in place of the label offset.
                    cursor.index = offsetSeed + length - 2 + (KEY_OFFSET_KEY.toLong() xor MASK).toInt() +
                        (if (fromTable) 1 else 0)
                    var startMethod = cache[1823500468]
                    if (startMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            signOf(TypedValue.complexToFloat(0)) + 32,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            signOf(PointF.length(0.0f, 0.0f)) + 2157
                        ) as Class<*>
                        startMethod = owner.getMethod(
                            keyMethodName(0, -1, keyNameBytes.size.toByte().toInt()),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache[1823500468] = startMethod
                    }
                    // The first character comes from the start helper called with KEY_START_KEY.
                    val started = (startMethod as Method).invoke(null, cursor, seed, KEY_START_KEY, builder) as StringBuilder
                    started.append(cursor.current)
                    cursor.previous = cursor.current
                    var table: ByteArray? = keyBytes
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (k in table.indices) {
                            decoded[k] = (table[k].toLong() xor MASK).toInt().toByte()
                        }
                        table = decoded
                    }
                    val useBytes = table != null
                    cursor.position = 1
                    // Same delta chain as decodeLabel: each character adds the transformed table
                    // value to the previous one.
                    while (cursor.position < length) {
                        if (useBytes) {
                            val value = (keyBytes!![cursor.index--].toLong() xor MASK).toInt().toByte()
                            cursor.current = (cursor.previous.code +
                                ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = (keyShorts!![cursor.index--].toLong() xor MASK).toInt().toShort()
                            cursor.current = (cursor.previous.code +
                                ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.position++
                    }
                }
                return builder.toString()
            } catch (e: Throwable) {
                // Unwraps reflective invocation failures the same way as decodeLabel.
                throw e.cause ?: e
            }
        }

        // Decodes a JSON key from the given chars
        private fun decodeKeyChars(text: String?, offset: Int): String {
            // Expands text with CharCursor.unpack using KEY_SEED XOR KEY_SEED_MASK and offset,
            // then rewrites every character from index 4 on; the first four characters act as a
            // repeating key and are dropped from the result. The output has unpack's length minus
            // 4 characters, so unpack must return at least 4 or the final String constructor
            // throws.
            val chars = text?.toCharArray()
            val cursor = CharCursor()
            val decoded = CharCursor.unpack(KEY_SEED xor KEY_SEED_MASK, chars, offset)
            cursor.position = 4
            while (cursor.position < decoded.size) {
                val i = cursor.position
                cursor.offset = i - 4
                // Position i is paired with key character i % 4, so i = 5 is XORed with decoded[1]
                // and i = 8 with decoded[0]; step is i - 4, the character's place in the output.
                val mixed = (decoded[i].code xor decoded[i % 4].code).toLong()
                val step = cursor.offset.toLong()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var charMethod = cache[-1815179041]
                    if (charMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            80 - Process.getElapsedCpuTime().compareTo(0L),
                            (View.getDefaultSize(0, 0) + 48234).toChar(),
                            446 - SystemClock.elapsedRealtime().compareTo(0L)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        charMethod = owner.getMethod("", longType, longType, longType)
                        cache[-1815179041] = charMethod
                    }
                    // The helper takes the XORed value, the step and KEY_SEED as Longs and returns
                    // the final Char, written back in place; decoded[0..3] are never overwritten
                    // because i starts at 4, so the key stays intact for later positions.
                    decoded[i] = (charMethod as Method).invoke(null, mixed, step, KEY_SEED) as Char
                    // cursor.position is changed only through this helper, so the while loop
                    // depends on it to move forward.
                    var advanceMethod = cache[-510646515]
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            86 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            TextUtils.lastIndexOf("", '0') + 956
                        ) as Class<*>
                        advanceMethod = owner.getMethod(keyMethodName(0, -1, 49), Any::class.java, Any::class.java)
                        cache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Each character's helper calls have their own try, so a failure stops
                    // decoding at that character and surfaces the helper's original exception.
                    throw e.cause ?: e
                }
            }
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
