/*
 * Keeps a stack of deferred Runnables and a foreground flag, held in a BehaviorSubject that starts
 * as true, and runs or exposes them in response to lifecycle events. Both start and isBackground
 * go through the static dispatch, which picks its branch from the sum of its first two numeric
 * arguments. start subscribes to a lifecycle Observable and returns the Disposable, while
 * isBackground reports whether the flag currently holds false. schedule pushes work and
 * drainPending pops and runs it newest first, each logging a message built by the private decrypt
 * routine. Most of these methods rewrite the companion's stateA and stateB counters, which all
 * instances share.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.disposables.Disposable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import java.lang.reflect.Method
import java.util.Stack
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber

class BackgroundActionHelper() {
    /**
     * Ordered as a stack, so drainPending runs the most recently scheduled Runnable first.
     */
    private val pending = Stack<Runnable>()
    /**
     * Starts as true, so isBackground returns false until something emits false. foregroundOf
     * hands this subject to other code, which can push new values into it.
     */
    private val foreground: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * The numeric pair sums to 0, not 1, so dispatch takes its subscribe branch. The caller owns
     * the returned Disposable, and disposing it reaches onDisposed for this helper.
     */
    fun start(lifecycle: Observable<Lifecycle.Event>): Disposable =
        dispatch(arrayOf<Any?>(this, lifecycle), -206153474, 206153474, System.identityHashCode(this)) as Disposable

    /**
     * The Runnable does not run here; it waits on the stack until drainPending runs.
     */
    fun schedule(runnable: Runnable) {
        stateA = (stateB + 79) % 128
        val length = 63 - (ViewConfiguration.getScrollBarSize() shr 8)
        val shift = (TextUtils.lastIndexOf("", '0', 0, 0) + 85).toByte()
        val out = arrayOfNulls<Any>(1)
        // decrypt writes its String result into out[0], which is then cast and interned. The
        // length and shift arguments are derived from platform configuration values.
        decrypt(length, "", shift, out)
        Timber.d((out[0] as String).intern())
        pending.push(runnable)
        stateB = (stateA + 97) % 128
    }

    /**
     * The pair sums to 1, so dispatch returns backgroundState's result. That result is true only
     * when the subject currently holds false, and false when it holds true or has no value.
     */
    fun isBackground(): Boolean =
        dispatch(arrayOf<Any?>(this), -1518487859, 1518487860, System.identityHashCode(this)) as Boolean

    /**
     * Runs every pending Runnable, newest first, until the stack is empty, and logs a decoded
     * message after each one. A Runnable that calls schedule during the loop adds to the same
     * stack, so its work also runs before the loop ends.
     */
    private fun drainPending() {
        while (true) {
            val hasPending: Int
            if (!pending.isEmpty()) {
                stateA = (stateB + 101) % 128
                hasPending = 1
            } else {
                hasPending = 0
            }
            // hasPending only turns isEmpty into 1 or 0; the loop exits on 0.
            if (hasPending != 1) {
                stateA = (stateB + 45) % 128
                return
            }
            stateB = (stateA + 81) % 128
            // The pop happens before run, so a Runnable that throws is already removed while the
            // ones below it stay queued.
            pending.pop().run()
            val length = View.MeasureSpec.getMode(0) + 52
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val shift = (8 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decrypt(length, "", shift, out)
            Timber.d((out[0] as String).intern())
        }
    }

    /**
     * Builds a stream from the foreground subject. BackgroundActionHelperForegroundFilter1
     * decides, through testWith, which values pass. Each passing value is turned by
     * BackgroundActionHelperForegroundFilter2, built with logLabel, into an ObservableSource that
     * flatMap merges. Because the subject replays its latest value, a new subscriber is tested
     * against the current flag at once.
     */
    fun <T> foregroundEvents(logLabel: T): Observable<T> {
        // hide() keeps callers from casting the stream back to the subject and emitting into it.
        val source = foreground.hide()
        val isForeground: (Any?) -> Any? = BackgroundActionHelperForegroundFilter1
        val filtered = source.filter { item -> testWith(isForeground, item) }
        val toItem: (Any?) -> Any? = BackgroundActionHelperForegroundFilter2(logLabel)
        val result = filtered.flatMap { item -> sourceWith<T>(toItem, item) }
        stateB = (stateA + 55) % 128
        return result
    }

    companion object {
        /**
         * initKeys fills keyBytes and initTable fills cipherTable, both from the init block.
         * decodeName reads keyBytes and decrypt reads cipherTable, each as it stands at the time
         * of the call.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var keyChar = '\u0000'
        private var cipherTable: CharArray? = null
        private var counterA = 0
        private var counterB = 0

        // Rolling state counters; some parity checks on them throw.
        private var stateA = 0
        private var stateB = 0

        /**
         * Order matters: initKeys and initTable run before the counters are set, and stateA is
         * then derived from stateB. That makes stateA start at (1 + 117) % 128 = 118.
         */
        init {
            initKeys()
            counterA = 0
            counterB = 1
            stateA = 0
            stateB = 1
            initTable()
            stateA = (stateB + 117) % 128
        }

        @JvmStatic
        fun initKeys() {
            keyBytes = ByteArray(0)
            keyOffset = 28
        }

        @JvmStatic
        fun initTable() {
            cipherTable = CharArray(0)
            keyChar = '\u599d'
        }

        // The selector expression equals first + second for any seed: 1 reads the background state, anything else starts.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            // Worked through: start passes -206153474 and 206153474, which sum to 0, so the
            // subscribe branch runs. isBackground passes -1518487859 and 1518487860, which sum to
            // 1, so backgroundState runs.
            val notSeed = seed.inv()
            val seedOnly = (notSeed or first).inv()
            val firstOnly = (first.inv() or second).inv()
            if (first * 765 + second * -1527 + (second or seedOnly) * 764 +
                ((notSeed or second).inv() or firstOnly) * -1528 +
                ((first or second.inv()).inv() or firstOnly or seedOnly) * 764 != 1
            ) {
                // In the subscribe branch, args must be [helper, Observable<Lifecycle.Event>]; any
                // other shape fails these casts with ClassCastException.
                val helper = args[0] as BackgroundActionHelper
                @Suppress("UNCHECKED_CAST")
                val lifecycle = args[1] as Observable<Lifecycle.Event>
                // doOnDispose is attached before subscribe, so disposing the returned Disposable
                // reaches onDisposed for this helper.
                val disposing = lifecycle.doOnDispose { onDisposed(helper) }
                val onEvent: (Any?) -> Any? = BackgroundActionHelperStart2(helper)
                // Each lifecycle event is handed to BackgroundActionHelperStart2 through
                // acceptWith.
                val disposable = disposing.subscribe { event -> acceptWith(onEvent, event) }
                stateB = (stateA + 39) % 128
                return disposable
            }
            return backgroundState(args)
        }

        /**
         * Gives other code the helper's subject so it can emit foreground changes. It also
         * advances stateA and throws NullPointerException when stateB + 45 is odd; for example,
         * stateB 1 gives 46, which is even, so the subject is returned.
         */
        @JvmStatic
        fun foregroundOf(helper: BackgroundActionHelper): BehaviorSubject<Boolean> {
            val next = stateB + 45
            stateA = next % 128
            val parity = next % 2
            val foreground = helper.foreground
            if (parity != 0) {
                throw NullPointerException()
            }
            return foreground
        }

        /**
         * Static entry to drainPending. It drains first and checks parity afterwards, so when
         * stateA + 69 is even and NullPointerException is thrown, the Runnables have already run.
         */
        @JvmStatic
        fun drainPendingOf(helper: BackgroundActionHelper) {
            stateB = (stateA + 25) % 128
            helper.drainPending()
            val next = stateA + 69
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun onDisposed(helper: BackgroundActionHelper) {
            val next = stateA + 19
            stateB = next % 128
            if (next % 2 == 0) {
                helper.pending.empty()
                throw NullPointerException()
            }
            helper.pending.empty()
        }

        /**
         * Reads the subject's latest value. The comparison value == false yields false both for
         * true and for a missing value, so only an explicit false counts as background.
         */
        private fun backgroundState(args: Array<Any?>): Any {
            val helper = args[0] as BackgroundActionHelper
            val next = stateB + 95
            stateA = next % 128
            val parity = next % 2
            val value = helper.foreground.value
            if (parity != 0) {
                throw NullPointerException()
            }
            return value == false
        }

        /**
         * Casts the function's result to Boolean, so a filter that returns anything else fails
         * with ClassCastException. When stateB + 91 is odd, the function still runs before
         * NullPointerException is thrown.
         */
        private fun testWith(function: (Any?) -> Any?, item: Any?): Boolean {
            val next = stateB + 91
            stateA = next % 128
            if (next % 2 != 0) {
                function(item) as Boolean
                throw NullPointerException()
            }
            val result = function(item) as Boolean
            val after = stateA + 121
            stateB = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * The function's result must be an ObservableSource, because flatMap merges it directly.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> sourceWith(function: (Any?) -> Any?, item: Any?): ObservableSource<T> {
            val next = stateA + 45
            stateB = next % 128
            if (next % 2 == 0) {
                function(item) as ObservableSource<T>
                throw NullPointerException()
            }
            return function(item) as ObservableSource<T>
        }

        /**
         * The function's return value is ignored. The parity check comes after the call, so the
         * event has already been handled when it throws.
         */
        private fun acceptWith(function: (Any?) -> Any?, item: Any?) {
            stateB = (stateA + 41) % 128
            function(item)
            val next = stateB + 47
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Same result as the deprecated String(bytes, 0): each byte becomes the char of its unsigned value.
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds a byte string of 1 - 2 * span bytes. The first byte is seed * 2 + 102, and each
         * later byte subtracts the next keyBytes entry, starting from offset + 5. Callers here
         * pass span 0 and seed 1, so the result is the single byte 104 and the loop returns before
         * reading keyBytes.
         */
        private fun decodeName(seed: Short, offset: Int, span: Int): String {
            val source = keyBytes
            var position = offset + 4
            var value = seed * 2 + 102
            val doubled = span * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (source == null) {
                value = last + -position
                index = -1
            }
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return latin1String(result)
                }
                value += -source!![position]
            }
        }

        // Resolves the reflective helper once, caches it by key and invokes it statically.
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            // Any failure, including the InvocationTargetException that Method.invoke wraps around
            // a thrown exception, is rethrown as its cause when one exists. Callers therefore see
            // the helper's own exception.
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[key]
                // The lookup lambda runs only on a cache miss. Both calls in decrypt use key
                // 136519697, so whichever lookup runs first decides the Method used by both.
                if (method == null) {
                    method = lookup()
                    methodCache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Decodes encoded into a String of length chars and stores it in out[0]. Each cipherTable
         * entry and keyChar is first mapped through a reflectively loaded char function, and
         * keyChar's result serves as the table width. Characters are then handled in pairs, each
         * pair replaced by table entries chosen from rows and columns held in PairCipherState. An
         * odd last char and identical pairs are only shifted down by shift. Finally, every char is
         * XORed with 0x359a.
         */
        private fun decrypt(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            val input = encoded?.toCharArray()
            val state = PairCipherState()
            var table = cipherTable
            val intType = Int::class.javaPrimitiveType
            if (table != null) {
                counterA = (counterB + 45) % 128
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    counterB = (counterA + 91) % 128
                    decoded[index] = invokeCached(136519697, table[index].code) {
                        val classId = 47 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        val resolved = CommonConfigBuilder.resolveClass(
                            classId,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            2718 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val one: Byte = 1
                        val minusOne = (-one).toByte()
                        resolved.getMethod(decodeName(one.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt()), intType)
                    } as Char
                }
                table = decoded
            }
            val width = invokeCached(136519697, keyChar.code) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val resolved = CommonConfigBuilder.resolveClass(
                    48 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    2718 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                ) as Class<*>
                val one: Byte = 1
                val minusOne = (-one).toByte()
                resolved.getMethod(decodeName(one.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt()), intType)
            } as Char
            // input must hold at least length chars. With length 0, no char is read and the result
            // is an empty String.
            val decoded = CharArray(length)
            val pairEnd: Int
            // For an odd length, the last char is handled alone by subtracting shift, and pairEnd
            // excludes it. For example, length 5 gives pairEnd 4, so pairs (0,1) and (2,3) are
            // processed and char 4 stands alone.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (input!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    counterA = (counterB + 119) % 128
                    val first = input!![index]
                    state.first = first
                    val second = input[index + 1]
                    state.second = second
                    // A pair of identical chars is not looked up in the table; both are simply
                    // shifted down by shift.
                    if (first == second) {
                        decoded[index] = (first.code - shift).toChar()
                        index++
                        decoded[index] = (second.code - shift).toChar()
                    } else {
                        val w = width.code
                        // state.firstRow, secondRow, firstColumn and secondColumn are not assigned
                        // before this point in the method. The branches below therefore read them
                        // from state as it stands after this call, whose Int result is compared
                        // with secondColumn.
                        val column = invokeCached(
                            -249127856,
                            state, state, w, state, state, w, state, state, w, state, state, w, state
                        ) {
                            val resolved = CommonConfigBuilder.resolveClass(
                                50 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 3218
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = decodeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt())
                            resolved.getMethod(
                                name,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                        } as Int
                        val secondColumn = state.secondColumn
                        // Same column: the first char's index comes from a second reflective
                        // helper, and the second is secondRow * w + secondColumn. With w 5, row 2
                        // and column 3 give index 13.
                        if (column == secondColumn) {
                            counterA = (counterB + 5) % 128
                            val firstIndex = invokeCached(
                                348145677,
                                state, state, w, w, state, state, w, w, state, w, state
                            ) {
                                val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 74
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val resolved = CommonConfigBuilder.resolveClass(
                                    classId,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    145 - TextUtils.getTrimmedLength("")
                                ) as Class<*>
                                resolved.getMethod(
                                    "",
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java
                                )
                            } as Int
                            val secondIndex = state.secondRow * w + state.secondColumn
                            val at = state.index
                            decoded[at] = table!![firstIndex]
                            decoded[at + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one to the left with wrap-around, and
                            // the shifted values are written back into state. With w 5, column 0
                            // becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                val firstColumn = (state.firstColumn + w - 1) % w
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = (secondColumn + w - 1) % w
                                state.secondColumn = shiftedSecondColumn
                                val at = state.index
                                decoded[at] = table!![firstRow * w + firstColumn]
                                decoded[at + 1] = table[secondRow * w + shiftedSecondColumn]
                            } else {
                                // Different row and column: each char takes the other's column
                                // within its own row. With w 5, rows 1 and 3 and columns 0 and 4
                                // give indexes 1*5+4 = 9 and 3*5+0 = 15.
                                val secondIndex = secondRow * w + state.firstColumn
                                val at = state.index
                                decoded[at] = table!![firstRow * w + secondColumn]
                                decoded[at + 1] = table[secondIndex]
                            }
                        }
                    }
                    // state.index drives the loop, not the local index bumped in the equal-pair
                    // branch; it steps by two per pair.
                    state.index += 2
                }
            }
            // The XOR covers all length chars, including the odd last one and the chars of
            // identical pairs.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }
    }
}
