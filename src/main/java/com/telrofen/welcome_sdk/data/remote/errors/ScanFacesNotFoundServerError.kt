/*
 * Defines a throwable for a face-scan error from the server that carries a message and a numeric
 * code, and compares and hashes by both. The public constructor builds the message by running a
 * string through the companion's `decode`, which feeds each character through two methods looked
 * up by reflection and cached in `CommonConfigBuilder.methodCache`, sharing one `CipherState`
 * across the pass. `toString` decodes three more fragments and joins them around the message and
 * code. The companion also holds counters `flagA` and `flagB`, which the getters, `equals` and
 * hashing overwrite on every call, so results are the same whatever order these run in, but the
 * counters are not.
 */
package com.telrofen.welcome_sdk.data.remote.errors

import android.media.AudioTrack
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * The message and code live in private fields set once by the primary constructor; the public
 * `message` and `errorCode` getters both read these fields.
 */
class ScanFacesNotFoundServerError private constructor(message: String, errorCode: Int) : Throwable() {
    private val errorMessage: String = message
    private val errorCodeValue: Int = errorCode

    /**
     * The marker byte is never read; it only gives this constructor a signature distinct from the
     * public one. The message comes from `decode` and the code is fixed at 2.
     */
    private constructor(marker: Byte) : this(
        Companion.run {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The sign of the timeout maps to -1, 0 or 1 before the offset is added, so a positive
            // timeout gives key 65089 and a zero timeout gives 65088.
            val key = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 65088
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            (out[0] as String).intern()
        },
        2
    )

    /**
     * Callers can only build this error through here, which always yields code 2 and the decoded
     * message.
     */
    constructor() : this(0.toByte())

    /**
     * Returns the stored code unchanged and moves `flagA` on from `flagB`; for example with
     * `flagB` at 0, `next` is 111, `flagA` becomes 111 and the branch is skipped.
     */
    val errorCode: Int
        get() {
            val current = errorCodeValue
            val next = flagB + 111
            flagA = next % 128
            if (next % 2 == 0) {
                val unused = 58 / 0
            }
            return current
        }

    /**
     * Two errors are equal when their messages and codes match; identity is checked first, and
     * each exit path writes a different step into a counter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            flagA = (flagB + 101) % 128
            return true
        }
        if (other !is ScanFacesNotFoundServerError) {
            return false
        }
        if (message != other.message) {
            flagB = (flagA + 63) % 128
            return false
        }
        if (errorCodeValue != other.errorCodeValue) {
            flagB = (flagA + 19) % 128
            return false
        }
        // With `flagA` at 1 this gives 52, so `flagB` becomes 52 and the even value returns true.
        val next = flagA + 51
        flagB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Both branches return the same stored message; they differ only in how the counters advance.
     */
    override val message: String
        get() {
            val next = flagB + 65
            var current = next % 128
            flagA = current
            val msg: String
            if (next % 2 == 0) {
                msg = errorMessage
                val unused = 95 / 0
            } else {
                msg = errorMessage
            }
            current += 89
            flagB = current % 128
            if (current % 2 != 0) {
                val unused = 61 / 0
            }
            return msg
        }

    override fun hashCode(): Int {
        // The salt values and identity hash are passed but ignored by `invokeHashCode`, so the
        // result comes only from `hashCodeOf`.
        return invokeHashCode(arrayOf<Any?>(this), 1894475859, -1894475859, System.identityHashCode(this)) as Int
    }

    override fun toString(): String {
        val msg: String = message
        val code: Int = errorCodeValue
        // Each fragment key below is a fixed constant adjusted by a system value shifted right,
        // and each fragment is decoded separately before being appended.
        val builder = StringBuilder(77)
        val prefixKey = (android.os.Process.myPid() shr 22) + 42379
        val prefixOut = arrayOfNulls<Any>(1)
        decode("", prefixKey, prefixOut)
        val withMessage = builder.append((prefixOut[0] as String).intern()).append(msg)
        val separatorKey = 30203 - (ViewConfiguration.getScrollBarSize() shr 8)
        val separatorOut = arrayOfNulls<Any>(1)
        decode("", separatorKey, separatorOut)
        val withCode = withMessage.append((separatorOut[0] as String).intern()).append(code)
        val suffixKey = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4127
        val suffixOut = arrayOfNulls<Any>(1)
        decode("", suffixKey, suffixOut)
        val result = withCode.append((suffixOut[0] as String).intern()).toString()
        val next = flagB + 11
        flagA = next % 128
        if (next % 2 == 0) {
            val unused = 84 / 0
        }
        return result
    }

