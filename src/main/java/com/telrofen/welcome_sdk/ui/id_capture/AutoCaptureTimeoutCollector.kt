/*
 * Logs a message and cancels the handler's unclassified auto-capture timer each time a document
 * analysis event arrives. Building the message text needs a decoded string, so emit calls
 * decodeStringInto, which runs in three stages. It maps entries of decodedChars through two
 * reflectively resolved static methods, then narrows the results to chars. Those methods are
 * looked up once per fixed key in CommonConfigBuilder.methodCache, and their names come from
 * decodeString. All counters and key fields sit in the companion object, so every collector
 * instance shares and mutates them.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import kotlinx.coroutines.flow.FlowCollector as f
import logging.Logger2
import java.lang.reflect.Method

/**
 * A FlowCollector for DocumentAnalysisEvent that never reads the event's contents; only the fact
 * that an emission happened matters.
 */
internal class AutoCaptureTimeoutCollector(
    private val handler: AutoCaptureTimeoutHandler,
) : f<DocumentAnalysisEvent> {
    /**
     * Order is log first, then cancel the timer, then run the parity checks. So any exception
     * thrown at the end comes after the timer job has already been cancelled.
     */
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Starting from stateIndex 0, bridgeCheck is 45 and nextStateIndex becomes 45. The value
        // is reused at the very end of emit for its parity test.
        val bridgeCheck = stateIndex + 45
        nextStateIndex = bridgeCheck % 128
        val prefix = handler.autoCaptureUnclassifiedIdPrefix
        val message = StringBuilder(40).append(prefix)
        // keyRes, key and arraySize are built from ViewConfiguration and Color values. They are
        // passed straight to decodeStringInto as the mixing char, the index offset into
        // decodedChars, and the output length.
        val keyRes = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val key = Color.alpha(0)
        val arraySize = 24 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val decoded = arrayOfNulls<Any>(1)
        // decodeStringInto writes its result into slot 0 of the one-element array instead of
        // returning it.
        decodeStringInto(keyRes, key, arraySize, decoded)
        // The decoded text is interned and appended after the handler's prefix before being logged
        // at debug level.
        Logger2.d(message.append((decoded[0] as java.lang.String).intern()).toString())
        val timerJob = handler.autoCaptureUnclassifiedTimerJob
        // A null job means no timer is running, and nothing is cancelled. stateIndex is reassigned
        // only on this path.
        if (timerJob != null) {
            timerJob.cancel()
            // With nextStateIndex 45, stateIndex becomes (45 + 63) % 128 = 108. The next check is
            // then 173, which is odd, so nothing is thrown on this call.
            stateIndex = (nextStateIndex + 63) % 128
        }
        val check = stateIndex + 65
        nextStateIndex = check % 128
        // When the timer job is null and stateIndex is still 0, check is 65. That is odd, so this
        // branch is skipped.
        if (check % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // bridgeCheck was fixed before the log and cancel steps ran. It is tested only after them.
        if (bridgeCheck % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * The counter pair that emit advances. Both values are kept in 0..127 by the modulo-128
         * steps.
         */
        private var stateIndex: Int = 0
        private var nextStateIndex: Int = 1

        /**
         * The counter pair that decodeStringInto advances, in the same modulo-128 manner.
         */
        private var sequenceIndex: Int = 0
        private var nextSequenceIndex: Int = 1

        /**
         * The source chars that decodeStringInto reads. Each read index is key * position or key +
         * position, depending on the branch taken.
         */
        private var decodedChars: CharArray = CharArray(0)
        /**
         * Passed unchanged as the third argument of the mixing method cached under -408333954.
         */
        private var decodeKey: Long = -986538025543597062L
        /**
         * Read by decodeString from offset key + 5 onward. A null array changes how the first byte
         * is computed.
         */
        private var stringKeyBytes: ByteArray? = ByteArray(0)
        /**
         * Masked with 0xb or 1 to derive the name arguments for decodeString. With 231, the masks
         * give 3 and 1, so nameKey is -1 in each case and the iteration argument passed is 0.
         */
        private var stringKeyOffset: Int = 231

        /**
         * Produces iteration * 2 + 1 bytes; for example, iteration 2 gives 5. Each byte becomes
         * one char in 0..255.
         */
        private fun decodeString(offset: Byte, key: Short, iteration: Short): String {
            var currentChar = 100 - offset
            val byteArray = stringKeyBytes
            // currentKeyOffset is incremented before its first use, so the first key byte read is
            // at key + 5.
            var currentKeyOffset = key + 4
            val size = iteration * 2 + 1
            val bytes = ByteArray(size)
            var currentIndex = 0
            // Without a key array, the start value is negated and offset by key + 4 instead.
            if (byteArray == null) {
                currentChar = -currentChar + currentKeyOffset
            }
            while (true) {
                currentKeyOffset++
                val nextIndex = currentIndex + 1
                // toByte keeps only the low 8 bits of the running value. The running value itself
                // stays a full Int between steps.
                bytes[currentIndex] = currentChar.toByte()
                if (nextIndex == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous running value minus the next key byte,
                // walking stringKeyBytes forward one entry per byte.
                currentChar = -byteArray!![currentKeyOffset] + currentChar
                currentIndex = nextIndex
            }
        }

        /**
         * Fills result[0] with a string of exactly arraySize chars. If arraySize is 0 or less,
         * both loops are skipped and the string is empty.
         */
        private fun decodeStringInto(
            keyRes: Char,
            key: Int,
            arraySize: Int,
            result: Array<Any?>
        ) {
            // The cursor is shared with the helper method cached under -889968282. The loops never
            // change cursor.index themselves, so each loop ends only when that call leaves the
            // index at or past arraySize.
            val cursor = DecodeCursor()
            val firstLong = LongArray(arraySize)
            cursor.index = 0
            // From sequenceIndex 0, nextSequenceIndex becomes 69. The loop below never changes
            // nextSequenceIndex, so one call takes the same branch at every position.
            nextSequenceIndex = (sequenceIndex + 69) % 128
            while (true) {
                val position = cursor.index
                if (position >= arraySize) {
                    break
                }
                // With nextSequenceIndex 69, branch is 160, which is even. Every position then
                // reads decodedChars[key + position], and sequenceIndex becomes 32.
                val branch = nextSequenceIndex + 91
                sequenceIndex = branch % 128
                // The two branches differ only in the read index and in the loadClass arguments.
                // Both store and reuse methods under the same three cache keys.
                if (branch % 2 != 0) {
                    val encoded = decodedChars[key * position]
                    // Reflective lookups are cached in CommonConfigBuilder.methodCache under fixed keys.
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[276083759]
                        // The class load and method lookup happen only on a cache miss. After the
                        // first resolution, every call reuses the cached Method.
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                48 - KeyEvent.getDeadChar(0, 0),
                                Color.green(0).toChar(),
                                Color.rgb(0, 0, 0) + 16779748
                            ) as Class<*>
                            val nameOffset = (stringKeyOffset and 0xb).toByte()
                            val nameKey = (nameOffset - 4).toByte()
                            method = owner.getMethod(
                                decodeString(nameOffset, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                                Int::class.java
                            )
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the callee, so the cause is
                        // rethrown to surface the callee's own exception. The Throwable itself is
                        // rethrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    val index = cursor.index.toLong()
                    val currentKey = decodeKey
                    val mixed = try {
                        val args = arrayOfNulls<Any>(4)
                        // Arguments are ordered as the char's mapped value, then the position,
                        // then decodeKey, then keyRes as an Int. This matches the parameter list
                        // in the getMethod call below.
                        args[3] = keyRes.code
                        args[2] = currentKey
                        args[1] = index
                        args[0] = charValue
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                50 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 3218
                            ) as Class<*>
                            val nameOffset = (stringKeyOffset and 1).toByte()
                            val nameKey = (-nameOffset).toByte()
                            method = owner.getMethod(
                                decodeString(nameOffset, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                                Long::class.java, Long::class.java, Long::class.java, Int::class.java
                            )
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each position's mixed Long is kept at full width here. It is narrowed only
                    // in the second loop.
                    firstLong[position] = mixed
                    // Called with the cursor as both arguments, and its return value is ignored.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.loadClass(
                                39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (17519 - TextUtils.lastIndexOf("", '0')).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1994
                            ) as Class<*>
                            val nameOffset = 0.toByte()
                            val nameKey = (nameOffset - 1).toByte()
                            method = owner.getMethod(
                                decodeString(nameOffset, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                                Any::class.java, Any::class.java
                            )
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // With key 0, this reads decodedChars[position], whereas the other branch
                    // reads decodedChars[0] at every position.
                    val encoded = decodedChars[key + position]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[276083759]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                Color.blue(0) + 48,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2533
                            ) as Class<*>
                            val nameOffset = (stringKeyOffset and 0xb).toByte()
                            val nameKey = (nameOffset - 4).toByte()
                            method = owner.getMethod(
                                decodeString(nameOffset, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                                Int::class.java
                            )
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = cursor.index.toLong()
                    val currentKey = decodeKey
                    val mixed = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyRes.code
                        args[2] = currentKey
                        args[1] = index
                        args[0] = charValue
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = CommonConfigBuilder.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 49,
                                (Process.myTid() shr 22).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 3218
                            ) as Class<*>
                            val nameOffset = (stringKeyOffset and 1).toByte()
                            val nameKey = (-nameOffset).toByte()
                            method = owner.getMethod(
                                decodeString(nameOffset, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                                Long::class.java, Long::class.java, Long::class.java, Int::class.java
                            )
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    firstLong[position] = mixed
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                View.combineMeasuredStates(0, 0) + 39,
                                (View.MeasureSpec.getMode(0) + 17520).toChar(),
                                1993 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val nameOffset = 0.toByte()
                            val nameKey = (nameOffset - 1).toByte()
                            method = owner.getMethod(
                                decodeString(nameOffset, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                                Any::class.java, Any::class.java
                            )
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Despite its name, this is a char buffer of the same length as firstLong.
            val intArray = CharArray(arraySize)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= arraySize) {
                    break
                }
                // toInt then toChar keeps the low 16 bits of each mixed Long as one UTF-16 unit.
                intArray[position] = firstLong[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 39,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 17520).toChar(),
                            1993 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val nameOffset = 0.toByte()
                        val nameKey = (nameOffset - 1).toByte()
                        method = owner.getMethod(
                            decodeString(nameOffset, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                            Any::class.java, Any::class.java
                        )
                        methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = String(intArray)
            // From the trace above, sequenceIndex is 32, so check is 67. That is odd, so no
            // exception is thrown and nextSequenceIndex becomes 67.
            val check = sequenceIndex + 35
            nextSequenceIndex = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            // result[0] is set only after the parity check passes, so callers see no value
            // whenever the exception is thrown.
            result[0] = decoded
        }
    }
}
