/*
 * Pairs a session config row with its delayed onboarding row for Room, and adds equality, hashing
 * and text output over the two. Room fills the embedded config and the related onboarding entity,
 * sessionConfig exposes the config, and equals and hashCode combine both fields. toString joins
 * the two around three pieces made by the companion's decrypt, which runs a 16-round pair cipher
 * through methods found by reflection and cached in CommonConfigBuilder.reflectionCache. The
 * companion counters recognitionState, maskState, nextState and currentState are shared by all
 * instances, are changed by the getter, equals, hashCode, toString and decrypt, and stay below
 * 128.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Embedded
import androidx.room.Relation
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import java.lang.reflect.Method

/**
 * Room builds this by embedding the SessionConfigEntity columns and loading the
 * DelayedOnboardingEntity whose session_config_id equals the config's id. Both fields are non-null
 * Kotlin types that equals, hashCode and toString read directly.
 */
@StabilityInferred(parameters = 0)
class SessionConfigAndDelayedOnboarding(
    @Embedded
    private val sessionConfigValue: SessionConfigEntity,
    @Relation(
        entityColumn = "session_config_id",
        parentColumn = "id"
    )
    private val delayedOnboarding: DelayedOnboardingEntity
) {
    val sessionConfig: SessionConfigEntity
        get() {
            // The counter updates around the read do not feed into the result, so the getter
            // always returns the embedded config object itself.
            recognitionState = (maskState + 59) % 128
            val readableEntity = sessionConfigValue
            maskState = (recognitionState + 43) % 128
            return readableEntity
        }

    /**
     * Identity returns true at once. Otherwise the other object is equal only if it is the same
     * type and both its config and its onboarding entity are equal by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfigAndDelayedOnboarding) {
            // Only this mismatched-type branch touches the counters. The second write replaces the
            // first, so maskState ends as (recognitionState + 125) mod 128.
            val state = recognitionState
            maskState = (state + 1) % 128
            maskState = (state + 125) % 128
            return false
        }
        if (sessionConfigValue != other.sessionConfigValue) {
            return false
        }
        if (delayedOnboarding != other.delayedOnboarding) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        maskState = (recognitionState + 109) % 128
        // This is the usual 31-multiplier combination, so equal pairs hash equal. A config hash of
        // 2 and an onboarding hash of 5 give 31 * 2 + 5 = 67.
        var result = sessionConfigValue.hashCode()
        result = 31 * result + delayedOnboarding.hashCode()
        // recognitionState becomes (maskState + 121) mod 128, using the maskState set at the start
        // of this call.
        val state = maskState + 121
        recognitionState = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val config = sessionConfigValue
        val entity = delayedOnboarding
        // The capacity is only an initial size hint, and the builder grows if the text is longer.
        val builder = StringBuilder(101)
        // Each piece's length is a base plus the sign of a platform call. Here a 0.0 result gives
        // 0 + 48 = 48 and a positive one gives 49.
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefixLength = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 48
        val prefix = arrayOfNulls<Any>(1)
        decrypt("", prefixLength, prefix)
        // intern() returns the pooled canonical copy of the decrypted piece before it is appended.
        val withConfig = builder.append((prefix[0] as String).intern()).append(config)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // A zero packed position gives 20 - 0 = 20, and a negative one gives 21.
        val separatorLength = 20 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val separator = arrayOfNulls<Any>(1)
        decrypt("", separatorLength, separator)
        val withEntity = withConfig.append((separator[0] as String).intern()).append(entity)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // A positive scroll friction gives a length of 1, and zero gives 0.
        val suffixLength = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val suffix = arrayOfNulls<Any>(1)
        decrypt("", suffixLength, suffix)
        val text = withEntity.append((suffix[0] as String).intern()).toString()
        // The text is already built at this point, so this counter update does not change the
        // returned string.
        val state = recognitionState + 61
        maskState = state % 128
        if (state % 2 == 0) {
            val unused = 3 / 0
        }
        return text
    }

    companion object {

        /**
         * These are four 16-bit key chars set by initKeys. keyA and keyB drive the update of each
         * pair's second char, and keyD and keyC drive the update of its first char.
         */
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'
        /**
         * decodeString reads this table. init sets it before any decrypt call can reach it.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        /**
         * Every write to these shared counters is reduced mod 128, so they stay within 0..127.
         */
        private var nextState: Int = 0
        private var currentState: Int = 1
        private var recognitionState: Int = 0
        private var maskState: Int = 1

        /**
         * init runs before the counter resets and initKeys, so the table exists and the keys are
         * set once the companion finishes loading.
         */
        init {
            init()
            nextState = 0
            currentState = 1
            recognitionState = 0
            maskState = 1
            initKeys()
            maskState = (recognitionState + 93) % 128
        }

        /**
         * Builds a reflective method name from the byte table, one byte per step,
         * with each byte being the running sum of the table entries.
         */
        private fun decodeString(keyIndex: Byte, dataLength: Int, encodedStart: Int): String {
            // The output length is 1 - 2 * dataLength, so dataLength must be 0 or less. A
            // dataLength of 0 gives a one-byte result.
            val doubledLength = dataLength * 2
            val table = encodedBytes
            // The start value depends only on keyIndex. Each later step adds the next table entry,
            // so every output byte is a running sum.
            var shiftAmount = keyIndex * 6 + 108
            var shiftAmountOffset = 4 - encodedStart * 3
            val decodedString = ByteArray(1 - doubledLength)
            val lastIndex = 0 - doubledLength
            var decodedIndex: Int
            // With a null table, the start value gains the current read offset, and the offset
            // then moves forward by one.
            if (table == null) {
                val step = shiftAmountOffset
                shiftAmountOffset++
                shiftAmount += step
                decodedIndex = 0
            } else {
                decodedIndex = 0
            }
            while (true) {
                decodedString[decodedIndex] = shiftAmount.toByte()
                val nextIndex = decodedIndex + 1
                // The loop stops right after writing the byte at lastIndex. With dataLength 0 that
                // is index 0, so the table is never read.
                if (decodedIndex == lastIndex) {
                    // Each byte is widened as an unsigned value from 0 to 255 before it becomes a
                    // char, so negative bytes do not turn into high code points.
                    return String(CharArray(decodedString.size) { (decodedString[it].toInt() and 0xff).toChar() })
                }
                val keyPart = table!![shiftAmountOffset]
                shiftAmountOffset++
                shiftAmount += keyPart
                decodedIndex = nextIndex
            }
        }

        @JvmStatic
        fun initKeys() {
            // These are fixed key values. decrypt reads them on every round, so they must be set
            // before any decrypt call.
            keyD = '\u0941'
            keyC = '\u6b49'
            keyA = '\ucb67'
            keyB = '\u1d51'
        }

        /**
         * Deciphers [encoded] two characters at a time with a 16-round cipher whose
         * round functions are resolved reflectively, and stores the first [length]
         * characters of the result in out[0].
         */
        private fun decrypt(encoded: String, length: Int, out: Array<Any?>) {
            // Input is read two chars per block. An odd-length string makes the read of the second
            // char throw.
            val encodedChars = encoded.toCharArray()
            val cursor = DecryptionCursor()
            val decodedChars = CharArray(encodedChars.size)
            cursor.index = 0
            val pair = CharArray(2)
            nextState = (currentState + 49) % 128
            while (cursor.index < encodedChars.size) {
                var position = cursor.index
                pair[0] = encodedChars[position]
                position++
                pair[1] = encodedChars[position]
                // The round constant starts at 58224 and drops by 40503 each round as a plain Int:
                // 58224, then 17721, then -22782. It is negative from the third round on.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    nextState = (currentState + 35) % 128
                    val second = pair[1]
                    val first = pair[0]
                    // The first char is mixed with the round constant and with keyA, after keyA is
                    // XORed with a fixed 64-bit mask and cut to 16 bits.
                    val firstMixed = (first.code + sum) xor
                        ((first.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val firstShifted = first.code ushr 5
                    val firstKey = keyB
                    val intType = Int::class.javaPrimitiveType
                    // The reflected method takes the old second char, the two mixed values and
                    // keyB, and returns the new second char.
                    val secondValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = firstShifted
                        args[1] = firstMixed
                        args[0] = second.code
                        val cache = CommonConfigBuilder.reflectionCache
                        // Both round calls share cache key 450110991. Whichever call resolves the
                        // method first serves every later round and every later decrypt call.
                        var method = cache[450110991]
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                37 - Color.blue(0),
                                (Color.blue(0) + 26629).toChar(),
                                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 3085
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset: Byte = seed
                            method = cipherClass.getMethod(
                                decodeString(seed, offset.toInt(), offset.toInt()),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps the reflective wrapper so callers see the invoked method's
                        // own exception, or the original throwable if it has no cause.
                        throw e.cause ?: e
                    }
                    // The new second char is stored before the first char is mixed, so the first
                    // char's update uses this round's value, not the old one.
                    pair[1] = secondValue
                    val firstChar = pair[0]
                    val secondMixed = (secondValue.code + sum) xor
                        ((secondValue.code shl 4) + (keyD.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val secondShifted = secondValue.code ushr 5
                    val secondKey = keyC
                    val firstValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = secondShifted
                        args[1] = secondMixed
                        args[0] = firstChar.code
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[450110991]
                        if (method == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                37 - Drawable.resolveOpacity(0, 0),
                                (Color.rgb(0, 0, 0) + 16803845).toChar(),
                                3085 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset: Byte = seed
                            val methodName = decodeString(seed, offset.toInt(), offset.toInt())
                            val parameterTypes = arrayOfNulls<Class<*>>(4)
                            parameterTypes[0] = intType
                            parameterTypes[1] = intType
                            parameterTypes[2] = intType
                            parameterTypes[3] = intType
                            // The method is resolved with four int parameters, the same signature
                            // as the lookup for the second char.
                            method = cipherClass.getMethod(methodName, *parameterTypes)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = firstValue
                    // sum changes only after both halves are updated, so the two halves advance
                    // through the rounds in lockstep.
                    sum -= 40503
                    round++
                }
                val start = cursor.index
                // The finished pair is written at the block's own position, so the output keeps
                // the input's order and length.
                decodedChars[start] = pair[0]
                decodedChars[start + 1] = pair[1]
                // Nothing in this loop changes cursor.index except this reflective call on the
                // cursor. The outer loop therefore ends only if that call moves the index forward.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = CommonConfigBuilder.reflectionCache
                    // This method is cached under its own key, separate from the round method.
                    var method = cache[2107310261]
                    if (method == null) {
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            37 - KeyEvent.normalizeMetaState(0),
                            (View.getDefaultSize(0, 0) + 26629).toChar(),
                            3085 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>
                        val seed: Byte = 1
                        val offset = (seed - 1).toByte()
                        method = cipherClass.getMethod(
                            decodeString(seed, offset.toInt(), offset.toInt()),
                            Any::class.java, Any::class.java
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. length must not exceed the decoded size, or
            // building the String throws.
            out[0] = String(decodedChars, 0, length)
        }

        @JvmStatic
        fun init() {
            // The table is empty but non-null, so decodeString takes its non-null branch.
            encodedBytes = byteArrayOf()
            encodedOffset = 164
        }
    }
}
