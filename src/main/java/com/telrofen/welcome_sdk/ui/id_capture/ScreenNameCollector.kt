/*
 * Collects a flow of ScreenName values and turns each change of screen into events on
 * IdCaptureActivity. The screen held in the shared screenRef is reported closed, the new one is
 * reported opened, and screenRef is then set to the new value. Before that, each value is logged
 * through Timber behind a prefix that the companion's decrypt rebuilds at run time. decrypt
 * transforms the subkeys through an integer method found by reflection, then runs a 16-round
 * Feistel-style block routine over pairs of ints, calling further reflective helpers for each
 * round and each block. Resolved methods are cached in CommonConfigBuilder.methodCache, so each
 * lookup happens once per cache key.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.FlowCollector as f
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * screenRef belongs to the caller and lasts across emissions, which lets each emission see the
 * previous screen, while the activity receives both event calls.
 */
internal class ScreenNameCollector(
    private val screenRef: Ref.ObjectRef<ScreenName?>,
    private val activity: IdCaptureActivity
) : f<ScreenName> {

    override suspend fun emit(value: ScreenName) {
        // The emit counters live in the companion and are shared by every instance; each update is
        // reduced modulo 128, so they stay in 0..127.
        emitParity = (emitState + 65) % 128
        val log = Timber.Forest
        val builder = StringBuilder(41)
        val data = intArrayOf()
        val length = Gravity.getAbsoluteGravity(0, 0) + 25
        // decrypt stores its String result in slot 0 of this one-element array instead of
        // returning it, and length sets how many decoded chars that String keeps.
        val out = arrayOfNulls<Any>(1)
        decrypt(data, length, out)
        // The decoded prefix is interned and the screen name is appended to it, giving one debug
        // log line per emission.
        log.d(builder.append((out[0] as String).intern()).append(value).toString())
        val previous = screenRef.element
        // On the first emission screenRef holds null, so only an opened event is sent.
        if (previous != null) {
            emitParity = (emitState + 117) % 128
            // Closing the old screen before opening the new one keeps listeners seeing
            // closed-then-opened order.
            activity.sendScreenClosedEvent(previous)
        } else {
            emitParity = (emitState + 113) % 128
        }
        activity.sendScreenOpenedEvent(value)
        // Storing the new value last means the next emission closes this screen; if either send
        // call throws, screenRef keeps the earlier screen.
        screenRef.element = value
        emitState = (emitParity + 45) % 128
    }

    companion object {
        /**
         * nameTable holds the per-char differences that decodeName reads, so it must be set before
         * any reflective lookup runs.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var decodeState: Int = 0
        private var decodeParity: Int = 0
        private var emitState: Int = 0
        private var emitParity: Int = 0
        /**
         * subkeys is the key schedule decrypt starts from; the block routine reads entries 16 and
         * 17, so it needs at least 18 entries.
         */
        private var subkeys: IntArray? = null

        /**
         * Runs once when the companion is first used, so the table and the counters are set before
         * emit can reach decrypt.
         */
        init {
            initNameTable()
            decodeState = 0
            decodeParity = 1
            emitState = 0
            emitParity = 1
            subkeys = intArrayOf()
        }

        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 40
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // The output has third * 4 + 1 chars; for example, third = 1 gives five chars and
            // needs four table reads.
            val lastIndex = third * 4
            // The first char value depends only on second, and each later char subtracts the next
            // table byte from the previous value.
            var current = 68 - second
            val table = nameTable
            // first picks the starting table entry, moving two entries back for each step of
            // first.
            var tableIndex = 4 - first * 2
            val bytes = ByteArray(lastIndex + 1)
            var outIndex = 0
            if (table == null) {
                current = tableIndex - lastIndex
                tableIndex++
            }
            while (true) {
                // Each value is truncated to a byte here, so a running value outside -128..127
                // wraps.
                bytes[outIndex] = current.toByte()
                if (outIndex == lastIndex) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                outIndex++
                val step = table!![tableIndex]
                tableIndex++
                current -= step
            }
        }

        // Decrypts the given words and stores the first `length` chars in out[0].
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            // A new CipherState per call holds the block halves and the read position, while the
            // counters and subkeys stay shared through the companion.
            val state = CipherState()
            val block = CharArray(4)
            // Each int of data yields two chars, its high 16 bits and then its low 16 bits, so the
            // buffer is twice data.size and length must not exceed that.
            val result = CharArray(data.size * 2)
            // keys starts as the companion's subkeys and is replaced by a transformed copy;
            // subkeys itself is only read in this method.
            var keys = subkeys
            val intType = Int::class.javaPrimitiveType
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                var index = 0
                while (index < count) {
                    val step = decodeState + 1
                    decodeParity = step % 128
                    // The counter's parity picks one of two branches that run the same reflective
                    // transform; only the odd branch advances index, so an even step leaves the
                    // same entry for the next pass.
                    if (step % 2 == 0) {
                        val key = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            // The Method is looked up once and kept in the shared methodCache
                            // under this key; later calls in any branch reuse it, so the
                            // resolveClass arguments are computed only on the first miss.
                            var method = cache[-676345893]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val first = 51 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                val elapsed = SystemClock.elapsedRealtime()
                                val cls = CommonConfigBuilder.resolveClass(
                                    first, second,
                                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 745
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = cls.getMethod(decodeName(b1.toInt(), b2.toInt(), b2.toInt()), intType)
                                cache[-676345893] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException, and rethrowing the cause gives callers
                            // the original exception.
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    } else {
                        val key = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-676345893]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    51 - View.resolveSize(0, 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 746
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = cls.getMethod(decodeName(b1.toInt(), b2.toInt(), b2.toInt()), intType)
                                cache[-676345893] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index++
                    }
                    decodeState = (decodeParity + 27) % 128
                }
                // keys now holds the transformed schedule, and its size decides how many entries
                // are copied into decodedKeys.
                keys = transformed
            }
            val count = keys!!.size
            val decodedKeys = IntArray(count)
            // The second pass starts from subkeys again rather than from the first pass's result,
            // and its output is the schedule the block routine uses.
            var source = subkeys
            if (source != null) {
                val seed = decodeParity + 63
                decodeState = seed % 128
                val sourceCount: Int
                val copy: IntArray
                var index: Int
                // The parity of the seed chooses the starting index of the copy loop.
                if (seed % 2 != 0) {
                    sourceCount = source.size
                    copy = IntArray(sourceCount)
                    index = 1
                } else {
                    sourceCount = source.size
                    copy = IntArray(sourceCount)
                    index = 0
                }
                while (index < sourceCount) {
                    val step = decodeState + 125
                    decodeParity = step % 128
                    if (step % 2 == 0) {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-676345893]
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 51
                                val complex = TypedValue.complexToFloat(0)
                                val cls = CommonConfigBuilder.resolveClass(
                                    first,
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                                    745 - Process.getGidForName("")
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = cls.getMethod(decodeName(b1.toInt(), b2.toInt(), b2.toInt()), intType)
                                cache[-676345893] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = value
                        index %= 1
                    } else {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-676345893]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    50 - TextUtils.indexOf("", '0', 0, 0),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    746 - TextUtils.getTrimmedLength("")
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = cls.getMethod(decodeName(b1.toInt(), b2.toInt(), b2.toInt()), intType)
                                cache[-676345893] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = value
                        index++
                    }
                }
                source = copy
            }
            // Copies count entries; both passes start from subkeys, so the source holds exactly
            // that many.
            System.arraycopy(source!!, 0, decodedKeys, 0, count)
            // Reading starts at the first word of data on every call.
            state.position = 0
            decodeState = (decodeParity + 43) % 128
            while (true) {
                val position = state.position
                // Each block takes the word at position and the word after it, so data is read in
                // pairs of words.
                if (position < data.size) {
                    val word = data[position]
                    // Example: the word 0x12345678 splits into the chars 0x1234 and 0x5678, and
                    // rebuilding the halves below gives back the same 32-bit values.
                    val firstHigh = (word shr 16).toChar()
                    block[0] = firstHigh
                    val firstLow = word.toChar()
                    block[1] = firstLow
                    val secondHigh = (data[position + 1] shr 16).toChar()
                    block[2] = secondHigh
                    val secondLow = data[position + 1].toChar()
                    block[3] = secondLow
                    state.left = (firstHigh.code shl 16) + firstLow.code
                    state.right = (secondHigh.code shl 16) + secondLow.code
                    // CipherState.prepareKeys is applied to the schedule before the rounds and
                    // again after each block's output is taken.
                    CipherState.prepareKeys(decodedKeys)
                    // Each of the 16 rounds combines left with round key 0 to 15, passes it
                    // through mix and the reflective round helper together with the state, then
                    // swaps the halves.
                    for (round in 0 until 16) {
                        state.left = state.left xor decodedKeys[round]
                        val mixed = CipherState.mix(state.left)
                        val next = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            val cache = CommonConfigBuilder.methodCache
                            // The round helper has its own cache key; it receives the state three
                            // times plus the mixed value.
                            var method = cache[-1309309778]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", '0', 0) + 52,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 746
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = (b1 + 3).toByte()
                                method = cls.getMethod(
                                    decodeName(b1.toInt(), b2.toInt(), (b2 - 3).toByte().toInt()),
                                    Any::class.java, intType, Any::class.java, Any::class.java
                                )
                                cache[-1309309778] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    // These assignments undo the swap made by the last round before keys 16 and 17
                    // are applied, the usual Feistel output step.
                    val oldLeft = state.left
                    state.left = state.right
                    val newLeft = state.left
                    state.right = oldLeft
                    // Example: oldLeft 0x0000FFFF with key 16 equal to 0x000000FF gives finalRight
                    // 0x0000FF00.
                    val finalRight = oldLeft xor decodedKeys[16]
                    state.right = finalRight
                    val finalLeft = newLeft xor decodedKeys[17]
                    state.left = finalLeft
                    // ushr keeps sign bits out of the top half, and the Char cast keeps only the
                    // low 16 bits.
                    block[0] = (finalLeft ushr 16).toChar()
                    block[1] = finalLeft.toChar()
                    block[2] = (finalRight ushr 16).toChar()
                    block[3] = finalRight.toChar()
                    CipherState.prepareKeys(decodedKeys)
                    val offset = state.position
                    // Output goes at twice the word position, to match two chars per input word;
                    // for example, position 2 fills indices 4 to 7.
                    result[offset * 2] = block[0]
                    result[offset * 2 + 1] = block[1]
                    result[offset * 2 + 2] = block[2]
                    result[offset * 2 + 3] = block[3]
                    // state.position changes only through this helper's state arguments, and the
                    // loop ends only when position reaches data.size.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1770567972]
                        if (method == null) {
                            val first = 50 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val second = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val cls = CommonConfigBuilder.resolveClass(
                                first, second,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3217
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = (b1 + 2).toByte()
                            method = cls.getMethod(
                                decodeName(b1.toInt(), b2.toInt(), (b2 - 2).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            cache[-1770567972] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // Only the first length chars are kept; a length larger than result.size makes the
                // String constructor throw IndexOutOfBoundsException.
                out[0] = String(result, 0, length)
                return
            }
        }
    }
}
