/*
 * Handles a Throwable by passing it to Logger2's error method together with a message string that
 * is built at runtime rather than stored as a literal. The singleton is a one-argument function:
 * invoke calls logError, and logError calls decryptInvoke to build the message and then interns
 * it. decryptInvoke works through the input two characters at a time, using a character table, a
 * key character, a ProcessIdErrorDecodeState object and static helpers found by reflection. The
 * Method objects for those helpers are cached in CommonConfigBuilder.methodCache. The four integer
 * state fields are shared by init, invoke and logError, and each update keeps them in 0..127. init
 * has to fill the lateinit arrays before any decode runs, because decryptInvoke and decodeString
 * read them.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2

/**
 * Extends Lambda with arity 1 and implements (Throwable) -> Unit, so the object can be passed
 * anywhere a Throwable callback is expected, and calling it runs invoke.
 */
object CompleteProcessIdErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Byte table read by decodeString. initBytes sets it.
     */
    private lateinit var keyBytes: ByteArray
    private var keyOffset: Int = 0
    /**
     * Character table that decryptInvoke copies and remaps at the start of each call. The field
     * itself is never overwritten there.
     */
    private lateinit var encodedChars: CharArray
    /**
     * Passed through a reflective helper in decryptInvoke. The resulting character code is used as
     * the row width when computing indexes into the table.
     */
    private var key: Char = '\u0000'
    /**
     * Each of the four state counters is only ever updated as (other + constant) % 128, so it
     * always stays within 0..127.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var stateC: Int = 0
    private var stateD: Int = 1

    init {
        // Must run before anything reads keyBytes, encodedChars or key, because those are lateinit
        // or set only here.
        initBytes()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initChars()
        // With stateD just set to 1, step is 4, so stateC becomes 4 and the even step does not
        // throw.
        val step = stateD + 3
        stateC = step % 128
        if (step % 2 != 0) throw NullPointerException()
    }

    // Builds a name from the key bytes, walking backwards from a seed value.
    private fun decodeString(seed: Byte, start: Short, count: Short): String {
        // The result length is 1 - 2 * count. When count is 0, the array has one slot and last is
        // 0, so the loop stores the starting value and returns on its first pass without ever
        // indexing source.
        val source = keyBytes
        var value = seed * 2 + 102
        var index = start * 3 + 4
        val doubledCount = count * 2
        val result = ByteArray(1 - doubledCount)
        val last = 0 - doubledCount
        var pos: Int
        if (source == null) {
            value = -value + index
            index++
            pos = 0
        } else pos = 0
        while (true) {
            result[pos] = value.toByte()
            // ISO_8859_1 maps each byte to the character with the same code from 0 to 255, so no
            // byte is lost or replaced.
            if (pos == last) return String(result, Charsets.ISO_8859_1)
            val delta = source[index]
            pos++
            value = -delta + value
            index++
        }
    }

    // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
    private fun decryptInvoke(length: Int, input: String?, shift: Byte, out: Array<Any?>) {
        try {
            val chars: CharArray? = if (input != null) {
                stateA = (stateB + 81) % 128
                input.toCharArray()
            } else null
            // A new state object is created for each call. It is put into the helpers' argument
            // arrays, and its fields (mask, counter, offsetA, offsetB) are read back right after
            // those calls.
            val configuration = ProcessIdErrorDecodeState()
            var alphabet: CharArray? = encodedChars
            val intType: Class<Int> = Int::class.javaPrimitiveType!!
            var error: Throwable? = null
            // Any failed reflective call stores its throwable in error and leaves this block. A
            // successful decode always returns from inside the block, so the code after it runs
            // only on failure.
            run l1@{
                if (alphabet != null) {
                    val step = stateA + 59
                    stateB = step % 128
                    val size: Int
                    val decoded: CharArray
                    if (step % 2 == 0) {
                        size = alphabet!!.size
                        decoded = CharArray(size)
                    } else {
                        size = alphabet!!.size
                        decoded = CharArray(size)
                    }
                    // Each table character goes through the cached single-int helper. The new
                    // array then replaces the local alphabet, while encodedChars keeps its
                    // contents.
                    for (index in 0 until size) {
                        stateB = (stateA + 9) % 128
                        val current = alphabet!![index]
                        val mapped = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache = CommonConfigBuilder.methodCache
                            // Methods are cached under fixed integer keys. The first lookup
                            // resolves the class through CommonConfigBuilder.resolveClass and the
                            // method name through decodeString, and later lookups skip both steps.
                            // The table loop and the key conversion share this key, so whichever
                            // runs first fills it for the other.
                            var method: Any? = cache[136519697]
                            if (method == null) {
                                val first = TextUtils.getCapsMode("", 0, 0) + 47
                                val second = (Process.myTid() shr 22).toChar()
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val owner = CommonConfigBuilder.resolveClass(
                                    first,
                                    second,
                                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 2717
                                ) as Class<*>
                                val seed = 1.toByte()
                                val offset = (seed - 1).toByte()
                                method = owner.getMethod(
                                    decodeString(seed, offset.toShort(), offset.toShort()), intType
                                )
                                cache[136519697] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (thrown: Throwable) {
                            error = thrown
                            return@l1
                        }
                        decoded[index] = mapped
                    }
                    alphabet = decoded
                }
                // charValue is the converted key. Its code serves both as the row width for the
                // two-dimensional indexing below and as the modulus for the column arithmetic.
                val keyChar = key
                val charValue = try {
                    val args = arrayOf<Any?>(keyChar.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method: Any? = cache[136519697]
                    if (method == null) {
                        val first = (Process.myTid() shr 22) + 47
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = CommonConfigBuilder.resolveClass(
                            first,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2718
                        ) as Class<*>
                        val seed = 1.toByte()
                        val offset = (seed - 1).toByte()
                        method = owner.getMethod(
                            decodeString(seed, offset.toShort(), offset.toShort()), intType
                        )
                        cache[136519697] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    error = thrown
                    return@l1
                }
                // For an odd length, the final character is decoded on its own by subtracting
                // shift, and the remaining even prefix is handled in pairs. For example, length 52
                // gives end 52, which is 26 pairs.
                val result = CharArray(length)
                val end: Int
                if (length % 2 != 0) {
                    end = length - 1
                    result[end] = (chars!![end].code - shift).toChar()
                } else end = length
                if (end > 1) {
                    configuration.pos = 0
                    while (true) {
                        val pos = configuration.pos
                        if (pos >= end) break
                        val left = chars!![pos]
                        configuration.first = left
                        val right = chars[pos + 1]
                        configuration.second = right
                        // A pair of identical characters is not looked up in the table. Each
                        // character just has shift subtracted from it.
                        if (left == right) {
                            result[pos] = (left.code - shift).toChar()
                            result[pos + 1] = (right.code - shift).toChar()
                        } else {
                            val cache = CommonConfigBuilder.methodCache
                            // For an unequal pair, a 13-argument static helper receives the state
                            // object and the width. The Int it returns decides the branch by
                            // comparison with configuration.mask.
                            val resolved = try {
                                val args = arrayOfNulls<Any?>(13)
                                args[12] = configuration
                                args[11] = charValue.code
                                args[10] = configuration
                                args[9] = configuration
                                args[8] = charValue.code
                                args[7] = configuration
                                args[6] = configuration
                                args[5] = charValue.code
                                args[4] = configuration
                                args[3] = configuration
                                args[2] = charValue.code
                                args[1] = configuration
                                args[0] = configuration
                                var method: Any? = cache[-249127856]
                                if (method == null) {
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    val owner = CommonConfigBuilder.resolveClass(
                                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 50,
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                        Color.blue(0) + 3217
                                    ) as Class<*>
                                    val seed = 0.toByte()
                                    val offset = seed
                                    method = owner.getMethod(
                                        decodeString(seed, offset.toShort(), offset.toShort()),
                                        *arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java,
                                            intType,
                                            Any::class.java,
                                            Any::class.java,
                                            intType,
                                            Any::class.java,
                                            Any::class.java,
                                            intType,
                                            Any::class.java,
                                            Any::class.java,
                                            intType,
                                            Any::class.java
                                        )
                                    )
                                    cache[-249127856] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (thrown: Throwable) {
                                error = thrown
                                return@l1
                            }
                            val mask = configuration.mask
                            // On a match, the first index comes from an 11-argument helper. The
                            // second index is offsetB * width + mask, meaning row offsetB and
                            // column mask.
                            if (resolved == mask) {
                                stateA = (stateB + 17) % 128
                                val firstIndex = try {
                                    val args = arrayOfNulls<Any?>(11)
                                    args[10] = configuration
                                    args[9] = charValue.code
                                    args[8] = configuration
                                    args[7] = charValue.code
                                    args[6] = charValue.code
                                    args[5] = configuration
                                    args[4] = configuration
                                    args[3] = charValue.code
                                    args[2] = charValue.code
                                    args[1] = configuration
                                    args[0] = configuration
                                    var method: Any? = cache[348145677]
                                    if (method == null) {
                                        val pointLength = PointF.length(0.0f, 0.0f)
                                        method = (CommonConfigBuilder.resolveClass(
                                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 74,
                                            TextUtils.indexOf("", "").toChar(),
                                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 145
                                        ) as Class<*>).getMethod(
                                            "", *arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, intType, intType,
                                                Any::class.java, Any::class.java, intType, intType,
                                                Any::class.java, intType, Any::class.java
                                            )
                                        )
                                        cache[348145677] = method
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (thrown: Throwable) {
                                    error = thrown
                                    return@l1
                                }
                                val secondIndex = configuration.offsetB * charValue.code + configuration.mask
                                val target = configuration.pos
                                result[target] = alphabet!![firstIndex]
                                result[target + 1] = alphabet!![secondIndex]
                            } else {
                                // If both characters fall in the same row, both columns step back
                                // by one, wrapping around. With width 5, for example, a counter of
                                // 0 becomes (0 + 4) % 5 = 4, which is the row's last column.
                                val offsetA = configuration.offsetA
                                val offsetB = configuration.offsetB
                                if (offsetA == offsetB) {
                                    stateB = (stateA + 35) % 128
                                    val counter = (configuration.counter + charValue.code - 1) % charValue.code
                                    configuration.counter = counter
                                    val newMask = (mask + charValue.code - 1) % charValue.code
                                    configuration.mask = newMask
                                    val target = configuration.pos
                                    result[target] = alphabet!![offsetA * charValue.code + counter]
                                    result[target + 1] = alphabet!![offsetB * charValue.code + newMask]
                                } else {
                                    val secondIndex = offsetB * charValue.code + configuration.counter
                                    val target = configuration.pos
                                    result[target] = alphabet!![offsetA * charValue.code + mask]
                                    result[target + 1] = alphabet!![secondIndex]
                                }
                            }
                        }
                        // Moves past the pair just written. The loop ends once pos reaches end, so
                        // a leftover odd character is never read as part of a pair.
                        configuration.pos += 2
                    }
                }
                // After pairing, every output character is XORed with 0x359a, including the odd
                // final character written earlier.
                for (index in 0 until length) result[index] = (result[index].code xor 0x359a).toChar()

                // The method returns Unit, so the decoded string is passed back to the caller
                // through out[0].
                out[0] = String(result)
                return
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException. Throwing
            // the cause when there is one surfaces the helper's original exception.
            val cause = error!!.cause
            if (cause != null) throw cause
            throw error!!
        } catch (undeclared: Throwable) {
            // Rethrows whatever was caught unchanged, so callers see the same throwable.
            throw undeclared
        }
    }

    /**
     * Leaves the byte table empty. decodeString still works for the calls shown, because each of
     * them passes a count of 0 and returns before reading the table.
     */
    private fun initBytes() {
        keyBytes = ByteArray(0)
        keyOffset = 58
    }

    /**
     * Logs e together with the decoded message. The message is interned, so equal messages share
     * one String instance.
     */
    private fun logError(e: Throwable) {
        stateD = (stateC + 49) % 128
        Logger2.instance.e(
            e, (run {
                val shift = (7 - TextUtils.indexOf("", '0', 0)).toByte()
                val length = 52 + KeyEvent.getDeadChar(0, 0)
                // A one-slot holder that decryptInvoke fills. The [0] element is cast to String
                // once the run block returns.
                val out = arrayOfNulls<Any?>(1)
                decryptInvoke(length, "", shift, out)
                out
            }[0] as String).intern()
        )
        val step = stateD + 109
        stateC = step % 128
        if (step % 2 == 0) return
        21 / 0
    }

    /**
     * On the first call after init, stateD is 1, so step is 36 and stateC becomes 36. logError
     * then sets stateD to 85 and stateC to 66, and the even steps along the way mean no exception
     * is thrown. Finally stateD becomes 119.
     */
    override fun invoke(throwable: Throwable) {
        val step = stateD + 35
        stateC = step % 128
        val parity = step % 2
        logError(throwable)
        if (parity != 0) throw NullPointerException()
        val next = stateC + 53
        stateD = next % 128
        if (next % 2 == 0) 2 / 0
    }

    /**
     * Leaves the character table empty, so the remapping loop in decryptInvoke makes no passes.
     * key gets a fixed character value.
     */
    private fun initChars() {
        encodedChars = CharArray(0)
        key = '\u599e'
    }
}
