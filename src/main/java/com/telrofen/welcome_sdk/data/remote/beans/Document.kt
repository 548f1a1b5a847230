/*
 * Stores a pair of strings, a reference and a URL, and gives value equality over both fields.
 * equals and hashCode compare and combine the two fields directly. toString goes through describe
 * and buildDescription, which decrypt three text pieces and join them around the two fields.
 * decryptString looks up helper methods through CommonConfigBuilder.resolveClass and reflection,
 * keeps them in CommonConfigBuilder.methodCache, and tracks each character's progress in a
 * DecryptState. Most methods also update the companion counters stateA to stateD, which are shared
 * mutable state.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import java.lang.reflect.Method

/**
 * Holds the two values as immutable private fields; both take part in equality, hashing and the
 * text form.
 */
class Document(private val documentRef: String, private val documentUrl: String) {

    override fun toString(): String {
        // Passes itself inside a one-element array, because buildDescription reads args[0] as the
        // Document; describe does not use the three numeric arguments.
        return describe(arrayOf<Any?>(this), 1250256437, -1250256437, System.identityHashCode(this)) as String
    }

    fun getDocumentRef(): String {
        // Each accessor advances a shared counter by a fixed step modulo 128; this keeps every
        // counter in 0..127, since all steps are positive.
        val next = stateC + 45
        stateD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return this.documentRef
    }

    fun getDocumentUrl(): String {
        val next = stateC + 67
        stateD = next % 128
        if (next % 2 == 0) throw NullPointerException()
        val following = stateC + 119
        stateD = following % 128
        if (following % 2 == 0) {
            (58 / 0)
        }
        return this.documentUrl
    }

    override fun hashCode(): Int {
        stateD = (stateC + 103) % 128
        // Combines the two field hashes as 31 * ref + url, wrapping on Int overflow; for example,
        // hashes 1 and 2 give 33. This matches equals, which compares the same two fields.
        val result = this.documentRef.hashCode() * 31 + this.documentUrl.hashCode()
        val next = stateD + 75
        stateC = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Identical references are equal without comparing any fields.
        if (this === other) {
            stateC = (stateD + 11) % 128
            return true
        }
        if (other !is Document) {
            stateD = (stateC + 45) % 128
            return false
        }
        // A differing reference string returns false straight away, leaving the counters
        // unchanged.
        if (this.documentRef != other.documentRef) {
            return false
        }
        // Both fields must match; comparing them in this order keeps equals consistent with
        // hashCode.
        if (this.documentUrl == other.documentUrl) {
            stateD = (stateC + 49) % 128
            return true
        }
        stateD = (stateC + 99) % 128
        return false
    }

