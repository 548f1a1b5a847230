/*
 * Takes the value emitted by the post-stop timer and either schedules the upload of the recorded
 * video for the module or, when the session token is blank, logs an error and schedules a cleanup.
 * invoke ignores the emitted value and calls startUpload, which builds its log texts with
 * decodeText in the companion. decodeText reads the character table set up in the companion init,
 * looks up its helper methods by reflection once each, and keeps them in
 * CommonConfigBuilder.methodCache. The companion state (the name key, the table and the step
 * counters) is shared by every instance, and the init block must run before any decoding.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.VideoUploadJobService
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Runs once the recording of [ScreenRecordingManager] has stopped: starts the
 * upload of the video with the session token, or without it when the token is blank.
 */
internal class RecordingStopHandler(
    private val token: String?,
    private val module: ScreenRecordModule,
    private val manager: ScreenRecordingManager
) : Function1<Long, Unit> {

    /**
     * The Long argument is only the timer's emission and plays no part in the upload. All work
     * happens in startUpload.
     */
    override operator fun invoke(delay: Long) {
        tock = (tick + 11) % 128
        startUpload()
        val i = tick + 123
        tock = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Chooses between the two outcomes by the token captured when recording started, not by the
     * repository's current token. Each branch logs first and then hands the work to
     * VideoUploadJobService.
     */
    private fun startUpload() {
        val i = tick + 63
        tock = i % 128
        if (i % 2 == 0) {
            StringUtils.isNotBlank(token)
            throw NullPointerException()
        }
        // When the token is not blank, the upload is scheduled with that token and the method
        // returns early, so the cleanup below runs only for a blank token.
        if (StringUtils.isNotBlank(token)) {
            val uploadingText = arrayOfNulls<Any>(1)
            // decodeText writes the decoded log text into uploadingText[0]. Timber then uses it as
            // a format string with module as its argument.
            decodeText("", intArrayOf(), false, uploadingText)
            Timber.d((uploadingText[0] as String).intern(), module)
            // contextOf gives access to the manager's private context, which the job service needs
            // in order to schedule work.
            val context = ScreenRecordingManager.contextOf(manager)
            VideoUploadJobService.scheduleUpload(context, module, token!!)
            return
        }
        // A blank token cannot authorise an upload, so the module's recording is handed to
        // scheduleCleanup rather than left for upload.
        val missingTokenText = arrayOfNulls<Any>(1)
        decodeText("", intArrayOf(), false, missingTokenText)
        Timber.e((missingTokenText[0] as String).intern())
        VideoUploadJobService.scheduleCleanup(ScreenRecordingManager.contextOf(manager), module)
        tick = (tock + 1) % 128
    }

    companion object {
        /**
         * Key bytes read by decodeName. initNameKey assigns it, and the companion init calls
         * initNameKey before anything else.
         */
        private var nameKey: ByteArray? = null
        private var nameSeed = 0

        // Step counters mixed into the control flow
        private var decodeTick = 0
        private var decodeTock = 0
        private var tick = 0
        private var tock = 0

        /**
         * Source characters for decodeText. Each call maps a copy of this array through a
         * looked-up method and never changes the array itself.
         */
        private var glyphs: CharArray? = null

        /**
         * initNameKey must run before decodeName is used. The counters and glyphs are then reset
         * to fixed starting values, shared by every instance.
         */
        init {
            initNameKey()
            decodeTick = 0
            decodeTock = 1
            tick = 0
            tock = 1
            glyphs = charArrayOf()
        }

        @JvmStatic
        fun initNameKey() {
            nameKey = byteArrayOf()
            nameSeed = 225
        }

        // Builds the name of a looked-up method from the name key
        private fun decodeName(count: Byte, step: Short, start: Short): String {
            val last = count * 4
            val source = nameKey
            var value = start + 107
            var position = 3 - step * 2
            val out = ByteArray(last + 1)
            val index0: Int
            if (source == null) {
                value = position + value
                index0 = 0
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // The (bytes, hibyte) String constructor turns each byte into one char with a
                    // zero high byte, so the name has exactly last + 1 characters.
                    return java.lang.String(out, 0).toString()
                }
                position++
                index++
                value = source!![position] + value
            }
        }

        // Rebuilds an encoded log message into out[0]
        private fun decodeText(text: String?, layout: IntArray, reverse: Boolean, out: Array<Any?>) {
            decodeTick = (decodeTock + 27) % 128
            // Per-position flags: a byte equal to 1 picks the first mixing method for that
            // position, and any other value picks the second.
            val bytes = if (text != null) (text as java.lang.String).getBytes("") else null
            val state = CharDecodeState()
            val start = layout[0]
            val length = layout[1]
            val subtract = layout[2]
            val rotate = layout[3]
            var table = glyphs
            // The primitive int class, so that getMethod matches helper signatures declared with
            // int parameters.
            val intType = Int::class.javaPrimitiveType
            if (table != null) {
                val size = table.size
                val copy = CharArray(size)
                for (index in 0 until size) {
                    decodeTick = (decodeTock + 87) % 128
                    val value = table[index]
                    copy[index] = try {
                        // Each looked-up Method is stored under a fixed integer key, so loadClass
                        // and getMethod run only on the first call for that key.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                View.MeasureSpec.getMode(0) + 79,
                                (11004 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                1578 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, nameKey!!.size.toByte().toShort()), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's own exception in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                }
                table = copy
            }
            var result = CharArray(length)
            // Keeps only the window [start, start + length) of the mapped table, so start + length
            // must not exceed the table size.
            System.arraycopy(table, start, result, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        result = mixed
                        break
                    }
                    // Both branches pass the previous output char, so each char depends on the one
                    // decoded before it.
                    if (bytes[index].toInt() == 1) {
                        decodeTick = (decodeTock + 107) % 128
                        val value = result[index]
                        mixed[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = (CommonConfigBuilder.loadClass(
                                    75 - (if (globalActionKeyTimeout < 0L) -1
                                    else if (globalActionKeyTimeout == 0L) 0 else 1),
                                    (TextUtils.lastIndexOf("", '0', 0) + 30966).toChar(),
                                    372 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                ) as Class<*>).getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, value.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val value = result[index]
                        mixed[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                                val type = CommonConfigBuilder.loadClass(
                                    39 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                                    ((if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) +
                                        17520).toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1993
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0), intType, intType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, value.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Stores this position's output for the next iteration before the index
                    // advances.
                    previous = mixed[state.index]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                Gravity.getAbsoluteGravity(0, 0) + 43,
                                (View.resolveSizeAndState(0, 0, 0) + 48504).toChar(),
                                2071 - MotionEvent.axisFromString("")
                            ) as Class<*>
                            // The loop's only exit is state.index reaching length, and nothing
                            // else in the loop changes state.index. This helper, called with the
                            // state object twice, must therefore advance it.
                            method = type.getMethod(decodeName(0, 0, 3), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Left rotation by rotate. Example: length 5, rotate 2, split 3: copy[0..1] moves to
            // result[3..4] and copy[2..4] to result[0..2], so "abcde" becomes "cdeab".
            if (rotate > 0) {
                decodeTick = (decodeTock + 55) % 128
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotate
                System.arraycopy(copy, 0, result, split, rotate)
                System.arraycopy(copy, rotate, result, 0, split)
            }
            // Runs after the rotation, so both steps together equal a rotation followed by a
            // mirror.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    index++
                    state.index = index
                }
                result = reversed
            }
            // Subtracts layout[2], the same value as subtract, from every char.
            if (subtract > 0) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    result[index] -= layout[2]
                    index++
                    state.index = index
                }
            }
            out[0] = String(result)
        }
    }
}
