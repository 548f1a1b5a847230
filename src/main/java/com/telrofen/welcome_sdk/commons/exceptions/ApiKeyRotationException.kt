/*
 * Builds the message of an IOException subclass at construction time by running an encoded input
 * through a character decoder. When the class loads, the companion's initializer fills a byte
 * table and the cipher settings. Every constructor call then runs buildMessage, which hands the
 * encoded input to decrypt. decrypt resolves helper methods by reflection through
 * CommonConfigBuilder and caches them in the shared methodCache. It maps the cipher character
 * table and the key through those helpers, then walks the input from its last element to its
 * first, and its mode flags choose between byte, int-code and char input.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor

import java.io.IOException
import java.lang.reflect.Method

/**
 * Keep tells code shrinking tools to retain this class and its name.
 */
@Keep
class ApiKeyRotationException : IOException(buildMessage()) {

    /**
     * Class-wide state: the initializer sets it once, and buildMessage reads it on each
     * construction.
     */
    companion object {
        /**
         * The byte table and starting seed read by decodeName. A null table sends decodeName down
         * its alternate start path.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        /**
         * decrypt passes this key through a reflected helper, and the returned int is then
         * subtracted from each looked-up character code.
         */
        private var cipherKey = 0
        /**
         * A character table indexed by each input value plus or minus shift. decrypt remaps every
         * entry through a reflected helper before using it.
         */
        private var cipherChars: CharArray? = null
        /**
         * byteMode reads the encoded string as Latin-1 bytes. When byteMode is false, charMode
         * false reads int codes and charMode true reads the text's chars.
         */
        private var charMode = false
        private var byteMode = false
        /**
         * Only the initializer writes flowCounter, setting it to 0, so every parity check in
         * decrypt sees the same constant step.
         */
        private var flowCounter = 0
        private var flowState = 0
        private var initCounter = 0
        private var initState = 0

        /**
         * Runs once when the class loads, before the first buildMessage call, so the table and
         * cipher fields are set before any message is decoded.
         */
        init {
            initDecodeTable()
            flowCounter = 0
            flowState = 1
            initCounter = 0
            initState = 1
            initCipher()
            // initCounter is 0 here, so step is 119 and initState becomes 119. Because the step is
            // odd, the NullPointerException is skipped.
            val step = initCounter + 119
            initState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs on every construction because it supplies the superclass message argument.
         * Interning makes equal messages share one String instance.
         */
        private fun buildMessage(): String {
            // TextUtils.lastIndexOf returns -1 for an empty string, so shift is 127, the offset
            // added to each input value before the table lookup.
            val shift = 126 - TextUtils.lastIndexOf("", '0')
            val result = arrayOfNulls<Any>(1)
            // decrypt writes its output into the one-slot array instead of returning it.
            decrypt(null, null, "", shift, result)
            return (result[0] as String).intern()
        }

        /**
         * Sets the character table, the key and both mode flags. Because byteMode is true, decrypt
         * takes the byte path.
         */
        @JvmStatic
        fun initCipher() {
            cipherChars = charArrayOf()
            cipherKey = 1317680271
            charMode = true
            byteMode = true
        }

        /**
         * Resets the byte table and seed that decodeName reads.
         */
        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 255
        }

        // Builds a reflective method name from the decode table; each byte is a Latin-1 character.
        private fun decodeName(length: Int, offset: Int, seed: Byte): String {
            // value starts at 121 minus offset and index at seed times 4 plus 4. The output holds
            // length times 4 plus 1 bytes.
            var value = 121 - offset
            var index = seed * 4 + 4
            val table = decodeTable
            val last = length * 4
            val out = ByteArray(last + 1)
            var written = -1
            // With no table, the start value is rebuilt from index, and index then moves one past
            // its start.
            if (table == null) {
                value = -value + index++
                written = -1
            }
            // Each pass stores the running value as a byte and stops once the last slot is filled.
            // Otherwise it subtracts the next table byte from the value.
            while (true) {
                written++
                out[written] = value.toByte()
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The table is read only after the first byte, so with length 0 the single byte is
                // written and returned without touching the table.
                val next = table!![index]
                index++
                value = -next + value
            }
        }

        // Decodes the message from bytes, int codes or chars, depending on the cipher mode flags.
        private fun decrypt(text: String?, codes: IntArray?, encoded: String?, shift: Int, result: Array<Any?>) {
            // A non-null encoded string is converted to Latin-1 bytes, and the byte path reads
            // those bytes.
            var source: Any? = encoded
            val counter = flowCounter
            val entryStep = counter + 15
            flowState = entryStep % 128
            // Because flowCounter is always 0, entryStep is 15. The odd branch runs, so the
            // division by zero never executes.
            if (entryStep % 2 == 0) {
                val trap = 23 / 0
                if (encoded != null) {
                    flowState = (counter + 1) % 128
                    source = encoded.toByteArray(Charsets.ISO_8859_1)
                }
            } else if (encoded != null) {
                flowState = (counter + 1) % 128
                source = encoded.toByteArray(Charsets.ISO_8859_1)
            }
            // bytes is null when encoded is null. byteMode therefore needs a non-null encoded
            // string, because the byte path dereferences bytes with !!.
            val bytes = source as ByteArray?
            val chars = text?.toCharArray()
            val cursor = DecodeCursor()
            var table = cipherChars
            // The primitive int class serves as the parameter type of both single-argument
            // helpers.
            val intType = Int::class.javaPrimitiveType
            // Each table character is replaced by the result of a reflected helper that takes its
            // code as an int. The mapped copy is used for every lookup below, and cipherChars
            // itself is left unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val original = table[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(original.code)
                        val cache = CommonConfigBuilder.methodCache
                        // methodCache entries are keyed by fixed ints. The first lookup resolves
                        // the class and method and stores the method, and later lookups reuse it.
                        var method = cache[74796453]
                        if (method == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                Color.red(0) + 41,
                                Color.blue(0).toChar(),
                                TextUtils.indexOf("", '0', 0) + 3612
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            // The method name comes from decodeName, and the method's single
                            // parameter is a primitive int.
                            method = holder.getMethod(decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte()), intType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception in InvocationTargetException.
                        // Rethrowing the cause passes the original exception up to the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            // The key also goes through a reflected int helper, cached under its own entry. The
            // returned int is what each decoded character is offset by.
            val keySource = cipherKey
            val keyValue = try {
                val args = arrayOf<Any?>(keySource)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    // The holder class is looked up only on a cache miss, and only its method is
                    // stored.
                    val classId = ExpandableListView.getPackedPositionChild(0L) + 68
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val holder = CommonConfigBuilder.resolveClass(
                        classId,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1926
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 2).toByte()
                    method = holder.getMethod(decodeName(b.toInt(), b1.toInt(), (b1 - 2).toByte()), intType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // byteMode is true after initCipher, so this path is the one taken, and its length is
            // the encoded byte count.
            if (byteMode) {
                val size = bytes!!.size
                cursor.length = size
                val decoded = CharArray(size)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var length = cursor.length
                    // The loop ends when cursor.position reaches cursor.length. This branch never
                    // increments position itself, so progress depends on the reflected call that
                    // receives the cursor.
                    if (position >= length) {
                        // The decoded text goes into result[0], and the method returns nothing.
                        result[0] = String(decoded)
                        return
                    }
                    val loopStep = flowCounter + 39
                    flowState = loopStep % 128
                    // With flowCounter at 0, loopStep is 39 on every pass, so only the else branch
                    // runs.
                    if (loopStep % 2 == 0) {
                        decoded[position] =
                            (table!![bytes[length ushr position].toInt() shl shift].code % keyValue).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    34 - TextUtils.getTrimmedLength(""),
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 2646
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = holder.getMethod(
                                    decodeName(b.toInt(), b1.toInt(), b1),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1362111163] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Only the local copy is decremented, which makes the index cursor.length
                        // - 1 - position, so input is read last to first. With 5 bytes, position 0
                        // reads byte 4 and position 4 reads byte 0. Each byte plus shift selects a
                        // table character, and the transformed key is subtracted from that
                        // character's code.
                        length--
                        decoded[position] = (table!![bytes[length - position] + shift].code - keyValue).toChar()
                        // This calls the same cached helper as the other branch, passing the
                        // cursor as both arguments after each character is written.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 34,
                                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    2646 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = holder.getMethod(
                                    decodeName(b.toInt(), b1.toInt(), b1),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1362111163] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            } else {
                // When byteMode is false, a false charMode selects int-code input, and codes must
                // then be non-null.
                if (!charMode) {
                    val size = codes!!.size
                    cursor.length = size
                    val decoded = CharArray(size)
                    cursor.position = 0
                    while (true) {
                        var position = cursor.position
                        var length = cursor.length
                        if (position >= length) {
                            break
                        }
                        // Uses the same last-to-first reading as the byte path, but subtracts
                        // shift from each code before the lookup. This loop also advances
                        // cursor.position itself.
                        length--
                        decoded[position] = (table!![codes[length - position] - shift].code - keyValue).toChar()
                        position++
                        cursor.position = position
                    }
                    result[0] = String(decoded)
                    return
                }
                val modeStep = flowCounter + 71
                flowState = modeStep % 128
                val parity = modeStep % 2
                // The char path needs text to be non-null, because chars is dereferenced here.
                val size = chars!!.size
                cursor.length = size
                val decoded = CharArray(size)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        result[0] = String(decoded)
                        return
                    }
                    // With flowCounter at 0, loopStep is 93 on every pass, so only the else branch
                    // runs.
                    val loopStep = flowCounter + 93
                    flowState = loopStep % 128
                    if (loopStep % 2 == 0) {
                        decoded[position] =
                            (table!![chars[(length ushr 1) - position].code + shift].code shl keyValue).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val classId = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 33
                                val marker = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val holder = CommonConfigBuilder.resolveClass(
                                    classId,
                                    marker,
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2645
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = holder.getMethod(
                                    decodeName(b.toInt(), b1.toInt(), b1),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1362111163] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads chars last to first, subtracting shift before the table lookup and
                        // the transformed key after it. Advancing the position is left to the
                        // reflected call.
                        length--
                        decoded[position] = (table!![chars[length - position].code - shift].code - keyValue).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val classId = 34 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val marker = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val holder = CommonConfigBuilder.resolveClass(
                                    classId,
                                    marker,
                                    2647 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = holder.getMethod(
                                    decodeName(b.toInt(), b1.toInt(), b1),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1362111163] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
        }
    }
}
