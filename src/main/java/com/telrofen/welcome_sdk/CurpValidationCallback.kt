/*
 * Reacts to a failure by stopping running modules, logging the failure and reporting it. invoke
 * hands the throwable to handleError, which clears the welcome's module composite disposable, logs
 * through Timber with a message built by decodeChars, and then calls the listener's onError.
 * decodeChars turns an encoded string into text two characters at a time, running sixteen rounds
 * per pair through static methods looked up by reflection and kept in
 * CommonConfigBuilder.methodCache. decodeBytes builds the names of those methods. The companion
 * counters are plain static fields shared by all instances and rewritten on every call.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.listeners.BaseListener
import java.lang.reflect.Method
import timber.log.Timber

internal class CurpValidationCallback(
    private val welcome: IncodeWelcome,
    private val listener: BaseListener,
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val step = errorSeed + 23
        errorState = step % 128
        val parity = step % 2
        handleError(e)
        if (parity != 0) {
            48 / 0
        }
    }

    // Descarta os módulos em andamento, registra o erro e repassa ao listener
    private fun handleError(e: Throwable) {
        val step = errorSeed + 13
        errorState = step % 128
        val moduleDisposable = welcome.moduleCompositeDisposable
        if (step % 2 != 0) {
            41 / 0
        }

        // Clearing disposes every subscription held by the composite but keeps it usable, so
        // modules can still be added afterwards.
        moduleDisposable.clear()

        val logger = Timber.Forest
        val messageLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 22
        logger.e(e, decodeChars("", messageLength).intern())

        // The listener is called last, after the module subscriptions are disposed and the error
        // is logged.
        listener.onError(e)
    }

    companion object {
        // Contadores de estado usados nos desvios condicionais
        private var decodeState = 0
        private var decodeSeed = 1
        private var errorState = 0
        private var errorSeed = 1
        /**
         * decodeBytes reads this table only when it is asked for more than one byte.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        /**
         * keyA and keyC enter the round arithmetic in decodeChars, each mixed with the same 64-bit
         * constant, while keyB and keyD go to the reflected round method as its fourth argument.
         */
        private var keyA = '\u52a5'
        private var keyB = '\uf1c1'
        private var keyC = '\ueddc'
        private var keyD = '\u9a88'

        /**
         * Builds a Latin-1 string of count*2+1 bytes. The first byte is 114 minus six times key,
         * or start+4 minus that value when the table is null, and each later byte subtracts the
         * next table entry, starting at index start+5. With count 0, as in every call here, the
         * buffer holds one byte and the loop returns before reading the table.
         */
        private fun decodeBytes(count: Byte, start: Byte, key: Int): String {
            val table = byteTable
            var result = 114 - key * 6
            var i = start + 4
            val last = count * 2
            val buffer = ByteArray(last + 1)
            var j = 0

            if (table == null) {
                result = i + -result
            }
            while (true) {
                buffer[j] = result.toByte()
                if (j == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                i++
                j++
                result += -table!![i]
            }
        }

        // Decifra o texto em blocos de dois caracteres, com 16 rodadas por bloco feitas por métodos obtidos via reflexão
        private fun decodeChars(str: String, length: Int): String {
            // Method.invoke wraps errors of the called method in InvocationTargetException, and
            // the catch below rethrows the cause so callers see the original exception.
            try {
                val step = decodeSeed + 85
                decodeState = step % 128
                if (step % 2 != 0) {
                    str.toCharArray()
                    throw NullPointerException()
                }

                // Input is read in pairs, so its length must be even; with an odd length, the read
                // of the last pair's second character goes past the end of the array.
                val inputChars = str.toCharArray()
                val tracker = CharCursor()
                val output = CharArray(inputChars.size)
                tracker.position = 0
                val decodeBlock = CharArray(2)

                while (tracker.position < inputChars.size) {
                    var index = tracker.position
                    decodeBlock[0] = inputChars[index]
                    index++
                    decodeBlock[1] = inputChars[index]

                    // The round key starts at 58224 and drops by 40503 each round, so the second
                    // round uses 17721 and the third uses -22782.
                    var key = 58224
                    var i = 0

                    while (i < 16) {
                        val next = decodeBlock[1]
                        val prev = decodeBlock[0]
                        // First half-round: terms derived from the left character, the round key
                        // and keyC go with the right character and keyD to the reflected method,
                        // whose result replaces the right character.
                        val part1 = (prev.code + key) xor
                                ((prev.code shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val part2 = prev.code ushr 5

                        val methodArgs = arrayOfNulls<Any>(4)
                        methodArgs[3] = keyD.code
                        methodArgs[2] = part2
                        methodArgs[1] = part1
                        methodArgs[0] = next.code

                        val methodCache = CommonConfigBuilder.methodCache
                        // The method is resolved once and cached under this key, so later rounds
                        // reuse it without reflection.
                        var cachedMethod = methodCache.get(450110991)
                        if (cachedMethod == null) {
                            val clazz = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 37,
                                (TextUtils.indexOf("", '0') + 26630).toChar(),
                                3085 - KeyEvent.normalizeMetaState(0),
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            cachedMethod = clazz.getMethod(
                                decodeBytes(zero, minusOne, (-minusOne).toByte().toInt()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            methodCache.put(450110991, cachedMethod)
                        }
                        val resultChar = (cachedMethod as Method).invoke(null, *methodArgs) as Char

                        decodeBlock[1] = resultChar
                        val current = decodeBlock[0]
                        // The second half-round mirrors the first: the new right character, keyA
                        // and keyB produce the new left character.
                        val alpha4 = (resultChar.code + key) xor
                                ((resultChar.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val alpha5 = resultChar.code ushr 5

                        val methodParams2 = arrayOfNulls<Any>(4)
                        methodParams2[3] = keyB.code
                        methodParams2[2] = alpha5
                        methodParams2[1] = alpha4
                        methodParams2[0] = current.code

                        // This uses the same cache key as the first half-round, so once that
                        // lookup has stored a method, this reuses it and the branch below is
                        // skipped.
                        var secondMethod = methodCache.get(450110991)
                        if (secondMethod == null) {
                            val classKey = Color.argb(0, 0, 0, 0) + 37
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val clazz = CommonConfigBuilder.resolveClass(
                                classKey,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 26629).toChar(),
                                3085 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            secondMethod = clazz.getMethod(
                                decodeBytes(zero, minusOne, (-minusOne).toByte().toInt()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            methodCache.put(450110991, secondMethod)
                        }
                        val decodeChar = (secondMethod as Method).invoke(null, *methodParams2) as Char

                        decodeBlock[0] = decodeChar
                        key -= 40503
                        i++
                        decodeState = (decodeSeed + 67) % 128
                    }

                    // After sixteen rounds the pair is written back at the offsets it was read
                    // from, which keeps the input's length and order.
                    val position = tracker.position
                    output[position] = decodeBlock[0]
                    output[position + 1] = decodeBlock[1]

                    // The cursor is passed as both arguments, and the outer loop ends only when
                    // this reflected call moves tracker.position forward.
                    val advanceArgs = arrayOfNulls<Any>(2)
                    advanceArgs[1] = tracker
                    advanceArgs[0] = tracker
                    val methodCache = CommonConfigBuilder.methodCache
                    var advanceMethod = methodCache.get(2107310261)
                    if (advanceMethod == null) {
                        val clazz = CommonConfigBuilder.resolveClass(
                            37 - TextUtils.getOffsetBefore("", 0),
                            (26628 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            KeyEvent.normalizeMetaState(0) + 3085,
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        advanceMethod = clazz.getMethod(
                            decodeBytes(zero, minusOne, (minusOne + 1).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        methodCache.put(2107310261, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                    decodeState = (decodeSeed + 97) % 128
                }

                // Only the first length characters are returned, so length must not exceed the
                // input size.
                return String(output, 0, length)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
    }
}
