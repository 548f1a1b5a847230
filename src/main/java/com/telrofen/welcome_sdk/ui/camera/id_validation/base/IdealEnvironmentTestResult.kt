/*
 * A data class that pairs an integer result with an optional bitmap and an optional source string,
 * and whose toString builds its text from labels produced at runtime instead of literals. The
 * companion's init block fills a byte table and a key table. getStringValue maps each key char
 * through a method loaded by reflection, gets a shift from a second such method, and then walks
 * its input backwards, writing one char per step. Method handles are cached in
 * CommonConfigBuilder.methodCache under fixed integer keys, so each lookup runs once per key.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method

data class IdealEnvironmentTestResult(val result: Int, val bitmap: Bitmap?, val source: String?) {

    /**
     * Four labels are produced in turn, each written into a one-slot array by getStringValue, and
     * are interleaved with result, bitmap and source; the initial capacity of 96 only sizes the
     * builder.
     */
    override fun toString(): String {
        val builder = StringBuilder(96)
        val prefix = arrayOfNulls<Any>(1)
        // Any process id below 2^22 shifts to 0, so the offset here is 127.
        getStringValue(null, null, "", 127 - (Process.myPid() shr 22), prefix)
        val withResult = builder.append((prefix[0] as String).intern()).append(result)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The sign of the fraction, as -1, 0 or 1, is added to 127, so a zero fraction gives the
        // same offset as the first label.
        val bitmapOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127
        val bitmapLabel = arrayOfNulls<Any>(1)
        getStringValue(null, null, "", bitmapOffset, bitmapLabel)
        val withBitmap = withResult.append((bitmapLabel[0] as String).intern()).append(bitmap)
        val sourceLabel = arrayOfNulls<Any>(1)
        getStringValue(null, null, "", 127 - Gravity.getAbsoluteGravity(0, 0), sourceLabel)
        val withSource = withBitmap.append((sourceLabel[0] as String).intern()).append(source)
        val suffix = arrayOfNulls<Any>(1)
        getStringValue(null, null, "", TextUtils.getOffsetAfter("", 0) + 127, suffix)
        return withSource.append((suffix[0] as String).intern()).toString()
    }

    companion object {

        /**
         * Byte table read by decodeName; initNameData sets it.
         */
        private var byteArray: ByteArray? = null

        private var byteArrayCount = 0

        /**
         * Key table that getStringValue remaps and then indexes for every output char.
         */
        private var keyChars: CharArray? = null

        /**
         * Raw shift passed through a reflective call before it is subtracted from each char.
         */
        private var keyShift = 0

        /**
         * Input-mode flags checked in getStringValue, with the byte flag taking precedence over
         * the char flag.
         */
        private var useCharInput = false

        private var useByteInput = false

        /**
         * Both tables must be set before any toString call, because getStringValue reads
         * byteArray, keyChars and the flags without further checks.
         */
        init {
            initNameData()
            initKeyTable()
        }

        @JvmStatic
        fun initKeyTable() {
            keyChars = charArrayOf()
            keyShift = 1317680235
            useCharInput = true
            useByteInput = true
        }

        @JvmStatic
        fun initNameData() {
            byteArray = byteArrayOf()
            byteArrayCount = 12
        }

        // Builds a reflective member name from the byte table; each byte maps to one char (high byte 0).
        private fun decodeName(base: Byte, length: Short, offset: Short): String {
            // The output holds length * 3 + 1 bytes; with length 0 the size is 1, so the loop
            // stores only the starting value and returns before it reads the table.
            var index = offset * 2 + 4
            val data = byteArray
            val size = length * 3 + 1
            var value = base + 119
            val output = ByteArray(size)
            var count = 0
            // With no table, the start index and starting value are moved instead, and the size is
            // added to the value.
            if (data == null) {
                index++
                value = size + value
            }
            // Each next byte is the previous value plus a table entry, so the table holds
            // differences, not chars.
            while (true) {
                output[count] = value.toByte()
                if (++count == size) {
                    return String(output, Charsets.ISO_8859_1)
                }
                val next = data!![index]
                index++
                value += next
            }
        }

        // Decodes a string through the key table and writes it to destination[0].
        private fun getStringValue(
            charInput: String?,
            codeInput: IntArray?,
            fieldObject: String?,
            fieldValue: Int,
            destination: Array<Any?>
        ) {
            var input: ByteArray? = null
            if (fieldObject != null) {
                input = fieldObject.toByteArray(charset(""))
            }
            val chars: CharArray? = charInput?.toCharArray()
            val cursor = DecodeCursor()
            // Each key char is passed through the cached reflective method to build a new table;
            // with the empty table set by initKeyTable the loop body never runs.
            var table = keyChars
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val mappedChar = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                Color.argb(0, 0, 0, 0) + 41,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3611
                            ) as Class<*>
                            val base: Byte = 1
                            val zero = (base - 1).toByte()
                            method = owner.getMethod(
                                decodeName(base, zero.toShort(), zero.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures from the invoked method; rethrowing the cause
                        // surfaces the original exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            // The shift comes from passing keyShift through another reflective method, cached
            // under its own key.
            val shift = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 67,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1925 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val base: Byte = 0
                    method = owner.getMethod(
                        decodeName(base, base.toShort(), base.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, keyShift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // initKeyTable sets both flags to true, so this byte branch is taken and returns
            // before the other two.
            if (useByteInput) {
                val bytes = input!!
                cursor.length = bytes.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read back to front: with 3 bytes, step 0 reads bytes[2]. fieldValue
                    // is added to the byte, and the table char minus the shift is stored.
                    output[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + fieldValue] - shift
                    // This loop has no increment of its own. It ends only if the reflective call,
                    // which receives the cursor twice, advances cursor.index.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val classId = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = CommonConfigBuilder.resolveClass(
                                classId,
                                (uptimeMillis.compareTo(0L) - 1).toChar(),
                                Drawable.resolveOpacity(0, 0) + 2646
                            ) as Class<*>
                            val base: Byte = 2
                            val zero = (base - 2).toByte()
                            method = owner.getMethod(
                                decodeName(base, zero.toShort(), zero.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                destination[0] = String(output)
                return
            }
            // The char path works like the byte path, but subtracts fieldValue from each char code
            // instead of adding it.
            if (useCharInput) {
                val text = chars!!
                cursor.length = text.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // With 2 chars, step 0 reads text[1], and its code minus fieldValue indexes
                    // the table.
                    output[cursor.index] = table!![text[cursor.length - 1 - cursor.index].code - fieldValue] - shift
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        // This branch resolves the same cache key as the byte path with other
                        // arguments, so whichever branch runs first stores the method that both
                        // use.
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "", 0) + 34,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                TextUtils.indexOf("", "") + 2646
                            ) as Class<*>
                            val base: Byte = 2
                            val zero = (base - 2).toByte()
                            method = owner.getMethod(
                                decodeName(base, zero.toShort(), zero.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                destination[0] = String(output)
                return
            }
            // When neither flag is set, raw int codes are used, and the loop advances the cursor
            // itself with no reflective call.
            val codes = codeInput!!
            cursor.length = codes.size
            val output = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                output[cursor.index] = table!![codes[cursor.length - 1 - cursor.index] - fieldValue] - shift
                cursor.index++
            }
            destination[0] = String(output)
        }
    }
}
