package com.telrofen.welcome_sdk.commons.statsig

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ThresholdHolder
import java.lang.reflect.Method
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal object StatsigInitializedOrNull {
    private var counterA = 0
    private var counterB = 1
    private var mixA = 0
    private var mixB = 1
    private var charTable = charArrayOf()
    private var cipherBytes: ByteArray? = byteArrayOf()
    private var cipherKey = 0
    private var seedValue = 4612738425631355898L

    init {
        initCipher()
        counterA = 0
        counterB = 1
        mixA = 0
        mixB = 1
        charTable = charArrayOf()
        seedValue = 4612738425631355898L
    }

    private fun initCipher() {
        cipherBytes = byteArrayOf()
        cipherKey = 251
    }

    private fun decodeString(lengthSeed: Short, valueSeed: Byte, offsetSeed: Short): String {
        var i = 100 - valueSeed
        val n = lengthSeed * 4
        val table = cipherBytes
        var offStart = offsetSeed * 3 + 4
        val decoded = ByteArray(1 - n)
        val last = 0 - n
        var idx = 0
        if (table == null) {
            i += offStart++
        }
        while (true) {
            decoded[idx] = i.toByte()
            if (idx == last) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            idx++
            val next = table!![offStart]
            offStart++
            i = next + i
        }
    }

    private fun decodeChars(seedChar: Char, offset: Int, count: Int, out: Array<Any?>) {
        val methodCache = CommonConfigBuilder.methodCache

        val ref0 = ThresholdHolder()
        val codes = LongArray(count)
        ref0.index = 0

        while (ref0.index < count) {
            val position = ref0.index
            counterB = (counterA + 3) % 128

            // get code of char at table[offset+i]
            val tableChar = charTable[offset + position]
            val codeL: Long
            try {
                var m = methodCache[276083759]
                if (m == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = CommonConfigBuilder.resolveClass(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 48,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 2532
                    ) as Class<*>
                    m = cls.getMethod(decodeString(0, 3, 0), Int::class.java)
                    methodCache[276083759] = m
                }
                val charCode = (m as Method).invoke(null, tableChar.code) as Long

                val l = ref0.index.toLong()

                var m2 = methodCache[-408333954]
                if (m2 == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = CommonConfigBuilder.resolveClass(
                        50 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (timeout.compareTo(0L) - 1).toChar(),
                        3217 - (ViewConfiguration.getEdgeSlop() shr 16)
                    ) as Class<*>
                    m2 = cls.getMethod(
                        decodeString(0, 1, 0),
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    )
                    methodCache[-408333954] = m2
                }
                codeL = (m2 as Method).invoke(null, charCode, l, seedValue, seedChar.code) as Long
            } catch (e: Throwable) {
                // unwrap reflection failures and rethrow
                throw e.cause ?: e
            }
            codes[position] = codeL

            try {
                // step the holder through the cached reflective method
                var m3 = methodCache[-889968282]
                if (m3 == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        View.MeasureSpec.getMode(0) + 39,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17520).toChar(),
                        1992 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ) as Class<*>
                    m3 = cls.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-889968282] = m3
                }
                (m3 as Method).invoke(null, ref0, ref0)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        val sb = CharArray(count)
        ref0.index = 0
        while (ref0.index < count) {
            counterB = (counterA + 107) % 128
            sb[ref0.index] = codes[ref0.index].toInt().toChar()

            try {
                var m4 = methodCache[-889968282]
                if (m4 == null) {
                    val cls2 = CommonConfigBuilder.resolveClass(
                        39 - View.resolveSize(0, 0),
                        (17520 - KeyEvent.keyCodeFromString("")).toChar(),
                        1993 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>
                    m4 = cls2.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-889968282] = m4
                }
                (m4 as Method).invoke(null, ref0, ref0)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(sb)
    }

    suspend fun StateFlow<Boolean>.initializedOrNull(): Boolean {
        return this.filter { it }.first()
    }
}
