/*
 * Parses a deep link URI into a DeepLinkData holding its first path segment and two query
 * parameter values, and logs the raw link first. The log prefix and both query parameter names are
 * produced at run time by decryptInto. decryptInto runs each input char through reflectively
 * resolved helpers cached in CommonConfigBuilder.methodCache and XORs the results with the seed.
 * The object's initializer must run initKeys and initSeed before any decoding, because
 * decodeString reads keyBytes and decryptInto reads seed. Small counter fields are updated along
 * the way and checked for parity at the end of init and parse.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.data.DeepLinkData

import java.lang.reflect.Method

import logging.Logger2

object DeepLinkParser {

    /**
     * Key table read by decodeString; set by initKeys from the initializer.
     */
    private var keyBytes: ByteArray? = null

    private var keyOffset: Int = 0

    /**
     * Mask used by decryptInto, combined with a fixed constant and XORed into every value returned
     * by the first helper.
     */
    private var seed: Long = 0

    // Counters that only feed the parity checks of the string decoder and the parser.
    private var tokenA: Int = 0

    private var sequenceB: Int = 0

    private var tokenB: Int = 0

    private var sequenceA: Int = 0

    /**
     * Runs initKeys before initSeed, both before any decode call. With tokenB at 0, next is 107,
     * so sequenceA becomes 107 and the odd sum skips the throw.
     */
    init {
        initKeys()
        tokenA = 0
        sequenceB = 1
        tokenB = 0
        sequenceA = 1
        initSeed()
        val next = tokenB + 107
        sequenceA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflective method name from the key table; each output byte becomes the low byte of a char.
    private fun decodeString(keyLength: Short, offset: Int, count: Int): String {
        val bytes = keyBytes
        // last is both the final index written and one less than the output length, so a keyLength
        // of 0 gives a one-byte result.
        val last = keyLength * 2
        var index = offset + 4
        var value = 105 - count * 4
        val result = ByteArray(last + 1)
        var position = 0
        if (bytes == null) {
            value = index + -last
        }
        // Each pass writes the current value, then steps index and subtracts the next key byte.
        // With the arguments decryptInto passes (keyLength 0, offset -1, count 0), last is 0, so
        // the loop returns after the first write without reading keyBytes.
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                // Masking with 0xff maps each byte to a char in 0..255, so negative bytes do not
                // sign-extend.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            position++
            index++
            value += -bytes!![index]
        }
    }

    // Decodes an encrypted string through reflectively resolved helpers and stores it in output[0].
    private fun decryptInto(encryptedValue: String, offset: Int, output: Array<Any?>) {
        val chars = encryptedValue.toCharArray()
        val config = DecoderState()
        // config carries the key in index and the loop cursor in position; it is passed to every
        // helper call, which can read and change both.
        config.index = offset
        val length = chars.size
        val encoded = LongArray(length)
        config.position = 0
        // Only the second helper call can change config.position, so this loop ends only if that
        // call advances it.
        while (config.position < chars.size) {
            val position = config.position
            val ch = chars[position]
            val methodCache = CommonConfigBuilder.methodCache
            val value: Long = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = config
                args[1] = config
                args[0] = ch.code
                // Resolved methods are cached under fixed int keys so each reflective lookup
                // happens once; the second loop reuses the -693219838 entry.
                var method = methodCache[-889751658]
                if (method == null) {
                    method = (CommonConfigBuilder.resolveClass(
                        MotionEvent.axisFromString("") + 72,
                        Color.red(0).toChar(),
                        -1 - MotionEvent.axisFromString("")
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    methodCache.put(-889751658, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Reflective invoke wraps exceptions thrown by the helper, so the cause is
                // rethrown to surface the helper's own exception type.
                throw e.cause ?: e
            }
            // The seed is XORed with a fixed constant and then with the helper result; only the
            // low 16 bits survive the later conversion to char.
            encoded[position] = value xor (seed xor 0x7924f04176545a52L)
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = config
                args[0] = config
                var method = methodCache[-693219838]
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val stateClass = CommonConfigBuilder.resolveClass(
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 87,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        955 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = stateClass.getMethod(
                        decodeString(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache.put(-693219838, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Second pass rewinds position and turns each stored value into a char, again relying on
        // the helper to advance the cursor.
        val decoded = CharArray(length)
        config.position = 0
        sequenceB = (tokenA + 11) % 128
        while (config.position < chars.size) {
            val position = config.position
            // toInt keeps the low 32 bits and toChar keeps the low 16.
            decoded[position] = encoded[position].toInt().toChar()
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = config
                args[0] = config
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-693219838]
                if (method == null) {
                    val stateClass = CommonConfigBuilder.resolveClass(
                        AndroidCharacter.getMirror('0').code + 39,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        955 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = stateClass.getMethod(
                        decodeString(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache.put(-693219838, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = String(decoded)
        tokenA = (sequenceB + 85) % 128
        // The decoded text is handed back through the one-element array.
        output[0] = result
    }

    @JvmStatic
    fun parse(strinRaw: String): DeepLinkData {
        var secondaryParameter = ""
        val logger = Logger2.instance
        val builder = StringBuilder(27)
        // Each decode key is a fixed constant adjusted by the result of a platform call.
        val prefixKey = 54502 - TextUtils.lastIndexOf("", '0', 0)
        val prefix = arrayOfNulls<Any>(1)
        decryptInto("", prefixKey, prefix)
        // Logs the decoded prefix followed by the raw link; intern returns the pooled copy of the
        // decoded string.
        logger.d(builder.append((prefix[0] as String).intern()).append(strinRaw).toString())
        val uri = Uri.parse(strinRaw)
        val pathSegments = uri.pathSegments
        // Becomes an empty string when the URI has no path segments.
        val segment: String = pathSegments.firstOrNull() ?: ""
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos is positive on a running device, so the sign term is 1 and the key
        // is 59333.
        val primaryKey = 59334 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val primaryName = arrayOfNulls<Any>(1)
        decryptInto("", primaryKey, primaryName)
        var primaryParameter = uri.getQueryParameter((primaryName[0] as String).intern())
        // A missing parameter becomes an empty string, so neither query lookup passes null into
        // DeepLinkData.
        if (primaryParameter == null) {
            sequenceA = (tokenB + 101) % 128
            primaryParameter = ""
        }
        val secondaryKey = 22861 - ExpandableListView.getPackedPositionType(0L)
        val secondaryName = arrayOfNulls<Any>(1)
        decryptInto("", secondaryKey, secondaryName)
        val queryParameter = uri.getQueryParameter((secondaryName[0] as String).intern())
        if (queryParameter == null) {
            tokenB = (sequenceA + 85) % 128
        } else {
            secondaryParameter = queryParameter
        }
        // Arguments are in the order segment, primary value, secondary value.
        val data = DeepLinkData(segment, primaryParameter, secondaryParameter)
        val next = tokenB + 109
        sequenceA = next % 128
        // Parity check on the updated counters; an even sum throws NullPointerException instead of
        // returning the data.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return data
    }

    @JvmStatic
    fun initKeys() {
        // Called from init; decodeString reads this array.
        keyBytes = byteArrayOf()
        keyOffset = 72
    }

    @JvmStatic
    fun initSeed() {
        // Called from init after initKeys; decryptInto reads this value through the seed field.
        seed = -2153429274555081939L
    }
}
