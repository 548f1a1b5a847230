/*
 * Renders one country row of a lazy list: it casts the indexed item to CountryUiState and passes
 * it to OptionItem, with a CountryPickerItemClick built from the captured handler, state and focus
 * manager. Before that, each call derives arguments from clock and ViewConfiguration values and
 * runs the companion's decode. decode rebuilds a string one char at a time, using static methods
 * that it resolves through CommonConfigBuilder and caches in methodCache under fixed int keys. The
 * decoded string is interned and not used further. decodeName builds the reflective method names
 * from nameTable, and companion counters advance modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import java.lang.reflect.Method

/**
 * Captures the item list and the three collaborators that every row's click handler needs. The
 * lazy list invokes it with an item scope and a row index.
 */
class CountryPickerItemsDefault4(items: List<*>, selectionHandler: Function2<*, *, *>, state: FormsCountrySelectorUiState, focusManager: FocusManager) : @Composable (LazyItemScope, Int) -> Unit {
    private val items: List<*>
    private val selectionHandler: Function2<*, *, *>
    private val state: FormsCountrySelectorUiState
    private val focusManager: FocusManager

    init {
        this.items = items
        this.selectionHandler = selectionHandler
        this.state = state
        this.focusManager = focusManager
    }

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        invokeCounter = (invokeToggle + 121) % 128
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Only the sign of elapsedRealtime matters here: it is positive while the device is
        // running, so seed is -1499476436.
        val seed = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1499476437
        // The shift by 16 yields 0 for any fling velocity below 65536, so xorKey is then 21.
        val xorKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 21).toByte()
        val uptimeMillis = SystemClock.uptimeMillis()
        // A positive uptime gives a sign term of 1, so addKey is 0.
        val addKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toShort()
        // The packed position 0L has group 0, so length is -32.
        val length = -32 - ExpandableListView.getPackedPositionGroup(0L)
        // The shift by 16 is 0 for pressed-state durations below 65536 ms, so offset is
        // 1214975617.
        val offset = (ViewConfiguration.getPressedStateDuration() shr 16) + 1214975617
        val decoded = arrayOfNulls<Any>(1)
        // decode always writes a String into decoded[0], and the cast on the next line relies on
        // that.
        decode(seed, xorKey, addKey, length, offset, decoded)
        (decoded[0] as String).intern()

        // items[index] must be a CountryUiState, or the cast throws ClassCastException.
        OptionItem(
            items[index] as FormsCountrySelectorUiState.CountryUiState,
            CountryPickerItemClick(selectionHandler, state, focusManager)
        )
        invokeToggle = (invokeCounter + 99) % 128
    }

    companion object {
        /**
         * decode applies MASK by XOR and then truncates to a byte or short, so only the low 8 or
         * 16 bits of MASK affect those results.
         */
        private const val MASK = 0x8c09094e0b97869L

        /**
         * Source bytes for decodeName; initNameTable assigns this table and nameOffset.
         */
        private var nameTable: ByteArray? = null
        private var nameOffset = 0
        private var shortTable: ShortArray? = null
        private var decodeToggle = 0
        private var decodeCounter = 0
        private var invokeCounter = 0
        private var invokeToggle = 0
        private var indexKey = 0
        private var lengthKey = 0
        private var charKey = 0
        private var byteTable: ByteArray? = null

        init {
            // Runs first, so nameTable is assigned before anything in the companion can call
            // decodeName.
            initNameTable()
            decodeToggle = 0
            decodeCounter = 1
            invokeCounter = 0
            invokeToggle = 1
            indexKey = 1462602006
            lengthKey = -524715914
            charKey = -1176941954
            byteTable = byteArrayOf()
        }

        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameOffset = 75
        }

        /**
         * Builds a string as a running sum: the first byte is 122 - seed, and each following byte
         * adds the next nameTable byte, read from index * 4 + 4 onward.
         */
        private fun decodeName(index: Int, seed: Byte, length: Int): String {
            val doubled = length * 2
            val source = nameTable
            var position = index * 4 + 4
            var value = 122 - seed
            // length is meant to be zero or negative: for length -n the array holds 2n + 1 bytes,
            // and the loop stops after writing index 2n.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written: Int
            // With no table, the start value is also offset by the start position.
            if (source == null) {
                val previousPosition = position
                written = 0
                position++
                value += previousPosition
            } else {
                written = 0
            }
            while (true) {
                out[written] = value.toByte()
                // With length 0, last is 0, so the loop returns after the first byte without
                // reading the table; every caller in decode passes 0, so only the seed decides the
                // name.
                if (written == last) {
                    // Every byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                written++
                val next = source!![position]
                position++
                value += next
            }
        }

        // Decodes an obfuscated string and stores it in out[0]
        private fun decode(seed: Int, xorKey: Byte, addKey: Short, length: Int, offset: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthSeed = lengthKey
            val intType = Int::class.javaPrimitiveType
            // The char count comes from a reflective static (int, int) method called with length
            // and lengthKey; its Method is cached under -1293342587, so it is resolved only while
            // the cache lacks that key.
            var count: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1293342587)
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 40,
                        ((ViewConfiguration.getTapTimeout() shr 16) + 17520).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1993
                    ) as Class<*>
                    val zero: Byte = 0
                    method = type.getMethod(decodeName(zero.toInt(), (zero.toInt() or 0x37).toByte(), zero.toInt()), intType, intType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, length, lengthSeed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so unwrapping the cause
                // rethrows the target's own exception.
                throw e.cause ?: e
            }
            // A count of -1 is a sentinel that makes decode read the count from byteTable or
            // shortTable instead.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                decodeCounter = (decodeToggle + 105) % 128
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decodedTable = ByteArray(size)
                    // Maps each byte through a reflective static (int) method cached under
                    // -987807742, producing a transformed copy; byteTable itself is left
                    // unchanged.
                    for (i in 0 until size) {
                        val raw = table[i]
                        val value: Byte = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-987807742)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", "") + 79,
                                    (Color.rgb(0, 0, 0) + 16788221).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 1579
                                ) as Class<*>
                                val zero: Byte = 0
                                val seedByte: Byte = zero
                                method = type.getMethod(decodeName(zero.toInt(), seedByte, seedByte.toInt()), intType)
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[i] = value
                    }
                    table = decodedTable
                }
                if (table != null) {
                    val source = byteTable
                    val indexSeed = indexKey
                    // The read position comes from the same cached (int, int) method as count,
                    // this time called with offset and indexKey.
                    val position: Int = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1293342587)
                        if (method == null) {
                            val first = 39 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val second = (17520 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = CommonConfigBuilder.resolveClass(
                                first,
                                second,
                                1994 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeName(zero.toInt(), (zero.toInt() or 0x37).toByte(), zero.toInt()), intType, intType)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, offset, indexSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is read from the untransformed byteTable, unmasked, added to the
                    // unmasked lengthKey and truncated to a byte, so it lies in -128..127.
                    count = ((source!![position].toLong() xor MASK).toInt().toByte() + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without a table, the count comes from shortTable at offset plus the unmasked
                    // indexKey and is truncated to a short.
                    count = ((shortTable!![offset + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // When count is 0 or less, no chars are added and out[0] gets the builder's current
            // contents.
            if (count > 0) {
                val step = decodeCounter + 99
                var mixed = step % 128
                decodeToggle = mixed
                val start: Int
                val bump: Int
                // The parity of the counter step chooses the start formula, and bump adds 1 only
                // when the count came from a table.
                if (step % 2 != 0) {
                    start = (offset shl count) + 3 - (indexKey.toLong() and MASK).toInt()
                    if (fromTable == 0) {
                        bump = 0
                    } else {
                        mixed += 107
                        decodeCounter = mixed % 128
                        bump = 1
                    }
                } else {
                    start = offset + count - 2 + (indexKey.toLong() xor MASK).toInt()
                    if (fromTable == 0) {
                        bump = 0
                    } else {
                        mixed += 107
                        decodeCounter = mixed % 128
                        bump = 1
                    }
                }
                // state.index is the read cursor, and the loop below moves it downward one element
                // per char.
                state.index = start + bump
                val charSeed = charKey
                // The first char comes from a reflective static (Object, int, int, Object) method
                // cached under 1823500468, which receives state, seed, charKey and builder; its
                // return value is used as the StringBuilder that state.current is appended to.
                val seeded: Any? = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(1823500468)
                    if (method == null) {
                        val first = 32 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val second = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2156
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(decodeName(zero.toInt(), (zero.toInt() or 0x33).toByte(), zero.toInt()), Any::class.java, intType, intType, Any::class.java)
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, state, seed, charSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (seeded as StringBuilder).append(state.current)
                // Each later char is computed relative to the char before it, so previous must
                // hold the char just appended.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decodedTable = ByteArray(size)
                    decodeToggle = (decodeCounter + 21) % 128
                    var i = 0
                    while (i < size) {
                        val loopStep = decodeCounter + 23
                        decodeToggle = loopStep % 128
                        if (loopStep % 2 != 0) {
                            decodedTable[i] = (table[i] % 630662916931680361L).toInt().toByte()
                            i %= 0
                            continue
                        }
                        // Makes a copy of byteTable with each byte XORed with MASK; only whether
                        // the copy exists affects the path chosen below.
                        decodedTable[i] = (table[i].toLong() xor MASK).toInt().toByte()
                        i++
                    }
                    table = decodedTable
                }
                var position: Int
                val readBytes: Int
                // readBytes selects 8-bit reads from byteTable; it is set only when a table exists
                // and the counter step is even, and shortTable is used otherwise.
                if (table != null) {
                    val flagStep = decodeCounter + 39
                    decodeToggle = flagStep % 128
                    if (flagStep % 2 == 0) {
                        position = 1
                        readBytes = 1
                    } else {
                        position = 1
                        readBytes = 0
                    }
                } else {
                    position = 1
                    readBytes = 0
                }
                // Steps run from 1 to count - 1, which adds count - 1 chars after the first one;
                // for example, a count of 3 gives the first char plus steps 1 and 2, so 3 chars in
                // all.
                while (true) {
                    state.step = position
                    if (state.step >= count) {
                        break
                    }
                    if (readBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each char is the previous char's code plus ((value + addKey) xor
                        // xorKey); with addKey 0 and xorKey 21, a previous 'a' (97) and a value of
                        // 3 give 97 + 22 = 119.
                        state.current = (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.step + 1
                }
            }
            // out[0] is always assigned, including when count was 0 or less.
            out[0] = builder.toString()
        }
    }
}
