/*
 * Handles lifecycle events for a BackgroundActionHelper. On ON_START it logs a message built by
 * decrypt, sends true to the stream from foregroundOf and then calls drainPendingOf. On ON_STOP it
 * logs and sends false. decrypt maps input codes through a character table, a shift and an offset.
 * Its helper methods are found by reflection through resolveClass and cached in
 * CommonConfigBuilder.methodCache. The companion's counters are shared by all instances and
 * advance modulo 128; in the byte path their parity picks how characters are read.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Used as a function that receives lifecycle events; the helper passed in is the one whose streams
 * are driven by onLifecycle.
 */
internal class BackgroundActionHelperStart2(private val helper: BackgroundActionHelper) : (Any?) -> Unit {

    companion object {
        /**
         * decodeName reads keyBytes as a table of per-step increments.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var counterA = 0
        private var counterB = 0
        private var stateC = 0
        private var stateB = 0
        /**
         * cipherChars is the table decrypt indexes, and keySeed is the argument used to obtain its
         * offset. The two flags choose which input decrypt reads: bytes when decodeBytes is set,
         * otherwise chars or int codes.
         */
        private var cipherChars: CharArray? = null
        private var keySeed = 0
        private var decodeChars = false
        private var decodeBytes = false

        /**
         * Runs once when the class loads, so the table, seed and flags are set before any decrypt
         * call; initKeys runs first.
         */
        init {
            initKeys()
            counterA = 0
            counterB = 1
            stateC = 0
            stateB = 1
            cipherChars = CharArray(0)
            keySeed = 1317680321
            decodeChars = true
            decodeBytes = true
        }

        @JvmStatic
        fun initKeys() {
            keyBytes = ByteArray(0)
            keyOffset = 100
        }

        // Same result as the deprecated String(bytes, 0): each byte becomes the char of its unsigned value.
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds seed * 2 + 1 characters: the first is start + 119, and each later one adds the
         * keyBytes entry at a position starting from offset + 5. With seed 0, as in every call
         * here, it returns one character after the first write and never indexes keyBytes.
         */
        private fun decodeName(seed: Short, offset: Byte, start: Int): String {
            val last = seed * 2
            var position = offset + 4
            var value = start + 119
            val source = keyBytes
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position + value
            }
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    return latin1String(result)
                }
                index++
                value += source!![position]
            }
        }

        // Resolves the reflective helper once, caches it by key and invokes it statically.
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[key]
                // The lookup lambda runs only on the first call for a key; later calls reuse the
                // stored Method.
                if (method == null) {
                    method = lookup()
                    methodCache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A reflective invoke wraps the callee's exception, so its cause is rethrown;
                // errors with no cause propagate unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Writes its result to out[0] instead of returning it. Each output char is taken from the
         * table at an index built from an input code and shift, then adjusted by offset. Only one
         * of bytes, chars or codes is read, chosen by the flags, and that input must be non-null.
         */
        private fun decrypt(chars: String?, codes: IntArray?, bytesText: String?, shift: Int, out: Array<Any?>) {
            val bytes = bytesText?.toByteArray(charset(""))
            val input = chars?.toCharArray()
            val cursor = CharCursor()
            var table = cipherChars
            val intType = Int::class.javaPrimitiveType
            // Each call builds a local copy of the table by passing every entry through a cached
            // int method; cipherChars itself stays unchanged.
            if (table != null) {
                counterA = (counterB + 115) % 128
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    decoded[index] = invokeCached(74796453, table[index].code) {
                        val resolved = CommonConfigBuilder.resolveClass(
                            Color.rgb(0, 0, 0) + 16777257,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            3610 - android.os.Process.getGidForName("")
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        resolved.getMethod(decodeName(zero.toShort(), minusOne, (-minusOne).toByte().toInt()), intType)
                    } as Char
                }
                table = decoded
            }
            val seed = keySeed
            // offset comes from a cached method applied to keySeed, so one value serves every
            // character of the call.
            val offset = invokeCached(1504177578, seed) {
                val classId = Gravity.getAbsoluteGravity(0, 0) + 67
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val resolved = CommonConfigBuilder.resolveClass(
                    classId,
                    (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    1925 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                resolved.getMethod(decodeName(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()), intType)
            } as Int
            if (!decodeBytes) {
                if (decodeChars) {
                    cursor.length = input!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        var last = cursor.length
                        if (index >= last) {
                            out[0] = String(decoded)
                            return
                        }
                        // Reads from the end: output position i takes input[length - 1 - i], so
                        // with 3 chars output 0 reads input[2].
                        last--
                        decoded[index] = (table!![input[last - index].code - shift].code - offset).toChar()
                        // This loop does not advance cursor.index itself; the cursor is passed
                        // twice to the cached two-argument method.
                        invokeCached(-1362111163, cursor, cursor) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val resolved = CommonConfigBuilder.resolveClass(
                                35 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                View.MeasureSpec.getSize(0).toChar(),
                                2646 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            resolved.getMethod(
                                decodeName(zero.toShort(), minusOne, (minusOne + 3).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                        }
                    }
                }
                // Reached when neither flag is set: int codes are read in the same reversed order,
                // and the cursor is advanced locally.
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        break
                    }
                    last--
                    decoded[index] = (table!![codes[last - index] - shift].code - offset).toChar()
                    index++
                    cursor.index = index
                }
                out[0] = String(decoded)
                return
            }
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            // counterB is set before the loop, and only counterA changes inside it, so the parity
            // test picks one branch for every character. On the first call, counterB 1 gives
            // counterA 116 at the table step, then counterB 79, so next is 80. That is even, and
            // the reversed branch runs.
            counterB = (counterA + 91) % 128
            while (true) {
                val index = cursor.index
                var last = cursor.length
                if (index >= last) {
                    out[0] = String(decoded)
                    return
                }
                val next = counterB + 1
                counterA = next % 128
                if (next % 2 != 0) {
                    // This branch starts at bytes[length / 2 + i] and shifts the table char right
                    // by offset instead of subtracting it.
                    decoded[index] = (table!![bytes[(last ushr 1) + index] - shift].code ushr offset).toChar()
                    invokeCached(-1362111163, cursor, cursor) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val resolved = CommonConfigBuilder.resolveClass(
                            34 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            TextUtils.indexOf("", "", 0).toChar(),
                            2646 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        resolved.getMethod(
                            decodeName(zero.toShort(), minusOne, (minusOne + 3).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                    }
                } else {
                    // This branch reads bytes from the end and adds shift instead of subtracting
                    // it.
                    last--
                    decoded[index] = (table!![bytes[last - index] + shift].code - offset).toChar()
                    invokeCached(-1362111163, cursor, cursor) {
                        val resolved = CommonConfigBuilder.resolveClass(
                            34 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            Color.green(0).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 2646
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        resolved.getMethod(
                            decodeName(zero.toShort(), minusOne, (minusOne + 3).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                    }
                }
            }
        }
    }

    /**
     * A null event only updates counters, and events other than start and stop are ignored.
     */
    private fun onLifecycle(event: Lifecycle.Event?) {
        when (event) {
            null -> {
                stateC = (stateB + 41) % 128
            }

            Lifecycle.Event.ON_START -> {
                val length = 127 - (android.os.Process.myTid() shr 22)
                val out = arrayOfNulls<Any>(1)
                decrypt(null, null, "", length, out)
                Timber.d((out[0] as String).intern())
                // true is sent before drainPendingOf is called; only the start event calls it.
                BackgroundActionHelper.foregroundOf(helper).onNext(true)
                BackgroundActionHelper.drainPendingOf(helper)
            }

            Lifecycle.Event.ON_STOP -> {
                val length = 127 - View.resolveSize(0, 0)
                val out = arrayOfNulls<Any>(1)
                decrypt(null, null, "", length, out)
                Timber.d((out[0] as String).intern())
                // Stop sends false and does not call drainPendingOf.
                BackgroundActionHelper.foregroundOf(helper).onNext(false)
                stateB = (stateC + 7) % 128
            }

            else -> {}
        }
    }

    /**
     * A non-null argument that is not a Lifecycle.Event fails this cast; null goes to the null
     * branch.
     */
    override fun invoke(p1: Any?) {
        stateC = (stateB + 115) % 128
        onLifecycle(p1 as Lifecycle.Event?)
        stateB = (stateC + 75) % 128
    }
}
