/*
 * Logs a Throwable through a message built at call time. invoke steps modulo-128 counters and
 * calls logError, which gets a string from transformIds and hands it with the throwable to
 * Logger2.handler.e. transformIds runs a sixteen-round Feistel-style loop over 32-bit halves
 * packed from pairs of ints. Its round keys come from key after each entry is remapped by a static
 * method found by reflection and cached in CommonConfigBuilder.cache. The companion init must call
 * initNameBytes and initKey before INSTANCE is built, because decodeName reads nameBytes and
 * transformIds reads key.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2

internal class DelayedOnboardingHandlerSetIdType2 : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        // stateIndex + 41 is stored modulo 128 in stateSeed, but parity comes from the unreduced
        // sum. After init stateIndex is 78, so next is 119, stateSeed becomes 119 and parity is 1.
        val next = stateIndex + 41
        stateSeed = next % 128
        val parity = next % 2
        // parity is fixed before logError runs, so the rewrites of stateIndex and stateSeed inside
        // logError do not change the check below.
        logError(p1)
        if (parity == 0) {
            val unused = 38 / 0
        }
    }

    companion object {
        /**
         * Byte deltas that decodeName adds one by one to build a method name; set by
         * initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Entries that transformIds remaps by reflection, then uses as round keys; set by initKey.
         */
        private var key: IntArray? = null
        /**
         * Counters stepped inside transformIds; every update is taken modulo 128, so they stay in
         * 0 to 127.
         */
        private var stateNext = 0
        private var stateCurrent = 0
        /**
         * Counters stepped by invoke, init and logError, also kept in 0 to 127 by the modulo.
         */
        private var stateIndex = 0
        private var stateSeed = 0

        @JvmField
        val INSTANCE: DelayedOnboardingHandlerSetIdType2

        /**
         * Order matters: nameBytes and key are set before INSTANCE exists, and stateIndex ends as
         * (1 + 77) % 128 = 78.
         */
        init {
            initNameBytes()
            stateNext = 0
            stateCurrent = 1
            stateIndex = 0
            stateSeed = 1
            initKey()
            INSTANCE = DelayedOnboardingHandlerSetIdType2()
            stateIndex = (stateSeed + 77) % 128
        }

        // Builds the name of a reflected method from the name bytes.
        private fun decodeName(lengthUnits: Byte, offsetUnits: Byte, seed: Int): String {
            // The result has lengthUnits * 4 + 1 bytes. The first byte is seed + 65 cut to a byte,
            // and each later byte adds the next nameBytes delta, read from index 4 - offsetUnits *
            // 2. When lengthUnits is 0 the loop returns after the first byte and never indexes
            // nameBytes.
            var value = seed + 65
            val bytes = nameBytes
            var position = 4 - offsetUnits * 2
            val last = lengthUnits * 4
            val name = ByteArray(last + 1)
            var count: Int
            // If nameBytes is null, reading would start one index later and value becomes position
            // + last. The bytes!! read is reached only when last is above zero.
            if (bytes == null) {
                var next = position
                count = 0
                next++
                value = position + last
                position = next
            } else {
                count = 0
            }
            while (true) {
                name[count] = value.toByte()
                if (count == last) {
                    // The hibyte constructor with 0 turns each byte into the char of the same
                    // unsigned value, 0 to 255.
                    return java.lang.String(name, 0).toString()
                }
                val step = bytes!![position]
                count++
                position++
                value += step
            }
        }

        @JvmStatic
        fun initKey() {
            // transformIds indexes the round keys up to 17 for every block, so any non-empty input
            // needs a key with at least 18 entries.
            key = intArrayOf()
        }

        // Deciphers the given blocks with the key and stores the text in out[0].
        private fun transformIds(ids: IntArray, length: Int, out: Array<Any?>) {
            val state = IdGlareState()
            val block = CharArray(4)
            // Each input int yields two chars. out keeps only the first length chars, so length
            // must not exceed ids.size * 2.
            val decoded = CharArray(ids.size * 2)
            val intClass = Int::class.javaPrimitiveType
            // Each key entry goes through a static int-to-int method found by reflection. The
            // Method is cached under -676345893, so the class lookup and name building run only on
            // the first miss.
            var mappedKey = key
            if (mappedKey != null) {
                val size = mappedKey.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val value = mappedKey[index]
                    val result = try {
                        val args = arrayOf<Any?>(value)
                        val methodCache = CommonConfigBuilder.cache
                        var method = methodCache[-676345893]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                KeyEvent.getDeadChar(0, 0) + 51,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                746 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val nameLength: Byte = 0
                            val nameOffset: Byte = nameLength
                            method = cls.getMethod(
                                decodeName(nameLength, nameOffset, (nameOffset + 3).toByte().toInt()),
                                intClass
                            )
                            methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper, so the invoked method's own exception
                        // reaches the caller. A throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[index] = result
                }
                mappedKey = mapped
            }
            // key must be non-null here. The first remapped array serves only to size roundKeys.
            val keyLength = mappedKey!!.size
            val roundKeys = IntArray(keyLength)
            // key is remapped a second time through the same cached method, and that result is
            // copied into roundKeys.
            var sourceKey = key
            if (sourceKey != null) {
                val size = sourceKey.size
                val mapped = IntArray(size)
                stateNext = (stateCurrent + 99) % 128
                for (index in 0 until size) {
                    stateNext = (stateCurrent + 55) % 128
                    val value = sourceKey[index]
                    val result = try {
                        val args = arrayOf<Any?>(value)
                        val methodCache = CommonConfigBuilder.cache
                        var method = methodCache[-676345893]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                50 - ExpandableListView.getPackedPositionChild(0L),
                                Color.blue(0).toChar(),
                                746 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            val nameLength: Byte = 0
                            val nameOffset: Byte = nameLength
                            method = cls.getMethod(
                                decodeName(nameLength, nameOffset, (nameOffset + 3).toByte().toInt()),
                                intClass
                            )
                            methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = result
                }
                stateCurrent = (stateNext + 97) % 128
                sourceKey = mapped
            }
            System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength)
            state.index = 0
            // state.index is written in this method only before the loop. The loop therefore ends
            // only when the calls that receive state move it up to ids.size.
            while (true) {
                val position = state.index
                if (position >= ids.size) {
                    out[0] = String(decoded, 0, length)
                    return
                }
                stateNext = (stateCurrent + 43) % 128
                // Each block takes two ints, so ids must have even size. Each int splits into a
                // high and a low 16-bit char, e.g. 0x00410042 gives 0x0041 and 0x0042. The chars
                // rejoin into the 32-bit left and right.
                val first = ids[position]
                val c1 = (first shr 16).toChar()
                block[0] = c1
                val c2 = first.toChar()
                block[1] = c2
                val c3 = (ids[position + 1] shr 16).toChar()
                block[2] = c3
                val c4 = ids[position + 1].toChar()
                block[3] = c4
                state.left = (c1.code shl 16) + c2.code
                state.right = (c3.code shl 16) + c4.code
                IdGlareState.prepare(roundKeys)
                // In each of 16 rounds, left is xored with roundKeys[round] and passed through
                // IdGlareState.mix. A reflected four-argument method then returns an Int. The
                // halves shift so that old right becomes left and the result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IdGlareState.mix(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val methodCache = CommonConfigBuilder.cache
                        // The round method is cached under its own key, -1309309778, separate from
                        // the key remapper.
                        var method = methodCache[-1309309778]
                        if (method == null) {
                            val classId = Color.alpha(0) + 51
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cls = CommonConfigBuilder.resolveClass(
                                classId,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 745
                            ) as Class<*>
                            val nameLength: Byte = 0
                            val nameOffset: Byte = nameLength
                            method = cls.getMethod(
                                decodeName(nameLength, nameOffset, nameOffset.toInt()),
                                Any::class.java,
                                intClass,
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[-1309309778] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // This undoes the last swap: right becomes old left xor roundKeys[16], and left
                // becomes old right xor roundKeys[17].
                val oldLeft = state.left
                state.left = state.right
                val oldRight = state.left
                state.right = oldLeft
                val newRight = oldLeft xor roundKeys[16]
                state.right = newRight
                val newLeft = oldRight xor roundKeys[17]
                state.left = newLeft
                // ushr splits each half back into two chars, in the same high-then-low order used
                // to read the input.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                IdGlareState.prepare(roundKeys)
                // Output starts at twice state.index because each input int gives two chars, e.g.
                // state.index 2 fills decoded[4] to decoded[7].
                val outPosition = state.index
                decoded[outPosition * 2] = block[0]
                decoded[outPosition * 2 + 1] = block[1]
                decoded[outPosition * 2 + 2] = block[2]
                decoded[outPosition * 2 + 3] = block[3]
                // After each block, a reflected two-argument method cached under -1770567972
                // receives state in both slots.
                try {
                    val args = arrayOfNulls<Any?>(2)
                    args[1] = state
                    args[0] = state
                    val methodCache = CommonConfigBuilder.cache
                    var method = methodCache[-1770567972]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.resolveClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 50,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            Drawable.resolveOpacity(0, 0) + 3217
                        ) as Class<*>
                        val nameLength: Byte = 0
                        val nameOffset: Byte = nameLength
                        method = cls.getMethod(
                            decodeName(nameLength, nameOffset, (nameOffset + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-1770567972] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateCurrent = (stateNext + 89) % 128
            }
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 231
        }

        /**
         * Passes an empty id array and a computed length to transformIds, interns the string that
         * lands in out[0], and logs it with the throwable.
         */
        private fun logError(e: Throwable) {
            stateIndex = (stateSeed + 79) % 128
            val logger = Logger2.handler
            val data = intArrayOf()
            // For any pressed-state duration below 65536 the shift gives 0, so length is 40.
            val length = 40 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val out = arrayOfNulls<Any?>(1)
            transformIds(data, length, out)
            logger.e(e, (out[0] as String).intern())
            // With stateSeed 119 after the first invoke, next is 170 and stateIndex becomes 42.
            val next = stateSeed + 51
            stateIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
