/*
 * Holds an optional ResponseProcessFace and an optional Throwable, and gives the pair value
 * equality, a hash and a text form. The companion object keeps counters and settings shared by
 * every instance. Its init block sets them up in order, name table first and cipher second.
 * toString builds its three labels through decode, which maps each input character through a table
 * and a key. decode obtains those helpers, and the step that advances its cursor, by reflection
 * and caches them in CommonConfigBuilder.methodCache. getResponseProcessFace goes through dispatch
 * and readFace, while getError reads its field directly.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method

@StabilityInferred(parameters = 0)
class WrappedResponseProcessFace constructor(
    private val face: ResponseProcessFace?,
    private val error: Throwable?
) {

    // Bit 0 of the mask drops the face, bit 1 drops the error.
    constructor(face: ResponseProcessFace?, error: Throwable?, mask: Int) : this(
        if ((mask and 1) != 0) null else face,
        if ((mask and 2) != 0) null else error
    )

    /**
     * Mask 3 sets both bits, so both fields end up null whatever is passed as face and error.
     */
    constructor() : this(null, null, 3)

    /**
     * Checks identity first, then type, then compares face and error with ==, which calls their
     * equals and treats two nulls as equal. Each branch also moves the shared counters, and some
     * sums throw NullPointerException on a matching parity. Right after class init spoofCounter_
     * is 22, so next is 43, which is odd: no throw, and valueCounter_ becomes 43.
     */
    override fun equals(other: Any?): Boolean {
        var spoof = spoofCounter_
        val next = spoof + 21
        var parity = next % 128
        valueCounter_ = parity
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        // spoof still holds the value read on entry. From 22 it becomes 135, which is odd, so this
        // returns true and valueCounter_ becomes 7.
        if (this === other) {
            spoof += 113
            valueCounter_ = spoof % 128
            if (spoof % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // parity carries 43 from above, so it becomes 104. That is even, so spoofCounter_ becomes
        // 104 and the method returns false.
        if (other !is WrappedResponseProcessFace) {
            parity += 61
            spoofCounter_ = parity % 128
            if (parity % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        // Both fields must match. A matching face with a different error still gives false.
        if (face == other.face) {
            if (error != other.error) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * dispatch ignores the token, mask and identity arguments and only forwards the array, whose
     * first element readFace casts back to this class.
     */
    fun getResponseProcessFace(): ResponseProcessFace? =
        dispatch(arrayOf<Any?>(this), 1966281763, -1966281763, System.identityHashCode(this)) as ResponseProcessFace?

    override fun hashCode(): Int {
        // Result is faceHash*31 plus errorHash, with a null field counting as 0, so it stays
        // consistent with equals. For example, a face hash of 2 and a null error give 62. The
        // counter writes do not change the result.
        val currentFace = face
        var errorHash = 0
        val faceHash = (currentFace?.hashCode() ?: 0) * 31
        val currentError = error
        if (currentError == null) {
            spoofCounter_ = (valueCounter_ + 75) % 128
        } else {
            errorHash = currentError.hashCode()
            valueCounter_ = (spoofCounter_ + 97) % 128
        }
        return faceHash + errorHash
    }

    /**
     * The three labels come from decode and are interned before being appended, with face and
     * error placed between them.
     */
    override fun toString(): String {
        val currentFace = face
        val currentError = error
        val builder = StringBuilder(88)
        // For any jump-tap timeout below 65536 the shift yields 0, so the offset is 127.
        val firstOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 127
        val first = arrayOfNulls<Any>(1)
        decode(null, null, "", firstOffset, first)
        val withFace = builder.append((first[0] as String).intern()).append(currentFace)
        // Color.argb with all components 0 packs to 0, so this offset is 127.
        val secondOffset = 127 - Color.argb(0, 0, 0, 0)
        val second = arrayOfNulls<Any>(1)
        decode(null, null, "", secondOffset, second)
        val withError = withFace.append((second[0] as String).intern()).append(currentError)
        val thirdOffset = 127 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val third = arrayOfNulls<Any>(1)
        decode(null, null, "", thirdOffset, third)
        val text = withError.append((third[0] as String).intern()).toString()
        // The string is fully built before this check. On an even sum the method throws instead of
        // returning it.
        val next = spoofCounter_ + 15
        valueCounter_ = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The counter write is the only side effect. The returned value is the error field unchanged.
     */
    fun getError(): Throwable? {
        val spoof = spoofCounter_
        val currentError = error
        valueCounter_ = (spoof + 115) % 128
        return currentError
    }

    /**
     * State here is static, so every instance and every call to decode reads and writes the same
     * counters and cipher settings.
     */
    companion object {
        /**
         * Byte table that decodeName reads past its first output byte.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Together with useByteInput, selects which of decode's three input paths runs.
         */
        private var useCharInput = false
        /**
         * Characters that decode indexes with each shifted input code. Its entries are remapped on
         * every decode call before use.
         */
        private var cipherTable: CharArray? = null
        private var useByteInput = false
        private var cipherKey = 0
        private var cipherCounter = 0
        private var cipherState = 0
        private var spoofCounter_ = 0
        private var valueCounter_ = 0

        /**
         * initNameTable must run before initCipher, and both before any decode, because decode
         * reads nameSeed, cipherTable and cipherKey. Afterwards valueCounter_ is 1 and
         * spoofCounter_ is (1 + 21) % 128 = 22.
         */
        init {
            nameSeed = 0
            initNameTable()
            cipherCounter = 0
            cipherState = 1
            spoofCounter_ = 0
            valueCounter_ = 1
            initCipher()
            spoofCounter_ = (valueCounter_ + 21) % 128
        }

        // Builds a reflective member name from the name table.
        private fun decodeName(b: Byte, b1: Byte, s: Short): String {
            // The output length is 1 - 3b, and the last index written is -3b. With nameSeed at 3,
            // every caller passes b = 0, so the loop writes one byte and returns before it ever
            // reads the table.
            val step = b * 3
            var current = s + 119
            var position = b1 + 4
            val source = nameBytes
            val result = ByteArray(1 - step)
            val last = 0 - step
            var index = 0
            // A missing table replaces the start value with last - position.
            if (source == null) {
                current = -position + last
            }
            while (true) {
                position++
                result[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes the char with the same low 8 bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current = -source!![position] + current
            }
        }

        @JvmStatic
        fun initCipher() {
            // Both flags are true, so decode always takes its byte-input path while these settings
            // hold.
            cipherTable = charArrayOf()
            cipherKey = 1317680299
            useCharInput = true
            useByteInput = true
        }

        /**
         * Kept as a static entry point. The three int arguments play no part in the result.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, mask: Int, identity: Int): Any? = readFace(args)

        // Decodes one of the inputs through the cipher table and stores the text in out[0].
        private fun decode(text: String?, codes: IntArray?, bytesText: String?, offset: Int, out: Array<Any?>) {
            // Each optional input is converted only when it is non-null. The chosen path later
            // asserts that its own input is present.
            val bytes = if (bytesText != null) (bytesText as java.lang.String).getBytes("") else null
            val chars: CharArray?
            if (text != null) {
                cipherCounter = (cipherState + 61) % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            // The cursor's index and length are shared with the reflective step method, which
            // advances the char and byte loops.
            val cursor = DecodeCursor()
            var table = cipherTable
            val intType = Int::class.javaPrimitiveType
            // Each table entry is passed through a static int-to-Char method found by reflection.
            // The method is cached under a fixed id, so the lookup happens once per process.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val value = try {
                        val args = arrayOf<Any?>(table[index].code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val classId = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 41
                            val classKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            // Zero quarter-seconds converts to 0.0 degrees, so the sign term is 0.
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = CommonConfigBuilder.resolveClass(
                                classId, classKey,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3611
                            ) as Class<*>
                            val b = (nameSeed - 3).toByte()
                            val b1 = (b - 1).toByte()
                            method = type.getMethod(decodeName(b, b1, (-b1).toByte().toShort()), intType)
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause surfaces the exception thrown inside the invoked
                        // method instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            // The key is likewise transformed by a cached reflective int-to-int method before it
            // is subtracted from table entries.
            val key = cipherKey
            val keyValue = try {
                val args = arrayOf<Any?>(key)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    // AudioTrack.getMinVolume is 0.0f, so the sign term is 0 and classId is 67.
                    val minVolume = AudioTrack.getMinVolume()
                    val classId = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 67
                    val classKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = CommonConfigBuilder.resolveClass(
                        classId, classKey,
                        1926 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    ) as Class<*>
                    val b = (nameSeed - 3).toByte()
                    val b1 = (b - 1).toByte()
                    method = type.getMethod(decodeName(b, b1, (b1 + 1).toByte().toShort()), intType)
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Path choice: when useByteInput is set, execution jumps to the byte path below.
            // Otherwise useCharInput picks the char path, and the int-codes path runs last.
            if (!useByteInput) {
                if (useCharInput) {
                    cipherCounter = (cipherState + 99) % 128
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (true) {
                        // Output is reversed: with a length of 3, index 0 reads chars[2]. Each
                        // code is lowered by offset to index the table, then the key is
                        // subtracted.
                        val index = cursor.index
                        var length = cursor.length
                        if (index >= length) {
                            val decodedText = String(result)
                            val next = cipherCounter + 91
                            cipherState = next % 128
                            if (next % 2 == 0) {
                                val trap = 88 / 0
                                out[0] = decodedText
                                return
                            }
                            // The result is stored in out[0], not returned, so callers read it
                            // from their one-slot array.
                            out[0] = decodedText
                            return
                        }
                        length--
                        result[index] = (table!![chars[length - index].code - offset].code - keyValue).toChar()
                        // This loop has no index++ of its own. It relies on the reflective step
                        // call to advance the cursor, or it would never reach the end.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    34 - View.resolveSizeAndState(0, 0, 0),
                                    (-1 - MotionEvent.axisFromString("")).toChar(),
                                    2646 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                val b = (nameSeed - 3).toByte()
                                val b1 = (b - 1).toByte()
                                method = type.getMethod(
                                    decodeName(b, b1, (b1 + 3).toByte().toShort()),
                                    Any::class.java, Any::class.java
                                )
                                cache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The codes path restarts its inner loop from index 0 each time the outer loop
                // comes round.
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.index = 0
                    while (true) {
                        var index = cursor.index
                        var length = cursor.length
                        if (index >= length) {
                            out[0] = String(result)
                            return
                        }
                        // An odd sum writes one entry with a different index formula and restarts
                        // the inner loop. An even sum uses the same reversed subtraction as the
                        // char path and advances the index locally.
                        val next = cipherState + 5
                        cipherCounter = next % 128
                        if (next % 2 != 0) {
                            length++
                            result[index] = (table!![codes[length shl index] % offset].code % keyValue).toChar()
                            break
                        }
                        length--
                        result[index] = (table!![codes[length - index] - offset].code - keyValue).toChar()
                        index++
                        cursor.index = index
                    }
                }
            }
            // Bytes are signed, so a byte of -1 with offset 127 indexes table entry 126. As in the
            // other paths, output order is the reverse of input order.
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    out[0] = String(result)
                    return
                }
                length--
                result[index] = (table!![bytes[length - index] + offset].code - keyValue).toChar()
                // The step method shares cache id -1362111163 with the char path, so whichever
                // path runs first resolves and stores it.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val classId = (ViewConfiguration.getTapTimeout() shr 16) + 34
                        val classKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        // The packed position for group 0 is 0, so the sign term is 0 and the last
                        // argument is 2646.
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classId, classKey,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2646
                        ) as Class<*>
                        val b = (nameSeed - 3).toByte()
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(
                            decodeName(b, b1, (b1 + 3).toByte().toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(-1362111163, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        @JvmStatic
        fun initNameTable() {
            // Sets nameSeed to 3, which decode turns into b = 0 for each decodeName call.
            nameBytes = byteArrayOf()
            nameSeed = 3
        }

        /**
         * Reads face straight from the target, so it returns the same value as the private field,
         * including null. The counter parity check runs before the value is returned.
         */
        private fun readFace(args: Array<Any?>): Any? {
            val target = args[0] as WrappedResponseProcessFace
            val next = spoofCounter_ + 123
            valueCounter_ = next % 128
            val parity = next % 2
            val result = target.face
            if (parity == 0) {
                val trap = 28 / 0
            }
            return result
        }
    }
}
