/*
 * Logs a Throwable through Timber with a message produced at run time by decrypt, and exposes one
 * shared instance through INSTANCE. invoke picks one of two decrypt lengths from the parity of a
 * shared counter pair, decrypts into a one-slot array and passes the interned text to Timber.e.
 * decrypt reads its keys from companion fields that the first init block fills before INSTANCE
 * exists. It resolves its round functions by reflection through CommonConfigBuilder once, caching
 * each Method under a fixed integer id.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class EventResultErrorHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // invokeState and invokeCheck live in the companion and are shared by every call, so the
        // branch below depends on how many calls came before. Each sum is reduced modulo 128,
        // which keeps both counters in 0 to 127.
        invokeCheck = (invokeState + 37) % 128
        val logStep = invokeCheck + 93
        invokeState = logStep % 128
        // An odd sum takes this branch, where the packed-position sign (-1, 0 or 1) moves the
        // length one step around 37. The even branch moves it around 45 instead, and only this
        // branch passes a one-element null argument array to Timber.
        if (logStep % 2 != 0) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(1)
            val length = 37 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            // decrypt writes its result into out[0] instead of returning it, so a one-slot array
            // is allocated first.
            decrypt("", length, out)
            Timber.e(error, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val length = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 45
            val out = arrayOfNulls<Any>(1)
            decrypt("", length, out)
            Timber.e(error, (out[0] as String).intern())
        }
        val step = invokeState + 109
        invokeCheck = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * decodeTable and decodeSeed feed decodeName and the method lookups, and initDecodeTable
         * sets both during class initialization.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        /**
         * The four key characters feed the two halves of every decrypt round, and they stay zero
         * until initKeys runs.
         */
        private var frontTailKey = '\u0000'
        private var backTailKey = '\u0000'
        private var frontShiftKey = '\u0000'
        private var backShiftKey = '\u0000'
        private var cipherState = 0
        private var cipherCheck = 1
        private var invokeState = 0
        private var invokeCheck = 1

        /**
         * Companion init blocks run in source order, so the table and keys are set before INSTANCE
         * is constructed and before any decrypt call can read them.
         */
        init {
            initDecodeTable()
            initKeys()
        }

        @JvmField
        val INSTANCE: EventResultErrorHandler = EventResultErrorHandler()

        init {
            invokeCheck = (invokeState + 123) % 128
        }

        // Builds a reflective method name from the decode table.
        private fun decodeName(shift: Int, start: Int, size: Short): String {
            // The running value starts at 114 - 6*shift, and each further byte adds the next table
            // entry, read from index 4 + 2*start onward. The array holds 1 - 4*size bytes and the
            // loop stops at index -4*size, so size must be zero or negative. A size of zero
            // returns one character without reading the table.
            var pos = start * 2 + 4
            val table = decodeTable
            val scaled = size * 4
            var value = 114 - shift * 6
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (table == null) {
                value = last + pos
                pos++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff, so every char equals the unsigned byte value,
                    // 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += table!![pos]
                pos++
            }
        }

        // Decrypts an embedded string two characters at a time; each round calls methods resolved by reflection.
        private fun decrypt(encoded: String?, length: Int, out: Array<Any?>) {
            var state = cipherState
            cipherCheck = (state + 75) % 128
            val chars: CharArray?
            if (encoded != null) {
                state += 17
                cipherCheck = state % 128
                if (state % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val cursor = BlockCursor()
            // Output matches the input length, and each loop pass reads and fills two slots, so
            // the input is expected to have an even length.
            val decoded = CharArray(chars!!.size)
            cursor.index = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            try {
                while (true) {
                    var pos = cursor.index
                    if (pos >= chars.size) {
                        break
                    }
                    cipherCheck = (cipherState + 33) % 128
                    block[0] = chars[pos]
                    pos++
                    block[1] = chars[pos]
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round
                    // r uses 58224 - 40503*r; the second round, for example, uses 17721.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        // The left half, the round sum and frontShiftKey are combined here, with
                        // the key first xored with the long constant and cut to a char. The
                        // reflected front method then combines the result with the right half and
                        // frontTailKey to give the new right half.
                        val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (frontShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val frontArgs = arrayOf<Any?>(right.code, mixed, shifted, frontTailKey.code)
                        val cache = CommonConfigBuilder.methodCache
                        // Each Method is looked up by id in CommonConfigBuilder.methodCache, so
                        // only a missing entry triggers loadClass and getMethod.
                        var frontMethod = cache.get(450110991)
                        if (frontMethod == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                Color.alpha(0) + 37,
                                (26629 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3085
                            ) as Class<*>
                            val base = (decodeSeed and 5).toByte()
                            val offset = (base - 1).toByte()
                            frontMethod = owner.getMethod(
                                decodeName(base.toInt(), offset.toInt(), offset.toShort()),
                                intType, intType, intType, intType
                            )
                            cache.put(450110991, frontMethod)
                        }
                        val front = (frontMethod as Method).invoke(null, *frontArgs) as Char
                        block[1] = front
                        val nextLeft = block[0]
                        val mixedBack = (front.code + sum) xor
                            ((front.code shl 4) + (backShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedBack = front.code ushr 5
                        val backArgs = arrayOf<Any?>(nextLeft.code, mixedBack, shiftedBack, backTailKey.code)
                        // This lookup uses the same id as the front half, which runs first and
                        // caches under it, so the back half gets that same Method. Its own loading
                        // code runs only when the entry is missing.
                        var backMethod = cache.get(450110991)
                        if (backMethod == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 38,
                                (TextUtils.indexOf("", '0', 0) + 26630).toChar(),
                                3085 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val base = (decodeSeed and 5).toByte()
                            val offset = (base - 1).toByte()
                            backMethod = owner.getMethod(
                                decodeName(base.toInt(), offset.toInt(), offset.toShort()),
                                intType, intType, intType, intType
                            )
                            cache.put(450110991, backMethod)
                        }
                        block[0] = (backMethod as Method).invoke(null, *backArgs) as Char
                        sum -= 40503
                    }
                    val index = cursor.index
                    // The two processed halves go back to the positions they were read from. Only
                    // the reflected step call below, which receives the cursor twice, can change
                    // cursor.index, so the loop ends only when that call moves it to the input
                    // length or beyond.
                    decoded[index] = block[0]
                    decoded[index + 1] = block[1]
                    val stepArgs = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.methodCache
                    var stepMethod = cache.get(2107310261)
                    if (stepMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 37,
                            ((Process.myPid() shr 22) + 26629).toChar(),
                            3085 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        val base: Byte = 0
                        stepMethod = owner.getMethod(
                            decodeName(base.toInt(), base.toInt(), base.toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(2107310261, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, *stepArgs)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // lets callers see the underlying exception, and the caught one is rethrown when
                // it has no cause.
                throw e.cause ?: e
            }
            // Only the first length characters become the result, so length must not exceed the
            // decoded size, or the String constructor throws.
            val text = String(decoded, 0, length)
            cipherCheck = (cipherState + 3) % 128
            out[0] = text
        }

        @JvmStatic
        fun initKeys() {
            backShiftKey = '\ude9d'
            backTailKey = '\ub5b6'
            frontShiftKey = '\u5d48'
            frontTailKey = '\ua099'
        }

        @JvmStatic
        fun initDecodeTable() {
            // With an empty table, decodeName returns only when it reads no entries, which needs a
            // size of zero.
            decodeTable = ByteArray(0)
            decodeSeed = 83
        }
    }
}
