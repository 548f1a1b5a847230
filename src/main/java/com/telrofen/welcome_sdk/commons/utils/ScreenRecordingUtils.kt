/*
 * Reports whether screen-recording permission was granted and builds the system intent that asks
 * the user for it. isRecordingPermitted reads IncodeWelcome.recordingPermissionData, while
 * createScreenCaptureIntent gets MediaProjectionManager through a service name that transformChars
 * produces at runtime. transformChars and decodeString build strings from the tables that
 * initValues and initEncodedBytes fill during object init, calling static helpers found by
 * reflection and cached in CommonConfigBuilder.methodCache. The private counters stateC/stateD and
 * decodeStateA/decodeStateB persist across calls, and several methods throw NullPointerException
 * when a counter sum is even.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Convenience class to create [MediaProjection] related tasks
 */
object ScreenRecordingUtils {

    private const val seedValue: Int = 91

    /**
     * Byte table that decodeString reads as running deltas; null makes decodeString add the output
     * size to its start value instead.
     */
    private var encodedBytes: ByteArray? = null

    /**
     * Char table that transformChars maps char by char before slicing out the requested range.
     */
    private var values: CharArray? = null

    /**
     * decodeStateA/decodeStateB are rewritten at each stage of transformChars; decodeStateB also
     * picks the branch in its final loop.
     */
    private var decodeStateA: Int = 0

    private var decodeStateB: Int = 1

    /**
     * stateC/stateD are shared by isRecordingPermitted and createScreenCaptureIntent, each writing
     * the other's input.
     */
    private var stateC: Int = 0

    private var stateD: Int = 1

