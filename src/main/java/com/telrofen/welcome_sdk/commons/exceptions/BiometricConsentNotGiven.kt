/*
 * Defines an exception whose default message is produced by decoding a range of keyChars whenever
 * no message is passed. The companion's init block fills the key and table fields first, and
 * defaultMessage then passes decryptText arguments taken from platform calls. decryptText turns
 * each source char into a long in one pass and narrows the longs to chars in a second pass. Every
 * per-char step is a static method found by reflection through CommonConfigBuilder.resolveClass
 * and kept in CommonConfigBuilder.methodCache under a fixed int key. The counter fields are static
 * state rewritten on each pass.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CounterHolder
import java.lang.reflect.Method

@Keep
class BiometricConsentNotGiven(message: String? = defaultMessage()) :
    Exception(message) {

    /**
     * Companion fields are static and shared by all instances; the init block sets them before any
     * decoding runs.
     */
    companion object {

        /**
         * Source chars that decryptText reads from index offset onward; set only by initKeyChars.
         */
        private var keyChars: CharArray? = null
        /**
         * Passed unchanged as the third long argument to the mix method for every char.
         */
        private var xorKeyLong = 0L
        /**
         * Byte deltas that decodeStringKey adds to its running value when it builds reflective
         * method names.
         */
        private var decodeTable: ByteArray? = null
        private var keyOffset = 0
        /**
         * decryptCounter and decryptStep are rewritten during decoding, and each % 128 keeps them
         * in 0..127.
         */
        private var decryptCounter = 0
        private var decryptStep = 1
        private var initCounter = 0
        private var initStep = 1

        /**
         * initDecodeTable and initKeyChars must run first, because decodeStringKey and decryptText
         * dereference decodeTable and keyChars with !!.
         */
        init {
            initDecodeTable()
            initKeyChars()
            // initCounter is 0 here, so flow is 29, initStep becomes 29 and, because 29 is odd,
            // the throw is not reached.
            val flow = initCounter + 29
            initStep = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds a Latin-1 string of outerLen * 4 + 1 bytes; each byte is the low 8 bits of a
         * running value that starts at 100 - offset and grows by table[sourcePos] after each
         * write, with the first read at index 4 - innerLen * 2.
         */
        private fun decodeStringKey(offset: Int, innerLen: Int, outerLen: Short): String {
            val table = decodeTable
            var sourcePos = 3 - innerLen * 2
            val resultLen = outerLen * 4
            var outputIndex = 100 - offset
            val result = ByteArray(resultLen + 1)
            var charIndex = -1

            // With no table, the start value becomes resultLen + sourcePos instead of 100 -
            // offset.
            if (table == null) {
                outputIndex = resultLen + sourcePos
            }

            while (true) {
                charIndex++
                sourcePos++
                result[charIndex] = outputIndex.toByte()
                // The check follows the write, so resultLen + 1 bytes are produced and the array
                // is filled exactly; when outerLen is 0 the table is never read.
                if (charIndex == resultLen) {
                    // ISO_8859_1 maps each byte 0..255 to the char with the same code, so bytes
                    // become chars one to one.
                    return String(result, Charsets.ISO_8859_1)
                }
                outputIndex += table!![sourcePos]
            }
        }

        /**
         * All three decryptText arguments come from platform calls, and intern makes repeated
         * default messages share one String instance.
         */
        private fun defaultMessage(): String {
            val charKey = (MotionEvent.axisFromString("") + 38535).toChar()
            val offset = TextUtils.indexOf("", "", 0)
            val count = (ViewConfiguration.getWindowTouchSlop() shr 8) + 108
            return decryptText(charKey, offset, count).intern()
        }

        // Decodes `count` chars of keyChars starting at `offset`; the per-char steps are
        // reflective methods cached by key in CommonConfigBuilder.methodCache.
        private fun decryptText(charKey: Char, offset: Int, count: Int): String {
            try {
                // The holder's index changes only through the reflective advance call below, so
                // the loop ends only if that call moves it forward.
                val decryptedIndex = CounterHolder()
                // One long per output char, filled in the first pass and narrowed to chars in the
                // second.
                val srcLongArray = LongArray(count)
                decryptedIndex.index = 0
                var step = decryptStep + 67
                while (true) {
                    decryptCounter = step % 128
                    val position = decryptedIndex.index
                    if (position >= count) {
                        break
                    }
                    decryptStep = (decryptCounter + 121) % 128
                    // Reads keyChars at offset + position, so offset + count must not exceed
                    // keyChars.size.
                    val sourceChar = keyChars!![offset + position]

                    val cache = CommonConfigBuilder.methodCache
                    // On a cache miss the class and method are resolved once and stored, so later
                    // chars and later calls skip the reflective lookup.
                    var charMethod = cache.get(276083759)
                    if (charMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", "") + 48,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            Color.red(0) + 2532
                        ) as Class<*>
                        charMethod = owner.getMethod(decodeStringKey(3, 0, 0), Int::class.javaPrimitiveType)
                        cache.put(276083759, charMethod)
                    }
                    // Static method called with the char code; its result is cast to Long.
                    val sourceCharLong = (charMethod as Method).invoke(null, sourceChar.code) as Long

                    // Mix arguments are the converted char, the current index as a long,
                    // xorKeyLong and the code of charKey.
                    val progress = decryptedIndex.index.toLong()
                    val keyLong = xorKeyLong
                    var mixMethod = cache.get(-408333954)
                    if (mixMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            KeyEvent.keyCodeFromString("") + 50,
                            (android.os.Process.myTid() shr 22).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 3217
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        mixMethod = owner.getMethod(
                            decodeStringKey(1, 0, 0),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-408333954, mixMethod)
                    }
                    val tempResult = (mixMethod as Method).invoke(
                        null,
                        sourceCharLong,
                        progress,
                        keyLong,
                        charKey.code
                    ) as Long
                    srcLongArray[position] = tempResult

                    var advanceMethod = cache.get(-889968282)
                    if (advanceMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = CommonConfigBuilder.resolveClass(
                            40 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (17520 - Color.argb(0, 0, 0, 0)).toChar(),
                            1993 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decodeStringKey(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-889968282, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, decryptedIndex, decryptedIndex)

                    step = decryptStep + 95
                }

                // Second pass: toInt keeps the low 32 bits and toChar the low 16, so 0x10041L
                // becomes 65601 and then char code 0x41.
                val resultCharArray = CharArray(count)
                decryptedIndex.index = 0
                while (true) {
                    val position = decryptedIndex.index
                    if (position >= count) {
                        return String(resultCharArray)
                    }
                    decryptCounter = (decryptStep + 117) % 128
                    resultCharArray[position] = srcLongArray[position].toInt().toChar()

                    val cache = CommonConfigBuilder.methodCache
                    // Same cache key -889968282 as in the first pass, so the method stored there
                    // is reused; the fallback resolves it from other platform expressions.
                    var advanceMethod = cache.get(-889968282)
                    if (advanceMethod == null) {
                        val firstArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 39
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.resolveClass(
                            firstArg,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 17521).toChar(),
                            1993 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decodeStringKey(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-889968282, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, decryptedIndex, decryptedIndex)

                    decryptCounter = (decryptStep + 21) % 128
                }
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing its cause gives callers the original exception.
                throw e.cause ?: e
            }
        }

        /**
         * Sets the source chars and the long key that decryptText reads; called from init before
         * any decoding.
         */
        @JvmStatic
        fun initKeyChars() {
            keyChars = charArrayOf()
            xorKeyLong = -4947266897031841203L
        }

        /**
         * Sets decodeTable for decodeStringKey together with keyOffset; init calls it first.
         */
        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            keyOffset = 164
        }
    }
}
