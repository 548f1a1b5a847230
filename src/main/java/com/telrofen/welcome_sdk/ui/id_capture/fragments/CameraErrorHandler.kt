/*
 * Adapts a Timber.Forest receiver into a one-argument Kotlin function that logs each Throwable it
 * is given through e(). The name and signature strings of the function reference are built at
 * construction by decodeString. decodeString reads encoded tables held in the companion and gets
 * its length, first character and table index from static helpers, which are found through
 * ReflectionHelper and cached by integer key. decodeLiteral supplies the method names for those
 * lookups. The companion's init installs encodedStrings and resets the counters before any
 * construction can decode.
 */
package com.telrofen.welcome_sdk.ui.id_capture.fragments

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState as PreviewView
import com.telrofen.welcome_sdk.ReflectionHelper

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReference

/**
 * A FunctionReference of arity 1 with this receiver and Timber.Forest as owner; both strings are
 * recomputed by the run blocks on every construction, and flags are 0.
 */
internal class CameraErrorHandler(receiver: Any):
    FunctionReference(1, receiver, timber.log.Timber.Forest::class.java,
        run {
            /**
             * The sign of the uptime minus one: a positive uptime gives mask 0, zero gives -1 and
             * a negative value gives -2.
             */
            val uptimeMillis = SystemClock.uptimeMillis()
            val mask = ((if (uptimeMillis < 0L) -1 else (if (uptimeMillis == 0L) 0 else 1)) - 1).toByte()
            val shift = TextUtils.getOffsetBefore("", 0).toShort()
            /**
             * When the pid is below 2^22 the shift yields 0, so lengthKey is -53.
             */
            val lengthKey = -53 - (Process.myPid() shr 22)
            val appendKey = -752555217 - TextUtils.getOffsetAfter("", 0)
            /**
             * Edge slop values under 65536 shift to 0, which leaves startIndex at -1894557215.
             */
            val startIndex = (ViewConfiguration.getEdgeSlop() shr 16) - 1894557215
            val out = arrayOfNulls<Any?>(1)
            /**
             * decodeString returns its result through the one-slot array, and intern makes equal
             * results share one String instance.
             */
            decodeString(mask, shift, lengthKey, appendKey, startIndex, out)
            (out[0] as String).intern()
        },
        run {
            val mask = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Same sign trick as the uptime one: a positive timeout makes shift 0.
            val shift = ((if (globalActionKeyTimeout < 0L) -1 else (if (globalActionKeyTimeout == 0L) 0 else 1)) - 1).toShort()
            val lengthKey = KeyEvent.getDeadChar(0, 0) - 53
            val appendKey = (ViewConfiguration.getEdgeSlop() shr 16) - 752555217
            // Color.blue(0) is 0, so startIndex here is -1894557214, one above the value used for
            // the first string.
            val startIndex = Color.blue(0) - 1894557214
            val out = arrayOfNulls<Any?>(1)
            decodeString(mask, shift, lengthKey, appendKey, startIndex, out)
            (out[0] as String).intern()
        },
        0
    ), (Throwable) -> Any? {
    // The receiver is cast back to Timber.Forest on each call, so a receiver of any other type
    // fails here with ClassCastException and not at construction.
    override fun invoke(throwable: Throwable) {
        // stateA and stateB advance around the call and stay in 0..127 because of the modulo.
        stateB = (stateA + 73) % 128
        (this.receiver as timber.log.Timber.Forest).e(throwable)
        stateA = (stateB + 7) % 128
    }

    internal companion object {

        /**
         * decodeLiteral reads this table; init installs an empty array, so the null branch in
         * decodeLiteral is not taken.
         */
        private var encodedStrings: ByteArray? = null
        private var encodedIndex = 0
        /**
         * Read only when encodedBytes is null; otherwise the byte branches of decodeString run.
         */
        private var encodedShorts: ShortArray? = null
        private var stateHigh = 0
        private var stateLow = 1
        private var stateA = 0
        private var stateB = 1

        // Same 64 bits as 0x97e04f84f447bd80
        private const val KEY_MASK = -0x681fb07b0bb84280L
        /**
         * Starts as a non-null empty array, so each presence check in decodeString takes the byte
         * path.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * keyA, keyB and keyC are either passed raw to the helpers or xored with KEY_MASK, where
         * toInt keeps only the low 32 bits of the mask.
         */
        private var keyA = -196624972
        private var keyB = -660821834
        private var keyC = -2069161057

        /**
         * Runs once when the companion loads, so the tables and the four counters are set before
         * decodeString can be called from a constructor.
         */
        init {
            initEncodedStrings()
            stateHigh = 0
            stateLow = 1
            stateA = 0
            stateB = 1
        }

        fun initEncodedStrings() {
            encodedStrings = byteArrayOf()
            encodedIndex = 59
        }

        // Builds a string from the encoded tables, resolving its helpers reflectively
        private fun decodeString(mask: Byte, shift: Short, lengthKey: Int, appendKey: Int, startIndex: Int, out: Array<Any?>) {
            val state = PreviewView()
            val sb = StringBuilder()
            val seed = keyA

            // The length comes from a static two-int helper called with lengthKey and keyA; a
            // result of -1 makes the code recompute it from the tables further down.
            var length: Int = try {
                val args = arrayOfNulls<Any?>(2)
                args[1] = seed
                args[0] = lengthKey
                val map = ReflectionHelper.methodCache
                // Methods are cached by integer key, so class resolution and getMethod happen only
                // on the first miss; key 987608931 is shared with the index lookup below, and
                // whichever runs first fills it.
                var method = map.get(987608931)
                if (method == null) {
                    val classKey = 2053 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val classSize = 27 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val c = ReflectionHelper.resolveClass(
                        classKey, classSize,
                        (17939 - (if (uptimeMillis < 0L) -1 else (if (uptimeMillis == 0L) 0 else 1))).toChar()
                    ) as Class<*>?
                    val name = decodeLiteral(0, 0, 0)
                    val cs = arrayOfNulls<Class<*>>(2)
                    cs[1] = Int::class.java
                    cs[0] = Int::class.java
                    method = c!!.getMethod(name, *cs)
                    map[987608931] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's exception in InvocationTargetException, so its
                // cause is rethrown to surface the original; a throwable with no cause propagates
                // unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                } else {
                    throw e
                }
            }
            val flag: Int
            // flag records that the fallback ran; it is also added to the start position at the
            // next step.
            if (length == -1) {
                stateLow = (stateHigh + 97) % 128
                flag = 1
            } else {
                flag = 0
            }
            if (flag != 0) {
                stateHigh = (stateLow + 103) % 128
                // Each byte is passed through a one-int helper that returns Byte, written into a
                // fresh array, so the stored table is left unchanged.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val result: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val map = ReflectionHelper.methodCache
                            var method = map.get(-1065010498)
                            if (method == null) {
                                val classKey = (ViewConfiguration.getLongPressTimeout() shr 16) + 2099
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val c = ReflectionHelper.resolveClass(
                                    classKey,
                                    20 - (if (globalActionKeyTimeout < 0L) -1 else (if (globalActionKeyTimeout == 0L) 0 else 1)),
                                    (3383 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                ) as Class<*>?
                                method = c!!.getMethod(decodeLiteral(0, 0, 2), Int::class.java)
                                map[-1065010498] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            } else {
                                throw e
                            }
                        }
                        decoded[index] = result
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val cancelKey = keyC
                    // The table index comes from the same two-int helper, this time called with
                    // startIndex and keyC.
                    val index: Int = try {
                        val args = arrayOfNulls<Any?>(2)
                        args[1] = cancelKey
                        args[0] = startIndex
                        val map = ReflectionHelper.methodCache
                        var method = map.get(987608931)
                        if (method == null) {
                            val c = ReflectionHelper.resolveClass(
                                2053 - ExpandableListView.getPackedPositionGroup(0L),
                                27 - View.getDefaultSize(0, 0),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17938).toChar()
                            ) as Class<*>?
                            val name = decodeLiteral(0, 0, 0)
                            val cs = arrayOfNulls<Class<*>>(2)
                            cs[1] = Int::class.java
                            cs[0] = Int::class.java
                            method = c!!.getMethod(name, *cs)
                            map[987608931] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        } else {
                            throw e
                        }
                    }
                    // On the byte path the masked table byte plus the masked keyA is truncated to
                    // a signed byte, so the length lies in -128..127.
                    length = ((source!![index].toLong() xor KEY_MASK).toInt().toByte() +
                            (keyA.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // The short path indexes encodedShorts directly at startIndex plus the masked
                    // keyC and truncates the sum to a signed short.
                    length = ((encodedShorts!![startIndex + (keyC.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (keyA.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length that is not positive leaves the builder untouched.
            if (length > 0) {
                // position starts at the far end of the run and is decremented once per character;
                // flag moves it one step further when the fallback was used.
                state.position =
                    startIndex + length - 2 + (keyC.toLong() xor KEY_MASK).toInt() + flag
                val i7 = keyB
                // The four-argument helper gets the state, appendKey, keyB and the builder; its
                // return value is cast to StringBuilder, and state.current is appended to it as
                // the first character.
                val o1: Any? = try {
                    val os1 = arrayOfNulls<Any?>(4)
                    os1[3] = sb
                    os1[2] = i7
                    os1[1] = appendKey
                    os1[0] = state
                    val map = ReflectionHelper.methodCache
                    var o = map.get(-1143837190)
                    if (o == null) {
                        val classKey = 2117 - ExpandableListView.getPackedPositionChild(0L)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val c = ReflectionHelper.resolveClass(
                            classKey,
                            43 - (if (elapsedCpuTime < 0L) -1 else (if (elapsedCpuTime == 0L) 0 else 1)),
                            ((if (zoomControlsTimeout < 0L) -1 else (if (zoomControlsTimeout == 0L) 0 else 1)) + 16437).toChar()
                        ) as Class<*>?
                        val name = decodeLiteral(0, 0, 3)
                        val cs = arrayOfNulls<Class<*>>(4)
                        cs[0] = Any::class.java
                        cs[1] = Int::class.java
                        cs[2] = Int::class.java
                        cs[3] = Any::class.java
                        o = c!!.getMethod(name, *cs)
                        map[-1143837190] = o
                    }
                    (o as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    } else {
                        throw e
                    }
                }
                (o1 as StringBuilder).append(state.current)
                state.previous =
                    state.current
                // This only decides hasBytes; the loop below masks each byte again as it reads it
                // from encodedBytes.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes: Int
                if (bytes != null) {
                    stateLow = (stateHigh + 19) % 128
                    hasBytes = 1
                } else {
                    hasBytes = 0
                }
                // count starts at 1 because the helper call supplied the first character, so the
                // loop adds length - 1 more; for length 3 it reads position p, then p - 1.
                state.count = 1
                while (state.count < length) {
                    if (hasBytes != 0) {
                        stateLow = (stateHigh + 101) % 128
                        val value = (encodedBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                        // Each character is the previous one plus the shifted value truncated to a
                        // byte and xored with mask; with shift and mask both 0 it is a running sum
                        // of table values.
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    sb.append(state.current)
                    state.previous =
                        state.current
                    state.count = state.count + 1
                    stateLow = (stateHigh + 113) % 128
                }
            }
            out[0] = sb.toString()
        }

        /**
         * Builds 1 - 2 * lengthFactor bytes as a running sum over encodedStrings that starts at
         * 120 - base; every call here passes lengthFactor 0, so the first pass returns one byte
         * before the table is read.
         */
        private fun decodeLiteral(lengthFactor: Int, offset: Short, base: Short): String {
            val doubled = lengthFactor * 2
            var position = 4 - offset * 3
            val table = encodedStrings
            var value = 120 - base
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // A null table adds the start position to the seed value and advances the position.
            if (table == null) {
                value = position + value
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // The hibyte constructor with 0 makes each char the unsigned value of its
                    // byte.
                    return java.lang.String(bytes, 0).toString()
                }
                val b = table!![position]
                index++
                value += b
                position++
            }
        }
    }


}
