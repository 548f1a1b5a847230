package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

@Entity(tableName = "flow_config")
data class FlowConfigEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "flow_tag") val flowTag: String?
) {
    companion object {
        /**
         * Byte source read by decodeName for every character after the first; a null value changes
         * how the first character code is computed.
         */
        @JvmStatic
        private var scrambleKey: ByteArray? = byteArrayOf()

        @JvmStatic
        private var seedValue = 252

        /**
         * Raw values that initKey maps, one by one, into the per-block int array; at least 18
         * entries are needed because the rounds index positions 0 to 17.
         */
        @JvmStatic
        private var encodedInts = intArrayOf()

        // Builds a reflective method name from the scramble key bytes.
        @JvmStatic
        private fun decodeName(extra: Int, base: Int, start: Byte): String {
            val source = scrambleKey
            var sourceIndex = start + 4
            var current = 68 - base
            val doubled = extra * 2
            val chars = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // With no key, the first code is also lowered by start + 4; for start = -1 that is 3.
            if (source == null) {
                current += -sourceIndex
            }
            while (true) {
                chars[position] = current.toByte()
                sourceIndex++
                if (position == last) {
                    return String(CharArray(chars.size) { (chars[it].toInt() and 0xFF).toChar() })
                }
                current += -source!![sourceIndex]
                position++
            }
        }

        // Decodes a block-enciphered string into intStorage[0].
        @JvmStatic
        private fun initKey(
            keyMaterial: IntArray,
            length: Int,
            intStorage: Array<Any?>,
        ) {
            val stateBytes = CipherState()
            val blockBytes = CharArray(4)
            val resultBytes = CharArray(keyMaterial.size * 2)

            val sizingKey = encodedInts
            val sizingCopy = IntArray(sizingKey.size)
            for (i in sizingKey.indices) {
                sizingCopy[i] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-676345893]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            51 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            746 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, (-1).toByte()), Int::class.javaPrimitiveType)
                        cache[-676345893] = method
                    }
                    (method as Method).invoke(null, sizingKey[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the target method, so the cause is
                    // rethrown to surface the real exception.
                    throw e.cause ?: e
                }
            }
            // Only the length of the first mapped array is used, and it equals the size of
            // encodedInts, so the copy at the end of this setup fills the whole array.
            val keyLength = sizingCopy.size
            val permutedBlock = IntArray(keyLength)

            val sourceKey = encodedInts
            val decodedBlock = IntArray(sourceKey.size)
            for (i in sourceKey.indices) {
                decodedBlock[i] = try {
                    val cache = CommonConfigBuilder.methodCache
                    // Same cache key as the first loop, so after the first lookup this branch is
                    // skipped and both loops call the same method.
                    var method = cache[-676345893]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = CommonConfigBuilder.resolveClass(
                            52 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            TextUtils.getTrimmedLength("").toChar(),
                            745 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, (-1).toByte()), Int::class.javaPrimitiveType)
                        cache[-676345893] = method
                    }
                    (method as Method).invoke(null, sourceKey[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // permutedBlock is the working round-key array; mixKeys changes it before and after
            // every block, so its contents differ from block to block.
            System.arraycopy(decodedBlock, 0, permutedBlock, 0, keyLength)

            stateBytes.index = 0
            // Nothing in this body assigns stateBytes.index; stateBytes is passed to the
            // reflective calls below. Each pass reads keyMaterial[index] and [index + 1], so
            // keyMaterial is consumed in pairs.
            while (stateBytes.index < keyMaterial.size) {
                val blockIndex = stateBytes.index
                // Each int is split into a high and a low 16-bit char and then packed back into
                // the 32-bit left and right halves. toChar keeps only the low 16 bits, so the sign
                // of the shift does not matter here.
                blockBytes[0] = (keyMaterial[blockIndex] shr 16).toChar()
                blockBytes[1] = keyMaterial[blockIndex].toChar()
                blockBytes[2] = (keyMaterial[blockIndex + 1] shr 16).toChar()
                blockBytes[3] = keyMaterial[blockIndex + 1].toChar()
                stateBytes.left = (blockBytes[0].code shl 16) + blockBytes[1].code
                stateBytes.right = (blockBytes[2].code shl 16) + blockBytes[3].code
                CipherState.mixKeys(permutedBlock)
                var phase = 0
                // In each of the 16 rounds, left is XORed with round key number phase and passed
                // through transform256 and the reflective call, then the halves swap, so the new
                // right is that result.
                while (phase < 16) {
                    stateBytes.left = stateBytes.left xor permutedBlock[phase]
                    val mixed = CipherState.transform256(stateBytes.left)
                    val intKey = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                51 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                (android.os.Process.myPid() shr 22) + 746
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeName(0, 3, (-1).toByte()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, stateBytes, mixed, stateBytes, stateBytes) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stateBytes.left = stateBytes.right
                    stateBytes.right = intKey
                    phase++
                }
                // Swapping back cancels the final round's swap; the halves are then XORed with
                // round keys 16 and 17.
                val lastLeft = stateBytes.left
                val lastRight = stateBytes.right
                stateBytes.left = lastRight
                stateBytes.right = lastLeft
                val finalRight = lastLeft xor permutedBlock[16]
                stateBytes.right = finalRight
                val finalLeft = lastRight xor permutedBlock[17]
                stateBytes.left = finalLeft
                blockBytes[0] = (finalLeft ushr 16).toChar()
                blockBytes[1] = finalLeft.toChar()
                blockBytes[2] = (finalRight ushr 16).toChar()
                blockBytes[3] = finalRight.toChar()
                CipherState.mixKeys(permutedBlock)
                val outIndex = stateBytes.index
                // Each pair of input ints yields four chars, so block output starts at index * 2.
                // For example, index 2 writes chars 4 to 7 of resultBytes, which is twice the size
                // of keyMaterial.
                resultBytes[(outIndex * 2) + 0] = blockBytes[0]
                resultBytes[(outIndex * 2) + 1] = blockBytes[1]
                resultBytes[(outIndex * 2) + 2] = blockBytes[2]
                resultBytes[(outIndex * 2) + 3] = blockBytes[3]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            50 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            View.getDefaultSize(0, 0).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 3217
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 2, (-1).toByte()), Any::class.java, Any::class.java)
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, stateBytes, stateBytes)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The buffer is cut to the requested length, which can drop chars produced by the last
            // block.
            intStorage[0] = String(resultBytes, 0, length)
        }
    }

    override fun toString(): String {
        // 67 is only the builder's starting capacity; the final length depends on the decoded
        // pieces and the two field values.
        val builder = StringBuilder(67)
        val first = arrayOfNulls<Any>(1)
        // The first decoded piece goes before id and the second before flowTag. A null flowTag is
        // appended as the text "null". Each piece is interned, so repeated calls share one String
        // instance.
        initKey(intArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20, first)
        builder.append((first[0] as String).intern()).append(id)
        val second = arrayOfNulls<Any>(1)
        initKey(intArrayOf(), TextUtils.lastIndexOf("", '0') + 11, second)
        builder.append((second[0] as String).intern()).append(flowTag)
        val minVolume = AudioTrack.getMinVolume()
        val third = arrayOfNulls<Any>(1)
        // The third piece comes from one two-int block, which gives four chars. Its length is the
        // sign of the minimum volume plus 1, so a zero minimum volume keeps one char.
        initKey(
            intArrayOf(480117395, -1336109082),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1,
            third
        )
        return builder.append((third[0] as String).intern()).toString()
    }
}
