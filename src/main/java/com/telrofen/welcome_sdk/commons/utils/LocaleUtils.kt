/*
 * LocaleUtils returns an uppercase country code, preferring the SIM country ISO from the telephony
 * service and falling back to the country of the first configured locale. The service name is not
 * written as a literal; decryptString builds it at runtime and hands it back through a one-element
 * array. decryptString maps the obfChars table through methods looked up by reflection, takes a
 * slice of it, and then applies a chained per-character step, a rotation, a reversal and a
 * subtraction. Those reflective methods are cached in CommonConfigBuilder.methodCache under fixed
 * int keys, and their names come from decodeString, which reads obfKeyBytes. The init block fills
 * obfKeyBytes and then obfChars when the object first loads, before any caller reaches
 * getCountryCode.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method
import java.util.Locale

object LocaleUtils {

    /**
     * Read by decodeString; when it is null, decodeString takes a separate starting branch.
     */
    private var obfKeyBytes: ByteArray? = null
    private var keySize = 0
    /**
     * Source table for decryptString; when null it is passed through unmapped.
     */
    private var obfChars: CharArray? = null

    init {
        initKeyBytes()
        initObfChars()
    }

    @JvmStatic
    fun getCountryCode(context: Context): String {
        // decryptString returns nothing and writes its result into out[0], so a one-slot holder is
        // needed.
        val serviceName = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, serviceName)
        // The service object is cast to TelephonyManager, so a different type throws
        // ClassCastException.
        val telephonyManager: TelephonyManager =
            context.getSystemService((serviceName[0] as String).intern()) as TelephonyManager
        val countryCode: String =
            telephonyManager.getSimCountryIso().uppercase(Locale.getDefault())
        // An empty SIM ISO, such as when no SIM is present, falls back to the first locale in the
        // resource configuration.
        return if (countryCode.isNotEmpty()) countryCode else context.getResources()
            .getConfiguration().getLocales().get(0).country
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private fun decryptString(str: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
        // ISO_8859_1 maps each char up to code 255 to a single byte; each byte later serves as a
        // per-position flag.
        val bytes: ByteArray? = str?.toByteArray(Charsets.ISO_8859_1)
        val indexHolder = IndexHolder()
        // params must hold at least four entries: offset, length, subtract and rotate, in that
        // order.
        val offset = params[0]
        val length = params[1]
        val subtract = params[2]
        val rotate = params[3]
        val intType = Int::class.javaPrimitiveType

        val keySrc = obfChars
        // Each table char goes through a single-int method; the method is looked up once and then
        // reused from the cache.
        val chars: CharArray? = if (keySrc != null) {
            val decoded = CharArray(keySrc.size)
            for (i in 0 until decoded.size) {
                decoded[i] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-988135443]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - Gravity.getAbsoluteGravity(0, 0),
                            (11005 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1579
                        ) as Class<*>
                        val seed = obfKeyBytes!!.size.toByte()
                        val delta = (seed - 4).toByte()
                        method = type.getMethod(decodeString(seed.toInt(), delta, delta), intType)
                        cache[-988135443] = method
                    }
                    (method as Method).invoke(null, keySrc[i].code) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective invocation exception so callers see the underlying
                    // cause.
                    throw e.cause ?: e
                }
            }
            decoded
        } else {
            keySrc
        }

        var value = CharArray(length)
        // Requires offset + length to stay within the mapped table.
        System.arraycopy(chars, offset, value, 0, length)

        if (bytes != null) {
            val temp = CharArray(length)
            // Chaining value: position 0 is combined with 0, and each later position with the
            // previous output char.
            var keyChar = 0.toChar()
            indexHolder.index = 0
            while (indexHolder.index < length) {
                // A flag byte of 1 selects one two-int method; any other byte selects the other.
                temp[indexHolder.index] = if (bytes[indexHolder.index].toInt() == 1) {
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1513621233]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = CommonConfigBuilder.resolveClass(
                                74 - TextUtils.indexOf("", "", 0, 0),
                                (View.resolveSizeAndState(0, 0, 0) + 30965).toChar(),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 372
                            ) as Class<*>
                            method = type.getMethod("", intType, intType)
                            cache[-1513621233] = method
                        }
                        (method as Method).invoke(null, value[indexHolder.index].code, keyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-152933715]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                39 - View.resolveSizeAndState(0, 0, 0),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17520).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1993
                            ) as Class<*>
                            val seed = 0.toByte()
                            val delta = seed
                            method = type.getMethod(decodeString(seed.toInt(), delta, delta), intType, intType)
                            cache[-152933715] = method
                        }
                        (method as Method).invoke(null, value[indexHolder.index].code, keyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keyChar = temp[indexHolder.index]
                // Advances indexHolder.index
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[656832001]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 43,
                            (KeyEvent.normalizeMetaState(0) + 48504).toChar(),
                            TextUtils.indexOf("", '0') + 2073
                        ) as Class<*>
                        val seed = 3.toByte()
                        val delta = (seed - 3).toByte()
                        method = type.getMethod(
                            decodeString(seed.toInt(), delta, delta),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[656832001] = method
                    }
                    (method as Method).invoke(null, indexHolder, indexHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only runs when str is non-null; a null str skips the chained step entirely.
            value = temp
        }

        // Left rotation, for example "abcde" with rotate 2: "ab" is copied to positions 3 and 4
        // and "cde" to positions 0 to 2, giving "cdeab"; rotate must not exceed length.
        if (rotate > 0) {
            val temp = CharArray(length)
            System.arraycopy(value, 0, temp, 0, length)
            val splitPoint = length - rotate
            System.arraycopy(temp, 0, value, splitPoint, rotate)
            System.arraycopy(temp, rotate, value, 0, splitPoint)
        }

        if (reverse) {
            val temp = CharArray(length)
            indexHolder.index = 0
            while (indexHolder.index < length) {
                // Mirrors the array, so position 0 takes the last char.
                temp[indexHolder.index] = value[length - indexHolder.index - 1]
                indexHolder.index++
            }
            value = temp
        }

        if (subtract > 0) {
            indexHolder.index = 0
            while (indexHolder.index < length) {
                // Shifts every code down, for example code 100 minus 3 gives 97.
                value[indexHolder.index] = (value[indexHolder.index].code - subtract).toChar()
                indexHolder.index++
            }
        }

        out[0] = String(value)
    }

    /**
     * Writes 1 - 2*delta bytes: the first is seed + 107, and each later byte subtracts the next
     * key byte from the running value. With delta -1 and start -1, there are 3 bytes, pos starts
     * at 6, and key[6] and key[7] are subtracted in turn.
     */
    private fun decodeString(seed: Int, start: Byte, delta: Byte): String {
        val doubled = delta * 2
        var value = seed + 107
        val key = obfKeyBytes
        var pos = 4 - start * 2
        val out = ByteArray(1 - doubled)
        val end = 0 - doubled
        var idx = 0
        // Without a key the start value becomes end - pos and pos moves forward one.
        if (key == null) {
            value = end + -pos
            pos++
        }
        while (true) {
            // toByte keeps only the low 8 bits of the running value.
            out[idx] = value.toByte()
            if (idx == end) {
                // ISO_8859_1 turns each byte back into one char of the same code.
                return String(out, Charsets.ISO_8859_1)
            }
            idx++
            value += -key!![pos]
            pos++
        }
    }

    /**
     * Can be called again, which resets obfKeyBytes and keySize.
     */
    @JvmStatic
    fun initKeyBytes() {
        obfKeyBytes = byteArrayOf()
        keySize = 46
    }

    @JvmStatic
    fun initObfChars() {
        obfChars = charArrayOf()
    }
}
