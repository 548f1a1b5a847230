/*
 * Logs each Throwable handed to the shared callback instance through Timber at error level, using
 * a message string produced at runtime. That message comes from decryptChallengeCore, which runs
 * 16 mixing rounds over each pair of chars in its input. Each round's step is a static method
 * looked up by reflection through CommonConfigBuilder and cached in its methodCache under an
 * integer id. decryptString supplies the method names from the encryptedBytes delta table. The
 * init block sets up all companion state (table, four key chars, phase and counter fields) before
 * INSTANCE exists, and every call reads and changes that same static state.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Single-argument function from Throwable to Unit; Lambda(1) records arity one, and callers share
 * the INSTANCE built in the companion.
 */
internal class StartVideoConferenceLambda : Lambda<Unit>(1), Function1<Throwable, Unit> {

    /**
     * Advances counterB from counterA before delegating to handleError. Example: with counterA at
     * 30, next is 71 and counterB becomes 71.
     */
    override fun invoke(p1: Throwable) {
        val next = counterA + 41
        counterB = next % 128
        val parity = next % 2
        handleError(p1)
        if (parity == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 97 / 0
        }
    }

    companion object {

        /**
         * Signed byte deltas read by decryptString; it is null until initEncryptedBytes runs, and
         * decryptString starts from a different index and value when it is null.
         */
        private var encryptedBytes: ByteArray? = null

        private var seed = 0

        /**
         * Round-key chars read by decryptChallengeCore; they hold NUL until initKeys replaces them
         * during class initialisation.
         */
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'

        /**
         * Kept in 0..127 by % 128 inside the decryption loops; nothing in this class reads them to
         * compute a result.
         */
        private var phaseA = 0
        private var phaseB = 0

        /**
         * Kept in 0..127 around each call; they do not affect the logged message.
         */
        private var counterA = 0
        private var counterB = 0

        @JvmField
        val INSTANCE: StartVideoConferenceLambda

        /**
         * The table and keys are set before INSTANCE is constructed, so the first invoke already
         * sees them in place.
         */
        init {
            initEncryptedBytes()
            phaseA = 0
            phaseB = 1
            counterA = 0
            counterB = 1
            initKeys()
            INSTANCE = StartVideoConferenceLambda()
            // With counterB set to 1 above, counterA becomes 30.
            counterA = (counterB + 29) % 128
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decryptString(start: Int, offset: Byte, length: Byte): String {
            val source = encryptedBytes
            var value = 114 - offset * 6
            val size = 1 - start * 4
            var index = length * 2 + 4
            val result = ByteArray(size)
            var position: Int
            // A null table moves the read index by one and adds size to the starting value.
            if (source == null) {
                index++
                value = size + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                // The size check comes before the table read, so the last byte written never
                // consumes a delta.
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return java.lang.String(result, 0).toString()
                }
                val delta = source!![index]
                index++
                value += delta
                position = next
            }
        }

        /**
         * Builds the log message by passing an input and a char count to decryptChallengeCore,
         * which returns the string in result[0].
         */
        private fun handleError(throwable: Throwable) {
            counterB = (counterA + 45) % 128
            val logger = Timber.Forest
            val length = ExpandableListView.getPackedPositionChild(0L) + 29
            val result = arrayOfNulls<Any>(1)
            decryptChallengeCore("", length, result)
            // The throwable goes first so Timber logs its stack trace with the message; intern()
            // returns the pooled copy of the string.
            logger.e(throwable, (result[0] as String).intern())
            counterB = (counterA + 107) % 128
        }

        // Decrypts char pairs in 16 rounds; the round steps are resolved reflectively and cached by id
        private fun decryptChallengeCore(source: String?, length: Int, result: Array<Any?>) {
            val input = source?.toCharArray()
            // Only the start of the loop writes state.position; moving to the next pair depends on
            // the reflective step at the end of each pass, which receives state.
            val state = PairCipherState()
            // Output has the input's length, and each pass fills the slots at state.position and
            // state.position + 1.
            val output = CharArray(input!!.size)
            state.position = 0
            val pair = CharArray(2)
            val intType = Int::class.java
            while (true) {
                var position = state.position
                if (position >= input.size) {
                    break
                }
                phaseA = (phaseB + 49) % 128
                // Each pass takes the chars at position and position + 1 as the left and right
                // halves.
                pair[0] = input[position]
                position++
                pair[1] = input[position]
                // sum starts at 58224 and drops by 40503 per round, so it falls by 648048 over the
                // 16 rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    phaseB = (phaseA + 73) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // Mixes the left half with sum and with a shifted copy of itself plus keyA,
                    // which is xored in 64 bits and then narrowed to a 16-bit char.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                            (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val roundKeyLeft = keyD
                    // The new right half comes from a static four-int method; its Method is looked
                    // up only on a cache miss and then stored under id 450110991.
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, roundKeyLeft.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            // indexOf("", "") and getOffsetBefore("", 0) both give 0, and a tap
                            // timeout below 65536 ms shifts to 0, so the arguments are 37, char
                            // 26629 and 3085.
                            val cipherClass = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 37,
                                    (26629 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 3085) as Class<*>
                            val base: Byte = 0
                            val next = (base + 1).toByte()
                            method = cipherClass.getMethod(decryptString(base.toInt(), next, (next - 1).toByte()),
                                    intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so the step's own exception propagates instead of
                        // InvocationTargetException.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // Same mixing as the left half, applied to the new right half with keyB, and
                    // then fed to the same cached step with keyC.
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (keyB.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val roundKeyRight = keyC
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, roundKeyRight.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            // getDefaultSize(0, 0) gives 0, so these arguments match the lookup
                            // above and resolve the same class.
                            val cipherClass = CommonConfigBuilder.resolveClass(37 - View.getDefaultSize(0, 0),
                                    (26629 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    3085 - TextUtils.indexOf("", "")) as Class<*>
                            val base: Byte = 0
                            val next = (base + 1).toByte()
                            method = cipherClass.getMethod(decryptString(base.toInt(), next, (next - 1).toByte()),
                                    intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                val index = state.position
                output[index] = pair[0]
                output[index + 1] = pair[1]
                // After each pair, passes state twice to a static two-Object method cached under
                // id 2107310261.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val classArg = 36 - KeyEvent.getModifierMetaStateMask().toByte()
                        val charArg = (TextUtils.getOffsetAfter("", 0) + 26629).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val cipherClass = CommonConfigBuilder.resolveClass(classArg, charArg,
                                3085 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                        val base: Byte = 0
                        val same = base
                        method = cipherClass.getMethod(decryptString(base.toInt(), same, same),
                                Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars, so length must not exceed the input size.
            result[0] = String(output, 0, length)
        }

        /**
         * The table is empty and seed is not read in this class; this works only while
         * decryptString returns one byte, as it does with start 0.
         */
        @JvmStatic
        fun initEncryptedBytes() {
            encryptedBytes = ByteArray(0)
            seed = 76
        }

        /**
         * Must run before decryptChallengeCore, since the rounds read all four chars.
         */
        @JvmStatic
        fun initKeys() {
            keyB = '\u6000'
            keyC = '\uc8f9'
            keyA = '\u326f'
            keyD = '\ubfb9'
        }
    }
}
