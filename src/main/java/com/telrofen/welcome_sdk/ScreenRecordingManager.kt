/*
 * Drives one screen recording at a time. startRecording configures an HBRecorder, starts it, sends
 * and publishes a started event, and subscribes to the given lifecycle events. The subscription
 * passes each event through route to StopEventFilter, completes at the first ON_STOP and, in
 * doFinally, calls onRecordingStopped. That stops the recorder and, after a 2 ms main-thread
 * timer, hands off to RecordingStopHandler (upload or cleanup) or RecordingErrorHandler. The
 * recorder and the subscription are per-instance state. The decode tables, keys and step counters
 * live in the companion and are shared by all instances, so its init must run before any decoding.
 */
package com.telrofen.welcome_sdk

import io.reactivex.disposables.Disposable as c_2
import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.lifecycle.Lifecycle
import io.reactivex.functions.Consumer as g
import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.commons.VideoRecordingEvent
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.extensions.IncodeHBRecorderListener
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import io.reactivex.Single as a0_2
import io.reactivex.Observable as r_2
import timber.log.Timber

/**
 * Records the screen for a [ScreenRecordModule] with a single [HBRecorder],
 * reports the start of the recording and, once the lifecycle reaches ON_STOP,
 * stops the recorder and schedules the upload of the video.
 */
class ScreenRecordingManager(private val context: Context, private val repo: IncodeWelcomeRepository) {

    /**
     * Assigned only after startScreenRecording has been called, and set back to null by
     * stopRecordingInternal. Every stop path checks it.
     */
    private var recorder: HBRecorder? = null

    /**
     * The subscription to the lifecycle events. It is replaced by each startRecording and cleared
     * in onRecordingStopped before the recorder is stopped.
     */
    private var disposable: c_2? = null

    /**
     * Returns false whenever no recorder is held or the held recorder reports that it is not busy.
     */
    val isRecording: Boolean
        get() {
            val i = callTock + 35
            callTick = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            val currentRecorder = recorder
            if (currentRecorder != null) {
                if (currentRecorder.isBusyRecording) {
                    val j = callTick + 91
                    callTock = j % 128
                    return j % 2 != 0
                }
                callTock = (callTick + 121) % 128
            }
            return false
        }

    /**
     * Returns Unit when a subscription existed and was disposed, null otherwise. RxJava's
     * doFinally also runs on disposal, so disposing a live subscription triggers
     * onRecordingStopped, which stops the recording and schedules the upload. The field is cleared
     * there, not here.
     */
    fun dispose(): Unit? {
        var i = (callTick + 97) % 128
        callTock = i
        val current = disposable
        if (current != null) {
            i += 111
            callTick = i % 128
            val odd = i % 2
            current.dispose()
            if (odd != 0) {
                throw NullPointerException()
            }
            callTick = (callTock + 25) % 128
            return Unit
        }
        return null
    }

