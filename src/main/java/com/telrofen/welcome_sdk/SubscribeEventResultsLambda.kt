/*
 * Takes each EventResult given to the callback, logs the whole result at debug level through
 * Timber, then forwards its event and event data to an OnboardingListenerWrapper. The debug
 * message comes from decryptChallengeCore. It transforms a key array word by word through a
 * reflectively resolved static method, then runs 16 rounds over each pair of 32-bit words,
 * swapping the halves each round. Every reflective Method is looked up once through
 * CommonConfigBuilder and cached in its methodCache under an integer id. decryptString supplies
 * the method names from the encryptedBytes delta table. The companion's static state is set in
 * init and shared by all instances.
 */
package com.telrofen.welcome_sdk

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.results.EventResult
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Each instance holds one listener, but the companion state it uses is shared by every instance.
 */
internal class EventResultsLambda(private val listener: OnboardingListenerWrapper) : Lambda<Unit>(1),
        Function1<EventResult, Unit> {

    /**
     * The log call comes first, so if building the message throws, the listener is not notified.
     */
    private fun handleEvent(eventResult: EventResult) {
        counterA = (counterB + 103) % 128
        val logger = Timber.Forest
        val encrypted = intArrayOf()
        // A key-repeat timeout below 65536 ms shifts to 0, giving a length of 43.
        val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 43
        val result = arrayOfNulls<Any>(1)
        decryptChallengeCore(encrypted, length, result)
        logger.d((result[0] as String).intern(), eventResult)
        // Forwards only the event and its data, not the EventResult itself.
        listener.onEvent(eventResult.event, eventResult.eventData)
        counterB = (counterA + 73) % 128
    }

    /**
     * Only adjusts counterB before and after handleEvent, which does all the work.
     */
    override fun invoke(p1: EventResult) {
        counterB = (counterA + 23) % 128
        handleEvent(p1)
        counterB = (counterA + 71) % 128
    }

    companion object {

        private var encryptedBytes: ByteArray? = null

        /**
         * Read only through its low bits. Example: 79 and 3 = 3 and 79 and 2 = 2, so nameOffset is
         * 0 in both lookups below.
         */
        private var seed = 0

        private var phaseA = 0
        private var phaseB = 0

        private var counterA = 0
        private var counterB = 0

        /**
         * Key words for the block rounds; init sets them to an empty array, so both transformed
         * copies have size 0.
         */
        private var keys: IntArray? = null

        /**
         * Runs once on class load and sets the table and keys before any instance can call
         * decryptChallengeCore.
         */
        init {
            seed = 0
            initEncryptedBytes()
            phaseA = 0
            phaseB = 1
            counterA = 0
            counterB = 1
            keys = intArrayOf()
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decryptString(start: Short, offset: Short, endIndexOffset: Short): String {
            var value = 68 - start
            var index = 4 - offset * 2
            val source = encryptedBytes
            val last = endIndexOffset * 2
            val result = ByteArray(last + 1)
            var position = -1
            // A null table sets the value to index + last and moves the index by one.
            if (source == null) {
                var next = index
                next++
                value = index + last
                index = next
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return java.lang.String(result, 0).toString()
                }
                val delta = source!![index]
                index++
                value += delta
            }
        }

        // Decrypts 32-bit word pairs in 16 rounds; the round steps are resolved reflectively and cached by id
        private fun decryptChallengeCore(input: IntArray, length: Int, result: Array<Any?>) {
            val state = BlockCipherState()
            val counterArray = CharArray(4)
            // Each input int yields two chars, so the output is twice the input length.
            val decryptedChars = CharArray(input.size * 2)
            var register = keys
            val callerClass = Int::class.java
            // When keys is non-null, each word is replaced by the one-int step cached under
            // -676345893; both parity branches build the same array.
            if (register != null) {
                val next = phaseA + 11
                phaseB = next % 128
                val keyCount: Int
                val transformed: IntArray
                if (next % 2 == 0) {
                    keyCount = register.size
                    transformed = IntArray(keyCount)
                } else {
                    keyCount = register.size
                    transformed = IntArray(keyCount)
                }
                for (round in 0 until keyCount) {
                    val raw = register[round]
                    val value = try {
                        val args = arrayOf<Any?>(raw)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(50 - MotionEvent.axisFromString(""),
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    View.MeasureSpec.getMode(0) + 746) as Class<*>
                            val base: Byte = 0
                            val same = base
                            method = cipherClass.getMethod(
                                    decryptString(base.toShort(), same.toShort(), same.toShort()), callerClass)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[round] = value
                }
                register = transformed
            }
            val size = register!!.size
            val processedInts = IntArray(size)
            // keys is transformed a second time on its own, and this copy fills processedInts;
            // register only supplies the length.
            var keyCopy = keys
            if (keyCopy != null) {
                val keyCount = keyCopy.size
                val transformed = IntArray(keyCount)
                for (round in 0 until keyCount) {
                    val raw = keyCopy[round]
                    val value = try {
                        val args = arrayOf<Any?>(raw)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cipherClass = CommonConfigBuilder.resolveClass((if (zoomControlsTimeout < 0L) -1
                                    else if (zoomControlsTimeout == 0L) 0 else 1) + 50,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    746 - TextUtils.indexOf("", "")) as Class<*>
                            val base: Byte = 0
                            val same = base
                            method = cipherClass.getMethod(
                                    decryptString(base.toShort(), same.toShort(), same.toShort()), callerClass)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[round] = value
                }
                phaseB = (phaseA + 99) % 128
                keyCopy = transformed
            }
            System.arraycopy(keyCopy, 0, processedInts, 0, size)
            // After this reset, moving to the next word pair depends on the reflective step at the
            // end of each pass, which receives state.
            state.position = 0
            while (true) {
                var position = state.position
                if (position >= input.size) {
                    break
                }
                val word = input[position]
                // Splitting each int into 16-bit chars and rejoining them keeps the word bit for
                // bit. Example: 0x00010002 splits into 1 and 2, and (1 shl 16) + 2 rebuilds it.
                val leftHigh = (word shr 16).toChar()
                counterArray[0] = leftHigh
                val leftLow = word.toChar()
                counterArray[1] = leftLow
                val rightHigh = (input[position + 1] shr 16).toChar()
                counterArray[2] = rightHigh
                position++
                val rightLow = input[position].toChar()
                counterArray[3] = rightLow
                state.left = (leftHigh.code shl 16) + leftLow.code
                state.right = (rightHigh.code shl 16) + rightLow.code
                // reverseKeys is called before the rounds and again after them for every pair.
                BlockCipherState.reverseKeys(processedInts)
                // Each round xors left with key word round, mixes it, gets the new right from the
                // step cached under -1309309778, and moves the old right into left.
                for (round in 0 until 16) {
                    state.left = state.left xor processedInts[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(View.getDefaultSize(0, 0) + 51,
                                    (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 746) as Class<*>
                            val nameSeed = (seed and 3).toByte()
                            val nameOffset = (nameSeed - 3).toByte()
                            method = cipherClass.getMethod(
                                    decryptString(nameSeed.toShort(), nameOffset.toShort(), nameOffset.toShort()),
                                    Any::class.java, callerClass, Any::class.java, Any::class.java)
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the last swap, then xors with key words 16 and 17, so processedInts needs
                // at least 18 entries whenever the input is non-empty.
                val lastLeft = state.left
                val swappedLeft = state.right
                state.left = swappedLeft
                state.right = lastLeft
                val finalRight = lastLeft xor processedInts[16]
                state.right = finalRight
                val finalLeft = swappedLeft xor processedInts[17]
                state.left = finalLeft
                // Splits the results back into four chars, in the same high-then-low order as the
                // read.
                counterArray[0] = (finalLeft ushr 16).toChar()
                counterArray[1] = finalLeft.toChar()
                counterArray[2] = (finalRight ushr 16).toChar()
                counterArray[3] = finalRight.toChar()
                BlockCipherState.reverseKeys(processedInts)
                // Writes four chars starting at twice state.position.
                val offset = state.position
                decryptedChars[offset * 2] = counterArray[0]
                decryptedChars[offset * 2 + 1] = counterArray[1]
                decryptedChars[offset * 2 + 2] = counterArray[2]
                decryptedChars[offset * 2 + 3] = counterArray[3]
                // Passes state twice to the two-Object step cached under -1770567972.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        // indexOf("", '0') returns -1 and getPackedPositionGroup(0L) returns 0, so
                        // the third argument is 3217 and the char is 0.
                        val cipherClass = CommonConfigBuilder.resolveClass((ViewConfiguration.getEdgeSlop() shr 16) + 50,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                3216 - TextUtils.indexOf("", '0')) as Class<*>
                        val nameSeed = (seed and 2).toByte()
                        val nameOffset = (nameSeed - 2).toByte()
                        method = cipherClass.getMethod(
                                decryptString(nameSeed.toShort(), nameOffset.toShort(), nameOffset.toShort()),
                                Any::class.java, Any::class.java)
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars of the output, so length must not exceed twice the
            // input size.
            result[0] = String(decryptedChars, 0, length)
        }

        /**
         * Empties the table and sets seed to 79; every lookup here asks decryptString for a single
         * byte, so the empty table is never read.
         */
        @JvmStatic
        fun initEncryptedBytes() {
            encryptedBytes = ByteArray(0)
            seed = 79
        }
    }
}
