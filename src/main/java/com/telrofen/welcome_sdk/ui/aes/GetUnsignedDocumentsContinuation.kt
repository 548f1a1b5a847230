/*
 * Runs a suspend lambda that reads the stored onboarding token and asks the remote source for
 * unsigned documents, handing back a Flow of NetworkCallState<ResponseDocuments> or the suspension
 * marker. The typed invoke builds a fresh instance through create and starts invokeSuspend with a
 * successful Unit, and invokeSuspend then moves through the labels held in stateIndex. The
 * companion keeps counters shared by every instance; each call moves them forward mod 128. For a
 * label outside 0 and 1, decryptString builds the error text from companion tables. It finds its
 * helper methods by reflection through CommonConfigBuilder and caches them in cacheStore under
 * fixed integer keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import coroutinesupport.SuspendMarkers
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.Flow

/**
 * Each instance is one run of the request, so stateIndex belongs to that run alone; create returns
 * a new instance rather than reusing this one.
 */
internal class GetUnsignedDocumentsContinuation(
    continuation: Continuation<in GetUnsignedDocumentsContinuation>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    // Coroutine label: 0 before the remote call, 1 after resuming from it.
    private var stateIndex = 0

    /**
     * Companion fields are static and shared by all instances and threads, and the counters below
     * are read and written without locking.
     */
    companion object {

        /**
         * Starts as null and is replaced by an empty array in initTables; decodeString reads it
         * only when asked for more than one byte.
         */
        private var decodeTable: ByteArray? = null

        private var tableSize = 0

        /**
         * Kotlin runs companion initializers in the order they appear, so this block must stay
         * below decodeTable and tableSize; above them, their own initializers would run afterwards
         * and overwrite what initTables set.
         */
        init {
            initTables()
        }

        // Counters updated on every call; their parity picks the branches below.
        private var sequenceA = 0

        /**
         * Set from sequenceA plus a constant mod 128, so it always stays in 0..127.
         */
        private var sequenceB = 1

        /**
         * maskThreshold and recognitionThreshold feed each other: each method sets one from the
         * other plus a constant mod 128. For example, create with recognitionThreshold 1 gives
         * maskThreshold (1 + 67) % 128 = 68.
         */
        private var maskThreshold = 0

        private var recognitionThreshold = 1

        /**
         * Each char here is passed through a reflectively found int-to-char method before it is
         * used as the lookup table, and the mapping is redone on every decryptString call; while
         * the array is empty, that loop is skipped.
         */
        private var cameraFacingChars: CharArray? = CharArray(0)

        /**
         * Passed to a reflectively found int-to-int method whose result is subtracted from every
         * output char.
         */
        private var buildConfigValue = 1317680306

        /**
         * Read only when cameraFacingFlag is false; false selects the indices input and true
         * selects the chars input.
         */
        private var valuesFlag = true

        /**
         * True selects the bytes input, and no shown code changes it, so that path is the one
         * taken.
         */
        private var cameraFacingFlag = true

        @JvmStatic
        private fun decodeString(
            base: Short,
            halfLength: Byte,
            offset: Short
        ): String {
            // The table index starts at 3 - 2 * offset, and each loop step first adds one to it
            // before reading.
            var index = 3 - offset * 2
            // The first output byte is base + 119; each later byte is the previous one minus the
            // next table byte.
            var value = base + 119
            val table = decodeTable
            // The output holds 2 * halfLength + 1 bytes, so halfLength 0 yields exactly one byte
            // and the table is never indexed.
            val lastIndex = halfLength * 2
            val out = ByteArray(lastIndex + 1)
            var position: Int
            if (table == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            // Writes the current value, returns once the last slot is filled, and otherwise
            // advances and subtracts the next table byte.
            while (true) {
                out[position] = value.toByte()
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += -table!![index]
            }
        }

        // Decodes an obfuscated string into result[0], using reflectively resolved helpers.
        @JvmStatic
        private fun decryptString(
            chars: String?,
            indices: IntArray?,
            bytes: String?,
            offset: Int,
            result: Array<Any?>
        ) {
            sequenceB = (sequenceA + 121) % 128
            // ISO-8859-1 turns each char into one byte; these bytes are signed, so values of 128
            // and up become negative before offset is added to them.
            val byteValues = bytes?.toByteArray(charset("ISO-8859-1"))
            val charValues = chars?.toCharArray()
            // Holds position and length for the decode loops; the bytes and chars paths advance it
            // only through the reflective method called with this cursor.
            val state = DecodeCursor()
            var table = cameraFacingChars
            val intType = Int::class.java
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var position = 0
                while (position < length) {
                    val counter = sequenceA + 15
                    sequenceB = counter % 128
                    if (counter % 2 == 0) {
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(table[position].code)
                            val cache = CommonConfigBuilder.cacheStore
                            // Both branches look up and store the same key, so whichever runs
                            // first resolves the method and later calls reuse it.
                            var method = cache[74796453]
                            if (method == null) {
                                // The class and method are resolved only on a cache miss; the
                                // loadClass arguments are built from framework calls on zero or
                                // empty input.
                                val cls = CommonConfigBuilder.loadClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 42,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    Color.rgb(0, 0, 0) + 16780827
                                ) as Class<*>
                                val b: Byte = 1
                                val b1 = (b - 1).toByte()
                                method = cls.getMethod(decodeString(b.toShort(), b1, b1.toShort()), intType)
                                cache[74796453] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a thrown exception; rethrowing its cause passes the
                            // method's own exception to the caller, or the original one if there
                            // is no cause.
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                        position /= 0
                        continue
                    }
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(table[position].code)
                        val cache = CommonConfigBuilder.cacheStore
                        var method = cache[74796453]
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                TextUtils.indexOf("", '0', 0) + 42,
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 3611
                            ) as Class<*>
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(decodeString(b.toShort(), b1, b1.toShort()), intType)
                            cache[74796453] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                    // Each table char is mapped once in order, so decoded has the same length as
                    // the table.
                    position++
                }
                // Only the local copy is replaced; cameraFacingChars keeps its unmapped chars.
                table = decoded
            }
            val seed = buildConfigValue
            val shift: Int
            try {
                val args = arrayOf<Any?>(seed)
                val cache = CommonConfigBuilder.cacheStore
                var method = cache[1504177578]
                if (method == null) {
                    val first = Color.alpha(0) + 67
                    val second = (android.os.Process.getThreadPriority(0) + 20 shr 6).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = CommonConfigBuilder.loadClass(
                        first,
                        second,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1926
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    method = cls.getMethod(decodeString(b.toShort(), b1, b1.toShort()), intType)
                    cache[1504177578] = method
                }
                // This shift is subtracted from every char that any of the three paths produces.
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Walks the input from its end: position p reads bytes[size - 1 - p], so for three
            // bytes p = 0 reads bytes[2] and p = 2 reads bytes[0].
            if (cameraFacingFlag) {
                state.length = byteValues!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (true) {
                    val position = state.position
                    var length = state.length
                    if (position >= length) {
                        result[0] = String(decoded)
                        return
                    }
                    // Decrements only the local copy to get the last index; state.length itself is
                    // unchanged.
                    length--
                    decoded[position] = (table!![byteValues[length - position] + offset].code - shift).toChar()
                    try {
                        // Passes the same cursor twice; the loop depends on this call to advance
                        // state.position, since nothing else here moves it.
                        val args = arrayOf<Any?>(state, state)
                        val cache = CommonConfigBuilder.cacheStore
                        var method = cache[-1362111163]
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                34 - View.resolveSize(0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                2646 - View.MeasureSpec.getMode(0)
                            ) as Class<*>
                            val b: Byte = 2
                            val b1 = (b - 2).toByte()
                            method = cls.getMethod(
                                decodeString(b.toShort(), b1, b1.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same backward walk over indices, but offset is subtracted from the element, and the
            // loop advances the cursor itself.
            if (!valuesFlag) {
                state.length = indices!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (true) {
                    var position = state.position
                    var length = state.length
                    if (position >= length) {
                        break
                    }
                    sequenceB = (sequenceA + 57) % 128
                    length--
                    decoded[position] = (table!![indices[length - position] - offset].code - shift).toChar()
                    position++
                    state.position = position
                }
                result[0] = String(decoded)
                return
            }
            // The chars input is the remaining choice, used when cameraFacingFlag is false and
            // valuesFlag is true.
            sequenceB = (sequenceA + 79) % 128
            state.length = charValues!!.size
            val decoded = CharArray(state.length)
            state.position = 0
            while (true) {
                val position = state.position
                var length = state.length
                if (position >= length) {
                    result[0] = String(decoded)
                    return
                }
                val counter = sequenceB + 73
                sequenceA = counter % 128
                if (counter % 2 != 0) {
                    decoded[position] = (table!![charValues[length shl position].code * offset].code % shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = CommonConfigBuilder.cacheStore
                        var method = cache[-1362111163]
                        if (method == null) {
                            val first = (ViewConfiguration.getTapTimeout() shr 16) + 34
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = CommonConfigBuilder.loadClass(
                                first,
                                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                2646 - Color.alpha(0)
                            ) as Class<*>
                            val b: Byte = 2
                            val b1 = (b - 2).toByte()
                            method = cls.getMethod(
                                decodeString(b.toShort(), b1, b1.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Mirrors the indices path: it reads charValues[size - 1 - position],
                    // subtracts offset, and leaves the cursor to the reflective call.
                    length--
                    decoded[position] = (table!![charValues[length - position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = CommonConfigBuilder.cacheStore
                        var method = cache[-1362111163]
                        if (method == null) {
                            val first = 34 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = CommonConfigBuilder.loadClass(
                                first,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                2646 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val b: Byte = 2
                            val b1 = (b - 2).toByte()
                            method = cls.getMethod(
                                decodeString(b.toShort(), b1, b1.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        @JvmStatic
        fun initTables() {
            // Runs once, from the companion init block.
            decodeTable = ByteArray(0)
            tableSize = 108
        }
    }

    /**
     * Binds a fresh instance to the given completion; its stateIndex starts at 0, so the next
     * invokeSuspend begins with the request.
     */
    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        val lambda = GetUnsignedDocumentsContinuation(continuation as Continuation<in GetUnsignedDocumentsContinuation>)
        maskThreshold = (recognitionThreshold + 67) % 128
        return lambda as Continuation<Unit>
    }

    /**
     * Entry point for Function1: it casts the untyped argument to the expected continuation and
     * delegates to the typed invoke.
     */
    override fun invoke(o: Any?): Any? {
        val counter = maskThreshold + 69
        recognitionThreshold = counter % 128
        val parity = counter % 2
        val continuation = o as Continuation<in Flow<NetworkCallState<ResponseDocuments>>>
        if (parity == 0) {
            invoke(continuation)
            throw NullPointerException()
        }
        val result = invoke(continuation)
        val next = recognitionThreshold + 101
        maskThreshold = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The marker fetched here is compared with the remote call's result, so a suspension can be
     * told apart from a finished value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = maskThreshold + 61
        recognitionThreshold = counter % 128
        if (counter % 2 == 0) {
            SuspendMarkers.suspendedMarker()
            throw NullPointerException()
        }
        val suspended = SuspendMarkers.suspendedMarker()
        val value: Any?
        val state = stateIndex
        // Label 0 means a first run and label 1 means a resumption after the remote call
        // suspended; any other label is rejected.
        if (state != 0) {
            if (state != 1) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // currentThreadTimeMillis is never negative, so the comparison yields 1 and offset
                // is 127.
                val offset = 128 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                val message = arrayOfNulls<Any>(1)
                decryptString(
                    null, null,
                    "",
                    offset, message
                )
                // Interning returns the canonical instance of the built message before it becomes
                // the exception text.
                val text = (message[0] as String).intern()
                throw IllegalStateException(text)
            }
            // On resumption, a failed Result is rethrown here; otherwise the value delivered on
            // resume becomes the result.
            result.throwOnFailure()
            value = result.getOrNull()
        } else {
            // A first run starts from Result.success(Unit), so this only throws if a failure was
            // passed in.
            result.throwOnFailure()
            // The token is read before the label changes, so a throw here leaves stateIndex at 0.
            val token = OnboardingLocalDataSource.getToken()
            // Set before the call so that a later resume takes the label 1 branch instead of
            // sending the request again.
            stateIndex = 1
            value = CoroutinesRemoteDataSource.getUnsignedDocuments(token)
            // Returning the marker hands control back to the caller; the framework later resumes
            // invokeSuspend with the call's outcome.
            if (value === suspended) {
                maskThreshold = (recognitionThreshold + 57) % 128
                return suspended
            }
        }
        val next = maskThreshold + 91
        recognitionThreshold = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Returns either the Flow from the remote source or the suspension marker, depending on
     * whether getUnsignedDocuments finished without suspending.
     */
    fun invoke(continuation: Continuation<in Flow<NetworkCallState<ResponseDocuments>>>): Any? {
        recognitionThreshold = (maskThreshold + 59) % 128
        val result = (create(continuation) as GetUnsignedDocumentsContinuation).invokeSuspend(Result.success(Unit))
        maskThreshold = (recognitionThreshold + 33) % 128
        return result
    }
}
