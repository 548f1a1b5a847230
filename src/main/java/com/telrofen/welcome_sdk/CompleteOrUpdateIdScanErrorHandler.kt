/*
 * Logs a Throwable through a shared handler, with a log message built at run time from stored
 * character data rather than held as a literal. invoke hands the error to logError, which has
 * decryptInto build the message and passes both to Logger.e. decryptInto maps each input character
 * pair either by subtracting a seed or through a key table. For the table path it calls helper
 * methods found by reflection and cached by numeric id, and it then XORs every character with a
 * fixed mask. The companion init fills the byte and key tables before the instance exists, because
 * the decoding steps read them.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import logging.Logger

/**
 * Implements the (Throwable) -> Unit function type, so the shared instance can be passed wherever
 * such an error callback is expected.
 */
internal class CompleteOrUpdateIdScanErrorHandler : (Throwable) -> Unit {

    /**
     * Delegates the work to logError; the surrounding arithmetic only advances stateC and stateD,
     * which the modulo keeps within 0..127 given non-negative inputs.
     */
    override fun invoke(error: Throwable) {
        stateC = (stateD + 95) % 128
        logError(error)
        val i = stateC + 97
        stateD = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Table read by decodeString, one entry per step after the first byte; set by initBytes.
         */
        private var encodedBytes: ByteArray? = null
        private var seed: Int = 0
        /**
         * Key table for decryptInto; each entry is first passed through a reflected helper, and
         * the resulting array is indexed as row * keyCode + column.
         */
        private var keyChars: CharArray? = null
        /**
         * Passed through the same reflected helper to produce keyCode, the row width used by every
         * table lookup.
         */
        private var keyChar: Char = '\u0000'
        /**
         * These four counters are only updated from one another with (x + n) % 128; none of them
         * feeds the decoded text or the logged message.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var stateC: Int = 0
        private var stateD: Int = 0

        /**
         * Shared handler, created once in init after both tables are filled.
         */
        @JvmField
        val instance: CompleteOrUpdateIdScanErrorHandler

        /**
         * initBytes and initKeys run before the instance is built, so the tables are already set
         * when the handler is first used.
         */
        init {
            initBytes()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initKeys()
            instance = CompleteOrUpdateIdScanErrorHandler()
            stateC = (stateD + 113) % 128
        }

        /**
         * Builds a Latin-1 string of 1 - 3 * length bytes. The first byte comes from 104 - 2 *
         * offset, and each later byte is the previous value minus the next table entry, starting
         * at index 4 - 3 * key. With length 0 the array holds one byte, and the loop returns right
         * after writing it.
         */
        @JvmStatic
        private fun decodeString(length: Byte, offset: Int, key: Byte): String {
            var current = 104 - offset * 2
            val source = encodedBytes
            var position = 3 - key * 3
            val scaled = length * 3
            val result = ByteArray(1 - scaled)
            val limit = 0 - scaled
            var index = -1
            if (source == null) {
                current += -limit
            }

            while (true) {
                index += 1
                result[index] = current.toByte()
                // Returns once limit + 1 bytes are written, which matches the array size, so the
                // table is never read on the final pass.
                if (index == limit) {
                    return String(result, charset("ISO-8859-1"))
                }
                position++
                current += -source!![position]
            }
        }

        // Decrypts an obfuscated string and stores it in out[0].
        @JvmStatic
        @Throws(Throwable::class)
        private fun decryptInto(length: Int, text: String?, seed: Byte, out: Array<Any?>) {
            // text may be null only when length is 0, because chars is dereferenced with !!
            // whenever at least one character is decoded; otherwise it must hold at least length
            // characters.
            var counter = (stateA + 55) % 128
            stateB = counter
            val chars: CharArray?
            if (text != null) {
                counter += 85
                stateA = counter % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }

            // holder carries the loop cursor and intermediate values between this method and the
            // reflected helpers, which receive it as an argument; its fields are read again after
            // each helper call.
            val holder = getThemeConfiguration()
            var decodedKeys: CharArray? = keyChars
            // Each key entry is mapped into a new array, which leaves keyChars itself unchanged; a
            // null table leaves decodedKeys null.
            if (decodedKeys != null) {
                val temp = CharArray(decodedKeys.size)
                for (index in 0 until decodedKeys.size) {
                    val encoded = decodedKeys[index]
                    val invokeResult = try {
                        // Resolved methods are cached by id.
                        val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                        // The resolved Method is cached under this id; the keyChar lookup below
                        // uses the same id, so whichever path runs first fills the cache for both.
                        var method: Any? = methodCache.get(136519697)
                        if (method == null) {
                            val owner = CommonConfigBuilder.BuildConfig(
                                47 - Color.red(0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 2718
                            ) as Class<*>
                            method = owner.getMethod(decodeString(0.toByte(), 0, 0.toByte()), Integer.TYPE)
                            methodCache.put(136519697, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception, so its cause is rethrown when
                        // present and the original failure otherwise.
                        throw e.cause ?: e
                    }
                    temp[index] = invokeResult
                }
                decodedKeys = temp
            }

            val keyValue = keyChar
            val decodedKey = try {
                val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                var method: Any? = methodCache.get(136519697)
                if (method == null) {
                    val first = 46 - android.os.Process.getGidForName("")
                    val second = ExpandableListView.getPackedPositionType(0L).toChar()
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = CommonConfigBuilder.BuildConfig(
                        first,
                        second,
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2717
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0.toByte(), 0, 0.toByte()), Integer.TYPE)
                    methodCache.put(136519697, method)
                }
                (method as Method).invoke(null, keyValue.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // keyCode is the row width: lookups use row * keyCode + column, and the wrap-around
            // steps below reduce modulo it, so it must be positive.
            val keyCode = decodedKey.code

            val temp2 = CharArray(length)
            val roundedLength: Int
            // An odd length leaves a last, unpaired character, which is decoded alone by
            // subtracting seed; only the even prefix enters the pair loop. For length 5, index 4
            // is handled here and pairs 0-1 and 2-3 in the loop.
            if (length % 2 != 0) {
                roundedLength = length - 1
                temp2[roundedLength] = chars!![roundedLength] - seed.toInt()
            } else {
                roundedLength = length
            }

            if (roundedLength > 1) {
                val i4 = stateB + 115
                stateA = i4 % 128
                // holder.values is the cursor; it starts at 0 and grows by 2 each pass, so
                // position + 1 stays below roundedLength.
                holder.values = 0

                while (true) {
                    val position = holder.values
                    if (position >= roundedLength) {
                        break
                    }
                    val ch1 = chars!![position]
                    holder.BuildConfig = ch1
                    val ch2 = chars[position + 1]
                    holder.CameraFacing = ch2

                    // A pair of equal characters bypasses the table, and each has seed subtracted;
                    // with seed 5, two characters of code 70 become two of code 65.
                    if (ch1 == ch2) {
                        val i5 = (stateA + 43) % 128
                        stateB = i5
                        temp2[position] = ch1 - seed.toInt()
                        temp2[position + 1] = ch2 - seed.toInt()
                        stateA = (i5 + 125) % 128
                    } else {
                        val methodResult = try {
                            val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                            var method: Any? = methodCache.get(-249127856)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = CommonConfigBuilder.BuildConfig(
                                    (android.os.Process.myTid() shr 22) + 50,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    3218 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                ) as Class<*>
                                // Thirteen-parameter helper receiving holder and keyCode; its Int
                                // result is compared with holder.getMaskThreshold to choose the
                                // branch.
                                method = owner.getMethod(
                                    decodeString(0.toByte(), 1, 0.toByte()),
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java
                                )
                                methodCache.put(-249127856, method)
                            }
                            (method as Method).invoke(
                                null,
                                holder, holder, keyCode,
                                holder, holder, keyCode,
                                holder, holder, keyCode,
                                holder, holder, keyCode,
                                holder
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val maskThreshold = holder.getMaskThreshold
                        // On a match, a second helper's result indexes the first output, and the
                        // second output uses ApiManager * keyCode + getMaskThreshold as read after
                        // that call.
                        if (methodResult == maskThreshold) {
                            stateB = (stateA + 47) % 128

                            val methodResult2 = try {
                                val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                                var method: Any? = methodCache.get(348145677)
                                if (method == null) {
                                    val owner = CommonConfigBuilder.BuildConfig(
                                        74 - TextUtils.getOffsetAfter("", 0),
                                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                        145 - TextUtils.indexOf("", "", 0, 0)
                                    ) as Class<*>
                                    method = owner.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                    methodCache.put(348145677, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    holder, holder, keyCode, keyCode,
                                    holder, holder, keyCode, keyCode,
                                    holder, keyCode, holder
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            val i7 = holder.ApiManager * keyCode + holder.getMaskThreshold
                            val target = holder.values
                            temp2[target] = decodedKeys!![methodResult2]
                            temp2[target + 1] = decodedKeys[i7]
                        } else {
                            val getCameraFacing3 = holder.getCameraFacing
                            val apiManager = holder.ApiManager
                            // Same row: both columns move one step left with wrap, (c + keyCode -
                            // 1) % keyCode, and are stored back in holder; with keyCode 5, column
                            // 0 becomes 4 and column 3 becomes 2.
                            if (getCameraFacing3 == apiManager) {
                                stateA = (stateB + 75) % 128

                                holder.CommonConfig = (holder.CommonConfig + keyCode - 1) % keyCode
                                val column1 = holder.CommonConfig
                                holder.getMaskThreshold = (maskThreshold + keyCode - 1) % keyCode
                                val column2 = holder.getMaskThreshold
                                val target = holder.values
                                temp2[target] = decodedKeys!![getCameraFacing3 * keyCode + column1]
                                temp2[target + 1] = decodedKeys[apiManager * keyCode + column2]
                            } else {
                                // Different rows: the columns swap, so the first output takes
                                // getMaskThreshold in row getCameraFacing and the second takes
                                // CommonConfig in row ApiManager. With keyCode 5, rows 1 and 3,
                                // and CommonConfig 2 with getMaskThreshold 4, the indices are
                                // 1*5+4 = 9 and 3*5+2 = 17.
                                val i12 = apiManager * keyCode + holder.CommonConfig
                                val target = holder.values
                                temp2[target] = decodedKeys!![getCameraFacing3 * keyCode + maskThreshold]
                                temp2[target + 1] = decodedKeys[i12]
                            }
                        }
                    }

                    holder.values += 2
                }
            }

            // Every character is XORed with the same constant as the last step, including those
            // from the seed path and the odd tail, so the mask applies after decoding.
            var index = 0
            while (index < length) {
                temp2[index] = temp2[index].code.xor(13722).toChar()
                index++
            }

            // The method returns Unit, so the result reaches the caller through out[0].
            out[0] = String(temp2)
        }

        /**
         * Length and key come from fixed offsets applied to platform calls with zero arguments;
         * the decoded message is interned and logged together with the throwable.
         */
        @JvmStatic
        private fun logError(error: Throwable) {
            stateC = (stateD + 77) % 128
            val length = 50 - View.resolveSize(0, 0)
            val key = (111 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
            val out = arrayOfNulls<Any>(1)
            decryptInto(length, "", key, out)
            Logger.e(error, (out[0] as String).intern())
            stateD = (stateC + 37) % 128
        }

        @JvmStatic
        fun initBytes() {
            encodedBytes = byteArrayOf()
            seed = 206
        }

        @JvmStatic
        fun initKeys() {
            keyChars = charArrayOf()
            keyChar = '\u599e'
        }
    }
}
