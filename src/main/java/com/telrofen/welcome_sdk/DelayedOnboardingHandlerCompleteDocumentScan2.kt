/*
 * Logs a Throwable through Logger2.instance with a message built at call time. invoke wraps
 * logError, which gets the message from decryptString through a one-slot array. decryptString
 * seeds XorDecoder from sequenceKey, XORs each later char with one of the first four, and maps it
 * through two helpers resolved by reflection and cached in CommonConfigBuilder.methodCache. The
 * init block must set encodedData and sequenceKey before any call.
 */
package com.telrofen.welcome_sdk

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import logging.Logger2
import java.lang.reflect.Method

internal object DelayedOnboardingHandlerCompleteDocumentScan2 : (Throwable) -> Unit {
    private var stepB = 1
    private var encodedOffset = 0
    /**
     * XORed with a constant to seed XorDecoder.decode, and passed unchanged with every char to the
     * first helper; set only by initSequenceKey.
     */
    private var sequenceKey = 0L
    private var encodedData: ByteArray? = null
    private var stepA = 0
    private var slotB = 1
    private var slotA = 0

    init {
        initEncoded()
        slotA = 0
        slotB = 1
        stepA = 0
        stepB = 1
        initSequenceKey()
        // stepB is 1 here, so i is 46, stepA becomes 46 and the odd branch is skipped.
        val i = stepB + 45
        stepA = i % 128
        if (i % 2 != 0) {
            10 / 0
        }
    }

    /**
     * Builds a short string from the embedded byte table.
     */
    private fun decodeString(b1: Byte, b2: Byte, b3: Byte): String {
        var index = b1 * 2 + 4
        val encoded = encodedData
        var c = b3 * 2 + 116
        val scaled = b2 * 3
        // The only call passes b2 = 0, so the buffer holds one byte and the loop returns when i2
        // equals last, before it reads encodedData.
        val buffer = ByteArray(1 - scaled)
        val last = 0 - scaled
        var i2 = 0
        if (encoded == null) {
            c = index + -last
            index++
        }
        while (true) {
            buffer[i2] = c.toByte()
            if (i2 == last) {
                return java.lang.String(buffer, 0).toString()
            }
            i2++
            c += -encoded!![index]
            index++
        }
    }

    /**
     * Logs p1 with the decrypted message, then throws NullPointerException if stepA + 105 is even.
     * On the first call after init stepA is 90, so i1 is 195 and nothing is thrown.
     */
    private fun logError(p1: Throwable) {
        stepA = (stepB + 89) % 128
        val logger = Logger2.instance
        val i = KeyEvent.normalizeMetaState(0) + 1
        val objArr = arrayOfNulls<Any>(1)
        decryptString(
            "",
            i,
            objArr
        )
        logger.error(p1, (objArr[0] as String).intern())
        val i1 = stepA + 105
        stepB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun initSequenceKey() {
        sequenceKey = 5491919103501796362L
    }

    /**
     * Decrypts [s] through reflectively resolved helpers and stores the result in arrayOfNulls[0].
     */
    private fun decryptString(s: String?, i: Int, arrayOfNulls: Array<Any?>) {
        // On the first call slotB is 1, so i1 is 38 and no exception is thrown.
        val i1 = slotB + 37
        slotA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val charArray = if (s != null) {
            val chars = s.toCharArray()
            slotB = (slotA + 27) % 128
            chars
        } else {
            null
        }
        val state = XorDecoder()
        // The first four decoded chars are left out of the result; each later char is XORed with
        // the one at index % 4 before the helper call.
        val cArr1 = XorDecoder.decode(sequenceKey xor -0x71ddf7b3f1878c1bL, charArray, i)
        state.index = 4
        // state.index is never incremented here; the loop ends only when the second helper, called
        // with state, advances it.
        while (state.index < cArr1.size) {
            val index = state.index
            val i3 = index - 4
            state.offset = i3
            // For example, at index 9 the offset is 5 and the char is XORed with cArr1[1].
            val l = (cArr1[index].code xor cArr1[index % 4].code).toLong()
            val l1 = i3.toLong()
            val key = sequenceKey
            val charValue = try {
                val os1 = arrayOf<Any?>(l, l1, key)
                val cache = CommonConfigBuilder.methodCache
                // Resolution runs only on a cache miss; later calls reuse the stored Method.
                var method = cache[-1815179041]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        79 - View.getDefaultSize(0, 0),
                        (48234 - Drawable.resolveOpacity(0, 0)).toChar(),
                        TextUtils.indexOf("", "", 0) + 445
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = cls.getMethod("", longType, longType, longType)
                    cache[-1815179041] = method
                }
                (method as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the helper's own exception instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
            cArr1[index] = charValue
            try {
                val os1 = arrayOf<Any?>(state, state)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-510646515]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val cls = CommonConfigBuilder.resolveClass(
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 87,
                        ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                        955 - TextUtils.getTrimmedLength("")
                    ) as Class<*>
                    method = cls.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-510646515] = method
                }
                (method as Method).invoke(null, *os1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // For a decoded array of 7 chars, the message has 3, taken from indexes 4 to 6.
        arrayOfNulls[0] = String(cArr1, 4, cArr1.size - 4)
    }

    fun initEncoded() {
        encodedData = byteArrayOf()
        encodedOffset = 120
    }

    /**
     * Updates stepA around logError, and any exception from logError or decryptString reaches the
     * caller.
     */
    override fun invoke(p1: Throwable) {
        stepA = (stepB + 47) % 128
        logError(p1)
        stepA = (stepB + 1) % 128
    }

}