    /**
     * Everything here is shared by all instances, so concurrent use of any error of this type
     * touches the same counters and decode state.
     */
    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var rotatingCursor = 0
        private var rotatingSlot = 0
        private var flagB = 0
        private var flagA = 0
        private var xorKey: Long = 0L

        /**
         * Runs once when the class loads, filling the table and seed before any `decode` or
         * `decodeString` call reads them.
         */
        init {
            initTable()
            rotatingCursor = 0
            rotatingSlot = 1
            flagB = 0
            flagA = 1
            xorKey = -8179108472900659580L
        }

        @JvmStatic
        fun initTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 242
        }

        /** Builds a method name from [decodeTable]; each byte becomes one character. */
        private fun decodeString(start: Byte, length: Short, offset: Short): String {
            // Traced with the arguments used in `decode` (start 0, length -1, offset 0):
            // `position` is 3, `current` is 105, the array has one byte and `last` is 0, so the
            // loop stores one byte and returns before any table read.
            var position = length + 4
            val table = decodeTable
            var current = offset * 2 + 105
            val doubled = start * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            if (table == null) {
                current = position + last
            }
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                current += table!![position]
            }
        }

        @JvmStatic
        fun invokeHashCode(args: Array<Any?>, salt: Int, negatedSalt: Int, identityHash: Int): Any {
            return hashCodeOf(args)
        }

        /**
         * Decodes [encoded] with the given [key] through reflectively resolved cipher methods
         * and stores the result in `out[0]`.
         */
        private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
            // A non-null input is turned into a char array and also advances `rotatingCursor`.
            var source: Any? = encoded
            if (encoded != null) {
                source = encoded.toCharArray()
                rotatingCursor = (rotatingSlot + 125) % 128
            }
            val chars = source as CharArray
            // One `CipherState` carries the key and the current index through both passes and is
            // handed to every reflective call.
            val state = CipherState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            var next = rotatingCursor + 15
            // The loop ends only when `state.index` reaches the length, so progress depends on the
            // second reflective method moving that index forward.
            while (true) {
                rotatingSlot = next % 128
                val index = state.index
                if (index >= chars.size) {
                    break
                }
                val c = chars[index]
                val longValue: Long
                try {
                    // Each method is resolved once and stored under a fixed integer id, so later
                    // calls skip the class lookup.
                    var method = CommonConfigBuilder.methodCache[-889751658]
                    if (method == null) {
                        val classKey = 71 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val classMarker = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        method = (CommonConfigBuilder.resolveClass(
                            classKey,
                            classMarker,
                            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                        ) as Class<*>).getMethod("", Int::class.java, Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-889751658] = method
                    }
                    longValue = (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the target, so the cause is rethrown in
                    // place of the wrapper.
                    throw e.cause ?: e
                }
                // Each result is masked with `xorKey` combined with a constant before being kept
                // for the second pass.
                values[index] = longValue xor (xorKey xor 0x7924F04176545A52L)
                try {
                    // Shares id -693219838 with the second pass, so whichever loop resolves it
                    // first supplies the method for both.
                    var method = CommonConfigBuilder.methodCache[-693219838]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val elapsed = SystemClock.elapsedRealtime()
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 86,
                            (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                            955 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = owner.getMethod(
                            decodeString(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                next = rotatingCursor + 99
            }
            // The second pass resets the index and narrows each stored long to a char, keeping
            // only its low 16 bits.
            val decoded = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    // The decoded text is handed back through `out[0]`, since the function itself
                    // returns nothing.
                    out[0] = String(decoded)
                    return
                }
                rotatingSlot = (rotatingCursor + 9) % 128
                decoded[index] = values[index].toInt().toChar()
                try {
                    var method = CommonConfigBuilder.methodCache[-693219838]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            87 - (KeyEvent.getMaxKeyCode() shr 16),
                            View.resolveSize(0, 0).toChar(),
                            954 - android.os.Process.getGidForName("")
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = owner.getMethod(
                            decodeString(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Reads the message and code of the error in `args[0]`; which formula is used depends on
         * the parity of `flagA + 61`.
         */
        private fun hashCodeOf(args: Array<Any?>): Any {
            val error = args[0] as ScanFacesNotFoundServerError
            val next = flagA + 61
            flagB = next % 128
            val result: Int
            if (next % 2 != 0) {
                result = (error.message.hashCode() + 43) shr error.errorCodeValue.hashCode()
            } else {
                // On this branch the result is 31 times the message hash plus the code, for
                // example code 2 adds 2 to that product.
                val messageHash = error.message.hashCode() * 31
                result = error.errorCodeValue.hashCode() + messageHash
            }
            val after = flagA + 69
            flagB = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
