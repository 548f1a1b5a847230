/*
 * Builds the exception message by decoding stored char data in the companion's decryptChars, which
 * writes the result into a one-slot output array. The companion's init resets the decoder state
 * (stringBytes, the two flow counters, stringChars) before createMessage can run. decryptChars
 * first maps each source char through a static method looked up by reflection. It then copies a
 * window of the mapped chars and, when input bytes are given, re-derives each char from the one
 * decoded before it. Finally it can rotate, reverse and shift the chars as the options ask. Every
 * reflected method is cached in CommonConfigBuilder.methodCache under a fixed int key, so the
 * lookup happens only on a cache miss.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.Cursor

import java.lang.reflect.Method

/**
 * The message is computed on each construction by createMessage; the companion is initialised on
 * first access, so its init block has already reset the decoder state by then.
 */
class E2EEHandshakeException : Exception(createMessage()) {

    companion object {
        /**
         * Byte source read by decryptString; each byte after the first is subtracted from a
         * running value.
         */
        private var stringBytes: ByteArray? = null
        private var decoderSeed = 0
        /**
         * flowCounter and flowCheck are updated modulo 128 along the decoding paths, and the
         * parity of their sums chooses between branches.
         */
        private var flowCounter = 0
        private var flowCheck = 0
        /**
         * Source chars that decryptChars maps, slices and transforms; it is empty after init.
         */
        private var stringChars: CharArray? = null

        init {
            // initDecoder runs first so stringBytes is set before the counters and stringChars are
            // reset.
            initDecoder()
            flowCounter = 0
            flowCheck = 1
            stringChars = charArrayOf()
        }

        private fun createMessage(): String {
            // decryptChars reports its result through output[0] rather than a return value.
            // Interning the String lets equal messages share one instance.
            val output = arrayOfNulls<Any>(1)
            decryptChars("", intArrayOf(), false, output)
            return (output[0] as String).intern()
        }

        // Builds a short reflective member name from stringBytes.
        private fun decryptString(byteA: Byte, byteB: Byte, byteC: Short): String {
            // Length is 1 - 2*byteC, so byteC 0 gives a one-byte name. With length 1 the loop
            // returns after the first write, before source is ever indexed.
            val length = 1 - byteC * 2
            var value = 111 - byteB
            val source = stringBytes
            var offset = 4 - byteA * 3
            val buffer = ByteArray(length)
            var position = 0
            // With no byte source, the value is adjusted by the offset once and the offset moves
            // on by one.
            if (source == null) {
                val next = offset + 1
                value -= offset
                offset = next
            }
            while (true) {
                buffer[position] = value.toByte()
                if (++position == length) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                // Each further byte, read from offset onward, lowers the running value before it
                // is written as the next output byte.
                val step = source!![offset]
                offset++
                value -= step
            }
        }

        // Decodes an obfuscated string using the given offsets and flags; the result goes to output[0].
        private fun decryptChars(input: String?, options: IntArray, flag: Boolean, output: Array<Any?>) {
            // These bytes act as per-position flags: a byte equal to 1 selects one reflected
            // transform, and any other value selects a different one.
            val bytes = input?.toByteArray(Charsets.ISO_8859_1)
            val cursor = Cursor()
            // options holds the start index and the window length, then a value to subtract from
            // each char and a left-rotation amount.
            val start = options[0]
            val length = options[1]
            val modeA = options[2]
            val modeB = options[3]
            var source = stringChars
            val intType = Int::class.javaPrimitiveType
            // When stringChars is set, every char is replaced by the Char returned from a static
            // (Int) method resolved through CommonConfigBuilder.resolveClass.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    flowCheck = (flowCounter + 41) % 128
                    val current = source[i]
                    val charValue = try {
                        val arguments = arrayOf<Any?>(current.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The method is resolved and stored only on a cache miss; later calls
                        // reuse the cached Method.
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = CommonConfigBuilder.resolveClass(
                                80 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (11005 - View.resolveSize(0, 0)).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 1579
                            ) as Class<*>
                            method = type.getMethod(decryptString(0, 0, 0), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the cause is
                        // rethrown to give callers the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at start; arraycopy throws if start + length runs past
            // the mapped source.
            System.arraycopy(source, start, chars, 0, length)
            if (bytes != null) {
                flowCheck = (flowCounter + 9) % 128
                val decoded = CharArray(length)
                cursor.index = 0
                // previous starts at NUL and is then set to each decoded char. Each output char
                // therefore depends on the one decoded before it.
                var previous = '\u0000'
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        chars = decoded
                        break
                    }
                    // Both branches call a static (Int, Int) method with the current char and
                    // previous, but they use different cache keys and resolved types.
                    if (bytes[position] == 1.toByte()) {
                        val check = flowCheck + 97
                        flowCounter = check % 128
                        if (check % 2 != 0) {
                            val current = chars[position]
                            val charValue = try {
                                val arguments = arrayOf<Any?>(current.code, previous.code)
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache.get(-1513621233)
                                if (method == null) {
                                    val classId = 74 - TextUtils.getOffsetAfter("", 0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = (CommonConfigBuilder.resolveClass(
                                        classId,
                                        (30966 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)).toChar(),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 371
                                    ) as Class<*>).getMethod("", intType, intType)
                                    cache.put(-1513621233, method)
                                }
                                (method as Method).invoke(null, *arguments) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                            throw NullPointerException()
                        }
                        // The method is cached under -1513621233, so whichever resolution runs
                        // first supplies the Method for later calls.
                        val current = chars[position]
                        val charValue = try {
                            val arguments = arrayOf<Any?>(current.code, previous.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                method = (CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 74,
                                    (30965 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    (Process.myPid() shr 22) + 371
                                ) as Class<*>).getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    } else {
                        val current = chars[position]
                        val charValue = try {
                            val arguments = arrayOf<Any?>(current.code, previous.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    39 - TextUtils.getOffsetAfter("", 0),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 17520).toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1993
                                ) as Class<*>
                                // The name lookup uses the length of stringBytes as byteB and that
                                // length minus 4 as byteC.
                                val size = stringBytes!!.size.toByte()
                                method = type.getMethod(decryptString(0, size, (size - 4).toByte().toShort()), intType, intType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    }
                    // Reads the char just written at cursor.index and carries it into the next
                    // position's call.
                    previous = decoded[cursor.index]
                    // Nothing else in this loop changes cursor.index, so the loop ends only
                    // through this reflected call on the cursor.
                    try {
                        val arguments = arrayOf<Any?>(cursor, cursor)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                Gravity.getAbsoluteGravity(0, 0) + 43,
                                (48504 - KeyEvent.keyCodeFromString("")).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 2072
                            ) as Class<*>
                            method = type.getMethod(decryptString(0, 1, 0), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var index = 0
            // A positive modeB rotates the window left by modeB. For example, with length 5 and
            // modeB 2, split is 3, so abcde becomes cdeab.
            if (modeB > 0) {
                val check = flowCheck + 77
                flowCounter = check % 128
                if (check % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - modeB
                    System.arraycopy(copy, 0, chars, split, modeB)
                    System.arraycopy(copy, modeB, chars, 0, split)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 1, length)
                    val split = length + modeB
                    System.arraycopy(copy, 1, chars, split, modeB)
                    System.arraycopy(copy, modeB, chars, 1, split)
                }
            }
            // A true flag reverses the window, so abc becomes cba. The index is routed through
            // cursor.index on each pass.
            if (flag) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                }
                chars = reversed
            }
            // A positive modeA lowers each char code by options[2], so code 100 with a shift of 3
            // becomes 97.
            if (modeA > 0) {
                cursor.index = 0
                while (true) {
                    var position = cursor.index
                    if (position >= length) {
                        break
                    }
                    val check = flowCheck + 99
                    flowCounter = check % 128
                    if (check % 2 != 0) {
                        chars[position] = (chars[position].code * options[3]).toChar()
                        position /= 0
                    } else {
                        chars[position] = (chars[position].code - options[2]).toChar()
                        position++
                    }
                    cursor.index = position
                }
            }
            // The finished chars are handed back through the caller's output array.
            output[0] = String(chars)
        }

        /**
         * Resets stringBytes to empty and sets decoderSeed. Because it is JvmStatic, Java callers
         * can reach it as a static method of the exception class.
         */
        @JvmStatic
        fun initDecoder() {
            stringBytes = byteArrayOf()
            decoderSeed = 86
        }
    }
}
