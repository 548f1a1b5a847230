/*
 * Formats epoch milliseconds and calendar dates as text, and extracts the year from a timestamp.
 * The date patterns and time zone IDs are not literals: they are built at run time by
 * decryptString or decryptChars. Both routines call helper methods found by reflection through
 * CommonConfigBuilder.resolveClass and keep them in CommonConfigBuilder.methodCache under fixed
 * int keys. Key material lives in shared fields set by initBytes and initLongs in the init block,
 * so it must be in place before any decoding. Every public formatter ends by building a
 * SimpleDateFormat through newFormat, and createFormat also sets a time zone.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

object DateUtils {
    /**
     * Byte source that decodeString walks with a running sum. initBytes sets it to a non-null
     * array, so decodeString takes its non-null path.
     */
    private var cipherBytes: ByteArray? = null
    private var cipherSeed: Int = 0
    /**
     * lateinit, so it must be assigned by initLongs before decryptChars indexes it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var charTable: CharArray
    /**
     * Combined with a fixed mask and XORed into each per-character result in decryptString.
     */
    private var longKey: Long = 0L
    /**
     * Passed as the third long argument to the reflective combining method in decryptChars.
     */
    private var longKey2: Long = 0L
    /**
     * The *Next fields are recomputed as (base + constant) % 128 in many methods. tempIndex and
     * counter are only assigned here, so each computed value stays in 0..127.
     */
    private var tempIndex: Int = 0
    private var tempIndexNext: Int = 0
    private var counter: Int = 0
    private var counterNext: Int = 0

    /**
     * initBytes runs before initLongs, and both run before any decoding method can be reached
     * through this object. With counter at 0, counterNext ends at 57.
     */
    init {
        initBytes()
        tempIndex = 0
        tempIndexNext = 1
        counter = 0
        counterNext = 1
        initLongs()
        counterNext = (counter + 57) % 128
    }

    // Builds a reflective method name from cipherBytes, one byte per char.
    private fun decodeString(length: Byte, start: Int, base: Short): String {
        val bytes = cipherBytes
        // The output holds length * 3 + 1 bytes: length 0 gives one byte and length 2 gives seven.
        val last = length * 3
        // start selects the first byte read: start 0 reads from index 4 and start 1 reads from
        // index 2.
        var pos = 4 - start * 2
        var value = base + 97
        val out = ByteArray(last + 1)
        var index = -1
        // When no byte array is set, the running value and read position are shifted instead. With
        // length 0 the loop returns before any read, so null does not fail in that case.
        if (bytes == null) {
            value += pos
            pos++
        }
        // Each pass stores the running value and then adds the next byte. Every output byte is
        // therefore base + 97 plus the sum of the bytes read so far, and bytes are read only while
        // index < last.
        while (true) {
            index++
            out[index] = value.toByte()
            if (index == last) {
                // The mask maps every byte to a char code in 0..255, so negative bytes become
                // 128..255 instead of sign-extended values.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            val next = bytes!![pos]
            pos++
            value += next
        }
    }

    @JvmStatic
    fun formatEpoch(value: Long): String {
        // The pattern comes from decryptString with a key computed from platform calls. intern()
        // returns the canonical instance of that pattern string.
        val key = 43626 - TextUtils.lastIndexOf("", '0', 0)
        val values: Array<Any?> = arrayOfNulls(1)
        decryptString("", key, values)
        val pattern: String = (values[0] as String).intern()
        // seed, offset and count select a slice of charTable for decryptChars. The result becomes
        // the time zone ID passed to createFormat.
        val seed = (42598 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val offset = 7 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val count = 3 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val values2: Array<Any?> = arrayOfNulls(1)
        decryptChars(seed, offset, count, values2)
        // Because createFormat sets the time zone, the text reflects that zone rather than the
        // device default.
        val formattedDate = createFormat(pattern, (values2[0] as String).intern()).format(Date(value))
        // counter is never changed after init, so step is 0 + 99 = 99, which is odd, and the
        // formatted string is returned.
        val step = counter + 99
        counterNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return formattedDate
    }

    @JvmStatic
    fun parseYear(args: Array<Any?>, dispatchKey: Int, dispatchCheck: Int, timestamp: Int): Any {
        // args[0] must be a Number; getYear passes a Long, and anything else throws
        // ClassCastException. The remaining three parameters are not read in this body.
        val dateMillis = (args[0] as Number).toLong()
        val key = 32117 - TextUtils.indexOf("", "", 0, 0)
        val values: Array<Any?> = arrayOfNulls(1)
        decryptString("", key, values)
        // newFormat uses Locale.US and the default time zone, so the year follows the device's
        // zone.
        val formattedDate = newFormat((values[0] as String).intern()).format(Date(dateMillis))
        // parseInt throws NumberFormatException unless the formatted text is a plain signed
        // integer. The year is returned boxed as Any.
        val year = Integer.parseInt(formattedDate)
        counterNext = (counter + 117) % 128
        return year
    }

    /**
     * The decoded string is written into result[0] instead of being returned, and callers read
     * values[0] as a String.
     */
    private fun decryptString(encryptedChars: String, key: Int, result: Array<Any?>) {
        val chars: CharArray = encryptedChars.toCharArray()
        // CipherState carries the key and the current index across the reflective calls. This loop
        // never changes state.index itself, so it ends only if a reflective call advances it.
        val state = CipherState()
        state.key = key
        val length = chars.size
        val decryptedChars = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val index = state.index
            val c = chars[index]
            val decryptedLong: Long = try {
                val args = arrayOf<Any?>(c.code, state, state)
                // Each helper is resolved once, via resolveClass and getMethod, and cached under
                // its int key. Later calls skip the reflective lookup.
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-889751658)
                if (method == null) {
                    val classId = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 71
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (CommonConfigBuilder.resolveClass(
                        classId,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        TextUtils.getTrimmedLength("")
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache.put(-889751658, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // Rethrowing the cause surfaces the target's own exception, and the exception
                // itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
            // Stores the reflective result XORed with longKey XOR the mask. Only the low 16 bits
            // survive the later toInt().toChar() conversion.
            decryptedChars[index] = decryptedLong xor (longKey xor 0x7924f04176545a52L)
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-693219838)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        View.MeasureSpec.getSize(0) + 87,
                        View.combineMeasuredStates(0, 0).toChar(),
                        955 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(
                        decodeString(zero, zero.toInt(), (zero.toInt() or 8).toShort()),
                        Any::class.java, Any::class.java
                    )
                    cache.put(-693219838, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass turns each long into a char and again relies on the reflective call to
        // move state.index forward.
        val resultChars = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val index = state.index
            // With tempIndex at 0, step is 17, which is odd, so each character takes the path
            // after this if-block.
            val step = tempIndex + 17
            tempIndexNext = step % 128
            if (step % 2 == 0) {
                resultChars[index] = decryptedChars[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            87 - Color.green(0),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 955
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(
                            decodeString(zero, zero.toInt(), (zero.toInt() or 8).toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw ArithmeticException("/ by zero")
            }
            // toInt() keeps the low 32 bits and toChar() keeps the low 16 of those, giving one
            // UTF-16 unit per position.
            resultChars[index] = decryptedChars[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-693219838)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        KeyEvent.keyCodeFromString("") + 87,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        TextUtils.indexOf("", "") + 955
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(
                        decodeString(zero, zero.toInt(), (zero.toInt() or 8).toShort()),
                        Any::class.java, Any::class.java
                    )
                    cache.put(-693219838, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val decoded = String(resultChars)
        // step is 0 + 111 = 111, which is odd, so the decoded string is stored in result[0].
        val step = tempIndex + 111
        tempIndexNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        result[0] = decoded
    }

    /**
     * Reads charTable[offset] through charTable[offset + count - 1]. A slice past the end of the
     * table throws ArrayIndexOutOfBoundsException.
     */
    private fun decryptChars(seed: Char, offset: Int, count: Int, result: Array<Any?>) {
        val cursor = CipherCursor()
        val decryptedChars = LongArray(count)
        cursor.position = 0
        while (cursor.position < count) {
            val index = cursor.position
            tempIndexNext = (tempIndex + 43) % 128
            val c1 = charTable[offset + index]
            // The first helper maps the character code to a long. The second combines that long
            // with the position, longKey2 and seed through a (long, long, long, int) method.
            val mixed: Long = try {
                val args = arrayOf<Any?>(c1.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(276083759)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val classId = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 49
                    val marker = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val cls = CommonConfigBuilder.resolveClass(
                        classId,
                        marker,
                        (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 2531
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(
                        decodeString(zero, zero.toInt(), zero.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(276083759, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The position is passed as a long, matching the second parameter type looked up
            // below.
            val position = cursor.position.toLong()
            val key = longKey2
            val value: Long = try {
                val args = arrayOf<Any?>(mixed, position, key, seed.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-408333954)
                if (method == null) {
                    val classId = 49 - TextUtils.indexOf("", '0', 0, 0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val cls = CommonConfigBuilder.resolveClass(
                        classId,
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                        3217 - View.resolveSizeAndState(0, 0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeString(zero, zero.toInt(), (zero + 2).toShort())
                    method = cls.getMethod(
                        name,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-408333954, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decryptedChars[index] = value
            // The loop body never changes cursor.position, so the loop ends only if this call
            // advances it.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-889968282)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        39 - KeyEvent.getDeadChar(0, 0),
                        (17519 - MotionEvent.axisFromString("")).toChar(),
                        View.combineMeasuredStates(0, 0) + 1993
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(
                        decodeString(zero, zero.toInt(), (zero + 3).toShort()),
                        Any::class.java, Any::class.java
                    )
                    cache.put(-889968282, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tempIndexNext = (tempIndex + 67) % 128
        }
        // The second pass narrows each long to its low 16 bits as a char.
        val resultChars = CharArray(count)
        cursor.position = 0
        while (cursor.position < count) {
            val index = cursor.position
            resultChars[index] = decryptedChars[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-889968282)
                if (method == null) {
                    val classId = 39 - KeyEvent.keyCodeFromString("")
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val cls = CommonConfigBuilder.resolveClass(
                        classId,
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 17519).toChar(),
                        Process.getGidForName("") + 1994
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(
                        decodeString(zero, zero.toInt(), (zero + 3).toShort()),
                        Any::class.java, Any::class.java
                    )
                    cache.put(-889968282, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Like decryptString, the text is returned through result[0].
        result[0] = String(resultChars)
    }

    @JvmStatic
    fun initLongs() {
        // Public and repeatable: calling it again resets these three fields to the same values.
        longKey = 8497242206083899523L
        charTable = charArrayOf()
        longKey2 = 1564507875765760853L
    }

    @JvmStatic
    fun initBytes() {
        // Assigns a non-null array, so decodeString never takes its null-shift path after init.
        cipherBytes = byteArrayOf()
        cipherSeed = 134
    }

    @JvmStatic
    fun formatLower(value: Long): String {
        // The seed, offset and count come from platform values. The decoded text is used as the
        // date pattern rather than as a time zone.
        val seed = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val threadTime = SystemClock.currentThreadTimeMillis()
        val count = 8 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val values: Array<Any?> = arrayOfNulls(1)
        decryptChars(seed, offset, count, values)
        val formattedDate = newFormat((values[0] as String).intern()).format(Date(value))
        // Locale.ROOT applies locale-neutral case rules, so the result does not depend on the
        // device language (for example, Turkish dotted and dotless i).
        val lowerDate = formattedDate.lowercase(Locale.ROOT)
        counterNext = (counter + 121) % 128
        return lowerDate
    }

    @JvmStatic
    fun getYear(dateMillis: Long): Int {
        // Only the first argument is read by parseYear. The Any result is cast back to Int, so a
        // non-Int return would throw ClassCastException.
        return (parseYear(
            arrayOf<Any?>(dateMillis), -756429919, 756429919,
            System.currentTimeMillis().toInt()
        ) as Int).toInt()
    }

    @JvmStatic
    fun createFormat(
        pattern: String,
        timeZone: String
    ): SimpleDateFormat {
        // Updates counterNext before and after building the format, and the result always comes
        // from newFormat.
        counterNext = (counter + 93) % 128
        val sdf: SimpleDateFormat = newFormat(pattern)
        // TimeZone.getTimeZone returns GMT for an unrecognised ID instead of throwing, so a bad ID
        // silently formats in GMT.
        sdf.timeZone = TimeZone.getTimeZone(timeZone)
        val step = counter + 5
        counterNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return sdf
    }

    @JvmStatic
    fun formatDate(value: Long): String {
        // The key is derived from the window touch slop shifted right by 8 and added to a
        // constant.
        val key = (ViewConfiguration.getWindowTouchSlop() shr 8) + 7841
        val values: Array<Any?> = arrayOfNulls(1)
        decryptString("", key, values)
        // Formats in Locale.US and the default time zone, unlike formatEpoch, which sets a zone.
        val formattedDate = newFormat((values[0] as String).intern()).format(Date(value))
        val step = counter + 77
        counterNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return formattedDate
    }

    /** The time of day of [value] (milliseconds since the epoch) in the device's short time format. */
    @JvmStatic
    fun formatTime(value: Long): String =
        java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, Locale.getDefault()).format(Date(value))

    @JvmStatic
    fun formatDate(year: Int, month: Int, day: Int): String {
        // The pattern key is derived from View.getDefaultSize and passed to decryptString.
        val key = 43627 - View.getDefaultSize(0, 0)
        val values: Array<Any?> = arrayOfNulls(1)
        decryptString("", key, values)
        // GregorianCalendar months are zero-based, so (year, 1, 5) means the 5th of February. The
        // calendar is lenient, so month 12 rolls over into January of the next year.
        val formattedDate = newFormat((values[0] as String).intern())
            .format(GregorianCalendar(year, month, day).time)
        val step = counter + 55
        counterNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return formattedDate
    }

    private fun newFormat(pattern: String): SimpleDateFormat {
        // Locale.US keeps month names, day names and digits independent of the device locale,
        // while the time zone stays the JVM default.
        val sdf = SimpleDateFormat(pattern, Locale.US)
        val step = counter + 95
        counterNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return sdf
    }
}
