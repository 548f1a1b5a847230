/*
 * Wraps the outcome of a document scan call: either a success pair of ResponseSuccess and an
 * optional IResponseDocumentScan, or a Throwable. The properties expose these values, and equals,
 * hashCode and toString work on them. Every member also updates two counters, maskThreshold and
 * spoofThreshold, which sit in the companion and are shared by all instances. Each update is taken
 * modulo 128 and may throw depending on the sum's parity, so whether a call succeeds depends on
 * the order of earlier calls anywhere in the process. toString builds its text from pieces
 * produced by decodeInto, which looks up helper methods by reflection and caches them in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import java.lang.reflect.Method

/**
 * Both fields are nullable and nothing ties them together, so an instance can hold a pair, an
 * error, both or neither.
 */
class WrappedResponseDocumentScan constructor(
    private val documentScanPair: Pair<ResponseSuccess, IResponseDocumentScan?>?,
    private val error: Throwable?
) {

    // Bit 0 of defaults replaces the pair with null, bit 1 replaces the error with null.
    constructor(
        documentScanPair: Pair<ResponseSuccess, IResponseDocumentScan?>?,
        error: Throwable?,
        defaults: Int
    ) : this(
        if ((defaults and 1) != 0) null else documentScanPair,
        if ((defaults and 2) != 0) null else error
    )

    /**
     * Passes defaults = 3, which sets both bits, so the no-argument instance holds a null pair and
     * a null error.
     */
    constructor() : this(null, null, 3)

    val documentScan: Pair<ResponseSuccess, IResponseDocumentScan?>?
        get() {
            val pair = documentScanPair
            // Starting from the counters left by the companion init (spoofThreshold 57), this
            // gives 68, which is even, so the first read returns the pair and stores 68 % 128 in
            // maskThreshold.
            val threshold = spoofThreshold + 11
            maskThreshold = threshold % 128
            if (threshold % 2 != 0) {
                throw NullPointerException()
            }
            return pair
        }

    /**
     * dispatch ignores its three Int arguments and hands the array to doFallback, so the result is
     * this instance's error field.
     */
    fun findError(): Throwable? = dispatch(arrayOf<Any?>(this), 430998144, -430998144, System.identityHashCode(this)) as Throwable?

    override fun equals(other: Any?): Boolean {
        // The counter update runs before the identity check, so even a comparison with itself
        // changes shared state.
        spoofThreshold = (maskThreshold + 75) % 128
        if (this === other) return true
        if (other !is WrappedResponseDocumentScan) {
            val threshold = maskThreshold + 121
            spoofThreshold = threshold % 128
            if (threshold % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // Kotlin's != calls equals on the pair, so two instances with structurally equal pairs and
        // errors compare equal.
        if (documentScanPair != other.documentScanPair) {
            spoofThreshold = (maskThreshold + 117) % 128
            return false
        }
        if (error != other.error) {
            val threshold = maskThreshold + 49
            spoofThreshold = threshold % 128
            if (threshold % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        return true
    }

    /**
     * Like the documentScan getter, this throws when spoofThreshold + 27 is odd, so hashing can
     * fail depending on earlier calls.
     */
    override fun hashCode(): Int {
        val threshold = spoofThreshold + 27
        maskThreshold = threshold % 128
        if (threshold % 2 != 0) {
            throw NullPointerException()
        }
        // The result follows the usual 31-multiplier scheme over the same two fields that equals
        // compares: pair hash 2 and error hash 5 give 2 * 31 + 5 = 67, and a null field counts as
        // 0.
        val result1 = (documentScanPair?.hashCode() ?: 0) * 31
        val errorHash: Int
        val next: Int
        if (error == null) {
            errorHash = 0
            next = maskThreshold + 73
        } else {
            errorHash = error.hashCode()
            next = maskThreshold + 89
        }
        // Only the counter step depends on whether error is null; the returned hash does not.
        spoofThreshold = next % 128
        return result1 + errorHash
    }

    /**
     * The result is three decoded pieces around the pair and the error, in the order piece, pair,
     * piece, error, piece.
     */
    override fun toString(): String {
        val pair: Pair<ResponseSuccess, IResponseDocumentScan?>? = documentScanPair
        val copy: Throwable? = error
        val stringBuilder: StringBuilder = StringBuilder(86)
        val firstKey: Int = 127 - TextUtils.indexOf("", "", 0)
        val firstOut = arrayOfNulls<Any>(1)
        // decodeInto returns through the one-slot array; each decoded piece is interned before it
        // is appended.
        decodeInto(null, null, "", firstKey, firstOut)
        val withPair = stringBuilder.append((firstOut[0] as String).intern()).append(pair)
        val threadTime = SystemClock.currentThreadTimeMillis()
        // This key, like the two others, is computed from platform calls at runtime rather than
        // fixed in the code.
        val secondKey: Int = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126
        val secondOut = arrayOfNulls<Any>(1)
        decodeInto(null, null, "", secondKey, secondOut)
        val withError = withPair.append((secondOut[0] as String).intern()).append(copy)
        val thirdKey: Int = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127
        val thirdOut = arrayOfNulls<Any>(1)
        decodeInto(null, null, "", thirdKey, thirdOut)
        val result = withError.append((thirdOut[0] as String).intern()).toString()
        // The parity check comes after the string is built, so a throw here discards a complete
        // result.
        val threshold = maskThreshold + 99
        spoofThreshold = threshold % 128
        if (threshold % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * All state lives here, so every instance reads and writes the same tables, flags and
     * counters.
     */
    companion object {
        /**
         * Read by decodeString; initByteTable sets it during class initialization.
         */
        private var byteTable: ByteArray? = null
        private var tableSeed: Int = 0
        /**
         * Source of the characters that decodeInto maps and then indexes into with computed keys.
         */
        private var charTable: CharArray? = null
        /**
         * This flag and useByteKeys choose which of the three input sources decodeInto reads.
         */
        private var useCharKeys: Boolean = false
        private var useByteKeys: Boolean = false
        /**
         * Passed through a reflectively resolved method to produce the value that decodeInto
         * subtracts from or multiplies into each output char.
         */
        private var tableKey: Int = 0
        /**
         * cursorA and cursorB are stepped modulo 128 inside decodeInto's loops; nothing in the
         * shown code reads them outside those steps.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        /**
         * maskThreshold and spoofThreshold are the shared parity counters that every public member
         * advances.
         */
        private var maskThreshold: Int = 0
        private var spoofThreshold: Int = 0

        /**
         * The order matters: the tables and flags are filled and the counters reset before the
         * final parity step, which leaves spoofThreshold at 57.
         */
        init {
            initByteTable()
            cursorA = 0
            cursorB = 1
            maskThreshold = 0
            spoofThreshold = 1
            initCharTable()
            val threshold = maskThreshold + 57
            spoofThreshold = threshold % 128
            if (threshold % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Also resets tableSeed, which nothing in the shown code reads.
         */
        @JvmStatic
        fun initByteTable() {
            byteTable = byteArrayOf()
            tableSeed = 246
        }

        /**
         * Sets both useCharKeys and useByteKeys, so after class initialization decodeInto takes
         * its byte-key branch.
         */
        @JvmStatic
        fun initCharTable() {
            charTable = charArrayOf()
            tableKey = 1317680353
            useCharKeys = true
            useByteKeys = true
        }

        // Builds a string of this * 4 + 1 chars by summing byte table entries starting after offset + 4.
        private fun Short.decodeString(offset: Int, key: Byte): String {
            // Each output byte is a running sum: it starts at 121 - key, and each later byte adds
            // the next table entry.
            var value = 121 - key
            val count = this * 4
            val table = byteTable
            var index = offset + 4
            // With this = 0, count is 0 and the array holds one byte. last is 0, so the loop
            // writes that byte and returns on its first pass without touching the table.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            if (table == null) {
                value += index
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is widened unsigned (0..255) to a char, so negative bytes become
                    // chars in the Latin-1 range.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += table!![index]
            }
        }

        // Decodes one of the three key sources into out[0], using methods resolved reflectively and cached by id.
        private fun decodeInto(
            pool: String?,
            primary: IntArray?,
            secondary: String?,
            key: Int,
            out: Array<Any?>
        ) {
            // Left null when secondary is null; the byte-key branch later uses !! on it, so that
            // branch needs a non-null secondary.
            var secondaryBytes: ByteArray? = null
            if (secondary != null) {
                cursorB = (cursorA + 101) % 128
                secondaryBytes = (secondary as java.lang.String).getBytes("")
            }
            val poolChars = pool?.toCharArray()
            // StringDecodeState carries index and length. In two of the three branches only the
            // reflective call moves index forward, so those loops end only through that call.
            val cursor = StringDecodeState()
            var table: CharArray? = charTable
            // Reflective lookups use this to request a method with a primitive int parameter.
            val intType = Int::class.javaPrimitiveType

            // Map every table char through the resolved char transform.
            if (table != null) {
                // The mapped copy replaces the table only for this call; charTable itself stays
                // unchanged.
                val length = table.size
                val mapped = CharArray(length)
                var n = 0
                while (n < length) {
                    val step = cursorB + 3
                    cursorA = step % 128
                    if (step % 2 != 0) {
                        val source = table[n]
                        val mappedChar = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[74796453]
                            // The method is resolved once under cache id 74796453 and reused
                            // afterward. Both lookup paths in this loop write the same id, so
                            // whichever runs first fills it.
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val holder = CommonConfigBuilder.resolveClass(
                                    View.resolveSizeAndState(0, 0, 0) + 41,
                                    TextUtils.indexOf("", "", 0).toChar(),
                                    3612 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                                ) as Class<*>
                                val zero = 0.toByte()
                                val minusOne = (zero - 1).toByte()
                                method = holder.getMethod(zero.toShort().decodeString(minusOne.toInt(), (-minusOne).toByte()), intType)
                                cache[74796453] = method
                            }
                            (method as Method).invoke(null, source.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a failure in InvocationTargetException;
                            // rethrowing the cause lets callers see the invoked method's own
                            // exception.
                            throw e.cause ?: e
                        }
                        mapped[n] = mappedChar
                        n = n shl 1
                        continue
                    }
                    val source = table[n]
                    val mappedChar = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val holder = CommonConfigBuilder.resolveClass(
                                41 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                3610 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val zero = 0.toByte()
                            val minusOne = (zero - 1).toByte()
                            method = holder.getMethod(zero.toShort().decodeString(minusOne.toInt(), (-minusOne).toByte()), intType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[n] = mappedChar
                    n++
                }
                table = mapped
            }

            // Resolved and cached under its own id, then applied to tableKey once per call. Every
            // output char in every branch uses this same value.
            val tableValue = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val holder = CommonConfigBuilder.resolveClass(
                        67 - TextUtils.getTrimmedLength(""),
                        Color.blue(0).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 1926
                    ) as Class<*>
                    val zero = 0.toByte()
                    val minusOne = (zero - 1).toByte()
                    method = holder.getMethod(zero.toShort().decodeString(minusOne.toInt(), (minusOne + 3).toByte()), intType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // This branch is chosen whenever useByteKeys is set, which initCharTable does, so it
            // takes priority over the other two sources.
            if (useByteKeys) {
                val bytes = secondaryBytes!!
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        break
                    }
                    cursorB = (cursorA + 97) % 128
                    // The input is read from its end, so the output comes out reversed: with
                    // length 3, index 0 reads bytes[2]. The byte plus key must fall inside the
                    // table's bounds.
                    result[index] = (table!![bytes[length - 1 - index] + key].code - tableValue).toChar()
                    // Advances cursor.index.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val holder = CommonConfigBuilder.resolveClass(
                                35 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                2646 - (Process.myPid() shr 22)
                            ) as Class<*>
                            val zero = 0.toByte()
                            val minusOne = (zero - 1).toByte()
                            method = holder.getMethod(
                                zero.toShort().decodeString(minusOne.toInt(), (minusOne + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This cursor step has no effect on the output chars.
                    cursorA = (cursorB + 79) % 128
                }
                out[0] = String(result)
                return
            }

            // Reached only when useByteKeys is false. The int array is used when useCharKeys is
            // also false; otherwise the char pool below is used.
            if (!useCharKeys) {
                val ints = primary!!
                cursor.length = ints.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                cursorA = (cursorB + 45) % 128
                while (true) {
                    val index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        break
                    }
                    // This branch mirrors the byte-key branch but subtracts key and advances index
                    // itself instead of calling a reflective method.
                    result[index] = (table!![ints[length - 1 - index] - key].code - tableValue).toChar()
                    cursor.index = index + 1
                    cursorB = (cursorA + 121) % 128
                }
                out[0] = String(result)
                return
            }

            // The pool path: the parity of cursorB + 69 decides, for each char, which of two
            // formulas produces it.
            val chars = poolChars!!
            cursor.length = chars.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                val length = cursor.length
                if (index >= length) {
                    out[0] = String(result)
                    return
                }
                val step = cursorB + 69
                cursorA = step % 128
                if (step % 2 != 0) {
                    // This formula reads from the middle of the pool, shifts by key and multiplies
                    // by tableValue, where the other branches subtract.
                    result[index] = (table!![chars[(length shr 1) - index].code shl key].code * tableValue).toChar()
                    // Advances cursor.index.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                34 - TextUtils.indexOf("", ""),
                                Color.red(0).toChar(),
                                View.MeasureSpec.getMode(0) + 2646
                            ) as Class<*>
                            val zero = 0.toByte()
                            val minusOne = (zero - 1).toByte()
                            method = holder.getMethod(
                                zero.toShort().decodeString(minusOne.toInt(), (minusOne + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // This is the same reversed read as in the int branch, but it is applied to
                    // the pool's chars.
                    result[index] = (table!![chars[length - 1 - index].code - key].code - tableValue).toChar()
                    // Advances cursor.index.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 34,
                                Color.red(0).toChar(),
                                2646 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val zero = 0.toByte()
                            val minusOne = (zero - 1).toByte()
                            method = holder.getMethod(
                                zero.toShort().decodeString(minusOne.toInt(), (minusOne + 1).toByte()),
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
            }
        }

        /**
         * Reads the error field of the instance in args[0], so findError returns exactly what the
         * constructor stored, after a counter parity check that may throw.
         */
        private fun doFallback(args: Array<Any?>): Any? {
            val previous = args[0] as WrappedResponseDocumentScan
            val threshold = (spoofThreshold + 41) % 128
            maskThreshold = threshold
            val error = previous.error
            val next = threshold + 3
            spoofThreshold = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return error
        }

        /**
         * Only args is used; first, second and identityHash do not affect the result.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, identityHash: Int): Any? {
            return doFallback(args)
        }
    }
}
