/*
 * Logs a Throwable through Logger2.instance with a message built at call time. invoke asks
 * decryptString for the message, which writes it into a one-slot array. decryptString shifts each
 * input char, maps it through two helpers found by reflection and cached in
 * CommonConfigBuilder.methodCache, then rotates and optionally reverses the chars. decodeString
 * supplies the helper method names from encodedData. The init block must run initEncoded and
 * initKey before any call, because those methods set the table and key that the others read.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import logging.Logger2
import java.lang.reflect.Method

internal object DelayedOnboardingHandlerCompleteCombinedConsent2 : (Throwable) -> Unit {
    private var encodedOffset = 0
    /**
     * Byte table read by decodeString, starting at index 4 - b1 * 3; assigned only by initEncoded.
     */
    private var encodedData: ByteArray? = null
    /**
     * Passed with every shifted char to the first reflective helper; assigned only by initKey.
     */
    private var keyBase = 0
    private var slotA = 0
    private var stepA: Int = 0
    private var stepB: Int = 1
    private var slotB = 1

    init {
        initEncoded()
        slotA = 0
        slotB = 1
        stepA = 0
        stepB = 1
        initKey()
        // With stepA reset to 0, i is 103, so stepB becomes 103 and the even branch is skipped.
        val i = stepA + 103
        stepB = i % 128
        if (i % 2 == 0) {
            12 / 0
        }
    }

    /**
     * Builds a short string from the embedded byte table.
     */
    private fun decodeString(b1: Byte, b2: Byte, s: Short): String {
        val encoded = encodedData
        var index = 4 - b1 * 3
        var value = 101 - s * 3
        // Both calls here pass b2 = 0, so length is 1 and the loop returns after storing the
        // starting value, before it reads encodedData.
        val length = b2 * 3 + 1
        val buffer = ByteArray(length)
        var position = 0
        if (encoded == null) {
            value += index
            index++
        }
        while (true) {
            buffer[position] = value.toByte()
            if (++position == length) {
                // The hibyte constructor gives each byte a char with the same low eight bits,
                // because hibyte is 0.
                return java.lang.String(buffer, 0).toString()
            }
            value += encoded!![index]
            index++
        }
    }

    fun initKey() {
        keyBase = -778713729
    }

    /**
     * Decrypts [s] through reflectively resolved helpers and stores the result in objArr[0].
     */
    private fun decryptString(z: Boolean, values: Int, i: Int, i1: Int, s: String?, objArr: Array<Any?>) {
        slotA = (slotB + 19) % 128
        val charArray = if (s != null) {
            slotA = (slotB + 117) % 128
            s.toCharArray()
        } else {
            null
        }
        // state carries the index and current char between this method and the reflective helpers,
        // which receive it as both arguments.
        val state = CharCipherState()
        var cArr1 = CharArray(i)
        state.index = 0
        // The loop never increments state.index itself; it ends only when the second helper,
        // called with state, advances it.
        while (state.index < i) {
            val index = state.index
            state.current = charArray!![index]
            // Each char is offset by i1 before the first helper maps it together with keyBase.
            val c = (i1 + state.current.code).toChar()
            cArr1[index] = c
            val charValue = try {
                val os1 = arrayOf<Any?>(c.code, keyBase)
                val cache = CommonConfigBuilder.methodCache
                // The cache is keyed by an integer, so the class lookup and getMethod run only on
                // a miss; later calls reuse the stored Method.
                var method = cache[597457832]
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val cls = CommonConfigBuilder.resolveClass(
                        45 - Color.red(0),
                        ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 9461).toChar(),
                        2398 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                    ) as Class<*>
                    val name = decodeString(0, 0, 1)
                    method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[597457832] = method
                }
                (method as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
            cArr1[index] = charValue
            try {
                val os1 = arrayOf<Any?>(state, state)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[182075930]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        48 - Color.green(0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        2531 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>
                    method = cls.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    cache[182075930] = method
                }
                (method as Method).invoke(null, *os1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var i2 = values
        // Rotates left by values, which must not exceed i. For example, abcde with shift 2 copies
        // ab to the end and cde to the front, giving cdeab.
        if (i2 > 0) {
            state.shift = i2
            val cArr2 = CharArray(i)
            System.arraycopy(cArr1, 0, cArr2, 0, i)
            val length = cArr2.size
            val i3 = state.shift
            System.arraycopy(cArr2, 0, cArr1, length - i3, i3)
            i2 = state.shift
            System.arraycopy(cArr2, i2, cArr1, 0, cArr2.size - i2)
        }
        // When z is true, cArr3 receives the chars in reverse order. As in the first loop,
        // state.index advances only through the reflective call.
        if (z) {
            val cArr3 = CharArray(i)
            state.index = 0
            slotB = (slotA + 1) % 128
            while (true) {
                if (state.index >= i) {
                    break
                }
                slotB = (slotA + 99) % 128
                cArr3[state.index] = cArr1[(cArr1.size - state.index) - 1]
                try {
                    val os1 = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getEdgeSlop() shr 16),
                            Color.argb(0, 0, 0, 0).toChar(),
                            2532 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            cArr1 = cArr3
        }
        // The function returns nothing, so callers read and cast objArr[0].
        objArr[0] = String(cArr1)
        slotA = (slotB + 117) % 128
    }

    fun initEncoded() {
        encodedData = byteArrayOf()
        encodedOffset = 117
    }

    /**
     * Builds the message through decryptString, with its length, shift and offset taken from
     * Android calls, then logs it with p1.
     */
    override fun invoke(p1: Throwable) {
        val i = stepB + 107
        stepA = i % 128
        // On the first call stepB is 103, so i is 210 and i1 is 0, and the call finishes without
        // throwing.
        val i1 = i % 2
        stepA = (stepB + 85) % 128
        val logger = Logger2.instance
        val objArr = arrayOfNulls<Any>(1)
        decryptString(
            z = true,
            49 - View.MeasureSpec.getMode(0),
            58 - ImageFormat.getBitsPerPixel(0),
            View.getDefaultSize(0, 0) + 134,
            "",
            objArr
        )
        logger.error(
            p1,
            (objArr[0] as String).intern()
        )
        stepA = (stepB + 73) % 128
        if (i1 != 0) {
            throw NullPointerException()
        }
        stepB = (stepA + 75) % 128
    }

}
