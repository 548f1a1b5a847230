/*
 * Defines an exception whose default message comes from decryptText, which transforms an input
 * string two chars at a time over 16 rounds. The companion's init block sets four key chars and a
 * byte table before use. In each round a reflectively resolved static method, cached in
 * CommonConfigBuilder.methodCache, updates one char of the pair from the other char, a running sum
 * and a key char. After the rounds, the pair is written out and an advance method moves the shared
 * IndexHolder forward. The result is cut to the requested size and interned.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method

@Keep
class BiometricConsentNotReceived(message: String? = defaultMessage()) : Exception(message) {

    companion object {

        /**
         * flowIndex and flowStep are set only in init, so flowStep becomes (0 + 27) % 128 = 27.
         */
        private var flowIndex = 0
        private var flowStep = 1
        /**
         * Rewritten during decryptText; each % 128 keeps them in 0..127.
         */
        private var decryptCounter = 0
        private var decryptStep = 1

        private var xorKey = 0

        /**
         * keyCharB and keyCharC feed the x1 and x3 mixes, while keyCharA and keyCharD go directly
         * to the round method.
         */
        private var keyCharA = 0.toChar()
        private var keyCharB = 0.toChar()
        private var keyCharC = 0.toChar()
        private var keyCharD = 0.toChar()
        private var decodeTable: ByteArray? = null

        /**
         * Tables and key chars must be set before decodeStringKey or decryptText reads them.
         */
        init {
            initDecodeTable()
            initKeyChars()
            flowStep = (flowIndex + 27) % 128
        }

        /**
         * Builds a Latin-1 string of 1 - innerLen * 4 bytes from a value that starts at offset * 6
         * + 108 and drops by table[sourcePos] before each further byte, with the first read at
         * outerLen * 4 + 4; innerLen -1 gives 5 bytes, and innerLen 0 gives one byte without
         * reading the table.
         */
        private fun decodeStringKey(innerLen: Short, offset: Int, outerLen: Byte): String {
            var outputIndex = offset * 6 + 108
            val resultLen = innerLen * 4
            val table = decodeTable
            var sourcePos = outerLen * 4 + 4

            val result = ByteArray(1 - resultLen)
            val limit = 0 - resultLen

            // With no table, the start becomes limit - outputIndex and reading begins one position
            // later.
            if (table == null) {
                outputIndex = -outputIndex + limit
                sourcePos++
            }

            var charIndex = 0
            while (true) {
                result[charIndex] = outputIndex.toByte()

                // Breaking after the write at index limit gives limit + 1 bytes, which is the
                // array size.
                if (charIndex == limit) break
                charIndex++

                outputIndex = -table!![sourcePos] + outputIndex
                sourcePos++
            }

            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * The size comes from a platform call, and intern makes repeated default messages share
         * one String instance.
         */
        private fun defaultMessage(): String {
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 163
            return decryptText("", length).intern()
        }

        // Decodes the text two chars at a time over 16 rounds; each round step is a reflective
        // method cached by key in CommonConfigBuilder.methodCache.
        private fun decryptText(text: String?, size: Int): String {
            try {
                decryptStep = (decryptCounter + 99) % 128
                val txt = text?.toCharArray()
                val decrypted = IndexHolder()
                // A null text fails at txt!! with a NullPointerException; the output buffer
                // matches the input length.
                val decryptedCharArray = CharArray(txt!!.size)
                decrypted.index = 0
                val parsedChunk = CharArray(2)

                // Each step reads chunkStart and chunkStart + 1, so an input of odd length reads
                // past the end.
                while (decrypted.index < txt.size) {
                    val chunkStart = decrypted.index
                    parsedChunk[0] = txt[chunkStart]
                    parsedChunk[1] = txt[chunkStart + 1]
                    decryptStep = (decryptCounter + 35) % 128

                    // The sum starts at 58224 and drops by 40503 each round, to 17721 after round
                    // one and -589824 after all 16; Int arithmetic does not wrap over this range.
                    var decryptedInt = 58224
                    repeat(16) {
                        decryptCounter = (decryptStep + 67) % 128
                        val second = parsedChunk[1]
                        val first = parsedChunk[0]
                        // Mixes first + sum with first shl 4 plus the low 16 bits of keyCharB xor
                        // the long constant.
                        val x1 = (first.code + decryptedInt) xor
                                ((first.code shl 4) + (keyCharB.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val x2 = first.code ushr 5
                        val keyA = keyCharA

                        val cache = CommonConfigBuilder.methodCache
                        var roundMethod = cache.get(450110991)
                        if (roundMethod == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                37 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (26629 - TextUtils.indexOf("", "")).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3085
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            roundMethod = owner.getMethod(decodeStringKey(0, 0, 0), intType, intType, intType, intType)
                            cache.put(450110991, roundMethod)
                        }
                        // The result replaces the second char, and the next half of the round
                        // reads that updated value, so the two halves must run in this order.
                        val newSecond = (roundMethod as Method).invoke(null, second.code, x1, x2, keyA.code) as Char
                        parsedChunk[1] = newSecond

                        val firstAgain = parsedChunk[0]
                        val x3 = (newSecond.code + decryptedInt) xor
                                ((newSecond.code shl 4) + (keyCharC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val x4 = newSecond.code ushr 5
                        val keyD = keyCharD

                        // Same key 450110991 as the first lookup, so after the first miss this is
                        // a hit.
                        var roundMethodAgain = cache.get(450110991)
                        if (roundMethodAgain == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                37 - View.combineMeasuredStates(0, 0),
                                (MotionEvent.axisFromString("") + 26630).toChar(),
                                TextUtils.getTrimmedLength("") + 3085
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            roundMethodAgain = owner.getMethod(decodeStringKey(0, 0, 0), intType, intType, intType, intType)
                            cache.put(450110991, roundMethodAgain)
                        }
                        // Updates the first char from the new second char, the x3 and x4 mixes and
                        // keyCharD.
                        parsedChunk[0] = (roundMethodAgain as Method).invoke(null, firstAgain.code, x3, x4, keyD.code) as Char

                        decryptedInt -= 40503
                    }

                    // The finished pair goes to positions s and s + 1, matching where it was read.
                    val s = decrypted.index
                    decryptedCharArray[s] = parsedChunk.first()
                    decryptedCharArray[s + 1] = parsedChunk.last()

                    val cache = CommonConfigBuilder.methodCache
                    var advanceMethod = cache.get(2107310261)
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            KeyEvent.getDeadChar(0, 0) + 37,
                            (26629 - View.getDefaultSize(0, 0)).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 3085
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decodeStringKey(0, 1, 0), Any::class.java, Any::class.java)
                        cache.put(2107310261, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, decrypted, decrypted)
                }

                // Keeps only the first size chars; a size larger than the input length throws
                // IndexOutOfBoundsException.
                return String(decryptedCharArray, 0, size)
            } catch (e: Throwable) {
                // Rethrows the cause of InvocationTargetException from Method.invoke, so callers
                // see the original exception.
                throw e.cause ?: e
            }
        }

        /**
         * Sets the table that decodeStringKey reads, along with xorKey.
         */
        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            xorKey = 171
        }

        /**
         * Sets the four key chars that each decryptText round reads.
         */
        @JvmStatic
        fun initKeyChars() {
            keyCharC = 19098.toChar()
            keyCharD = 22504.toChar()
            keyCharB = 14630.toChar()
            keyCharA = 'Z'
        }
    }
}
