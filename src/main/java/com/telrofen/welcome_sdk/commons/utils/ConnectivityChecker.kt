/*
 * Checks whether the device currently has a connected network. isConnected decodes a 12-character
 * service name with decodeChars, then asks the Context for that service and reads its active
 * network. decodeChars works one character at a time through methods found by reflection and
 * cached in CommonConfigBuilder.methodCache, and decodeString builds the method names it looks up.
 * The companion's init fills the tables before any decoding runs, and each call steps the shared
 * static counters modulo 128.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method

class ConnectivityChecker(
    private val context: Context
) {

    companion object {
        private var charTable = charArrayOf()
        private const val encodedSeed = 106
        private var encodedBytes: ByteArray? = null
        /**
         * This mask is passed unchanged as the third argument of the per-character mixing call,
         * and initCharTable resets it to this same value.
         */
        private var longKey = -2115911524248016988L
        /**
         * init sets all four counters; after that, counterA and counterB change only in
         * decodeChars, stateA only in isConnected, and stateB is never written again, so it stays
         * 1.
         */
        private var counterA = 0
        private var counterB = 0
        private var stateA = 0
        private var stateB = 0

        init {
            // The tables are filled first because decodeString reads encodedBytes, and decodeChars
            // reads charTable and longKey.
            initEncodedBytes()
            counterA = 0
            counterB = 1
            stateA = 0
            stateB = 1
            initCharTable()
            // With stateB at 1, step is 10, so stateA becomes 10 and the even step raises nothing.
            val step = stateB + 9
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes a byte string from the encoded byte table, one byte per character.
         */
        private fun decodeString(offset: Int, length: Int, base: Int): String {
            // The first output byte is 100 - base, and each later byte is the previous one minus
            // the next source byte read from index 4 - offset * 2 onward; the result is length * 4
            // + 1 bytes read as ISO-8859-1.
            val source = encodedBytes
            var value = 100 - base
            val lastIndex = length * 4
            var position = 4 - offset * 2
            val output = ByteArray(lastIndex + 1)
            var step: Int
            var writeIndex: Int
            // With no source table, value starts at position and step at lastIndex, and the first
            // byte is written inside the loop instead of before it.
            if (source == null) {
                value = position
                step = lastIndex
                writeIndex = 0
            } else {
                output[0] = value.toByte()
                writeIndex = 1
                // A length of 0 gives a one-byte result, just 100 - base, without reading the
                // source.
                if (lastIndex == 0) {
                    return String(output, 0, output.size, Charsets.ISO_8859_1)
                }
                step = source[position].toInt()
            }
            while (true) {
                position++
                value -= step
                val index = writeIndex
                output[index] = value.toByte()
                writeIndex = index + 1
                // The loop stops right after writing index lastIndex, the last slot of output.
                if (index == lastIndex) {
                    break
                }
                step = source!![position].toInt()
            }
            return String(output, 0, output.size, Charsets.ISO_8859_1)
        }

        /**
         * Decodes [length] characters of the char table starting at [offset] with [key],
         * using methods resolved by reflection, and stores the text in result[0].
         */
        private fun decodeChars(key: Char, offset: Int, length: Int, result: Array<Any?>) {
            // The index lives in an IndexHolder rather than a local so that it can be handed to
            // the reflected call below.
            val counter = IndexHolder()
            val decoded = LongArray(length)
            counter.index = 0
            // counter.index is read afresh on every pass and nothing in this loop increments it,
            // so only the reflected call given counter can move the loop on.
            while (true) {
                val position = counter.index
                if (position >= length) {
                    break
                }
                val encoded = charTable[offset + position]
                val scrambled = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each reflected Method is stored under a fixed int key in the shared cache
                    // and reused later; resolveClass and getMethod run only on a miss.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[276083759]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 48,
                            TextUtils.indexOf("", "").toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2532
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 3), Int::class.javaPrimitiveType)
                        cache[276083759] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (error: Throwable) {
                    // Rethrowing the cause unwraps exceptions raised inside the invoked method, so
                    // callers see that method's own exception rather than the reflection wrapper.
                    throw error.cause ?: error
                }
                val index = counter.index.toLong()
                val mask = longKey
                val mixed = try {
                    // The mixing call takes the first result, the position as a long, longKey and
                    // the key's char code.
                    val args = arrayOf<Any?>(scrambled, index, mask, key.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-408333954]
                    if (method == null) {
                        val classKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50
                        val classChar = (-1 - android.os.Process.getGidForName("")).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = CommonConfigBuilder.resolveClass(
                            classKey,
                            classChar,
                            3218 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        ) as Class<*>
                        val name = decodeString(0, 0, 1)
                        val primitiveLong = Long::class.javaPrimitiveType
                        method = owner.getMethod(
                            name,
                            primitiveLong,
                            primitiveLong,
                            primitiveLong,
                            Int::class.javaPrimitiveType
                        )
                        cache[-408333954] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                decoded[position] = mixed
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            38 - TextUtils.indexOf("", '0', 0, 0),
                            (KeyEvent.getDeadChar(0, 0) + 17520).toChar(),
                            Drawable.resolveOpacity(0, 0) + 1993
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                // For any non-zero length, the second loop overwrites counterB before it is read.
                counterB = (counterA + 77) % 128
            }
            val chars = CharArray(length)
            // The second pass resets the same holder and again depends on the reflected call to
            // advance it.
            counter.index = 0
            while (true) {
                val position = counter.index
                if (position >= length) {
                    val text = String(chars)
                    // On a first call counterA is 0, so each pass sets counterB to 31; step is
                    // then 54, which is even, so counterA becomes 54 and the text is stored.
                    val step = counterB + 23
                    counterA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    result[0] = text
                    return
                }
                val step = counterA + 31
                counterB = step % 128
                if (step % 2 == 0) {
                    chars[position] = decoded[position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-889968282]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39,
                                (17520 - View.resolveSize(0, 0)).toChar(),
                                1993 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-889968282] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    throw NullPointerException()
                }
                // Each character is the low 16 bits of its decoded long, taken through toInt and
                // then toChar.
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            39 - Color.argb(0, 0, 0, 0),
                            (Color.rgb(0, 0, 0) + 16794736).toChar(),
                            Color.argb(0, 0, 0, 0) + 1993
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
        }

        /**
         * Being public and static, this can reset charTable and longKey outside init; init calls
         * it after initEncodedBytes.
         */
        @JvmStatic
        fun initCharTable() {
            charTable = charArrayOf()
            longKey = -2115911524248016988
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
        }
    }

    fun isConnected(): Boolean {
        // With stateB fixed at 1, this sets stateA to 48.
        stateA = (stateB + 47) % 128
        val length = PointF.length(0.0f, 0.0f)
        // The zero vector has length 0, so the key is the char with code 58801.
        val key = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 58801).toChar()
        // lastIndexOf finds no '0' in an empty string and returns -1, which makes offset 0.
        val offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
        // Packed position 0L has group 0, so 12 characters are decoded.
        val count = 12 - ExpandableListView.getPackedPositionGroup(0L)
        val result = arrayOfNulls<Any>(1)
        // decodeChars writes into result[0] instead of returning a value, so result needs at least
        // one slot.
        decodeChars(key, offset, count, result)
        // The decoded text names the system service, interning gives its canonical String
        // instance, and the returned service is cast to ConnectivityManager.
        val activeNetworkInfo = (context.getSystemService(
            (result[0] as String).intern()
        ) as ConnectivityManager).activeNetworkInfo
        // A null activeNetworkInfo means no default network is active, which counts as not
        // connected.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            // With stateB at 1, step is 96, which is even, so stateA becomes 96 and true is
            // returned.
            val step = stateB + 95
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        // On the false path, stateA becomes (1 + 83) % 128 = 84.
        stateA = (stateB + 83) % 128
        return false
    }
}