    companion object {
        /**
         * Shared mutable counters; the init block sets them again after initKeys.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        /**
         * Constants XORed with xorMask in decryptString to form each output character; the init
         * block assigns them again with the same values.
         */
        private var keyLong: Long = -6347918340708178871L
        private var keyInt: Int = -555293623
        private var keyChar: Char = '\u38ea'

        // Builds a method name from the key bytes.
        private fun decodeString(offset: Short, start: Byte, lengthSeed: Short): String {
            // The output length is 1 - 3 * lengthSeed, so lengthSeed -1 gives scaledLength -3, a
            // 4-byte array and last = 3. Each later byte is the previous byte plus key[position],
            // and the bytes are read as ISO-8859-1.
            val scaledLength = lengthSeed * 3
            var position = offset + 4
            var current = start + 112
            val bytes = key
            val out = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index = -1
            // When key is null, the first byte comes from position + last and not from start +
            // 112.
            if (bytes == null) {
                current = position + last
            }
            while (true) {
                index++
                out[index] = current.toByte()
                position++
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                current += bytes!![position]
            }
        }

        /**
         * Set to an empty array by initKeys, which the companion init block calls.
         */
        private var key: ByteArray? = null
        private var keySeed: Int = 0

        @JvmStatic
        fun describe(args: Array<Any?>, seed: Int, check: Int, identity: Int): Any {
            // Delegates to buildDescription and ignores seed, check and identity.
            val result = buildDescription(args)
            return result
        }

        private fun buildDescription(args: Array<Any?>): Any {
            val document = args[0] as Document
            val documentRef = document.documentRef
            val documentUrl = document.documentUrl
            // 68 is only the starting capacity; the builder grows as pieces are appended.
            val builder = StringBuilder(68)
            // Shifting a platform value right by 16 gives 0 for any value below 65536, so the
            // offset is then the constant alone.
            val firstOffset = -394626769 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val firstMask = View.resolveSizeAndState(0, 0, 0).toChar()
            val firstOut = arrayOfNulls<Any>(1)
            // The decrypted piece comes back through firstOut[0], not as a return value.
            decryptString("\u0000\u0000\u0000\u0000", firstOffset, firstMask, "", "", firstOut)
            // The first decrypted piece comes before documentRef, the second before documentUrl,
            // and the third closes the text.
            val withRef = builder.append((firstOut[0] as String).intern()).append(documentRef)
            val secondOffset = ViewConfiguration.getKeyRepeatDelay() shr 16
            val secondMask = (View.MeasureSpec.getSize(0) + 63847).toChar()
            val secondOut = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", secondOffset, secondMask, "", "", secondOut)
            val withUrl = withRef.append((secondOut[0] as String).intern()).append(documentUrl)
            val thirdOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1968541856
            val thirdMask = (Color.green(0) + 55367).toChar()
            val thirdOut = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", thirdOffset, thirdMask, "", "", thirdOut)
            val description = withUrl.append((thirdOut[0] as String).intern()).toString()
            val next = stateC + 41
            stateD = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return description
        }

        // Decrypts the encoded text into result[0], using helper methods looked up by reflection.
        private fun decryptString(
            tableSource: String?,
            tableOffset: Int,
            keyMask: Char,
            keySource: String?,
            encodedSource: String?,
            result: Array<Any?>
        ) {
            val start = stateB + 87
            stateA = start % 128
            if (start % 2 != 0) {
                throw NullPointerException()
            }
            // A null source gives a null array, but the key, table and encoded arrays are later
            // dereferenced with !!, so all three sources must be non-null. The key must have at
            // least one char and the table at least three.
            val encodedChars = encodedSource?.toCharArray()
            val keyChars: CharArray?
            if (keySource != null) {
                val next = stateA + 85
                stateB = next % 128
                if (next % 2 == 0) {
                    keySource.toCharArray()
                    throw NullPointerException()
                }
                keyChars = keySource.toCharArray()
            } else {
                keyChars = null
            }
            val tableChars = tableSource?.toCharArray()
            val decryptState = DecryptState()
            // Works on copies, because both the key array and the table array are changed during
            // the loop.
            val keyCopy = keyChars!!.copyOf()
            val table = tableChars!!.copyOf()
            // Only the first key char is masked, and only the third table char is shifted by
            // tableOffset.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            table[2] = table[2] + tableOffset
            val output = CharArray(encodedChars!!.size)
            // The unsigned literal is reinterpreted as a signed Long with the same bits.
            val xorMask = 0xa7e7a9e6dee6e449uL.toLong()
            decryptState.index = 0
            // decryptState.index selects the output slot and is advanced by one at the end of each
            // pass, so one character is produced per pass.
            while (decryptState.index < output.size) {
                stateB = (stateA + 45) % 128
                try {
                    // Each helper Method is resolved once under a fixed integer key and then
                    // reused from the shared cache on later characters and later calls.
                    val cache = CommonConfigBuilder.methodCache
                    var firstMethod = cache[-741942535]
                    if (firstMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            44 - TextUtils.indexOf("", '0'),
                            (TextUtils.indexOf("", "") + 4878).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3304
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        firstMethod = type.getMethod(decodeString(b.toShort(), b1, (b1 - 1).toByte().toShort()), Any::class.java)
                        cache[-741942535] = firstMethod
                    }
                    // The two helper results are used as indices into table and keyCopy, so they
                    // must fall inside those arrays.
                    val first = (firstMethod as Method).invoke(null, decryptState) as Int
                    var secondMethod = cache[-926250207]
                    if (secondMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionChild(0L) + 80,
                            ((android.os.Process.myPid() shr 22) + 12796).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 876
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        secondMethod = type.getMethod(decodeString(b.toShort(), b1, b1.toShort()), Any::class.java)
                        cache[-926250207] = secondMethod
                    }
                    val second = (secondMethod as Method).invoke(null, decryptState) as Int

                    // The key cycles every four positions; for example, index 5 reads keyCopy[1].
                    val keyValue = keyCopy[decryptState.index % 4].code * 32718
                    val tableChar = table[first]
                    var mixMethod = cache[-1287371856]
                    val intType = Int::class.javaPrimitiveType
                    if (mixMethod == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        mixMethod = (CommonConfigBuilder.resolveClass(
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 76,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 3799
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, decryptState, keyValue, tableChar.code)

                    val secondKeyValue = keyCopy[second].code * 32718
                    val secondTableChar = table[first]
                    var charMethod = cache[-1881309358]
                    if (charMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            37 - View.MeasureSpec.getMode(0),
                            TextUtils.getTrimmedLength("").toChar(),
                            (android.os.Process.myTid() shr 22) + 3468
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b.toInt() and 5).toByte()
                        charMethod = type.getMethod(decodeString(b.toShort(), b1, (b1 - 5).toByte().toShort()), intType, intType)
                        cache[-1881309358] = charMethod
                    }
                    val mixedChar = (charMethod as Method).invoke(null, secondKeyValue, secondTableChar.code) as Char

                    // Writing back into table and keyCopy makes each later character depend on the
                    // ones before it.
                    table[second] = mixedChar
                    keyCopy[second] = decryptState.value
                    val stateChar = keyCopy[second]
                    val index = decryptState.index
                    // The key char is XORed with the encoded char and three unmasked constants.
                    // The keyInt term is cut to 32 bits, the keyChar term to 16 bits, and the
                    // final result to one 16-bit char.
                    output[index] = ((stateChar.code xor encodedChars[index].code).toLong()
                            xor (keyLong xor xorMask)
                            xor (keyInt.toLong() xor xorMask).toInt().toLong()
                            xor (keyChar.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
                    decryptState.index = index + 1
                    stateA = (stateB + 3) % 128
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the helpers, so the cause is rethrown
                    // when present and callers see the underlying exception.
                    throw e.cause ?: e
                }
            }
            // Hands the result back through the caller's one-element array.
            result[0] = String(output)
        }

        init {
            // initKeys runs before the counters and constants are assigned again.
            initKeys()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            keyLong = -6347918340708178871L
            keyInt = -555293623
            keyChar = '\u38ea'
        }

        @JvmStatic
        fun initKeys() {
            // Replaces any previous key with an empty array and sets keySeed to 93.
            key = byteArrayOf()
            keySeed = 93
        }
    }
}
