/*
 * Holds one question and its answer as a Parcelable value that is written to a Parcel and read
 * back as two strings, question first. Equality goes through dispatch to equalsImpl, and hashing
 * combines both strings. toString builds its text from three pieces made by decryptLegacyChar,
 * which runs 16 rounds over pairs of characters and calls methods found by reflection and cached
 * in CommonConfigBuilder.methodCache. The companion's static initializer sets keyBytes and the
 * four key chars before CREATOR exists. Most methods also update the shared counters spoofState
 * and maskState, which modulo 128 keeps in 0..127.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * Both strings are non-null by type, and readFromParcel keeps that rule with !! when reading.
 */
class VideoSelfieLocalQuestion(
    private val questionText: String,
    private val answerText: String
) : Parcelable {

    /**
     * Returning 0 means the parcel holds no file descriptors, since writeToParcel writes only two
     * strings.
     */
    override fun describeContents(): Int {
        spoofState = (maskState + 95) % 128
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // dispatch ignores its three int arguments and passes [this, other] to equalsImpl, so the
        // casts there rely on this array order.
        return dispatch(
            arrayOf<Any?>(this, other),
            -81049415,
            81049415,
            System.identityHashCode(this)
        ) as Boolean
    }

    override fun hashCode(): Int {
        spoofState = (maskState + 5) % 128
        // Combines both strings with a factor of 31, matching equalsImpl, which compares both; for
        // example, hashes 1 and 2 give 1 * 31 + 2 = 33.
        val result = questionText.hashCode() * 31 + answerText.hashCode()
        maskState = (spoofState + 121) % 128
        return result
    }

    override fun toString(): String {
        val questionValue = questionText
        val answerValue = answerText
        val builder = StringBuilder(76)
        // On an Android runtime a packed position of 0 is a group, so the child part is -1 and the
        // length is 33 - (-1) = 34.
        val prefixLength = 33 - ExpandableListView.getPackedPositionChild(0L)
        val prefix = arrayOfNulls<Any>(1)
        decryptLegacyChar("", prefixLength, prefix)
        builder.append((prefix[0] as String).intern()).append(questionValue)
        // indexOf of an empty string in an empty string is 0, so the separator length is 9.
        val separatorLength = 9 - TextUtils.indexOf("", "", 0)
        val separator = arrayOfNulls<Any>(1)
        decryptLegacyChar("", separatorLength, separator)
        builder.append((separator[0] as String).intern()).append(answerValue)
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0f, so the sign expression gives 0 and the suffix length is 1 - 0 =
        // 1.
        val suffixLength = 1 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
        val suffix = arrayOfNulls<Any>(1)
        decryptLegacyChar("", suffixLength, suffix)
        val result = builder.append((suffix[0] as String).intern()).toString()
        maskState = (spoofState + 55) % 128
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        maskState = (spoofState + 19) % 128
        // The order must match readFromParcel, which reads question then answer; swapping either
        // side would swap the two fields on read.
        parcel.writeString(questionText)
        parcel.writeString(answerText)
        spoofState = (maskState + 17) % 128
    }

    /**
     * Only questionText has a public getter; answerText leaves the object only through toString,
     * equals, hashCode and the parcel.
     */
    val question: String
        get() {
            val next = maskState + 25
            val wrapped = next % 128
            spoofState = wrapped
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val result = questionText
            maskState = (wrapped + 111) % 128
            return result
        }

    /**
     * The platform uses this to rebuild instances from a Parcel; the companion's CREATOR field
     * holds the one instance.
     */
    class Creator : Parcelable.Creator<VideoSelfieLocalQuestion> {

        override fun createFromParcel(parcel: Parcel): VideoSelfieLocalQuestion {
            creatorB = (creatorA + 43) % 128
            val result = readFromParcel(parcel)
            creatorA = (creatorB + 111) % 128
            return result
        }

        override fun newArray(size: Int): Array<VideoSelfieLocalQuestion?> {
            creatorB = (creatorA + 105) % 128
            val array = createArray(size)
            creatorB = (creatorA + 37) % 128
            return array
        }

        companion object {
            /**
             * These counters belong to the Creator companion, so every Creator instance shares
             * them.
             */
            private var creatorA = 0
            private var creatorB = 1

            private fun createArray(size: Int): Array<VideoSelfieLocalQuestion?> {
                val current = creatorA
                creatorB = (current + 13) % 128
                val array = arrayOfNulls<VideoSelfieLocalQuestion>(size)
                creatorB = (current + 109) % 128
                return array
            }

            private fun readFromParcel(parcel: Parcel): VideoSelfieLocalQuestion {
                // Reads in the same order writeToParcel writes; a null string from the parcel
                // makes !! throw NullPointerException.
                val result = VideoSelfieLocalQuestion(parcel.readString()!!, parcel.readString()!!)
                creatorB = (creatorA + 39) % 128
                return result
            }
        }
    }

    companion object {
        /**
         * initBytes sets this to an empty array before anything reads it, so
         * decryptKotlinWithPrimes takes its non-null branch.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0
        private var keyA: Char = 0.toChar()
        private var keyB: Char = 0.toChar()
        private var keyC: Char = 0.toChar()
        private var keyD: Char = 0.toChar()
        private var stateTemp: Int = 0
        private var stateNext: Int = 1
        private var spoofState: Int = 0
        private var maskState: Int = 1

        @JvmField
        val CREATOR: Parcelable.Creator<VideoSelfieLocalQuestion>

        /**
         * keyBytes and the key chars must be set first, because decryptLegacyChar and
         * decryptKotlinWithPrimes read them.
         */
        init {
            initBytes()
            initKeys()
            CREATOR = Creator()
            maskState = (spoofState + 101) % 128
        }

        // Builds a reflective method name from keyBytes.
        private fun decryptKotlinWithPrimes(seed: Byte, count: Int, offset: Byte): String {
            // The result has 1 - count * 3 bytes, decoded as ISO-8859-1; with count 0, as both
            // callers pass, the loop stores value once and returns at i == 0 without reading
            // keyBytes, so the name is one character with code 114 - seed * 6.
            var value = 114 - seed * 6
            val scaled = count * 3
            val bytes = keyBytes
            var position = offset * 2 + 4
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            if (bytes == null) {
                value += -last
                position++
            }
            while (true) {
                buffer[i] = value.toByte()
                if (i == last) {
                    return buffer.toString(Charsets.ISO_8859_1)
                }
                // Each later byte subtracts the next keyBytes entry from the running value,
                // starting at offset * 2 + 4.
                val next = bytes!![position]
                i++
                value += -next
                position++
            }
        }

        @JvmStatic
        fun initBytes() {
            keyBytes = byteArrayOf()
            keySeed = 212
        }

        @JvmStatic
        fun initKeys() {
            keyD = '\uba81'
            keyB = '\u3231'
            keyA = '\ua264'
            keyC = '\u7afe'
        }

        // Decodes an obfuscated string of the given length into input[0].
        private fun decryptLegacyChar(ciphertext: String, mode: Int, input: Array<Any?>) {
            // Works on two-character blocks, so the round loop reads index and index + 1 from the
            // ciphertext.
            val cipherChars = ciphertext.toCharArray()
            stateNext = (stateTemp + 73) % 128
            val cursor = BlockCursor()
            val resultChars = CharArray(cipherChars.size)
            cursor.position = 0

            val block = CharArray(2)
            // Nothing in this loop changes cursor.position, so the loop ends only if the method
            // called through blocktime moves it past the end.
            while (cursor.position < cipherChars.size) {
                var index = cursor.position
                val step = stateTemp + 75
                stateNext = step % 128
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds.
                var k = 58224
                var round: Int
                if (step % 2 == 0) {
                    block[1] = cipherChars[index]
                    block[1] = cipherChars[index]
                    round = 1
                } else {
                    block[0] = cipherChars[index]
                    index++
                    block[1] = cipherChars[index]
                    round = 0
                }

                // Each round first rewrites block[1] from block[0], then rewrites block[0] from
                // the new block[1], so the two halves take turns.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    val mixed = (left.code + k) xor
                            ((left.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    // Both returnChar2 call sites share one cache key, so only the owner lambda
                    // that runs first on a cache miss decides the method that both use.
                    block[1] = returnChar2(arrayOf(right.code, mixed, shifted, keyC.code)) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (TextUtils.indexOf("", "") + 26629).toChar(),
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 3085
                        ) as Class<*>
                    }

                    val leftB = block[0]
                    val updated = block[1]
                    val mixedB = (updated.code + k) xor
                            ((updated.code shl 4) + (keyD.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedB = updated.code ushr 5
                    block[0] = returnChar2(arrayOf(leftB.code, mixedB, shiftedB, keyB.code)) {
                        val size = 36 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        CommonConfigBuilder.resolveClass(
                            size,
                            (26629 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).toChar(),
                            3085 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                    }

                    k -= 40503
                    round++
                }

                val position = cursor.position
                // The two halves go back into the same two slots the block was read from.
                resultChars[position] = block[0]
                resultChars[position + 1] = block[1]

                blocktime(cursor)
            }

            // Keeps only the first mode characters; mode larger than resultChars throws
            // IndexOutOfBoundsException.
            input[0] = String(resultChars, 0, mode)
        }

        // Runs one cipher round through the reflectively resolved, cached method.
        private fun returnChar2(args: Array<Any?>, resolveOwner: () -> Class<*>): Char {
            // The method is looked up once and stored in the shared methodCache, so later calls
            // skip reflection and the owner lambda.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[450110991]
                if (method == null) {
                    // Looks up a public method with four int parameters on the resolved class;
                    // invoking it with a null receiver requires it to be static.
                    method = resolveOwner().getMethod(
                        decryptKotlinWithPrimes(1, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[450110991] = method
                }
                return (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause reports the exception thrown inside the invoked method
                // rather than the reflection wrapper; an exception with no cause is rethrown as
                // is.
                throw e.cause ?: e
            }
        }

        // Passes the cursor to the reflectively resolved, cached method after each block.
        private fun blocktime(cursor: BlockCursor) {
            try {
                // The same cursor fills both Object parameters, and the call's return value is
                // ignored.
                val objects = arrayOf<Any?>(cursor, cursor)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[2107310261]
                if (method == null) {
                    val size = View.MeasureSpec.getMode(0) + 37
                    // On an Android runtime the tap timeout is far below 65536, so the shift gives
                    // 0 and the key stays 26629.
                    val key = (26629 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val owner = CommonConfigBuilder.resolveClass(
                        size,
                        key,
                        3086 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    ) as Class<*>
                    // Cached under its own key, separate from returnChar2, so the two lookups
                    // never share an entry.
                    method = owner.getMethod(
                        decryptKotlinWithPrimes(0, 0, 0),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[2107310261] = method
                }
                (method as Method).invoke(null, *objects)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun equalsImpl(sarray: Array<Any?>): Any {
            val videoSelfieLocalQuestion = sarray[0] as VideoSelfieLocalQuestion
            val other: Any? = sarray[1]
            // Same reference is equal before any field is compared.
            if (videoSelfieLocalQuestion === other) {
                return true
            }
            // Null and other types are never equal to this class.
            if (other !is VideoSelfieLocalQuestion) {
                val next = maskState + 63
                spoofState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            // Compares questionText first and answerText only when the questions match; both
            // comparisons use string content, not identity.
            if (videoSelfieLocalQuestion.questionText != other.questionText) {
                val next = spoofState + 103
                maskState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            if (videoSelfieLocalQuestion.answerText != other.answerText) {
                return false
            }
            val next = spoofState + 103
            maskState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, i: Int, i2: Int, i3: Int): Any {
            return equalsImpl(args)
        }
    }
}