    /**
     * The tables must be set before any decode call, so they are filled first.
     */
    init {
        initEncodedBytes()
        initValues()
        // With stateC at its initial 0 the sum is 117, odd, so init does not throw.
        val check = stateC + 117
        stateD = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun isRecordingPermitted(): Boolean {
        val entry = stateC + 43
        stateD = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        // A null value means no permission result was stored, which falls through to false; any
        // resultCode other than RESULT_OK also gives false.
        val recordingPermissionData = IncodeWelcome.recordingPermissionData
        if (recordingPermissionData != null) {
            stateD = (stateC + 75) % 128
            if (recordingPermissionData.resultCode == Activity.RESULT_OK) {
                return true
            }
        }
        val exit = stateC + 111
        stateD = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Retrieves an Intent that can be used to request permission from the user
     * to create a MediaProjection that is used to capture
     * the contents of the screen.
     */
    @JvmStatic
    fun createScreenCaptureIntent(context: Context): Intent? {
        // One-slot array that transformChars fills with its result as an output parameter.
        val serviceName = arrayOfNulls<Any>(1)
        transformChars("", intArrayOf(), true, serviceName)
        // getSystemService is cast to a nullable type, so an unavailable service leads to the null
        // return below rather than a crash.
        val mediaProjectionManager =
            context.getSystemService((serviceName[0] as String).intern()) as MediaProjectionManager?
        if (mediaProjectionManager != null) {
            val entry = stateD + 83
            stateC = entry % 128
            // The parity of stateD + 83 chooses the API threshold; with stateD at 117 after init,
            // the sum is 200, even, so the check is against UPSIDE_DOWN_CAKE (34).
            if (if (entry % 2 != 0) Build.VERSION.SDK_INT >= 57 else Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val branch = stateC + 39
                stateD = branch % 128
                // An even sum builds the intent and then throws instead of returning it.
                if (branch % 2 == 0) {
                    mediaProjectionManager.createScreenCaptureIntent(
                        MediaProjectionConfig.createConfigForDefaultDisplay()
                    )
                    throw NullPointerException()
                }
                // On API 34 and above the config restricts the capture choice to the default
                // display.
                return mediaProjectionManager.createScreenCaptureIntent(
                    MediaProjectionConfig.createConfigForDefaultDisplay()
                )
            }
            // Older API levels only offer the no-argument form.
            return mediaProjectionManager.createScreenCaptureIntent()
        }
        return null
    }

    @JvmStatic
    fun initValues() {
        values = charArrayOf()
    }

    @JvmStatic
    fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
    }

    // Builds an obfuscated string from the bytes of [encodedBytes].
    private fun decodeString(len: Byte, key: Int, seed: Short): String {
        // Output length is len * 2 + 1; byte 0 is 111 - seed, and each later byte adds
        // encodedBytes[key + 4 + i] to the previous value.
        var await = 111 - seed
        val size = len * 2 + 1
        var seed1 = key + 4
        val source = encodedBytes
        val chars = ByteArray(size)

        var i = 0
        if (source == null) {
            await += size
        }

        // With len 0 the loop stores one byte and stops before reading the table, so the result is
        // a single character.
        while (true) {
            chars[i] = await.toByte()

            i++
            seed1++
            if (i == size) break
            await += source!![seed1]
        }
        // ISO-8859-1 maps each byte to exactly one char, keeping the output length equal to size.
        return String(chars, Charsets.ISO_8859_1)
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in array[0].
    private fun transformChars(
        str: String?,
        offsetMatrix: IntArray,
        reverse: Boolean,
        array: Array<Any?>
    ) {
        // offsetMatrix holds offset, output length, block value and shift count in slots 0 to 3,
        // plus a shift amount in slot 5.
        decodeStateA = (decodeStateB + 51) % 128
        val cipherBytes: ByteArray? = str?.toByteArray(Charsets.ISO_8859_1)
        val mapIndex = IndexHolder()
        val offset = offsetMatrix[0]
        val finalLen = offsetMatrix[1]
        val block = offsetMatrix[2]
        val shifts = offsetMatrix[3]
        var mappedCipher: CharArray? = values
        val intType = Int::class.javaPrimitiveType

        // Each table char is passed through a cached one-int static helper; exceptions are
        // rethrown as their cause so the helper's own error surfaces rather than the reflection
        // wrapper.
        if (mappedCipher != null) {
            val mapped = CharArray(mappedCipher.size)
            for (index in mappedCipher.indices) {
                val current = mappedCipher[index]
                mapped[index] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-988135443]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classId = 80 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val classKey = (Process.getGidForName("") + 11006).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = CommonConfigBuilder.resolveClass(
                            classId, classKey,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1578
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, -1, 0), intType)
                        cache[-988135443] = method
                    }
                    (method as Method).invoke(null, current.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decodeStateB = (decodeStateA + 31) % 128
            mappedCipher = mapped
        }

        var result = CharArray(finalLen)
        // Takes finalLen chars starting at offset from the mapped table as the working buffer.
        System.arraycopy(mappedCipher, offset, result, 0, finalLen)

        // When str is given, each of its bytes picks one of two two-int helpers; both receive the
        // current char and the previous output char, so every output depends on the one before it.
        if (cipherBytes != null) {
            decodeStateA = (decodeStateB + 53) % 128
            val mapped = CharArray(finalLen)
            var prevChar = '\u0000'

            mapIndex.index = 0
            while (mapIndex.index < finalLen) {
                val halvedIndex: Int = mapIndex.index
                val halves = decodeStateB + 87
                decodeStateA = halves % 128
                val current = result[halvedIndex]
                if (cipherBytes[halvedIndex].toInt() == 1) {
                    mapped[halvedIndex] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1513621233]
                        if (method == null) {
                            method = (CommonConfigBuilder.resolveClass(
                                -16777142 - Color.rgb(0, 0, 0),
                                (TextUtils.getOffsetBefore("", 0) + 30965).toChar(),
                                371 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>).getMethod("", intType, intType)
                            cache[-1513621233] = method
                        }
                        (method as Method).invoke(null, current.code, prevChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    mapped[halvedIndex] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-152933715]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                KeyEvent.getDeadChar(0, 0) + 39,
                                (TextUtils.indexOf("", "", 0) + 17520).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1993
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeString(0, -1, encodedBytes!!.size.toByte().toShort()),
                                intType,
                                intType
                            )
                            cache[-152933715] = method
                        }
                        (method as Method).invoke(null, current.code, prevChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                prevChar = mapped[mapIndex.index]
                // Advances the index held by mapIndex.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[656832001]
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val classId = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 43
                        val classKey = (48503 - Process.getGidForName("")).toChar()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val cls = CommonConfigBuilder.resolveClass(
                            classId, classKey,
                            2073 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, -1, 1), Any::class.java, Any::class.java)
                        cache[656832001] = method
                    }
                    (method as Method).invoke(null, mapIndex, mapIndex)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = mapped
        }

        // Rotates left by shifts: with finalLen 5 and shifts 2, "abcde" becomes "cdeab".
        if (shifts > 0) {
            decodeStateA = (decodeStateB + 101) % 128
            val rotated = CharArray(finalLen)
            System.arraycopy(result, 0, rotated, 0, finalLen)
            val leftSide = finalLen - shifts
            System.arraycopy(rotated, 0, result, leftSide, shifts)
            System.arraycopy(rotated, shifts, result, 0, leftSide)
        }

        // Reverses the buffer in place order, e.g. "cdeab" becomes "baedc".
        if (reverse) {
            val mapped = CharArray(finalLen)
            mapIndex.index = 0
            while (mapIndex.index < finalLen) {
                mapped[mapIndex.index] = result[finalLen - mapIndex.index - 1]
                mapIndex.index = mapIndex.index + 1
            }
            result = mapped
        }

        // The branch depends only on decodeStateB, which this loop never changes, so one rule
        // applies to every char.
        if (block > 0) {
            decodeStateA = (decodeStateB + 69) % 128
            mapIndex.index = 0
            while (mapIndex.index < finalLen) {
                var position = mapIndex.index
                val varA = decodeStateB + 5
                decodeStateA = varA % 128
                if (varA % 2 != 0) {
                    result[position] = (result[position].code shr offsetMatrix[5]).toChar()
                    position = position shr 1
                } else {
                    // Subtracts the block value from each char code; with block 3, 'd' (100)
                    // becomes 'a' (97).
                    result[position] = (result[position].code - offsetMatrix[2]).toChar()
                    position++
                }
                mapIndex.index = position
            }
        }

        // Delivers the result through the caller's array rather than a return value.
        array[0] = String(result)
    }

}
