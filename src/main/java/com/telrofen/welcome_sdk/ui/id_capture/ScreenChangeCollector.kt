/*
 * Runs a hand-built coroutine that collects the activity's screen-name state flow. The flow comes
 * from activity.screenNameHolder, is wrapped in ScreenNameFilterFlow and is collected by a
 * ScreenNameCollector that shares one Ref holder. invoke makes a fresh instance through create and
 * runs invokeSuspend, whose state field records whether collection has not yet started (0) or is
 * being resumed (1). Any other state builds a message through the companion's decodeInto and
 * throws IllegalStateException. The companion holds static counters that each call updates, plus
 * the key and table fields that the two decodeInto routines read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ExitConfirmation
import com.telrofen.welcome_sdk.ScreenName
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Extends SuspendLambda with arity 2 so it can act as a (CoroutineScope, Continuation) block. The
 * captured activity is handed to each new copy that create makes.
 */
internal class ScreenChangeCollector(
    private val activity: IdCaptureActivity,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label of the state machine: 0 before collect is called, 1 once collect has been started.
     */
    private var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                // A resume that carries a failure rethrows here, so a failed or cancelled start
                // never subscribes to the flow.
                result.throwOnFailure()
                // The holder's element starts as null. It is passed to the collector, so anything
                // the collector stores in it lasts across emissions.
                val predicate = Ref.ObjectRef<ScreenName>()
                val screenNameFlow: StateFlow<ScreenName> = activity.screenNameHolder.screenNameFlow()
                val screenNameFilterFlow: Flow<ScreenName> =
                    ScreenNameFilterFlow(screenNameFlow, activity)
                val screenNameCollector = ScreenNameCollector(
                    predicate,
                    activity
                )
                // The label must change before the suspending call. If collect suspends and later
                // resumes this continuation, invokeSuspend has to take branch 1 and must not
                // subscribe again.
                this.state = 1
                // Flow.collect is suspending; it is called with this lambda as its continuation
                @Suppress("UNCHECKED_CAST")
                val collect = Flow<ScreenName>::collect as
                    (Flow<ScreenName>, FlowCollector<ScreenName>, Continuation<Any?>) -> Any?
                if (collect(screenNameFilterFlow, screenNameCollector, this) == suspended) {
                    // Adds 23 to the shared counter and stores the result modulo 128 in
                    // sessionIndex before the suspend marker goes back to the caller.
                    val counter = sessionCounter + 23
                    sessionIndex = counter % 128
                    if (counter % 2 != 0) {
                        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                        val unused = 57 / 0
                    }
                    // Returning the marker tells the caller that the result arrives later through
                    // resumeWith on this continuation.
                    return suspended
                }
            }
            // Reached on resume after the flow has finished. A failure rethrows; success falls
            // through to return Unit.
            1 -> result.throwOnFailure()
            else -> {
                // Only labels other than 0 and 1 reach here. The five arguments come from platform
                // calls and go to decodeInto, which writes the message text into decoded[0].
                val seed = 905072579 - Color.green(0)
                val xorKey = (-1 - TextUtils.indexOf("", '0', 0)).toByte()
                val addKey = (-1 - ImageFormat.getBitsPerPixel(0)).toShort()
                val check = -75 - (ViewConfiguration.getTouchSlop() shr 8)
                val offset = 1286786406 - View.combineMeasuredStates(0, 0)
                val decoded = arrayOfNulls<Any>(1)
                decodeInto(seed, xorKey, addKey, check, offset, decoded)
                // intern returns the canonical pooled String instance with the same contents.
                val message = (decoded[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
        return Unit
    }

    /**
     * Untyped Function2 entry point: it casts both arguments and delegates to the typed overload.
     * The counter updates around the call touch only companion fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        sessionCounter = (sessionIndex + 7) % 128
        @Suppress("UNCHECKED_CAST")
        val invokeSuspend = invoke(p1 as CoroutineScope?, p2 as Continuation<Unit>)
        sessionIndex = (sessionCounter + 49) % 128
        return invokeSuspend
    }

    /**
     * Makes a new instance bound to p2 as its completion and starts it at label 0 with a
     * successful Unit result. The scope is passed to create, which does not read it.
     */
    fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>): Any? {
        sessionCounter = (sessionIndex + 39) % 128
        val invokeSuspend =
            (create(p1, p2) as ScreenChangeCollector).invokeSuspend(Result.success(Unit))
        sessionIndex = (sessionCounter + 121) % 128
        return invokeSuspend
    }

    /**
     * The value argument is ignored. The new instance shares this activity and gets its own label,
     * starting at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val screenChangeCollector = ScreenChangeCollector(activity, completion as Continuation<Any?>)
        // Example: with sessionIndex 0, counter is 41, so sessionCounter becomes 41 % 128 = 41,
        // which is odd.
        val counter = sessionIndex + 41
        sessionCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        @Suppress("UNCHECKED_CAST")
        return screenChangeCollector as Continuation<Unit>
    }

    /**
     * Static state shared by every instance. The counters, keys and tables are plain mutable
     * fields that any call may change.
     */
    companion object {
        private var stringBytes: ByteArray? = byteArrayOf()
        private var stringOffset: Int = 40
        private var shortTable: ShortArray? = null
        private var stateIndex: Int = 0
        private var nextStateIndex: Int = 1
        private var sessionIndex: Int = 0
        private var sessionCounter: Int = 1
        private var keyA: Int = 1408518899
        private var keyB: Int = -524715997
        private var keyC: Int = 716490953
        private var byteTable: ByteArray? = byteArrayOf()

        // Builds a method name from stringBytes
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeInto(b: Byte, i: Int, s: Short): String {
            // Output has s * 2 + 1 bytes. The first byte is 122 - b, and each later byte adds the
            // next source byte, reading from index i * 4 + 4 onward. Example: with s = 0, last is
            // 0, so one byte is written and the method returns before reading source at all.
            var index = i * 4 + 4
            var value = 122 - b
            val last = s * 2
            val source = stringBytes
            val bArr = ByteArray(last + 1)
            var position = 0
            // When there is no source array, the first value becomes index + last instead of 122 -
            // b.
            if (source == null) {
                value = index + last
                index++
            }
            while (true) {
                bArr[position] = value.toByte()
                if (position == last) {
                    // This deprecated constructor takes 0 as the high byte, so each byte becomes
                    // one char in the range 0 to 255.
                    return java.lang.String(bArr, 0).toString()
                }
                position++
                value += source!![index]
                index++
            }
        }

        // Decodes a string from the key tables and stores it in objArr[0]
        @JvmStatic
        private fun decodeInto(
            seed: Int,
            xorKey: Byte,
            addKey: Short,
            check: Int,
            offset: Int,
            objArr: Array<Any?>,
        ) {
            // Mutable cursor holding index, counter, currentChar and previousChar. It is shared
            // with the reflectively invoked builder method below.
            val exitConfirmation = ExitConfirmation()
            val sb = StringBuilder()
            val currentKeyB: Int = keyB
            val intType = Int::class.javaPrimitiveType
            // The length comes from a static two-int method found by reflection. The Method is
            // cached in CommonConfigBuilder.methodCache under a fixed key, so the lookup runs only
            // once.
            var length: Int = try {
                val args = arrayOf<Any?>(check, currentKeyB)
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-1293342587]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        87 - AndroidCharacter.getMirror('0').code,
                        (TextUtils.getCapsMode("", 0, 0) + 17520).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 1993
                    ) as Class<*>
                    val nameKey = stringBytes!![1]
                    method = cls.getMethod(decodeInto(nameKey, 0, 0), intType, intType)
                    methodCache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (exception: Throwable) {
                // Reflective calls wrap the target's exception. Rethrowing the cause surfaces the
                // original exception rather than the wrapper.
                throw exception.cause ?: exception
            }
            // A result of -1 sets flag to 1, and length is then recomputed from byteTable or, if
            // it is null, from shortTable. Flag is also added to the start index later.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                var table: ByteArray? = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each table byte goes through a reflectively found one-int method, and the
                    // returned bytes fill a new array of the same size.
                    for (i in 0 until size) {
                        nextStateIndex = (stateIndex + 55) % 128
                        val current = table[i]
                        val byteValue = try {
                            val args = arrayOf<Any?>(current.toInt())
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache[-987807742]
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val cls = CommonConfigBuilder.resolveClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 79,
                                    (11005 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                    1579 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                ) as Class<*>
                                method = cls.getMethod(decodeInto(0, 0, 0), intType)
                                methodCache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (exception: Throwable) {
                            throw exception.cause ?: exception
                        }
                        decoded[i] = byteValue
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val keyAValue = keyA
                    val tableIndex = try {
                        val args = arrayOf<Any?>(offset, keyAValue)
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1293342587]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", '0', 0) + 40,
                                (View.resolveSizeAndState(0, 0, 0) + 17520).toChar(),
                                Color.rgb(0, 0, 0) + 16779209
                            ) as Class<*>
                            val nameKey = stringBytes!![1]
                            method = cls.getMethod(decodeInto(nameKey, 0, 0), intType, intType)
                            methodCache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    // The new length is a masked table entry plus masked keyB, truncated to a
                    // byte, so it falls in -128..127.
                    length = ((source!![tableIndex].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        + (keyB.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                    nextStateIndex = (stateIndex + 125) % 128
                } else {
                    length = ((shortTable!![offset + (keyA.toLong() xor 0x8c09094e0b97869L).toInt()]
                        .toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        + (keyB.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, and objArr[0] receives an empty string.
            if (length > 0) {
                // This is the start position in the table. Later reads post-decrement it, so the
                // table is walked from high indices toward low ones.
                exitConfirmation.index =
                    offset + length - 2 + (keyA.toLong() xor 0x8c09094e0b97869L).toInt() + flag
                val keyCValue = keyC
                // The first character comes from a four-argument static method that receives the
                // cursor, seed, keyC and the builder. The returned builder then gets
                // cursor.currentChar appended.
                val builder = try {
                    val args = arrayOf<Any?>(exitConfirmation, seed, keyCValue, sb)
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[1823500468]
                    if (method == null) {
                        val first = KeyEvent.keyCodeFromString("") + 32
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = CommonConfigBuilder.resolveClass(
                            first,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            2157 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeInto(51, 0, 0),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java
                        )
                        methodCache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (exception: Throwable) {
                    throw exception.cause ?: exception
                }
                (builder as StringBuilder).append(exitConfirmation.currentChar)
                // Each later character equals the previous character plus a transformed table
                // value, so the output is a running sum seeded by this first character.
                exitConfirmation.previousChar = exitConfirmation.currentChar
                var stepTable: ByteArray? = byteTable
                if (stepTable != null) {
                    val size = stepTable.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val next = stateIndex + 7
                        nextStateIndex = next % 128
                        if (next % 2 == 0) {
                            decoded[i] = (stepTable[i] * 630662916931680361L).toInt().toByte()
                        } else {
                            decoded[i] = (stepTable[i].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        }
                    }
                    stepTable = decoded
                }
                // useBytes selects which table the loop reads: 1 for byteTable, 0 for shortTable.
                val useBytes: Int
                var step: Int
                if (stepTable != null) {
                    nextStateIndex = (stateIndex + 15) % 128
                    useBytes = 1
                    step = 1
                } else {
                    step = 1
                    useBytes = 0
                }
                // The counter starts at 1 because one character already exists. The loop appends
                // length - 1 more; for example, length 3 runs with counters 1 and 2 and adds two
                // characters.
                while (true) {
                    exitConfirmation.counter = step
                    if (exitConfirmation.counter >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        val current = (byteTable!![exitConfirmation.index--].toLong() xor 0x8c09094e0b97869L)
                            .toInt().toByte()
                        // The entry plus addKey is truncated to 8 bits and XORed with xorKey, then
                        // added to the previous char code. toChar keeps the low 16 bits.
                        exitConfirmation.currentChar = (exitConfirmation.previousChar.code
                            + ((current + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same step for the short table, except that the sum is truncated to 16
                        // bits instead of 8.
                        val current = (shortTable!![exitConfirmation.index--].toLong() xor 0x8c09094e0b97869L)
                            .toInt().toShort()
                        exitConfirmation.currentChar = (exitConfirmation.previousChar.code
                            + ((current + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    sb.append(exitConfirmation.currentChar)
                    exitConfirmation.previousChar = exitConfirmation.currentChar
                    step = exitConfirmation.counter + 1
                }
            }
            // The finished text goes into slot 0 of the caller's array because this method returns
            // nothing.
            objArr[0] = sb.toString()
        }
    }
}
