package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import logging.Logger2
import java.lang.reflect.Method

internal class CleanupErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val toggle = counterA + 17
        counterB = toggle % 128
        val parity = toggle % 2
        reportError(error)
        if (parity == 0) {
            val trap = 57 / 0
        }
        counterA = (counterB + 79) % 128
    }

    companion object {
        private const val XOR_KEY = 0x8c09094e0b97869L
        private var stringBytes: ByteArray
        private var stringOffset: Int
        private var seedA: Int = 0
        private var seedB: Int = 0
        private var seedC: Int = 0
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null

        private var toggleCounter: Int
        private var nextToggle: Int
        private var counterA: Int
        private var counterB: Int

        init {
            stringBytes = byteArrayOf()
            stringOffset = 7

            toggleCounter = 0
            nextToggle = 1
            counterA = 0
            counterB = 1

            initSeeds()
            counterB = (counterA + 97) % 128
        }

        private fun initSeeds() {
            seedA = -1938593357
            seedB = -524715960
            seedC = 866017630
            byteTable = byteArrayOf()
        }

        // Rebuilds an obfuscated name from stringBytes.
        private fun decodeString(seed: Byte, lengthKey: Number, offsetKey: Byte): String {
            val length = 1 - lengthKey.toShort() * 3
            var pos = 4 - offsetKey * 2
            val source = stringBytes
            val start = seed + 67
            var index = 0
            var value = start
            val result = ByteArray(length)
            if (source == null) {
                value += length
                pos++
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![pos]
                pos++
                index = next
            }
        }

        // Rebuilds an obfuscated message from the byte or short table; the result goes to out[0].
        private fun decodeMessage(
            nameKey: Int,
            mask: Number,
            offset: Number,
            index: Number,
            base: Number,
            out: Array<Any?>,
        ) {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthSeed = seedB
            val intType = Int::class.javaPrimitiveType

            var count = try {
                val lengthArgs = arrayOfNulls<Any>(2)
                lengthArgs[1] = lengthSeed
                lengthArgs[0] = index.toInt()
                val methods = CommonConfigBuilder.methodCache
                var cached = methods[-1293342587]
                if (cached == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        View.getDefaultSize(0, 0) + 39,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 17520).toChar(),
                        1993 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>
                    val nameSeed = 0.toByte()
                    val nameOffset = nameSeed
                    cached = owner.getMethod(decodeString(nameSeed, nameOffset.toShort(), nameOffset), intType, intType)
                    methods[-1293342587] = cached
                }
                (cached as Method).invoke(null, *lengthArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val useTable = if (count == -1) {
                nextToggle = (toggleCounter + 101) % 128
                1
            } else {
                0
            }
            if (useTable != 0) {
                toggleCounter = (nextToggle + 109) % 128
                var values = byteTable
                if (values != null) {
                    val length = values.size
                    val decoded = ByteArray(length)
                    for (pos in 0 until length) {
                        val raw = values[pos]
                        val byteValue = try {
                            val args = arrayOf<Any>(raw.toInt())
                            val methods = CommonConfigBuilder.methodCache
                            var cached = methods[-987807742]
                            if (cached == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    78 - ExpandableListView.getPackedPositionChild(0L),
                                    (11005 - Color.green(0)).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1579
                                ) as Class<*>
                                val nameSeed = (stringOffset or 0x30).toByte()
                                val nameOffset = 0.toByte()
                                cached = owner.getMethod(decodeString(nameSeed, nameOffset.toShort(), nameOffset), intType)
                                methods[-987807742] = cached
                            }
                            (cached as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = byteValue
                    }
                    values = decoded
                }
                if (values != null) {
                    val table = byteTable
                    val seed = seedA
                    val tableIndex = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = base.toInt()
                        val methods = CommonConfigBuilder.methodCache
                        var cached = methods[-1293342587]
                        if (cached == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                39 - TextUtils.indexOf("", "", 0, 0),
                                (TextUtils.getOffsetBefore("", 0) + 17520).toChar(),
                                View.MeasureSpec.getMode(0) + 1993
                            ) as Class<*>
                            val nameSeed = 0.toByte()
                            val nameOffset = nameSeed
                            cached = owner.getMethod(decodeString(nameSeed, nameOffset.toShort(), nameOffset), intType, intType)
                            methods[-1293342587] = cached
                        }
                        (cached as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count =
                        ((table!![tableIndex].toLong() xor XOR_KEY).toInt()
                            .toByte() + (seedB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    count = ((shortTable!![base.toInt()
                        + (seedA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt()
                        .toShort() + (seedB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                val start = base.toInt() + count - 2 + (seedA.toLong() xor XOR_KEY).toInt()
                val adjust = if (useTable != 0) {
                    val toggle = nextToggle + 35
                    toggleCounter = toggle % 128
                    if (toggle % 2 == 0) 1 else 0
                } else {
                    0
                }
                state.index = start + adjust
                val appendSeed = seedC
                val appended = try {
                    val appendArgs = arrayOfNulls<Any>(4)
                    appendArgs[3] = builder
                    appendArgs[2] = appendSeed
                    appendArgs[1] = nameKey
                    appendArgs[0] = state
                    val methods = CommonConfigBuilder.methodCache
                    var cached = methods[1823500468]
                    if (cached == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 32,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            2157 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val nameSeed = stringBytes.size.toByte()
                        val nameOffset = (nameSeed - 4).toByte()
                        cached = owner.getMethod(
                            decodeString(nameSeed, nameOffset.toShort(), nameOffset),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java
                        )
                        methods[1823500468] = cached
                    }
                    (cached as Method).invoke(null, *appendArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var decodedTable = byteTable
                if (decodedTable != null) {
                    nextToggle = (toggleCounter + 73) % 128
                    val length = decodedTable.size
                    val decoded = ByteArray(length)
                    for (pos in 0 until length) {
                        decoded[pos] = (decodedTable[pos].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    decodedTable = decoded
                }
                val useBytes = if (decodedTable != null) {
                    toggleCounter = (nextToggle + 91) % 128
                    1
                } else {
                    0
                }
                state.counter = 1
                while (state.counter < count) {
                    if (useBytes != 0) {
                        val raw =
                            (byteTable!![state.index].toLong() xor XOR_KEY).toInt().toByte()
                        state.index--
                        state.current = ((state.previous.code
                            + ((
                                (raw + offset.toByte()).toByte().toInt()
                                ) xor mask.toByte().toInt()
                                )
                            )).toChar()
                    } else {
                        val rawShort = (shortTable!![state.index].toLong() xor XOR_KEY).toInt().toShort()
                        state.index--
                        state.current = ((state.previous.code
                            + ((
                                (rawShort + offset.toShort()).toShort().toInt()
                                ) xor mask.toShort().toInt()
                                )
                            )).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                    nextToggle = (toggleCounter + 59) % 128
                }
            }
            out[0] = builder.toString()
        }

        private fun reportError(e: Throwable) {
            counterB = (counterA + 63) % 128
            val logger = Logger2.instance
            val nameKey = 752412429 + TextUtils.lastIndexOf("", '0', 0, 0)
            val mask = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 85).toByte()
            val offset = (TextUtils.getCapsMode("", 0, 0) - 36).toShort()
            val index = TextUtils.getOffsetAfter("", 0) - 9
            val base = (ViewConfiguration.getTouchSlop() shr 8) - 1825182170
            val out = arrayOfNulls<Any>(1)
            decodeMessage(nameKey, mask, offset, index, base, out)
            val message = (out[0] as String).intern()
            logger.e(e, message)
            val toggle = counterB + 15
            counterA = toggle % 128
            if (toggle % 2 != 0) {
                val trap = 36 / 0
            }
        }
    }
}
