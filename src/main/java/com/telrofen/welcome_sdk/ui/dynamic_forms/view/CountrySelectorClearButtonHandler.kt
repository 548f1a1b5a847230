/*
 * Adapts DynamicFormsViewModel.onCountrySelectorClearButtonClicked into a one-argument function
 * object. It extends FunctionReferenceImpl with arity 1 and the bound receiver obj, and gets its
 * reference name and signature from decodeFirstName and decodeSecondName while the superclass
 * constructor arguments are evaluated. Both helpers turn platform readings into integer keys and
 * pass them to decryptInto, which builds text one character at a time from the companion's tables
 * and returns it through a one-element array. decryptInto finds helper methods by reflection
 * through CommonConfigBuilder.resolveClass and keeps them in CommonConfigBuilder.methodCache under
 * fixed integer keys. The companion's cursor fields are shared mutable state with no
 * synchronization.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to [DynamicFormsViewModel.onCountrySelectorClearButtonClicked].
 * The reference name and signature are decoded at construction time.
 */
internal class CountrySelectorClearButtonHandler(obj: Any?) :
    FunctionReferenceImpl(1, obj, DynamicFormsViewModel::class.java, decodeFirstName(), decodeSecondName(), 0),
    Function1<String, Any?> {

    /**
     * The companion's static initializer runs on first access, so the tables and cursors are set
     * before the superclass constructor arguments call the decode helpers.
     */
    companion object {

        /**
         * Source bytes for decodeString; its size also feeds the seed and offset of one
         * decodeString call inside decryptInto.
         */
        private var keyData: ByteArray? = null
        private var seedValue: Int = 0
        /**
         * Read by decryptInto only when byteTable is null; entries are xor-masked and truncated to
         * Short before use.
         */
        private var shortTable: ShortArray? = null
        /**
         * Cursor pairs are updated as (other cursor + constant) % 128, and the parity of the
         * unreduced sum picks branches, so values stay in 0..127.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        /**
         * Used only by invoke to choose its branch.
         */
        private var cursorIn: Int = 0
        private var cursorOut: Int = 0
        /**
         * Before use as an index offset or additive key, each of these is xored with
         * 0x8c09094e0b97869L and truncated to Int; baseKey and seedTable are also passed unmasked
         * to the reflected index helper.
         */
        private var seedTable: Int = 0
        private var baseKey: Int = 0
        private var offsetKey: Int = 0
        /**
         * Its nullness decides whether decryptInto reads bytes from this table or shorts from
         * shortTable.
         */
        private var byteTable: ByteArray? = null

        /**
         * initKeys runs first so keyData exists before any string is built.
         */
        init {
            initKeys()
            cursorA = 0
            cursorB = 1
            cursorIn = 0
            cursorOut = 1
            seedTable = -661273139
            baseKey = -524715999
            offsetKey = 1042626411
            byteTable = byteArrayOf()
        }

        @JvmStatic
        fun initKeys() {
            keyData = byteArrayOf()
            seedValue = 23
        }

        // Builds a short string from keyData, used as a reflective method name.
        @JvmStatic
        private fun decodeString(length: Short, seed: Byte, offset: Short): String {
            // length must be zero or negative: the buffer holds 1 - 4*length bytes, so -1 gives
            // five bytes and lastIndex 4. Any positive length makes a negative array size.
            val source = keyData
            val scaled = length * 4
            var sourceIndex = 4 - offset * 3
            // Every caller passes length 0, so the loop writes index 0 and returns at once, and
            // the single byte comes from seed + 67 without reading keyData.
            var value = seed + 67
            val result = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var resultIndex: Int
            // With no keyData, the first byte is instead lastIndex minus the start index, so it
            // depends on offset rather than seed.
            if (source == null) {
                value = lastIndex + -sourceIndex
                sourceIndex++
                resultIndex = 0
            } else {
                resultIndex = 0
            }
            while (true) {
                result[resultIndex] = value.toByte()
                if (resultIndex == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                resultIndex++
                value += -source!![sourceIndex]
                sourceIndex++
            }
        }

        @JvmStatic
        private fun decodeFirstName(): String {
            // Pids below 4194304 shift to 0, leaving 560181613 as the key.
            val cipherKey = (Process.myPid() shr 22) + 560181613
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Thread CPU time is never negative, so compareTo returns 1 and xorKey becomes 0.
            val xorKey = (threadTime.compareTo(-1L) - 1).toByte()
            val shift = (-76 - KeyEvent.keyCodeFromString("")).toShort()
            val lengthKey = (ViewConfiguration.getWindowTouchSlop() shr 8) - 73
            val offset = -942456228 + (ViewConfiguration.getTapTimeout() shr 16)
            val objArr = arrayOfNulls<Any>(1)
            decryptInto(cipherKey, xorKey, shift, lengthKey, offset, objArr)
            // The decoded text is interned, so repeated constructions share one String instance
            // for the name.
            return (objArr[0] as String).intern()
        }

        @JvmStatic
        private fun decodeSecondName(): String {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction of 0 yields 0, so the sign term is 0 and both keys reduce to their
            // constants.
            val cipherKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 560181613
            val fraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val xorKey = (if (fraction2 > 0.0f) 1 else if (fraction2 == 0.0f) 0 else -1).toByte()
            val shift = (KeyEvent.getModifierMetaStateMask().toByte() + 46).toShort()
            // Color.red(0) is 0, giving lengthKey -73.
            val lengthKey = Color.red(0) - 73
            val offset = -942456193 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val objArr = arrayOfNulls<Any>(1)
            decryptInto(cipherKey, xorKey, shift, lengthKey, offset, objArr)
            return (objArr[0] as String).intern()
        }

        // Decodes a string from the key tables and stores it in out[0].
        @JvmStatic
        private fun decryptInto(cipherKey: Int, xorKey: Byte, shift: Short, lengthKey: Int, offset: Int, out: Array<Any?>) {
            // state carries index, counter, currentChar and lastChar between this method and the
            // reflected character helper.
            val state = DecodeState()
            val builder = StringBuilder()
            val base = baseKey
            val intType = Int::class.javaPrimitiveType
            // The raw length comes from a reflected static (int, int) -> int call on lengthKey and
            // baseKey. It is cached under -1293342587 so resolveClass and getMethod run only on a
            // cache miss.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = base
                args[0] = lengthKey
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1293342587)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = CommonConfigBuilder.resolveClass(
                        40 - elapsedRealtimeNanos.compareTo(0L),
                        (globalActionKeyTimeout.compareTo(0L) + 17519).toChar(),
                        TextUtils.lastIndexOf("", '0') + 1994
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0, 0, 0), intType, intType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // The cause of InvocationTargetException is rethrown, so callers see the helper's
                // own exception instead of the reflection wrapper.
                throw e.cause ?: e
            }
            // adjust becomes 1 only when the helper returns -1 and cursorA + 55 is odd; it later
            // moves the start index one entry further.
            val adjust: Int
            if (length == -1) {
                val next = cursorA + 55
                cursorB = next % 128
                adjust = if (next % 2 != 0) 1 else 0
            } else {
                adjust = 0
            }
            if (adjust != 0) {
                val next = cursorB + 115
                cursorA = next % 128
                if (next % 2 != 0) {
                    // This path throws NullPointerException whenever cursorB + 115 is odd.
                    throw NullPointerException()
                }
                // Each byte of byteTable goes through a reflected (int) -> byte helper cached
                // under -987807742. Results are written to a fresh array, so byteTable itself is
                // not modified here.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        val step = cursorB + 25
                        cursorA = step % 128
                        if (step % 2 != 0) {
                            val value = table[position]
                            decoded[position] = try {
                                val args = arrayOf<Any?>(value.toInt())
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache.get(-987807742)
                                if (method == null) {
                                    val opacity = Drawable.resolveOpacity(0, 0) + 79
                                    val complexFloat = TypedValue.complexToFloat(0)
                                    val owner = CommonConfigBuilder.resolveClass(
                                        opacity,
                                        (11005 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)).toChar(),
                                        1579 - Color.argb(0, 0, 0, 0)
                                    ) as Class<*>
                                    method = owner.getMethod(decodeString(0, 55, 0), intType)
                                    cache.put(-987807742, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        val value = table[position]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-987807742)
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    79 - Color.argb(0, 0, 0, 0),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 11005).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1579
                                ) as Class<*>
                                method = owner.getMethod(decodeString(0, 55, 0), intType)
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                    }
                    table = decoded
                }
                // With a byte table, length is read from byteTable at an index that the index
                // helper computes from offset and seedTable. It is then masked, added to masked
                // baseKey and truncated to a byte, so it falls in -128..127.
                if (table != null) {
                    val source = byteTable
                    val seed = seedTable
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = offset
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1293342587)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = CommonConfigBuilder.resolveClass(
                                40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (17521 - threadTime.compareTo(-1L)).toChar(),
                                TextUtils.lastIndexOf("", '0') + 1994
                            ) as Class<*>
                            method = owner.getMethod(decodeString(0, 0, 0), intType, intType)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (baseKey.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                    cursorB = (cursorA + 97) % 128
                } else {
                    // Without a byte table, length is read from shortTable at offset plus masked
                    // seedTable and truncated to a Short.
                    length = ((shortTable!![offset + (seedTable.toLong() xor 0x8c09094e0b97869L).toInt()].toLong() xor
                            0x8c09094e0b97869L).toInt().toShort() +
                            (baseKey.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends no characters, and out[0] receives whatever the
            // builder holds.
            if (length > 0) {
                // Entries are consumed downward from this index. For example, offset 10, length 5,
                // masked seed 0 and adjust 1 give 14, and the loop then reads 14, 13, 12 and 11
                // for characters two through five.
                state.index = offset + length - 2 + (seedTable.toLong() xor 0x8c09094e0b97869L).toInt() + adjust
                val charKey = offsetKey
                // The first character comes from a reflected four-argument helper given (state,
                // cipherKey, offsetKey, builder), cached under 1823500468. Its name is built with
                // keyData's size as seed and that size minus 4 as offset.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKey
                    args[1] = cipherKey
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(1823500468)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 32,
                            View.resolveSize(0, 0).toChar(),
                            2157 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val keyLength = keyData!!.size.toByte()
                        method = owner.getMethod(
                            decodeString(0, keyLength, (keyLength - 4).toByte().toShort()),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.currentChar)
                state.lastChar = state.currentChar
                // The masked copy only decides useBytes through its nullness; the loop below reads
                // byteTable directly and masks each entry itself.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (table[position].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    table = decoded
                }
                var counter: Int
                val useBytes: Int
                if (table != null) {
                    counter = 1
                    useBytes = 1
                } else {
                    useBytes = 0
                    counter = 1
                }
                // counter starts at 1 because one character is already in place, so length - 1
                // more entries are read.
                while (true) {
                    state.counter = counter
                    if (state.counter >= length) {
                        break
                    }
                    var cursor = cursorA
                    val step = cursor + 35
                    cursorB = step % 128
                    // The loop throws NullPointerException whenever cursorA + 35 is even.
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        // Each character is the previous code plus ((entry + shift) truncated, xor
                        // xorKey). For example, previous code 100, entry 3, shift 0 and xorKey 0
                        // give code 103.
                        val value = (byteTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.currentChar =
                            (state.lastChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.currentChar =
                            (state.lastChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        // Only the short-table path advances cursorB a second time per character.
                        cursor += 35
                        cursorB = cursor % 128
                    }
                    builder.append(state.currentChar)
                    state.lastChar = state.currentChar
                    counter = state.counter + 1
                }
            }
            // out[0] is written whenever no exception escapes, which the name helpers rely on when
            // they cast it to String.
            out[0] = builder.toString()
        }
    }

    /**
     * Forwards query to the bound receiver, and throws ClassCastException if obj was not a
     * DynamicFormsViewModel. With cursorIn at its initial 0, next is 67, which is odd, so the call
     * takes the plain forwarding path. An even sum forwards and then throws NullPointerException.
     */
    override fun invoke(query: String) {
        val next = cursorIn + 67
        cursorOut = next % 128
        if (next % 2 == 0) {
            (this.receiver as DynamicFormsViewModel).onCountrySelectorClearButtonClicked(query)
            throw NullPointerException()
        }
        (this.receiver as DynamicFormsViewModel).onCountrySelectorClearButtonClicked(query)
    }
}
