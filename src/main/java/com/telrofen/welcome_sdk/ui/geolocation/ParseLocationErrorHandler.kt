/*
 * Serves as the RxJava error callback in GeolocationManager.parseLocation: invoke logs the
 * throwable through the bound Timber.Forest at error level. It extends FunctionReferenceImpl, and
 * the name and signature strings passed to it are produced by decodeString during construction.
 * decodeString reads pairs of ints as 64-bit blocks and runs 16 Feistel rounds on each, then a
 * final XOR with two more subkeys. The subkeys come from mapping keyTable through a reflected
 * method and are passed to BlockDecoderState.permuteKeys around every block.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.BlockDecoderState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber
import java.lang.reflect.Method

/**
 * FunctionReferenceImpl takes these arguments in order: arity 1, the bound logger, the owner
 * class, a name, a signature and flags 0.
 */
internal class ParseLocationErrorHandler(logger: Timber.Forest) :
    FunctionReferenceImpl(
        1,
        logger,
        Timber.Forest::class.java,
        decodeString(intArrayOf(-1547040563, -705365104), 1 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern(),
        decodeString(intArrayOf(), 25 - TextUtils.getOffsetAfter("", 0)).intern(),
        0
    ), (Throwable) -> Any? {
    override fun invoke(error: Throwable) {
        (this.receiver as Timber.Forest).e(error)
    }

    private companion object {
        private val nameData = byteArrayOf()
        private val keyTable = intArrayOf()

        // Builds the name of a decoder method from the name table.
        private fun buildName(offsetSeed: Int, lengthSeed: Short, valueSeed: Short): String {
            // Produces 1 - 2 * lengthSeed bytes starting at 68 - valueSeed. offset is raised
            // before every write, so nameData is read from index offsetSeed + 5. Every call here
            // passes lengthSeed 0, which gives one byte: 68, 66 or 65 for valueSeed 0, 2 or 3.
            var value = 68 - valueSeed
            var offset = offsetSeed + 4
            val data = nameData
            val doubledLength = lengthSeed * 2
            val result = ByteArray(1 - doubledLength)
            val last = 0 - doubledLength
            var index = 0
            while (true) {
                offset++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += data[offset]
            }
        }

        /** Decodes an obfuscated string constant stored as packed blocks. */
        private fun decodeString(encoded: IntArray, resultLength: Int): String {
            // Writes four 16-bit characters per pair of ints, then cuts the result to
            // resultLength.
            val state = BlockDecoderState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            var keys = keyTable
            val intType = Int::class.javaPrimitiveType
            val mappedKeys = IntArray(keys.size)
            for (i in keys.indices) {
                // This mapped array supplies only the length of subkeys. The subkey values come
                // from the second mapping.
                mappedKeys[i] = try {
                    var method = CommonConfigBuilder.decoderMethods[-676345893]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadDecoderClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 51,
                            (android.os.Process.myTid() shr 22).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 746
                        ) as Class<*>).getMethod(buildName(-1, 0, 0), intType)
                        CommonConfigBuilder.decoderMethods[-676345893] = method
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keys = mappedKeys
            val length = keys.size
            val subkeys = IntArray(length)
            var sourceKeys = keyTable
            val mappedSourceKeys = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                mappedSourceKeys[i] = try {
                    var method = CommonConfigBuilder.decoderMethods[-676345893]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadDecoderClass(
                            51 - KeyEvent.keyCodeFromString(""),
                            KeyEvent.keyCodeFromString("").toChar(),
                            746 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod(buildName(-1, 0, 0), intType)
                        CommonConfigBuilder.decoderMethods[-676345893] = method
                    }
                    (method as Method).invoke(null, sourceKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = mappedSourceKeys
            // subkeys needs at least 18 entries: the rounds read indexes 0 to 15 and the final
            // step reads 16 and 17.
            System.arraycopy(sourceKeys, 0, subkeys, 0, length)

            state.index = 0
            while (state.index < encoded.size) {
                var index = state.index
                val word = encoded[index]
                // Splits the two ints into four 16-bit characters and then rebuilds them. For
                // example, 0x00010002 gives characters 1 and 2 and rebuilds to 0x00010002.
                // encoded[index + 1] must exist.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (encoded[index + 1] shr 16).toChar()
                index++
                block[3] = encoded[index].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The same array goes to permuteKeys here and again after the block, so whatever
                // that call changes carries into the next block.
                BlockDecoderState.permuteKeys(subkeys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with its subkey, feeds the result to
                    // roundFunction and combines that with the state in a reflected call. The old
                    // right half then becomes left, and the call's result becomes right.
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockDecoderState.roundFunction(state.left)
                    val result = try {
                        var method = CommonConfigBuilder.decoderMethods[-1309309778]
                        if (method == null) {
                            method = (CommonConfigBuilder.loadDecoderClass(
                                50 - TextUtils.lastIndexOf("", '0', 0),
                                TextUtils.indexOf("", "").toChar(),
                                746 - View.resolveSize(0, 0)
                            ) as Class<*>).getMethod(
                                buildName(-1, 0, 3),
                                Any::class.java,
                                intType,
                                Any::class.java,
                                Any::class.java
                            )
                            CommonConfigBuilder.decoderMethods[-1309309778] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the last round's swap, then applies subkeys[16] to the new right half and
                // subkeys[17] to the new left half.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor subkeys[16]
                state.right = newRight
                val newLeft = right xor subkeys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockDecoderState.permuteKeys(subkeys)
                // position * 2 + 3 stays within 2 * encoded.size only if index advances by two per
                // block; for example, the block at index 2 fills decoded[4] to decoded[7].
                val position = state.index
                decoded[position * 2] = block[0]
                decoded[position * 2 + 1] = block[1]
                decoded[position * 2 + 2] = block[2]
                decoded[position * 2 + 3] = block[3]
                try {
                    var method = CommonConfigBuilder.decoderMethods[-1770567972]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (CommonConfigBuilder.loadDecoderClass(
                            50 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            Color.rgb(0, 0, 0) + 16780433
                        ) as Class<*>).getMethod(buildName(-1, 0, 2), Any::class.java, Any::class.java)
                        CommonConfigBuilder.decoderMethods[-1770567972] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // resultLength drops trailing characters of the last block and must not exceed 2 *
            // encoded.size.
            return String(decoded, 0, resultLength)
        }
    }
}