    /**
     * Starts recording the screen for [module] and returns a handle that, on the
     * first ON_STOP lifecycle event, stops the recording and starts the upload.
     */
    fun startRecording(
        module: ScreenRecordModule,
        recordingPermissionData: IncodeWelcome.RecordingPermissionData,
        lifecycleEvents: r_2<Lifecycle.Event>,
        audioEnabled: Boolean
    ): c_2 {
        callTick = (callTock + 81) % 128
        // Decodes the start log text, which Timber formats with the module.
        val startingText = arrayOfNulls<Any>(1)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        decodeText(
            TextUtils.getOffsetBefore("", 0) + 1611245476,
            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toByte(),
            (-102 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(),
            -46 - View.combineMeasuredStates(0, 0),
            1338848059 - TextUtils.lastIndexOf("", '0'),
            startingText
        )
        Timber.d((startingText[0] as String).intern(), module)

        // Disposing an active earlier subscription runs its doFinally. That stops the recorder
        // still held in recorder and schedules its upload before the new recorder replaces it.
        val previous = disposable
        if (previous != null) {
            previous.dispose()
            callTock = (callTick + 35) % 128
        }

        // Read once here and captured by the doFinally lambda, so the upload uses the token
        // current at start time.
        val token = repo.token

        val incodeHBRecorderListener = IncodeHBRecorderListener(repo, module)

        // The recorder gets the application context, and the listener reports recorder callbacks
        // for this module through the repository.
        val hbRecorder = HBRecorder(context.applicationContext, incodeHBRecorderListener)

        // Use the custom settings set below
        hbRecorder.enableCustomSettings()
        // Set video encoder
        val encoderName = arrayOfNulls<Any>(1)
        val maxVolume = AudioTrack.getMaxVolume()
        decodeText(
            1611245429 - KeyEvent.normalizeMetaState(0),
            Color.argb(0, 0, 0, 0).toByte(),
            (-125 - TextUtils.indexOf("", "", 0)).toShort(),
            (Process.myPid() shr 22) - 46,
            1338848085 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
            encoderName
        )
        // The encoder name comes from decodeText like the log texts; intern returns the canonical
        // String instance.
        hbRecorder.setVideoEncoder((encoderName[0] as String).intern())
        // Set video dimensions
        hbRecorder.setScreenDimensions(640, 480)
        // Set video frame rate
        hbRecorder.setVideoFrameRate(24)

        // Set bit rate
        hbRecorder.setVideoBitrate(2000000)
        hbRecorder.isAudioEnabled(audioEnabled)
        // The output folder comes from the repository and the file name from the module, so both
        // the upload and the cleanup can find the file later.
        hbRecorder.setOutputPath(ScreenRecordModule.outputPath(repo))
        hbRecorder.setFileName(module.fileName())
        // Passes the stored screen-capture permission result (its Intent data and result code),
        // which HBRecorder needs to start a capture.
        hbRecorder.startScreenRecording(recordingPermissionData.data, recordingPermissionData.resultCode)
        val startedText = arrayOfNulls<Any>(1)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        decodeText(
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1611245432,
            (-1 - TextUtils.indexOf("", '0', 0)).toByte(),
            (32 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toShort(),
            TextUtils.getCapsMode("", 0, 0) - 46,
            TextUtils.indexOf("", '0', 0, 0) + 1338848092,
            startedText
        )
        Timber.d((startedText[0] as String).intern())

        // Assigned only after the capture has started, so a throwing startScreenRecording leaves
        // any earlier value in place.
        recorder = hbRecorder
        // Goes through route, whose keys select postStartedEvent.
        sendStartedEvent(module)

        // Publishes the status event to listeners of VideoRecordingStatus; the analytics event
        // above goes through the repository instead.
        VideoRecordingStatus.publish(VideoRecordingEvent.VideoRecordingStarted(module))
        val stopFilter = StopEventFilter
        // take(1) completes the stream after the first event that matchesFilter accepts.
        // Completion, an error or disposal all reach doFinally, so the stop-and-upload path runs
        // exactly once per subscription.
        disposable = lifecycleEvents
            .filter { matchesFilter(stopFilter, it) }
            .take(1)
            .doFinally { onRecordingStopped(this, token, module) }
            .subscribe()
        callTick = (callTock + 7) % 128
        // Returns the stored subscription, so a caller that disposes it also ends the recording
        // through doFinally.
        return disposable!!
    }

    fun stopRecording() = stopRecordingInternal()

    /**
     * Logs, and returns without clearing anything when no recorder is held. Otherwise it stops the
     * recorder, logs again, forgets the recorder and, on API 34 and above, clears the stored
     * permission data.
     */
    private fun stopRecordingInternal() {
        val i = callTock + 35
        callTick = i % 128
        if (i % 2 != 0) {
            val stoppingText = arrayOfNulls<Any>(1)
            decodeMessage("", null, null, 66 % KeyEvent.getDeadChar(0, 1), stoppingText)
            Timber.d((stoppingText[0] as String).intern(), *arrayOfNulls<Any>(1))
            if (recorder == null) {
                return
            }
        } else {
            val stoppingText = arrayOfNulls<Any>(1)
            decodeMessage("", null, null, 127 - KeyEvent.getDeadChar(0, 0), stoppingText)
            Timber.d((stoppingText[0] as String).intern())
            if (recorder == null) {
                return
            }
        }
        val currentRecorder = recorder
        if (currentRecorder != null) {
            callTick = (callTock + 59) % 128
            currentRecorder.stopScreenRecording()
            callTock = (callTick + 51) % 128
        } else {
            callTick = (callTock + 99) % 128
        }
        val stoppedText = arrayOfNulls<Any>(1)
        decodeMessage("", null, null, (ViewConfiguration.getFadingEdgeLength() shr 16) + 127, stoppedText)
        Timber.d((stoppedText[0] as String).intern())
        // Cleared after stopping, so isRecording is false and a repeated stop returns at the null
        // check.
        recorder = null
        // Android 14 lets each screen-capture consent result start only one capture session, so
        // the stored result is dropped there.
        if (isAtLeastApi34()) {
            IncodeWelcome.recordingPermissionData = null
        }
    }

    private fun sendStartedEvent(module: ScreenRecordModule) {
        // The first and second keys sum to 1, which makes route call postStartedEvent. The
        // identity-hash seed does not affect that choice.
        route(arrayOf<Any?>(this, module), -1023440025, 1023440026, System.identityHashCode(this))
    }

    companion object {
        /**
         * Delay in milliseconds of the timer between stopping the recorder and starting the upload
         * handler.
         */
        private const val STOP_DELAY_MS = 2L

        /**
         * Key bytes read by decodeName, assigned by initNameKey.
         */
        private var nameKey: ByteArray? = null
        private var nameSeed = 0

        // Step counters mixed into the control flow
        private var decodeTick = 0
        private var decodeTock = 0
        private var callTick = 0
        private var callTock = 0
        private var sdkTock = 1
        private var sdkTick = 0

        // Tables and keys read by the string decoders
        private var textBase = 0
        private var textSalt = 0
        private var textMaskSeed = 0
        /**
         * Byte source for decodeText lengths and characters. decodeText maps a copy of it and
         * leaves the array itself unchanged.
         */
        private var textTable: ByteArray? = null
        /**
         * Short source that decodeText falls back to when textTable is null.
         */
        private var textShorts: ShortArray? = null
        /**
         * Character source for decodeMessage, mapped char by char into a copy on each call.
         */
        private var glyphTable: CharArray? = null
        private var glyphShiftSeed = 0
        /**
         * Together with decodeFromBytes, selects which input decodeMessage reads. The byte input
         * is checked first.
         */
        private var decodeFromChars = false
        private var decodeFromBytes = false

        /**
         * The decoders read nameKey and the tables, so initNameKey and initDecodeTables run before
         * any instance method can decode.
         */
        init {
            initNameKey()
            decodeTick = 0
            decodeTock = 1
            callTick = 0
            callTock = 1
            initDecodeTables()
            callTick = (callTock + 23) % 128
        }

        /**
         * The annotation tells lint that a true result implies SDK_INT of at least 34, which lets
         * callers use API 34 calls behind it.
         */
        @ChecksSdkIntAtLeast(api = 34)
        fun isAtLeastApi34(): Boolean {
            val i = sdkTock + 39
            sdkTick = i % 128
            if (if (i % 2 != 0) Build.VERSION.SDK_INT >= 38 else Build.VERSION.SDK_INT >= 34) {
                val j = sdkTock + 45
                sdkTick = j % 128
                if (j % 2 != 0) {
                    val trap = 43 / 0
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun initNameKey() {
            nameKey = byteArrayOf()
            nameSeed = 208
        }

        @JvmStatic
        fun initDecodeTables() {
            // Both decode flags end up true, so decodeMessage always takes its byte-input branch,
            // because no other shown code writes them.
            textBase = 1351333037
            textSalt = -524715964
            textMaskSeed = 2135892134
            textTable = byteArrayOf()
            glyphTable = charArrayOf()
            glyphShiftSeed = 1317680338
            decodeFromChars = true
            decodeFromBytes = true
        }

        @JvmStatic
        fun contextOf(manager: ScreenRecordingManager): Context {
            val i = callTock + 13
            callTick = i % 128
            val odd = i % 2
            val context = manager.context
            if (odd != 0) {
                throw NullPointerException()
            }
            return context
        }

        /**
         * Calls [postStartedEvent] or [testStopEvent] with [args], chosen from the
         * value the three keys give.
         */
        @JvmStatic
        fun route(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            val notSecond = second.inv()
            val notSeed = seed.inv()
            if (first * 960 + second * -1917 + ((notSecond or notSeed).inv() or (first or seed).inv()) * 959 +
                notSecond * -959 + ((first or notSeed).inv() or (notSecond or seed).inv()) * 959 != 1
            ) {
                return testStopEvent(args)
            }
            return postStartedEvent(args)
        }

        /**
         * Expects args[0] to be the manager and args[1] the module. It sends the module's start
         * event through EventUtils, with the current screen name under the SCREEN_NAME key, and
         * returns null.
         */
        private fun postStartedEvent(args: Array<Any?>): Any? {
            val manager = args[0] as ScreenRecordingManager
            val module = args[1] as ScreenRecordModule
            val repository = manager.repo
            val event: Event = ScreenRecordModule.startEvent(module)
            val payload = HashMap<String, Any>()
            payload[EventValues.SCREEN_NAME.value] = manager.repo.currentScreenName.name
            EventUtils.sendEvent(repository, event, null, payload)
            val i = callTock + 45
            callTick = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        private fun testStopEvent(args: Array<Any?>): Any? {
            val function = args[0] as Function1<Any?, Any?>
            val value = args[1]
            val i = callTick + 79
            callTock = i % 128
            val matched: Boolean
            if (i % 2 == 0) {
                matched = function.invoke(value) as Boolean
                val trap = 78 / 0
            } else {
                matched = function.invoke(value) as Boolean
            }
            return matched
        }

        private fun matchesFilter(function: Function1<Lifecycle.Event, Boolean>, value: Lifecycle.Event): Boolean {
            // The keys sum to 0, so route always calls testStopEvent, whatever the current time
            // gives as seed. The result is the filter's answer for this lifecycle event.
            return route(arrayOf<Any?>(function, value), -1528556166, 1528556166, System.currentTimeMillis().toInt())
                as Boolean
        }

        /**
         * Success path of the post-stop timer: forwards the emitted value to RecordingStopHandler,
         * which schedules the upload or cleanup.
         */
        private fun relayUpload(function: Function1<Long, Unit>, value: Long) {
            val i = callTock + 115
            callTick = i % 128
            if (i % 2 != 0) {
                function.invoke(value)
                val trap = 31 / 0
                return
            }
            function.invoke(value)
        }

        /**
         * Error path of the same timer: forwards the throwable to RecordingErrorHandler for
         * logging.
         */
        private fun relayError(function: Function1<Throwable, Unit>, value: Throwable) {
            callTick = (callTock + 71) % 128
            function.invoke(value)
            callTick = (callTock + 13) % 128
        }

        /**
         * Clears the subscription field first, so a later dispose() finds nothing and a new
         * startRecording does not dispose a finished stream. It then stops the recorder and waits
         * STOP_DELAY_MS on the main thread before the handoff. The timer's own Disposable is not
         * kept, so dispose() cannot cancel the pending upload.
         */
        private fun onRecordingStopped(manager: ScreenRecordingManager, token: String?, module: ScreenRecordModule) {
            manager.disposable = null
            manager.stopRecordingInternal()
            val timer = a0_2.timer(STOP_DELAY_MS, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            val onStopped = RecordingStopHandler(token, module, manager)
            val onError = RecordingErrorHandler
            timer.subscribe(
                g { value -> relayUpload(onStopped, value) },
                g { throwable -> relayError(onError, throwable) }
            )
            val i = callTick + 123
            callTock = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds the name of a looked-up method from the name key
        private fun decodeName(count: Short, offset: Byte, start: Byte): String {
            var value = 122 - offset
            val source = nameKey
            var position = start + 4
            val last = count * 4
            val out = ByteArray(last + 1)
            val index0: Int
            if (source == null) {
                index0 = 0
                value += -last
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    return java.lang.String(out, 0).toString()
                }
                index++
                value += -source!![position]
            }
        }

        // Rebuilds an encoded text into out[0]
        private fun decodeText(seed: Int, mask: Byte, shift: Short, key: Int, start: Int, out: Array<Any?>) {
            val state = StringDecodeState()
            val builder = StringBuilder()
            val salt = textSalt
            val intType = Int::class.javaPrimitiveType
            var length: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val type = CommonConfigBuilder.loadClass(
                        40 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        (Color.argb(0, 0, 0, 0) + 17520).toChar(),
                        1993 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 0x37, -1), intType, intType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, key, salt) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // absent is 1 exactly when the length had to be read from the tables. It is added to
            // the start index below, so that case starts one entry further on.
            val present = if (length == -1) 0 else 1
            val absent = present xor 1
            if (present == 0) {
                var table = textTable
                if (table != null) {
                    val step = decodeTick + 123
                    decodeTock = step % 128
                    val size: Int
                    val copy: ByteArray
                    var index: Int
                    // An even counter value starts the copy at index 1, so copy[0] stays 0.
                    if (step % 2 == 0) {
                        size = table.size
                        copy = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        copy = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val turn = decodeTick + 43
                        decodeTock = turn % 128
                        if (turn % 2 == 0) {
                            val value = table[index]
                            copy[index] = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-987807742]
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val type = CommonConfigBuilder.loadClass(
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 79,
                                        (11005 - View.MeasureSpec.getSize(0)).toChar(),
                                        1580 - (if (elapsedRealtimeNanos < 0L) -1
                                        else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                    ) as Class<*>
                                    method = type.getMethod(decodeName(0, 0, -1), intType)
                                    cache.put(-987807742, method)
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // This branch steps the index backwards, so progress depends on the
                            // counter alternating parity between iterations.
                            index--
                            continue
                        }
                        val value = table[index]
                        copy[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                                val type = CommonConfigBuilder.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 80,
                                    (Color.red(0) + 11005).toChar(),
                                    (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) +
                                        1579
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, -1), intType)
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                    table = copy
                }
                if (table != null) {
                    val original = textTable
                    val base = textBase
                    val at: Int = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            val type = CommonConfigBuilder.loadClass(
                                39 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 17520).toChar(),
                                (Process.myTid() shr 22) + 1993
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0x37, -1), intType, intType)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, start, base) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reads the stored length at the index the helper derives from start and
                    // textBase, adds the salt-derived value, and truncates the sum to a signed
                    // byte, so lengths above 127 wrap to negative.
                    length = ((original!![at].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                        (textSalt.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table the length comes from textShorts and is truncated to a
                    // signed short.
                    length = ((textShorts!![start + (textBase.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                        xor 0x8c09094e0b97869L).toInt().toShort() +
                        (textSalt.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // Zero or negative lengths skip decoding entirely and leave the builder empty.
            if (length > 0) {
                // The index starts at the last encoded entry of this text (start + length - 2 plus
                // the base offset and absent), because the loop below reads the entries backwards.
                state.index = start + length - 2 + (textBase.toLong() xor 0x8c09094e0b97869L).toInt() + absent
                val maskSeed = textMaskSeed
                val first: Any? = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(
                            Color.alpha(0) + 32,
                            Color.argb(0, 0, 0, 0).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2157
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0x33, -1),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java
                        )
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, state, seed, maskSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var table = textTable
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val turn = decodeTick + 35
                        decodeTock = turn % 128
                        if (turn % 2 == 0) {
                            copy[index] = (table[index].toLong() or 0x8c09094e0b97869L).toInt().toByte()
                            index--
                            continue
                        }
                        copy[index] = (table[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        index++
                    }
                    table = copy
                }
                var position: Int
                val fromTable: Int
                // Whether the loop reads bytes from textTable or shorts from textShorts is fixed
                // once per call.
                if (table != null) {
                    val turn = decodeTock + 57
                    decodeTick = turn % 128
                    if (turn % 2 == 0) {
                        position = 1
                        fromTable = 1
                    } else {
                        position = 1
                        fromTable = 0
                    }
                } else {
                    position = 1
                    fromTable = 0
                }
                // Positions 1 to length - 1 each add one char, so the output has exactly length
                // chars.
                while (true) {
                    state.position = position
                    if (state.position >= length) {
                        break
                    }
                    if (fromTable != 0) {
                        val turn = decodeTock + 69
                        decodeTick = turn % 128
                        val next: Char
                        if (turn % 2 != 0) {
                            val source = textTable
                            val at = state.index
                            state.index = at shl 1
                            // This branch doubles state.index instead of decrementing it, and
                            // shifts the previous char instead of adding to it.
                            val value = (source!![at] + 630662916931680361L).toInt().toByte()
                            next = (state.previous.code shr ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (textTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            next = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.current = next
                    } else {
                        // The short path always decrements state.index, reading the encoded values
                        // from the end towards start.
                        val value = (textShorts!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            out[0] = builder.toString()
        }

        // Rebuilds an encoded log message into out[0]
        private fun decodeMessage(text: String?, chars: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            val entry = decodeTock + 25
            decodeTick = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val charData = chars?.toCharArray()
            val byteData = if (text != null) (text as java.lang.String).getBytes("") else null
            val state = IndexDecodeState()
            var table = glyphTable
            val intType = Int::class.javaPrimitiveType
            if (table != null) {
                val step = decodeTock + 55
                decodeTick = step % 128
                val size: Int
                val copy: CharArray
                var index: Int
                if (step % 2 != 0) {
                    size = table.size
                    copy = CharArray(size)
                    index = 1
                } else {
                    size = table.size
                    copy = CharArray(size)
                    index = 0
                }
                while (index < size) {
                    decodeTock = (decodeTick + 121) % 128
                    val value = table[index]
                    copy[index] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                40 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                View.combineMeasuredStates(0, 0) + 3611
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 2, -1), intType)
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                table = copy
            }
            // A helper computes delta once per call from the shift seed, and every output char is
            // lowered by the same amount.
            val shiftSeed = glyphShiftSeed
            val delta: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        67 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        1926 - ((Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 3, -1), intType)
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, shiftSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte branch adds offset to the byte value, while the char and code branches
            // subtract it. Negative bytes therefore index below offset.
            if (decodeFromBytes) {
                state.length = byteData!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index >= length) {
                        out[0] = String(result)
                        return
                    }
                    length--
                    result[index] = (table!![byteData[length - index] + offset].code - delta).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                33 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                2646 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 1, -1), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both flags are false. This is the one branch that advances its
            // index itself, without a helper.
            if (!decodeFromChars) {
                state.length = codes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    var index = state.index
                    var length = state.length
                    if (index >= length) {
                        break
                    }
                    length--
                    result[index] = (table!![codes[length - index] - offset].code - delta).toChar()
                    index++
                    state.index = index
                }
                out[0] = String(result)
                return
            }
            decodeTick = (decodeTock + 87) % 128
            // Reached when bytes are off and chars are on. charData must be non-null here, because
            // the length is read from it directly.
            state.length = charData!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                val index = state.index
                var length = state.length
                if (index >= length) {
                    out[0] = String(result)
                    return
                }
                length--
                result[index] = (table!![charData[length - index].code - offset].code - delta).toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = CommonConfigBuilder.loadClass(
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 33,
                            (Process.getGidForName("") + 1).toChar(),
                            2646 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 1, -1), Any::class.java, Any::class.java)
                        cache.put(-1362111163, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
