/*
 * A one-argument function object that logs a Throwable at error level through Timber, using a
 * message string that decrypt builds at run time. invoke(Any?) casts its argument and hands it to
 * invoke(Throwable?), which asks decrypt for the text and passes it to Timber with the throwable.
 * decrypt first derives round keys by passing every cipherKey word through a static method that is
 * looked up by reflection and cached in CommonConfigBuilder.methodCache. It then runs each pair of
 * ints through 16 Feistel rounds plus a final whitening step, producing four chars per pair. The
 * companion init fills nameTable and cipherKey before instance is built, and the counters are kept
 * in the range 0..127 by taking each new value modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.FeistelCipherState
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class VideoStreamingManagerAwaitAllStreamsSuccessfullyClosed : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Entry point required by Function1. A non-null argument that is not a Throwable makes the
     * cast throw ClassCastException; otherwise the call returns Unit once logging is done.
     */
    override fun invoke(p1: Any?): Any? {
        counterA = (counterB + 115) % 128
        invoke(p1 as Throwable?)
        val result = Unit
        counterA = (counterB + 7) % 128
        return result
    }

    /**
     * th may be null and is passed to Timber unchanged together with the decrypted message.
     */
    fun invoke(th: Throwable?) {
        counterA = (counterB + 43) % 128
        val logger = Timber.Forest
        val data = intArrayOf()
        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign expression gives 0 and length is
        // 50.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // decrypt keeps only the first length chars of a buffer that holds data.size * 2 chars, so
        // length must not be larger than that.
        val length = 50 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decrypt(data, length, out)
        // decrypt leaves its result in out[0]. The cast to String relies on decrypt having stored
        // a value there.
        logger.e(th, (out[0] as String).intern())
        counterA = (counterB + 55) % 128
    }

    companion object {
        /**
         * Read by decodeName, which takes the first byte from the arguments and each later byte as
         * a running difference against this table.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source words for the round keys. decrypt indexes round keys 0 through 17, so the array
         * needs at least 18 entries.
         */
        private var cipherKey: IntArray? = null
        private var counterC = 0
        private var counterD = 0
        private var counterA = 0
        private var counterB = 0

        /**
         * Single shared instance, created as the last step of init so that the key and name tables
         * are already set.
         */
        @JvmField
        val instance: VideoStreamingManagerAwaitAllStreamsSuccessfullyClosed

        init {
            initNameTable()
            counterC = 0
            counterD = 1
            counterA = 0
            counterB = 1
            initCipherKey()
            instance = VideoStreamingManagerAwaitAllStreamsSuccessfullyClosed()
            // counterA was just set to 0, so i is 27. counterB becomes 27, and because 27 is odd
            // no exception is thrown.
            val i = counterA + 27
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a reflective method name from the name table.
        private fun decodeName(b1: Byte, i: Int, s: Short): String {
            val table = nameTable
            // With i = 0 the output buffer holds one byte and last is 0, so the loop writes a
            // single byte and returns.
            val i1 = i * 4
            var pos = 4 - b1 * 4
            var value = 68 - s
            val bytes = ByteArray(1 - i1)
            val last = 0 - i1
            var index = 0
            if (table == null) {
                value = -value + last
                pos++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes each byte as the low 8 bits of a char whose
                    // high byte is 0, which gives a Latin-1 mapping of the bytes.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value = -table!![pos] + value
                pos++
            }
        }

        // Decodes the packed int blocks with a 16-round Feistel cipher into a string of the given length.
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            val state = FeistelCipherState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            var key = cipherKey
            // Primitive int class, needed so getMethod finds the overloads that take an int and
            // not Integer.
            val intType = Int::class.javaPrimitiveType
            // The result of this first pass replaces key, and afterwards only its size is used, to
            // set keyLength.
            if (key != null) {
                val i1 = counterD + 113
                counterC = i1 % 128
                val size = key.size
                val transformed = IntArray(size)
                // With counterD = 1, i1 is 114, which is even, so the pass starts at index 0. When
                // i1 is odd, index 0 of transformed stays 0.
                var start = if (i1 % 2 != 0) 1 else 0
                while (start < size) {
                    val word = key[start]
                    val intValue = try {
                        val args = arrayOf<Any?>(word)
                        val cache = CommonConfigBuilder.methodCache
                        // Both key passes share this cache slot, so the class and method are
                        // resolved once and reused from then on.
                        var method = cache[-676345893]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = CommonConfigBuilder.resolveClass(
                                51 - (Process.myPid() shr 22),
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 746
                            ) as Class<*>
                            // Looks up a static method taking one int. It is invoked with a null
                            // receiver.
                            method = cls.getMethod(decodeName(0, 0, 0), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper, such as InvocationTargetException, so
                        // the invoked method's own exception reaches the caller.
                        throw e.cause ?: e
                    }
                    transformed[start] = intValue
                    start++
                }
                key = transformed
            }
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            // The second pass transforms every word starting at index 0, and its output is what
            // gets copied into roundKeys and used by the rounds.
            var sourceKey = cipherKey
            if (sourceKey != null) {
                val size = sourceKey.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val word = sourceKey[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(word)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                TextUtils.getTrimmedLength("") + 51,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                746 - Color.green(0)
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = intValue
                }
                sourceKey = transformed
            }
            System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength)
            state.index = 0
            // state.index changes only through the reflective call that ends each iteration, so
            // that call is what moves the loop to the next block.
            while (true) {
                val index = state.index
                if (index >= data.size) {
                    break
                }
                counterD = (counterC + 67) % 128
                // A block is two consecutive ints, so data.size must be even or data[index + 1]
                // goes out of bounds.
                val first = data[index]
                val high1 = (first shr 16).toChar()
                block[0] = high1
                val low1 = first.toChar()
                block[1] = low1
                val high2 = (data[index + 1] shr 16).toChar()
                block[2] = high2
                val low2 = data[index + 1].toChar()
                block[3] = low2
                // The chars are joined back into 32-bit halves. For example, first = 0x00410042
                // gives high1 0x41, low1 0x42 and left 0x00410042.
                state.left = (high1.code shl 16) + low1.code
                state.right = (high2.code shl 16) + low2.code
                // Applied once before the rounds and again after the block is written out.
                FeistelCipherState.swapKeyOrder(roundKeys)
                // Each round XORs left with that round's key and derives mixed from it. It then
                // moves right into left and takes the new right from the reflected method, which
                // receives the state and mixed.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = FeistelCipherState.roundValue(state.left)
                    val intValue = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = CommonConfigBuilder.resolveClass(
                                51 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                                -16776470 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeName(0, 0, 3),
                                Any::class.java,
                                intType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                }
                // Undoes the swap made by the last round, then whitens the halves with round keys
                // 16 and 17.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                // Splits each 32-bit half into high and low 16-bit chars. ushr keeps a set top bit
                // from spreading.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                FeistelCipherState.swapKeyOrder(roundKeys)
                val position = state.index
                // The block made from ints index and index+1 fills chars 2*index through
                // 2*index+3, so the output has two chars for every input int.
                result[position * 2] = block[0]
                result[position * 2 + 1] = block[1]
                result[position * 2 + 2] = block[2]
                result[position * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 50,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            3217 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, and the rest of the buffer is dropped.
            out[0] = String(result, 0, length)
        }

        @JvmStatic
        fun initCipherKey() {
            // Must run before decrypt, which reads cipherKey.
            cipherKey = intArrayOf()
        }

        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 78
        }
    }
}
