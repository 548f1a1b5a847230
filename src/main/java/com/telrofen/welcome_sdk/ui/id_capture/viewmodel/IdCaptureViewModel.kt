/*
 * Drives an ID document capture screen: the init block starts the back camera, runs a device
 * safety check, and then either publishes a dummy result in test mode or prepares and starts the
 * capture. Camera analysis events pass through documentAnalyzerEvents, which drops them until
 * isReady is set. From there they reach handlers that confirm a document type switch, warn about a
 * wrong side, run an auto-capture countdown or take a manual capture, and the chosen bitmap is
 * uploaded while a simulated progress bar advances. UI events arrive through onEvent, which
 * reports each one to analytics before routing it, and state changes go through updateState, which
 * also pauses or resumes frame processing and tracks the change. The companion object and
 * ManualCaptureDecoder rebuild log message text from stored tables with methods they resolve
 * reflectively and cache, while many calls advance wrapping counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.Logger
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import kotlinx.coroutines.delay
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineDispatcher as k0_2
import kotlinx.coroutines.CoroutineExceptionHandler as l0_2
import kotlinx.coroutines.async
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import com.telrofen.welcome_sdk.ReflectionConfig
import com.telrofen.welcome_sdk.data.Event
import timber.log.Timber
import kotlin.math.sign
import android.graphics.Bitmap
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.recogkitandroid.ImageProcessingKit
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ui.id_capture.documentType
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.cancel
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.CaptureFrameSpec
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import com.telrofen.camera.IncodeCameraState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.camera.commons.utils.Side
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ViewModel for the ID capture screen, holding the screen-recording initializer and the capture UI
 * state it was built with.
 *
 * ViewModel responsible for managing the ID capture flow.
 */
class IdCaptureViewModel(
    val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val idType: IdScan.IdType,
    private val idScan: IdScan,
    val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    val analytics: IdCaptureAnalytics,
    val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val openTokBinder: OpenTokBinder,
    val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {
    /**
     * Static state shared by all instances: decoding tables, keys and wrapping counters. Its init
     * block calls initEncodedBytes and initCharTable once, when the class is first initialized.
     */
    companion object {
        /**
         * Delta table read by decodeBytes; while it is null, decodeBytes takes its no-table path
         * before the loop.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        private var charTable: CharArray? = null
        private var charKey: Long = 0L

        init {
            initEncodedBytes()
            initCharTable()
        }

        /** Rebuilds a string from the encoded byte table by summing consecutive deltas. */
        @JvmStatic
        private fun decodeBytes(startOffset: Byte, lengthFactor: Short, valueOffset: Short): String {
            // The output starts at 116 minus valueOffset, and every later byte is the previous one
            // plus the next signed delta read from encodedBytes.
            var value = 116 - valueOffset
            val source = encodedBytes
            // The result holds lengthFactor * 3 + 1 bytes. For lengthFactor 2 that is 7: the start
            // value plus six deltas, read from encodedBytes[index] onward.
            val lastIndex = lengthFactor * 3
            // Table reading starts at 4 - 2 * startOffset, so startOffset 1 begins at index 2 and
            // startOffset 0 at index 4.
            var index = 4 - startOffset * 2
            val result = ByteArray(lastIndex + 1)
            var position = -1
            // With no table, the start value is raised by the current index and the read position
            // moves one step on.
            if (source == null) {
                val next = index + 1
                value += index
                index = next
            }
            // Each pass stores the low 8 bits of value, so a running 300 is stored as byte 44, and
            // then adds the next delta.
            while (true) {
                position++
                result[position] = value.toByte()
                // The length check comes before the table read, so with lengthFactor 0 the single
                // start byte is returned without touching encodedBytes.
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same code in 0..255, so the
                    // byte arithmetic carries over one-to-one into the string.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                index++
                value += delta
            }
        }
        private var reflectionNameBytes: ByteArray? = null
        private var reflectionNameOffset = 0
        private var stringKey = 0L
        private var decodeCounter = 0
        private var decodeCounterBase = 0
        /**
         * Wrapping counters updated from each other, for example by processAnalyzerEvents. They
         * stay in 0..127 as long as their sources are non-negative.
         */
        internal var branchCounter = 0
        internal var branchCounterNext = 0

        // Decodes an obfuscated string; the result is stored in out[0].
        @JvmStatic
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            var source: Any? = encoded
            var base = decodeCounterBase
            // decodeCounter is only bookkeeping here; none of the values assigned to it in this
            // method feed the decoded chars.
            decodeCounter = (base + 75) % 128
            // A null input stays null and reaches DecodeCursor.decode as a null char array;
            // otherwise the string is turned into chars first.
            if (encoded != null) {
                base += 33
                decodeCounter = base % 128
                source = encoded.toCharArray()
                decodeCounter = (decodeCounterBase + 109) % 128
            }
            val chars = source as CharArray?
            val cursor = DecodeCursor()
            // DecodeCursor.decode gets stringKey xor a fixed mask as its key, together with the
            // chars and the length. It returns the working char array that the loop below rewrites
            // in place.
            val decoded = DecodeCursor.decode(stringKey xor 0x8e22084c0e7873e5uL.toLong(), chars, length)
            // The first four chars act as a repeating key: processing starts at index 4, and each
            // later char is combined with decoded[index % 4].
            cursor.index = 4
            decodeCounter = (decodeCounterBase + 107) % 128
            // The loop has no increment of its own. It ends only once the reflective advance call
            // below has moved cursor.index to decoded.size or beyond.
            while (true) {
                val index = cursor.index
                if (index >= decoded.size) {
                    break
                }
                decodeCounter = (decodeCounterBase + 75) % 128
                // offset is the position in the output string, so index 4 maps to offset 0 and
                // index 9 to offset 5.
                val offset = index - 4
                cursor.offset = offset
                // Example of the pairing: index 9 is XORed with index 1, because 9 % 4 is 1.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val key = stringKey
                try {
                    // The resolved Method is stored in CommonConfigBuilder.methodCache under a
                    // fixed key. The class lookup and getMethod therefore run only the first time,
                    // and every later char and call reuses the cached method.
                    val cache = CommonConfigBuilder.methodCache
                    var decodeMethod = cache[-1815179041]
                    if (decodeMethod == null) {
                        val decoderClass = CommonConfigBuilder.resolveClass(
                            View.resolveSize(0, 0) + 79,
                            (48233 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 445
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        decodeMethod = decoderClass.getMethod("", longType, longType, longType)
                        cache[-1815179041] = decodeMethod
                    }
                    // The static method gets the mixed value, the offset and the key as longs. Its
                    // return is cast to Char, and a result of any other type fails that cast.
                    decoded[index] = (decodeMethod as Method).invoke(null, mixed, offset.toLong(), key) as Char

                    var advanceMethod = cache[-510646515]
                    if (advanceMethod == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cursorClass = CommonConfigBuilder.resolveClass(
                            87 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 955
                        ) as Class<*>
                        // The advance method takes the cursor twice as plain objects and is cached
                        // the same way as the per-char method.
                        advanceMethod = cursorClass.getMethod(reflectionName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the target's
                    // own exception. An exception without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            // Only chars from index 4 onward form the result, so a working array of n chars yields
            // a string of n - 4.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
        private var sequenceCounter: Int = 0

        private var sequenceIndex: Int = 0
        @JvmField
        var counterA = 0

        @JvmField
        var counterB = 0
        /**
         * Char table that decryptString slices. When it is set, every one of its chars is
         * transformed before the slice is taken.
         */
        private var cipherChars: CharArray? = null

        private var decodeMixer: Int = 0

        internal var stateCounter: Int = 0

        internal var stateMixer: Int = 0

        /**
         * Returns the brightness level at the center of the bitmap, as measured by ImageProcessingKit.
         */
        @JvmStatic
        internal fun getCenterBrightness(bitmap: Bitmap): Float {
            // The counter updates around the call don't affect the returned value, which comes
            // straight from ImageProcessingKit.getCenterBrightnessLevel.
            stateCounter = (stateMixer + 81) % 128
            val centerBrightnessLevel: Float = ImageProcessingKit.getCenterBrightnessLevel(bitmap)
            stateCounter = (stateMixer + 43) % 128
            return centerBrightnessLevel
        }

        /**
         * Decodes a string from the cipher table into result[0]: takes params[1] chars from
         * offset params[0], transforms them guided by the bytes of flags, rotates them by
         * params[3], reverses them if asked and adjusts each char when params[2] is positive.
         */
        private fun decryptString(flags: String?, params: IntArray, reverse: Boolean, result: Array<Any?>) {
            // flags is read as ISO-8859-1 bytes, one per char, so flagBytes[i] lines up with the
            // i-th char of the slice. A null flags skips the per-char transform pass below.
            val flagBytes = if (flags != null) {
                decodeCounter = (decodeMixer + 115) % 128
                flags.toByteArray(Charsets.ISO_8859_1)
            } else null
            val indexHolder = IndexHolder()
            // params must hold at least four entries; reading fewer throws
            // ArrayIndexOutOfBoundsException before any decoding starts.
            val offset: Int = params[0]
            val length: Int = params[1]
            val delta: Int = params[2]
            val rotation: Int = params[3]
            var cipher: CharArray? = cipherChars
            val intType = Integer.TYPE
            // When the table is loaded, the whole table is first transformed char by char into a
            // new array. params[0] and params[1] then index into the transformed chars, not the
            // raw table.
            if (cipher != null) {
                val cipherLength = cipher.size
                val decoded = CharArray(cipherLength)
                var i = 0
                while (i < cipherLength) {
                    val c = cipher[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.reflectionCache
                        // Cached in CommonConfigBuilder.reflectionCache under a fixed key, so the
                        // class lookup and getMethod happen only once. The method's name itself is
                        // produced by decodeString.
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val holderClass = CommonConfigBuilder.resolveClass(79 - TextUtils.indexOf("", "", 0),
                                (11005 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                1579 - Color.blue(0)) as Class<*>
                            val b1: Byte = 0
                            val b3: Byte = b1
                            method = holderClass.getMethod(decodeString(b1, b3.toShort(), (b3 + 5).toShort()), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the target's own exception instead of the
                        // InvocationTargetException wrapper that Method.invoke adds.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                    i++
                    decodeCounter = (decodeMixer + 95) % 128
                }
                cipher = decoded
            }
            var chars = CharArray(length)
            // Copies params[1] chars starting at params[0]. System.arraycopy throws
            // IndexOutOfBoundsException when offset plus length runs past the end of the table.
            System.arraycopy(cipher, offset, chars, 0, length)
            // Per-char pass: each char goes through one of two reflective transforms chosen by its
            // flag byte. Each transform also receives the previous output char, so every result
            // depends on the one before it.
            if (flagBytes != null) {
                val buffer = CharArray(length)
                indexHolder.index = 0
                decodeMixer = (decodeCounter + 39) % 128
                // The first char is paired with code 0 as its predecessor.
                var previous = '\u0000'
                while (true) {
                    val i = indexHolder.index
                    if (i >= length) {
                        chars = buffer
                        break
                    }
                    val round = decodeCounter + 11
                    decodeMixer = round % 128
                    // The flag is compared with 0 or with 1 depending on the parity of the round
                    // value, so the counter state decides which transform a given flag selects.
                    if (if (round % 2 == 0) flagBytes[i] == 0.toByte() else flagBytes[i] == 1.toByte()) {
                        val c = chars[i]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (CommonConfigBuilder.resolveClass((if (uptimeMillis < 0L) -1
                                        else if (uptimeMillis == 0L) 0 else 1) + 73,
                                        (30964
                                        - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 370) as Class<*>)
                                        .getMethod("m", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        buffer[i] = charValue
                    } else {
                        val c = chars[i]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val holderClass = CommonConfigBuilder.resolveClass(View.MeasureSpec.getSize(0) + 39,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17520).toChar(),
                                    1992 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                                val b1: Byte = 0
                                val b3: Byte = b1
                                method = holderClass.getMethod(decodeString(b1, b3.toShort(), (b3.toInt() or 9).toShort()), intType, intType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        buffer[i] = charValue
                    }
                    // The output char just written becomes the predecessor for the next position.
                    previous = buffer[indexHolder.index]
                    // The loop ends only when this third reflective call moves indexHolder.index
                    // to length or beyond; nothing else in the loop advances it.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexHolder
                        args[0] = indexHolder
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val classId = 43 - Color.blue(0)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val holderClass = CommonConfigBuilder.resolveClass(classId,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 48503).toChar(),
                                2071 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                            val b1: Byte = 0
                            val b3: Byte = b1
                            method = holderClass.getMethod(decodeString(b1, b3.toShort(), (b3.toInt() or 6).toShort()), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var index = 0
            // Left rotation by params[3]: with length 5 and rotation 2, split is 3, so the first
            // two chars move to positions 3 and 4 and the rest to 0..2, turning abcde into cdeab.
            // A rotation larger than length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                val buffer = CharArray(length)
                System.arraycopy(chars, 0, buffer, 0, length)
                val split = length - rotation
                System.arraycopy(buffer, 0, chars, split, rotation)
                System.arraycopy(buffer, rotation, chars, 0, split)
            }
            // Reversal fills a mirror copy: position i takes chars[length - i - 1], so cdeab
            // becomes baedc.
            if (reverse) {
                val buffer = CharArray(length)
                while (true) {
                    indexHolder.index = index
                    index = indexHolder.index
                    if (index >= length) {
                        break
                    }
                    buffer[index] = chars[length - index - 1]
                    index++
                }
                chars = buffer
            }
            // This pass runs only when params[2] is positive. On its subtracting path each char
            // code is lowered by params[2], so 0x48 with a delta of 3 becomes 0x45.
            if (delta > 0) {
                indexHolder.index = 0
                while (true) {
                    var i = indexHolder.index
                    if (i >= length) {
                        break
                    }
                    val round = decodeMixer + 109
                    decodeCounter = round % 128
                    if (round % 2 != 0) {
                        chars[i] = (chars[i].code shr params[5]).toChar()
                        i %= 0
                    } else {
                        chars[i] = (chars[i].code - params[2]).toChar()
                        i++
                    }
                    indexHolder.index = i
                }
            }
            // The result comes back through result[0] rather than a return value, and callers cast
            // it to String.
            result[0] = String(chars)
        }
        private var stringTable: ByteArray? = null
        private var stringTableOffset = 0
        private var decodeCounterMirror = 0
        internal var flowCounter = 0
        internal var flowCounterMirror = 0
        private var decodeBytes: ByteArray? = null
        private var decodeSeed: Int = 0
        private var decodeParity: Int = 0

        // Rolling counters updated on each call.
        internal var tag: Int = 0
        internal var counter: Int = 0
        private var decodeTable: ByteArray? = null
        private var decodeIncrement = 0

        internal var sequenceSeed = 0

        @JvmStatic
        fun initDecodeTable() {
            // Sets decodeTable to an empty array rather than null, and resets decodeSeed to 24.
            decodeTable = byteArrayOf()
            decodeSeed = 24
        }
        // Counters driving the branch checks in the methods of this class.
        @JvmField
        internal var flowIndex = 0

        @JvmField
        internal var flowSeed = 0
        @JvmStatic
        suspend fun startCaptureForced(model: IdCaptureViewModel, enabled: Boolean): Any? =
            model.startCapture(enabled, true)
        /**
         * True when screen recording is initialized or OpenTok is bound, and audio streaming is enabled.
         */
        private fun isStreamAudioActive(args: Array<Any?>): Any {
            // args[0] must be the view model, or the cast throws ClassCastException. Being in the
            // companion, this function can read the instance's private fields.
            val viewModel = args[0] as IdCaptureViewModel
            return (viewModel.screenRecordingInitializer.isInitialized() || viewModel.openTokBinder.isBound()) &&
                    viewModel.idScan.isStreamAudioEnabled()
        }
        private var encryptedChars: CharArray? = null
        /**
         * Assigned by initTables.
         */
        private var encryptionKey = 0L

        // Rolling state updated on every call of accessRunWithHandlers.
        private var callState = 0
        private var returnState = 0

        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        @JvmStatic
        private suspend fun accessRunWithHandlers(
            model: IdCaptureViewModel,
            function: Function1<*, *>,
            function1: Function2<*, *, *>,
            l: Long
        ): Any? {
            callState = (returnState + 123) % 128
            // Only null is fixed here: it is passed as the third argument to runWithHandlers,
            // whose result is returned unchanged.
            val result = model.runWithHandlers(function, function1, null, l)
            val next = callState + 57
            returnState = next % 128
            if (next % 2 == 0) {
                val unused = 45 / 0
            }
            return result
        }

        @JvmStatic
        fun initTables() {
            // Assigns a fixed key and char table; calling it again reassigns the same values.
            encryptionKey = 2151615603694807952L
            encryptedChars = charArrayOf(
                '\u4266', '\u4232', '\u4238', '\u4236', '\u422e', '\u4235', '\u4235',
                '\u4231', '\u4233', '\u4231', '\u4218', '\u421d', '\u4232', '\u4232', '\u4236', '\u422e', '\u4215',
                '\u4268', '\u4219', '\u42c6', '\u42c0', '\u42f6', '\u42e8', '\u42f2', '\u42c7', '\u42fe', '\u42e6',
                '\u42e9', '\u42f3', '\u42fa', '\u42f1', '\u42f0', '\u42f8', '\u42da', '\u42da', '\u42ef', '\u42ef',
                '\u42f3', '\u42eb', '\u42d2', '\u4236', '\u4236', '\u42d8', '\u42f6', '\u42c0', '\u42f6', '\u42e8',
                '\u42f2', '\u42cd', '\u42d8', '\u42ae', '\u4290', '\u42b2', '\u4348', '\u42ac', '\u42ad', '\u4349',
                '\u434b', '\u4344', '\u4346', '\u434e', '\u42b4', '\u42b5', '\u4353', '\u42b4', '\u42bb', '\u435a',
                '\u434d', '\u4346', '\u42af', '\u42b6', '\u4355', '\u434e', '\u4344', '\u4342', '\u42ac', '\u42ab',
                '\u4342', '\u4346', '\u4348', '\u434c', '\u42b3', '\u42ad', '\u4348', '\u4350', '\u426d', '\u4236',
                '\u4234', '\u4231', '\u422b', '\u422d', '\u422f', '\u422f', '\u4236', '\u421e', '\u421b', '\u4231',
                '\u4231', '\u422f', '\u4214', '\u427c', '\u4219', '\u4237', '\u4232', '\u422d', '\u422d', '\u4234',
                '\u4217', '\u427c', '\u421d', '\u4234', '\u422f', '\u4235', '\u423a', '\u423c', '\u421e', '\u427c',
                '\u4219', '\u4236', '\u422e', '\u422b', '\u4233', '\u4234', '\u4213', '\u427c', '\u4218', '\u422e',
                '\u4215', '\u4219', '\u4233', '\u4239', '\u423d', '\u426f', '\u422a', '\u42dd', '\u42da', '\u42db',
                '\u42df', '\u422e', '\u422c', '\u426f', '\u4223', '\u422e', '\u4226', '\u42db', '\u4226', '\u4221',
                '\u4226', '\u426f', '\u4211', '\u4262', '\u426f', '\u4224', '\u422c', '\u422a', '\u4227', '\u422c',
                '\u426f', '\u422a', '\u42dd', '\u4220', '\u422c', '\u423c', '\u426f', '\u4215', '\u422a', '\u42db',
                '\u422e', '\u422b', '\u4226', '\u422b', '\u4221', '\u422e', '\u422c', '\u426f', '\u42db', '\u4221',
                '\u422a', '\u4222', '\u42da', '\u422c', '\u4220', '\u422b', '\u426f', '\u4263', '\u422b', '\u422a',
                '\u4221', '\u4226', '\u422e', '\u42db', '\u422d', '\u4220', '\u4276', '\u4204', '\u4236', '\u422f',
                '\u4234', '\u421d', '\u421e', '\u423a', '\u4239', '\u423b', '\u4238', '\u421a', '\u4279', '\u426a',
                '\u4270', '\u4219', '\u4232', '\u4230', '\u4232', '\u421a', '\u421c', '\u4235', '\u422f', '\u4216',
                '\u421e', '\u423c', '\u4233', '\u422b', '\u4233', '\u4234', '\u4216', '\u421e', '\u423d', '\u4237',
                '\u422d', '\u422b', '\u422c', '\u4234', '\u4233', '\u422d', '\u42aa', '\u42a3', '\u42a3', '\u42a1',
                '\u428b', '\u428c', '\u42ab', '\u42a7', '\u42a1', '\u42a5', '\u42a9', '\u428b', '\u428a', '\u42a3',
                '\u435d', '\u4284', '\u42e7', '\u4298', '\u429e', '\u4284', '\u42a0', '\u42a2', '\u435a', '\u42b1',
                '\u42b3', '\u42ac', '\u42ac', '\u42a2', '\u42a0', '\u435e', '\u42a6', '\u435f', '\u42ad', '\u42b2',
                '\u42a6', '\u42a9', '\u42a7', '\u42be', '\u42e0', '\u4284', '\u42a0', '\u42a2', '\u435a', '\u42b1',
                '\u42b6', '\u42a6', '\u42a7', '\u435b', '\u4354', '\u435c', '\u42a2', '\u42a3', '\u4266', '\u422c',
                '\u4231', '\u4239', '\u423d', '\u4239', '\u420c', '\u4272', '\u4279', '\u4279', '\u421b', '\u4231',
                '\u423b', '\u4202', '\u426e', '\u4236', '\u4236', '\u421d', '\u4216', '\u422f', '\u4235', '\u421c',
                '\u421d', '\u423d', '\u4237', '\u4232', '\u4231', '\u422d', '\u4215', '\u4219', '\u422f', '\u4232',
                '\u4233', '\u422c', '\u4233', '\u423b', '\u423c', '\u4233', '\u422b', '\u4216', '\u4218', '\u4231',
                '\u4218', '\u421d', '\u4233', '\u4235', '\u4235', '\u422c', '\u4216', '\u421c', '\u4235', '\u4234',
                '\u4231', '\u4235', '\u423d', '\u4235', '\u423d', '\u4265', '\u4272', '\u4210', '\u4235', '\u422b',
                '\u4239', '\u423b', '\u422e', '\u4236', '\u4236', '\u422e', '\u4247', '\u420c', '\u422c', '\u4234',
                '\u4234', '\u4230', '\u422f', '\u422d', '\u4230', '\u422e', '\u422b', '\u4234', '\u421b', '\u421b',
                '\u4237', '\u422f', '\u4213', '\u421b', '\u4231', '\u4227', '\u422b', '\u4237', '\u4236', '\u4236',
                '\u421d', '\u4216', '\u422c', '\u4213', '\u421a', '\u4233', '\u4232', '\u422c', '\u4228', '\u422a',
                '\u4213', '\u421b', '\u4235', '\u4233', '\u4235', '\u422e', '\u4212', '\u4214', '\u422d', '\u422d',
                '\u422b', '\u4202', '\u4229', '\u42ba', '\u42bc', '\u42b9', '\u42bb', '\u42bc', '\u4280', '\u4280',
                '\u42b8', '\u429f', '\u42c5', '\u42fc', '\u42fc', '\u42fe', '\u42f0', '\u428e', '\u42b7', '\u42b9',
                '\u42b9', '\u42e0', '\u429e', '\u42ba', '\u4281', '\u42bf', '\u4281', '\u42e7', '\u429f', '\u42b6',
                '\u42b4', '\u42b8', '\u42be', '\u42bf', '\u42e6', '\u429f', '\u42b8', '\u42e2', '\u42e9', '\u4282',
                '\u4282', '\u4283', '\u42b7', '\u42b3', '\u42bd', '\u42e7', '\u429f', '\u42bb', '\u4283', '\u42e7',
                '\u42e7', '\u4280', '\u4278', '\u4214', '\u4218', '\u421a', '\u421c', '\u426e', '\u426e', '\u4211',
                '\u424f', '\u426e', '\u4215', '\u4212', '\u4218', '\u421a', '\u421c', '\u426e'
            )
        }

        // Rethrows any throwable without declaring it.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            // Because of erasure the cast to T isn't checked at run time, so any Throwable,
            // checked exceptions included, leaves this method unchanged. The RuntimeException
            // return type only lets callers write throw rethrow(e).
            throw thrown as T
        }
    }

    /**
     * Backing flow of uiState. isIdleCaptureState and switchOrientationIfNeeded read it, while
     * updateState writes mutableState instead.
     */
    private val _uiState = MutableStateFlow(CaptureUiState())
    val uiState: StateFlow<CaptureUiState> = _uiState.asStateFlow()

    /**
     * For coroutines launched with this handler, each uncaught failure is turned into a
     * user-facing error in the state through showError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> showError(throwable) }

    private lateinit var captureJob: Job

    var isAutoCaptureEnabled: Boolean = false

    var captureFlag: Boolean = false

    /**
     * Candidate type that changeDocumentTypeIfNeeded is confirming; sameTypeCount holds the number
     * of consecutive reports of it.
     */
    private var pendingDocumentType: DocumentType? = null
    private var attemptCount = 0
    private var sameTypeCount = 0

    /**
     * lateinit: reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentType: DocumentType

    lateinit var frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    private fun showError(throwable: Throwable) {
        // The mapping runs in a launched coroutine, so the error reaches the state after this call
        // returns, and not at all if viewModelScope is already cancelled.
        viewModelScope.launch {
            updateState { state -> state.copy(error = repository.mapToUserFacingError(throwable)) }
        }
    }

    /** Switches the document type once the same new type was reported three times in a row. */
    private fun changeDocumentTypeIfNeeded(newType: DocumentType): Boolean {
        // Only FRONT_ID and PASSPORT can replace each other. When the current type is anything
        // else, such as BACK_ID, nothing changes and the count is left alone.
        return when (documentType) {
            DocumentType.FRONT_ID, DocumentType.PASSPORT -> when (newType) {
                DocumentType.FRONT_ID, DocumentType.PASSPORT -> {
                    if (documentType != newType) {
                        // A different candidate restarts the count. With FRONT_ID current, three
                        // PASSPORT reports switch on the third call. PASSPORT, FRONT_ID, PASSPORT
                        // never reaches three, because the FRONT_ID report resets the count.
                        if (pendingDocumentType != newType) {
                            pendingDocumentType = newType
                            sameTypeCount = 0
                        }
                        if (++sameTypeCount >= 3) {
                            // The field and the UI state change together, so later calls compare
                            // against the new type, and a report of that type resets the count.
                            documentType = newType
                            updateState { state -> state.copy(documentType = newType) }
                            return true
                        }
                    } else {
                        sameTypeCount = 0
                    }
                    false
                }
                else -> {
                    // A report of any type other than FRONT_ID or PASSPORT also breaks the streak.
                    sameTypeCount = 0
                    false
                }
            }
            else -> false
        }
    }

    /**
     * first() collects a single emission from emitNextCapture and then cancels the flow. If the
     * flow finishes without emitting, first() throws NoSuchElementException.
     */
    private suspend fun singleNextCapture() = flow { emitNextCapture(this) }.first()

    private fun onIdTypeExtracted(event: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        val idType = event.idType
        val side = event.side
        val prefix = arrayOfNulls<Any>(1)
        decodeCharString("", intArrayOf(), false, prefix)
        val separator = arrayOfNulls<Any>(1)
        decodeByteString("", 1 - Gravity.getAbsoluteGravity(0, 0), separator)
        // The log line is the decoded prefix, the extracted id type, the decoded separator and the
        // side, in that order.
        Logger.d(
            StringBuilder(71)
                .append((prefix[0] as String).intern())
                .append(idType)
                .append((separator[0] as String).intern())
                .append(side)
                .toString()
        )
        // Both results are computed before the ||. changeDocumentTypeIfNeeded therefore runs, and
        // advances its streak, even when onDocumentTypeExtracted already reports the event as
        // handled.
        val handled = onDocumentTypeExtracted(getDocumentType(event))
        val changed = changeDocumentTypeIfNeeded(getDocumentType(event))
        return handled || changed
    }

    fun handleScanIdFrontClick() {
        // The next capture is awaited inside viewModelScope and then discarded; the coroutine is
        // cancelled if the view model is cleared first.
        viewModelScope.launch {
            singleNextCapture()
        }
    }
    /**
     * Starts from CaptureUiState.InitialState, unlike the other state flows, which start from a
     * default CaptureUiState().
     */
    private val stateFlow = MutableStateFlow<CaptureUiState>(CaptureUiState.InitialState)

    private fun processAnalyzerEvents() {
        var keepProcessing = true
        // The child collector only sets eventsReceived on each event and keeps running after the
        // check. The check launched after the delay reads the flag once.
        viewModelScope.launch(dispatcherIo) {
            var eventsReceived = false
            launch {
                documentAnalyzerEvents().collect { eventsReceived = true }
            }
            // A 1.5 s grace period: if no event has arrived by then, keepProcessing becomes false.
            delay(1500L)
            launch {
                if (!eventsReceived) {
                    keepProcessing = false
                }
            }
        }
        branchCounterNext = (branchCounter + 101) % 128
    }

    internal var isManualCaptureMode: Boolean = false

    private var stepCount: Int = 0

    internal var shouldUseCondenseLayout: Boolean = false

    /**
     * Same repository object as the constructor parameter, under a second name.
     */
    internal val idCaptureRepository: IdCaptureRepository = repository

    /**
     * Same camera object as the constructor parameter, under a second name.
     */
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent> = camera

    internal val selectedIdType: IdScan.IdType = idType

    internal val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    // Returns false only while the camera preview is shown with no bottom button, help dialog or loader.
    private fun isIdleCaptureState(): Boolean {
        val value = _uiState.value
        // A bottom button, an open help dialog or a hidden preview each count as busy, so the
        // method returns true before the loader is checked.
        if (value.bottomButton == null && !value.showHelpDialog && value.showCameraPreview) {
            val step = sequenceCounter + 105
            sequenceIndex = step % 128
            val parity = step % 2
            val showLoader = value.showLoader
            if (parity == 0) {
                val guard = 33 / 0
                if (showLoader) {
                    return true
                }
            } else if (showLoader) {
                return true
            }
            sequenceCounter = (sequenceIndex + 97) % 128
            return false
        }
        return true
    }

    // Reads the manual or automatic capture result, logs the frame, uploads the
    // document while the analyzing state is shown and completes the capture.
    private fun startDocumentUpload() {
        // Adding dispatcherIo to exitConfirmationContext runs the whole upload sequence on
        // dispatcherIo, together with whatever elements that context carries.
        this@IdCaptureViewModel.viewModelScope.launch(
            exitConfirmationContext + dispatcherIo,
        ) {
            // The bitmap read here is the one that gets uploaded; the preview below asks the
            // holder again, passing true.
            val documentBitmap = captureResultHolder.getCaptureRequired()
            // Manual captures are run through the frame analyzer first, because the next step
            // needs to know whether that produced a CaptureCandidateGenerated result.
            if (captureResultHolder.isManualCapture) {
                captureResultHolder.manualCaptureResult =
                    frameAnalyzerWrapper.frameAnalyzer?.processBitmap(documentBitmap)
            }
            (captureResultHolder.isManualCapture && captureResultHolder.manualCaptureResult !is DocumentAnalysisEvent.CaptureCandidateGenerated).let { shouldRotateBitmap ->
                showAnalyzingState(
                    shouldRotateBitmap,
                    captureResultHolder.getCaptureRequired(true).asImageBitmap(),
                    captureResultHolder.autoCaptureResult?.captureInfo?.isVertical == true,
                )
            }

            // Logging needs both captureInfo and finalEvent. If either is null, an
            // IllegalArgumentException ends this coroutine before the upload starts.
            frameLogger.addFrameLogAndSendConditionally(
                documentType,
                captureResultHolder.captureInfo() ?: throw IllegalArgumentException(""),
                captureResultHolder.finalEvent() ?: throw IllegalArgumentException(""),
                true,
            )

            // The upload runs as a child async, so the progress animation can run while it is
            // pending. A failure inside it is rethrown by await and also cancels this coroutine.
            val uploadDocumentDeferred = async(dispatcherIo) {
                    repository.uploadDocument(documentBitmap)
                }
            // Returns only after the deferred is no longer active and the bar has held full
            // progress for 300 ms, so completeCapture gets the result after the animation ends.
            simulateAnalyzingAnimationProgress(uploadDocumentDeferred)
            completeCapture(uploadDocumentDeferred.await())
        }
        counterA = (counterB + 121) % 128
    }

  var analyticsDocumentType: DocumentType? = null

  private var manualCaptureMode = false
  private var captureCount = 0
  private fun handleManualCaptureClick() {
    // The buttons switch at once on the caller's thread; the capture and upload follow in a
    // coroutine on dispatcher.
    updateState { current ->
      current.copy(
        showManualCaptureButton = false,
        showAutomaticCaptureButton = true,
      )
    }
    // The log text is decoded into clickMessage[0] and prefixed to analyticsDocumentType.
    val clickMessage = arrayOfNulls<Any>(1)
    decryptString("", -KeyEvent.getModifierMetaStateMask().toByte(), clickMessage)
    Timber.d((clickMessage[0] as String).intern() + analyticsDocumentType)
    viewModelScope.launch(dispatcher) {
      // Suspends until the camera yields the next capture. The holder then records it as the
      // manual capture that startDocumentUpload reads.
      val bitmap = singleNextCapture()
      captureResultHolder.updateManualCapture(bitmap)
      val uploadMessage = arrayOfNulls<Any>(1)
      ManualCaptureDecoder.invokeReflectively("", View.MeasureSpec.getSize(0) + 383, uploadMessage)
      Timber.d((uploadMessage[0] as String).intern() + documentType)

      // startDocumentUpload launches its own coroutine, so this one ends without waiting for the
      // upload.
      startDocumentUpload()
    }
  }

  private fun scanIdBackClick() {
    dispatchCall(arrayOf<Any?>(this), -2596098, 2596106, System.identityHashCode(this))
  }

  private fun switchToManualCapture() {
    // Timers are cancelled synchronously, before the coroutine is scheduled, so they stop before
    // the rest of the switch runs.
    autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
    viewModelScope.launch {
      // Analytics go out only on the first switch, while later calls still update the UI. The
      // back-side event is stored only for BACK_ID, so PASSPORT and FRONT_ID both record the
      // front-side event. The id type sent is PASSPORT only for PASSPORT documents.
      if (!manualCaptureMode) {
        manualCaptureMode = true
        analytics.storeEventValue(
          if (documentType == DocumentType.BACK_ID) {
            Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
          } else {
            Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
          },
        )
        analytics.sendSwitchToManualEvent(
          documentType,
          idScan.idCategory,
          if (documentType == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID,
        )
      }
      updateUiStateToManualCapture()
    }
  }
    internal var cameraReady = false

    private var spoofThreshold = 0

    internal suspend fun handleAutoCaptureObtained(status: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val candidateLabel = arrayOfNulls<Any>(1)
        decryptString(null, intArrayOf(), true, candidateLabel)
        Timber.d(StringBuilder(77).append((candidateLabel[0] as String).intern()).append(status).toString())
        // Candidates whose captureInfo type fails isDocumentType are ignored, and the auto-capture
        // timers keep running.
        if (!isDocumentType(status.captureInfo.documentType)) return

        // From here on the candidate is accepted: the timers stop, the holder may take it, and
        // spoofThreshold goes back to 0.
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

        // Whether the holder keeps this candidate is decided by
        // updateAutoCaptureResultConditionally.
        captureResultHolder.updateAutoCaptureResultConditionally(status)

        spoofThreshold = 0

        decryptDocumentType(status.captureInfo.documentType)

        updateDocumentPreview(status.captureInfo.isVertical == true, false)

        val previewLabel = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, previewLabel)
        Timber.d((previewLabel[0] as String).intern())

        // Keeps collecting newer capture candidates while the countdown runs
        val betterCaptureJob = viewModelScope.launch(dispatcher) {
            // Each CaptureCandidateGenerated seen during the countdown is offered to the holder,
            // which decides whether it replaces the held one.
            hr0.g.k(
                incodeCamera.analysisEvents
                    .filter { it is DocumentAnalysisEvent.CaptureCandidateGenerated }
                    .map { it as DocumentAnalysisEvent.CaptureCandidateGenerated }
            ).collect { candidate ->
                captureResultHolder.updateAutoCaptureResultConditionally(candidate)
            }
        }

        // Countdown shown before the capture is finalized
        for (count in 3 downTo 1) {
            // Counts 3, 2, 1 at 500 ms each, so the countdown shows for 1.5 s. It then clears and
            // waits 200 ms more: about 1.7 s from acceptance to completion.
            updateState { state -> state.copy(autoCaptureCountdown = count) }
            delay(500L)
        }
        updateState { state -> state.copy(autoCaptureCountdown = null) }
        delay(200L)

        // cancel alone doesn't wait. join makes sure the collector has stopped, so no candidate
        // can replace the result after it is read below.
        betterCaptureJob.cancel()
        betterCaptureJob.join()

        val autoCaptureResult = captureResultHolder.autoCaptureResult
        val resultLabel = arrayOfNulls<Any>(1)
        log("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), resultLabel)
        Timber.d(StringBuilder(60).append((resultLabel[0] as String).intern()).append(autoCaptureResult).toString())
        completeAutoCapture()
    }

    internal var isReady: Boolean = false
    // Dispatches through the shared reflective call table.
    private fun invokeBlurStage(): Unit {
        // Uses the same constant pair as the ScanTheFrontClicked branch of onEvent.
        invokeHidden(arrayOf<Any?>(this@IdCaptureViewModel), 1950401319, -1950401319, System.identityHashCode(this@IdCaptureViewModel))
    }

    // Dispatches through the shared reflective call table.
    private fun invokeGlareStage(): Unit {
        // Uses the same constant pair as the HelpCloseClicked branch of onEvent.
        invokeHidden(arrayOf<Any?>(this@IdCaptureViewModel), 1132644904, -1132644901, System.identityHashCode(this@IdCaptureViewModel))
    }

    private fun handleHelpClick() {
        // The help flag is set from a launched coroutine, while tag is updated right away.
        viewModelScope.launch {
            updateState { it.copy(isHelpVisible = true) }
        }
        tag = (counter + 97) % 128
    }

    internal fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> {
        // buffer(1) lets the camera run one event ahead of a slow collector before back-pressure
        // applies.
        val flow: Flow<DocumentAnalysisEvent> = camera.analysisEvents.buffer(1)
        // isReady is checked per event, so events arriving before markReady are dropped, not held.
        // Each call builds a separate pipeline, one per collector.
        val filtered = flow.filter { isReady }
        counter = (tag + 5) % 128
        return filtered
    }

    private fun markReady() {
        // isReady ends up true on both branches; only the counter update differs.
        val next = tag + 19
        counter = next % 128
        if (next % 2 == 0) {
            isReady = true
            return
        }
        isReady = true
    }

    private fun processAnalyzerCaptures() {
        viewModelScope.launch(dispatcher) {
            // conflate keeps only the newest Capture while onAnalyzerCapture is busy, so
            // intermediate captures are skipped rather than queued.
            documentAnalyzerEvents().filter { it is DocumentAnalysisEvent.Capture }.conflate()
                .collect { event -> onAnalyzerCapture(event) }
        }
        tag = (counter + 45) % 128
    }

    internal var autoCaptureEnabled = false

    private var pendingCount = 0

    internal var isRecording = false

    private val screenRecorder: ScreenRecordingInitializer = screenRecordingInitializer

    private fun updateUiStateToManualCapture() {
        val next = IdCaptureViewModel.sequenceCounter + 11
        IdCaptureViewModel.sequenceSeed = next % 128

        // Parity check on the sequence counter; the even branch ends in a division by zero
        if (next % 2 == 0) {
            // Signal the UI to show the manual capture button
            updateState { state ->
                state.copy(showManualCapture = true)
            }
            val divisor = 79 / 0
        } else {
            // Signal the UI to show the manual capture button
            updateState { state ->
                state.copy(showManualCapture = true)
            }

        }
    }


    /**
     * Switches the active side to BACK_ID, updates the UI state and, after a short delay,
     * proceeds with the capture of the next side.
     */
    private fun handleScanIdBackClick() {
        viewModelScope.launch {
            // documentType becomes BACK_ID inside the coroutine, before the 1.5 s pause, so code
            // running during the pause already sees the back side.
            documentType = DocumentType.BACK_ID
            updateState {
                it.copy(
                    showScanIdBack = true,
                    showManualCapture = false,
                )
            }
            delay(1500L)
            // After the pause, frame analysis is disabled and held results are cleared before the
            // next side begins.
            proceedWithNextSideCapture()
        }
        IdCaptureViewModel.sequenceCounter = (IdCaptureViewModel.sequenceSeed + 45) % 128
    }

    /**
     * Disables auto capture, resets the capture state and updates the UI state for the
     * help flow.
     */
    private fun handleHelpLetsScanClick() {
        // Auto capture is disabled and the capture state reset synchronously; only the hidden help
        // prompt is applied later, from the coroutine.
        autoCaptureEnabled = false
        resetCaptureState()
        viewModelScope.launch {
            updateState {
                it.copy(
                    showHelpLetsScan = false
                )
            }
        }
        val next = IdCaptureViewModel.sequenceSeed + 105
        IdCaptureViewModel.sequenceCounter = next % 128
        // Parity check on the sequence counter; the odd branch throws
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            // The held result is cleared first so the retake starts empty. Manual mode shows the
            // manual button again; otherwise scanning is re-enabled and the auto-capture expiry
            // timer restarted.
            captureResultHolder.clear()
            if (isManualCaptureMode) {
                updateUiStateToManualCapture()
            } else {
                updateState { it.copy(isScanningEnabled = true) }
                startAutoCaptureTimer()
            }
        }
    }

    private fun refreshIdGlare() {
        resetIdGlareThreshold()
    }

    private fun stopAutoCapture() {
        // Timers stop before the spoof threshold is reset.
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        resetSpoofThreshold()
    }
    private var sendJob: Job? = null

    private val mutableState: MutableStateFlow<CaptureUiState> = MutableStateFlow(CaptureUiState())
    val state: StateFlow<CaptureUiState> = mutableState.asStateFlow()

    // Restarts the collector that reports the first document classification and then stops itself.
    private fun sendAnalyticsEventForFirstClassification() {
        // Cancelling the previous job first keeps at most one collector started by this method
        // running.
        sendJob?.cancel()
        sendJob = viewModelScope.launch(dispatcher) {
            documentAnalyzerEvents()
                .filter { event -> event is DocumentAnalysisEvent.Classification }
                .map { event -> (event as DocumentAnalysisEvent.Classification).documentType }
                .collect { documentType ->
                    repository.sendFirstClassificationEvent(documentType)
                    // cancel() targets the launched coroutine, so collection stops once the first
                    // classification has been sent. The next call to this method starts a new
                    // collector.
                    cancel()
                }
        }
    }

    internal var firstFlag = false
    internal var secondFlag = false
    fun onEvent(idCaptureUiEvent: IdCaptureUiEvent) {
        // Each event is reported to analytics before it is routed, including events that fall
        // through to the empty else branch.
        analytics.handleCaptureUiEvent(idCaptureUiEvent)

        when (idCaptureUiEvent) {
            IdCaptureUiEvent.HelpClicked -> {
                flowIndex = (flowSeed + 109) % 128
                handleHelpClick()
            }

            IdCaptureUiEvent.HelpCloseClicked -> {
                flowIndex = (flowSeed + 107) % 128
                // Same constant pair as invokeGlareStage.
                invokeDecoded(arrayOf<Any?>(this), 1132644904, -1132644901, System.identityHashCode(this))
            }

            IdCaptureUiEvent.HelpScanClicked -> {
                val next = flowSeed + 111
                flowIndex = next % 128
                if (next % 2 != 0) {
                    handleHelpLetsScanClick()
                    throw NullPointerException()
                }
                handleHelpLetsScanClick()
            }

            IdCaptureUiEvent.HelpManualScanClicked -> {
                handleHelpManualScanClicked()
            }

            IdCaptureUiEvent.ManualCaptureClicked -> {
                flowSeed = (flowIndex + 43) % 128
                handleManualCaptureClicked()
            }

            IdCaptureUiEvent.ContinueClicked -> {
                flowSeed = (flowIndex + 23) % 128
                // Same constant pair as scanIdBackClick.
                invokeDecoded(arrayOf<Any?>(this), -2596098, 2596106, System.identityHashCode(this))
            }

            IdCaptureUiEvent.RetakeScanClicked -> {
                handleRetakeScanClick()
                val next = flowIndex + 81
                flowSeed = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            IdCaptureUiEvent.ScanTheBackClicked -> {
                handleScanIdBackClick()
            }

            IdCaptureUiEvent.ScanTheFrontClicked -> {
                // Same constant pair as invokeBlurStage.
                invokeDecoded(arrayOf<Any?>(this), 1950401319, -1950401319, System.identityHashCode(this))
            }

            IdCaptureUiEvent.RetryClicked -> {
                handleRetryClicked()
                val next = flowSeed + 113
                flowIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }

            is IdCaptureUiEvent.SmallScreenDeviceDetected -> {
                handleSmallScreenDeviceDetected()
            }

            else -> {}
        }
    }

    private fun startAutoCaptureTimer() {
        // The expiry timer gets the mask threshold flow, viewModelScope so that it ends with the
        // view model, and a callback that moves to manual capture when it expires.
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            maskThresholdFlow(),
            viewModelScope,

            /**
             * This lambda is called when auto capture has expired (i.e. the user has been
             * waiting for the system to auto capture for too long, so we give up and move
             * to a manual capture)
             */
            {
                switchToManualCapture()
            }
        )
        val next = flowSeed + 83
        flowIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private var localizationApplied = false
    private var themeApplied = false

    init {
        // The back camera is started first, before the safety check or any capture setup.
        incodeCamera.startCamera(
            config = IncodeCamera.Config(
                cameraSelector = IncodeCameraSelector(facing = IncodeCameraSelector.Facing.BACK)
            )
        )

        val out = arrayOfNulls<Any>(1)
        decodeText("", 1 - KeyEvent.normalizeMetaState(0), out)
        Timber.d((out[0] as String).intern() + documentType)

        // The safety check runs concurrently with the setup below. If it throws an Exception, the
        // error is reported as terminal and the screen closes, even when capture setup already
        // ran.
        viewModelScope.launch {
            try {
                idCaptureRepository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (ex: Exception) {
                idCaptureRepository.reportTerminalError(ex)
                activityActionsHandler.closeScreenAction()
            }
        }

        // In test mode a dummy result is published and the screen closes without capturing
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            // Test mode waits 2 s, publishes the dummy result and closes the screen; none of the
            // capture setup calls in the other branch run.
            viewModelScope.launch {
                delay(2000)
                idCaptureRepository.publishDummyResult()
                activityActionsHandler.closeScreenAction()
            }
        } else {
            // Setup order is prepareCapture, startCapture, applyCommonConfig, setupSpoofChecks.
            // Properties declared below this init block, such as facingType and _state, are
            // initialized only after it finishes, so these calls must not depend on them.
            prepareCapture()
            startCapture()
            applyCommonConfig()
            setupSpoofChecks()
        }
    }

    private lateinit var screenRecording: ScreenRecordingInitializer

    /**
     * lateinit. completeIdCaptureAndClose closes through it, while setupRecordingAndStreaming and
     * the init block use activityActionsHandler.
     */
    lateinit var activityActions: ActivityActionsHandler

    lateinit var currentSide: DocumentType

    var analyzerEnabled: Boolean = false

    /**
     * Consecutive wrong-side detections; reset by any other detection and after each warning.
     */
    private var wrongSideCount: Int = 0

    /**
     * @return false if the enabled side checks see the opposite side (or no side) of the one being captured
     */
    private fun isExpectedSide(type: DocumentType): Boolean {
        // NONE counts as the wrong side too. With the back-shown-as-front check on and currentSide
        // FRONT_ID, a BACK_ID or NONE detection returns false. With that check off, front captures
        // always return true.
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck &&
            currentSide == DocumentType.FRONT_ID &&
            (type == DocumentType.BACK_ID || type == DocumentType.NONE)
        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck &&
            currentSide == DocumentType.BACK_ID &&
            (type == DocumentType.FRONT_ID || type == DocumentType.NONE)
        return !backShownAsFront && !frontShownAsBack
    }

    private fun completeIdCaptureAndClose() {
        // The repository completes the capture before the screen is closed.
        repository.completeIdCapture()
        activityActions.closeScreenAction.invoke()
    }

    private suspend fun proceedWithNextSideCapture() {
        // The analyzer is disabled and held results cleared before the next side starts, so it
        // begins with no result from the previous side.
        analyzerEnabled = false
        captureResultHolder.clear()
        startNextSideCapture()
    }

    /**
     * Counts consecutive detections of the wrong document side and warns the user on the third one.
     *
     * @return true if the warning was shown, false otherwise
     */
    private fun warnAboutWrongIdSideIfNeeded(detectionResult: DocumentType): Boolean {
        val checkNeeded = checkDocumentSide(detectionResult)
        // Any detection that checkDocumentSide doesn't flag resets the streak. Flagged, flagged,
        // unflagged leaves 0, while three flagged in a row reach 3, show the warning and reset, so
        // another warning needs three more.
        wrongSideCount = if (checkNeeded) wrongSideCount + 1 else 0

        return if (wrongSideCount == 3) {
            val targetSide = currentSide.name
            val messageParts = arrayOfNulls<Any>(1)
            decryptString("", intArrayOf(), false, messageParts)
            val targetSideStr = (messageParts[0] as String).intern()

            Timber.d("$targetSideStr$targetSide")
            // wrongSideWarning carries the side being captured, not the side detected.
            updateState { state -> state.copy(wrongSideWarning = currentSide) }
            wrongSideCount = 0

            true
        } else {
            false
        }
    }

    /**
     * Probes the camera for an injected video feed by driving zoom and exposure while frame analysis is paused.
     *
     * @return 0 when the test is disabled; any status other than -1, 0 or 1 is reported as an unsafe environment
     */
    internal suspend fun performInjectionDetection(): Int {
        // When the test is disabled this returns 0 at once, without touching the frame callback or
        // the camera.
        if (!repository.isIdealEnvironmentTestEnabled()) {
            return 0
        }

        // Frame delivery is paused for the test by removing the callback. It is put back after
        // both phases, and because each phase catches Exception, a failing phase still restores
        // it.
        val savedListener = frameAnalyzer.onFrameCallback
        frameAnalyzer.onFrameCallback = null

        // -1 means no result yet, and it stays -1 when zoom isn't supported.
        var injectionStatus = -1

        try {
            if (camera.isZoomSupported()) {
                // Zoom goes to full, the response is checked, and zoom then returns to 0.
                adjustCameraAndMeasure(
                    { it.setLinearZoom(1F) },
                    { injectionStatus = checkZoomResponse() },
                    { it.setLinearZoom(0F) },
                    repository.getZoomOperationDelayMs()
                )
            }
        } catch (e: Exception) {
            val messageParts = arrayOfNulls<Any>(1)
            decryptString("", intArrayOf(), true, messageParts)
            Timber.d((messageParts[0] as String).intern())
            // -3 marks a failed zoom phase; being non-zero, it lets the exposure phase run.
            injectionStatus = -3
        }

        // The exposure phase runs unless the zoom phase produced 0.
        if (injectionStatus != 0) {
            try {
                if (camera.isExposureCompensationSupported()) {
                    // The original compensation is saved so the second measurement can restore it.
                    val originalExposureLevel = camera.getExposureCompensation()
                    val maxExposureBrightness: Float = adjustCameraAndRead(
                        { it.setExposureCompensation(it.maxExposureCompensation) },
                        { measureFrameBrightness() },
                        repository.getExposureOperationDelayMs()
                    )
                    // Ratio example: brightness 120 at maximum and 100 at minimum gives 1.2, below
                    // 1.4, so status 2 and an unsafe signal; 200 and 100 gives 2.0 and status 1. A
                    // minimum of 0 makes the float ratio Infinity, or NaN when both are 0, and
                    // neither compares below 1.4, so the status is 1.
                    val minExposureBrightness: Float = adjustCameraAndMeasure(
                        { it.setExposureCompensation(it.minExposureCompensation) },
                        { measureFrameBrightness() },
                        { it.setExposureCompensation(originalExposureLevel) },
                        repository.getExposureOperationDelayMs()
                    )
                    // Brightness that barely reacts to the full exposure range is suspicious
                    injectionStatus = if (maxExposureBrightness / minExposureBrightness < 1.4F) 2 else 1
                }
            } catch (e: Exception) {
                val messageParts = arrayOfNulls<Any>(1)
                decryptString("", intArrayOf(), false, messageParts)
                Timber.d((messageParts[0] as String).intern())
                // 3 marks a failed exposure phase and overrides the zoom result.
                injectionStatus = 3
            }
        }

        frameAnalyzer.onFrameCallback = savedListener

        // Only -1, 0 and 1 pass silently. Statuses 2, 3 and -3, and any other value
        // checkZoomResponse returns, send the unsafe-environment signal.
        if (injectionStatus != -1 && injectionStatus != 0 && injectionStatus != 1) {
            repository.sendUnsafeEnvironmentSignal()
        }

        return injectionStatus
    }

    fun handleCloseClick() {
        // Completion runs in a coroutine, so the screen closes after this call returns.
        viewModelScope.launch {
            completeIdCaptureAndClose()
        }
    }

    /**
     * Read by adjusted() to choose the compact multiplier.
     */
    private var isCompactFrame: Boolean = false

    private fun trackStateChange(
        old: CaptureUiState, new: CaptureUiState
    ) {
        // Each updateState call re-evaluates blurThresholdReached and pauses or resumes image
        // processing accordingly, before analytics compares the old and new states.
        frameAnalyzer.pauseImageProcessing(blurThresholdReached())
        analytics.trackUIStateUpdateIfNeeded(old, new)
    }

    private fun updateState(calculate: (CaptureUiState) -> CaptureUiState) {
        // old is read before update. MutableStateFlow.update retries calculate when another writer
        // changed the value in the meantime, so calculate may run more than once and should have
        // no side effects. The value read afterwards can already include another writer's change.
        val old = mutableState.value
        mutableState.update(calculate)
        trackStateChange(old = old, new = mutableState.value)
    }

    // Advances the analyzing progress while the result is pending, then completes it.
    private suspend fun simulateAnalyzingAnimationProgress(deferred: Deferred<IdScanResult>) {
        var progress = 0f
        // isActive turns false once the upload completes, fails or is cancelled.
        while (deferred.isActive) {
            // Steps of 0.05 every 300 ms reach 0.6 after about a dozen ticks. Past 0.6, each wait
            // is progress * 2000 + 1000 ms, so 0.65 waits 2300 ms and 0.9 waits 2800 ms.
            progress += 0.05f
            // When analyzingDocumentModel is null, the safe call leaves it null and no progress is
            // shown.
            updateState { state ->
                state.copy(
                    analyzingDocumentModel = this@IdCaptureViewModel
                        .state.value.analyzingDocumentModel?.copy(
                            progress = progress
                        )
                )
            }
            delay(
                if (progress > 0.6f) {
                    (progress * 2_000f).toLong() + 1_000L
                } else {
                    300L
                }
            )
        }
        // The bar jumps to 1 once the upload is no longer active and holds there for 300 ms.
        updateState { state ->
            state.copy(
                analyzingDocumentModel = this@IdCaptureViewModel
                    .state.value.analyzingDocumentModel?.copy(
                        progress = 1f
                    )
            )
        }
        delay(300)
    }

    /**
     * The facing is read on the main dispatcher.
     */
    private suspend fun currentCameraFacing(): Int = withContext(Dispatchers.Main) {
        camera.cameraFacing
    }

    private suspend fun <R> tweakCameraSettingsAndAnalyseCapture(
        tweakSettings: (IncodeCamera<*>) -> Unit,
        analyse: suspend (Bitmap) -> R,
        restoreSettings: ((IncodeCamera<*>) -> Unit)? = null,
        restoreCameraDelay: Long = 1_000L
    ): R {
        // Order: apply the settings, capture a bitmap, analyse it, then restore and wait
        // restoreCameraDelay. Restore happens only when a restore function is given and analyse
        // returned normally, so an exception from analyse leaves the tweaked settings in place.
        tweakSettings(camera)
        val capture = captureBitmap()
        return analyse(capture).also {
            restoreSettings?.let { onCompleted ->
                onCompleted(camera)
                delay(restoreCameraDelay)
            }
        }
    }

    /**
     * Compact frames use a fixed 0.85 multiplier; otherwise the spec keeps its own multiplier.
     */
    private fun CaptureUiState.CaptureFrameSpec.adjusted() = copy(
        multiplier = if (this@IdCaptureViewModel.isCompactFrame) .85f else multiplier
    )

    // In manual capture both the current frame and the captured result have to be classified;
    // otherwise only the current frame is checked.
    private fun shouldRecapture(event: DocumentAnalysisEvent): Boolean {
        val classified = event.isClassified
        // Needs a held result. The manual one is preferred, and with neither held the !! throws
        // NullPointerException.
        val captureResult: DocumentAnalysisEvent =
            resultHolder.manualCaptureResult ?: resultHolder.autoCaptureResult!!
        val captureClassified = captureResult.isClassified
        val prefix = arrayOfNulls<Any>(1)
        deobfuscate("", intArrayOf(), true, prefix)
        val separator = arrayOfNulls<Any>(1)
        deobfuscate("", intArrayOf(), true, separator)
        val suffix = arrayOfNulls<Any>(1)
        deobfuscateWithOffset("", 1 - TextUtils.indexOf("", "", 0, 0), suffix)
        Timber.d(
            "${(prefix[0] as java.lang.String).intern()}$classified" +
                "${(separator[0] as java.lang.String).intern()}$captureClassified" +
                (suffix[0] as java.lang.String).intern()
        )
        // Example: in manual mode, a classified frame with an unclassified result returns true, so
        // a recapture is needed. Outside manual mode only the frame matters, so a classified frame
        // returns false.
        if (resultHolder.isManualCapture) {
            return !(classified && captureClassified)
        }
        return !classified
    }
    private var isStarted = false

    /**
     * CUSTOM_LITE is replaced by ANY_ID, and any exception while reading idScan.idType also yields
     * ANY_ID.
     */
    val facingType = runCatching {
        val idType = idScan.idType
        if (idType == IdScan.IdType.CUSTOM_LITE) IdScan.IdType.ANY_ID else idType
    }.getOrElse { IdScan.IdType.ANY_ID }

    // Waits for the camera to either finish initializing or fail, then starts
    // recording and streaming or reports the failure.
    private fun handleStreamingAndRecordingAndProceed() {
        viewModelScope.launch(dispatcher) {
            // first() suspends until the camera reports Initialized or Error; earlier states are
            // skipped.
            val cameraState = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
            when (cameraState) {
                is IncodeCameraState.Initialized -> setupRecordingAndStreaming(cameraState)
                is IncodeCameraState.Error -> repository.reportTerminalError(cameraState.exception)
                else -> Unit
            }
        }
    }

    private val _state = MutableStateFlow(CaptureUiState())

    private suspend fun setupRecordingAndStreaming(cameraState: IncodeCameraState.Initialized) {
        // The whole setup runs on the main dispatcher; only the session lookup below moves to
        // dispatcherIo.
        withContext(Dispatchers.Main) {
            if (shouldEnableAudioWhileStreamingOrRecording()) {
                // Permission is requested only when audio is needed and not yet granted. The wait
                // ends at the first state other than Idle.
                if (!audioPermissionHandler.isGranted()) {
                    audioPermissionHandler.requestPermission()
                    // Wait until the permission request has been answered
                    val audioState = audioPermissionHandler.state
                        .filter { it != AudioPermissionState.Idle }
                        .first()
                    // A refusal is terminal only when recording is mandatory.
                    if (audioState != AudioPermissionState.Granted && idCaptureRepository.isRecordingMandatory()) {
                        idCaptureRepository.reportTerminalError(MicrophonePermissionDeniedException())
                        activityActionsHandler.closeScreenAction.invoke()
                    }
                }
            }
            // Waits for the first init state other than Initializing; only PermissionDenied is
            // handled as terminal.
            val result = screenRecordingInitializer.initialize(idScan.isStreamAudioEnabled())
                .first { it != ScreenRecordingInitializer.ScreenRecordingInitState.Initializing }
            if (result == ScreenRecordingInitializer.ScreenRecordingInitState.PermissionDenied) {
                idCaptureRepository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction.invoke()
            } else {
                val sessionResult = withContext(dispatcherIo) {
                    openTokBinder.getInstance().first()
                }
                // Any session result except Failed binds a video capture built from the
                // initialized camera, and every analyzed frame is then forwarded to it.
                if (sessionResult != OpenTokBinder.OpenTokSessionInitResult.Failed) {
                    val cameraXVideoCapture = CameraXVideoCapture(cameraState, incodeCamera.config.analyzerFormat)
                    openTokBinder.bindCapture(cameraXVideoCapture, idScan.isStreamAudioEnabled())
                    frameAnalyzerWrapper.setOnFrameCallback { frame -> cameraXVideoCapture.onFrame(frame) }
                }
            }
            // With TalkBack on, the visual hint fields are updated, the back-camera start is
            // announced and setup pauses for 2 s.
            if (talkBackUtil.isEnabled()) {
                updateState {
                    it.copy(isVisualHintsEnabled = !shouldEnableVisualHints(), visualHintsBitmap = null)
                }
                talkBackUtil.announce(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                delay(2000L)
            }
            updateState {
                it.copy(
                    ignoreDocumentPosition = false,
                    status = SydeVioUiStatus.FlipIdPromptShown(
                        it.sydeVioFlowState.data.rotationImgRef,
                        false,
                        bitmap = null,
                    )
                )
            }
            // The auto-capture timer and first-classification reporting start only after
            // recording, streaming and any announcement are set up, so that time isn't counted
            // against auto capture.
            startAutoCaptureTimer()
            sendAnalyticsEventForFirstClassification()
        }
    }
    /**
     * Shows the analyzing state for the given image.
     *
     * @param vertical If the state should appear in vertical orientation.
     * @param image The image bitmap.
     */
    private fun showAnalyzingState(vertical: Boolean, image: ImageBitmap, showCamera: Boolean?) {
        val args = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, args)
        val args1 = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, args1)
        Logger.d("${(args[0] as String).intern()}$vertical${(args1[0] as String).intern()}$showCamera")
        // showCamera is only logged; the state change uses vertical and the image.
        updateState { state -> state.onCropInProgress(camera, vertical, image) }
    }

    /**
     * Switches the capture frame between vertical and horizontal when it differs from [vertical].
     *
     * @param vertical If it should be vertical (true) or horizontal (false).
     * @param autoCaptureEnable When true, waits 1.5 seconds after switching.
     */
    private suspend fun switchOrientationIfNeeded(vertical: Boolean, autoCaptureEnable: Boolean) {
        val args = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, args)
        Logger.d("${(args[0] as String).intern()}$vertical")
        // Compares against _uiState. When the orientation already matches, nothing changes and
        // there is no wait.
        if (_uiState.value.captureFrameSpec.vertical != vertical) {
            val args1 = arrayOfNulls<Any>(1)
            decodeText("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0), args1)
            Logger.d("${(args1[0] as String).intern()}$vertical")

            // The state is rebuilt by CaptureUiState.init with a frame spec for the current
            // documentType in the new orientation.
            updateState { state ->
                CaptureUiState.init(
                    state,
                    CaptureUiState.CaptureFrameSpec.from(documentType, vertical)
                )
            }
            if (autoCaptureEnable) {
                delay(1500)
            }
        }
    }

    // The body is resolved through dispatch.
    private suspend fun loadBitmap(): Bitmap? = suspendCoroutineUninterceptedOrReturn { continuation ->
        dispatch(arrayOf<Any?>(this, continuation), -763643580, 763643586, System.identityHashCode(this))
    }

    /**
     * The dispatch result is cast to Boolean, and any other type fails with ClassCastException.
     */
    private fun shouldStreamAudio(): Boolean =
        dispatch(arrayOf<Any?>(this), -1952625257, 1952625258, System.identityHashCode(this)) as Boolean

    /**
     * Updates the UI state after a successful upload.
     *
     * @param result The scan result.
     */
    private fun updateStateOnUploadSuccess(result: IdScanResult, shouldHandleFrontFlip: Side? = null) {
        val args = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), true, args)
        Logger.d("${(args[0] as String).intern()}$documentType")
        // The frame callback is cleared first, so no frame callback runs once the upload has
        // succeeded.
        frameAnalyzer.setOnFrameCallback(null)

        analytics.sendUploadComplete(documentType)

        // A single-sided id type, or a result that skips the back, means there is no back side to
        // scan.
        val isSingleSideOrSkipBackID =
            result.actualIdType.isSingleSided || result.skipBackIdCapture
        if (!isSingleSideOrSkipBackID && !isSingleSideOrSkipBackID &&
            documentType != DocumentType.BACK_ID && idScan.scanStep == IdScan.ScanStep.BOTH &&
            Side.BACK != null
        ) {
            // For a two-sided id with the back still to scan, not on BACK_ID, and both sides
            // requested, the state moves to the back-side prompt. The other branches use the
            // front-processed or continue states and also pass the age-assurance flag.
            updateState { state ->
                CaptureUiState.processedScanBack(state)
                    .copy(
                        captureFrameSpec = withAdjustedMultiplier(state.captureFrameSpec)
                    )
            }
        } else if (documentType == DocumentType.FRONT_ID && Side.BACK == null) {
            updateState { state ->
                CaptureUiState.processedScanFront(state).copy(
                    captureFrameSpec = withAdjustedMultiplier(state.captureFrameSpec),
                    enableAgeAssuranceResult = idCaptureRepository.isAgeAssuranceUXEnabled()
                )
            }
        } else {
            updateState { state ->
                CaptureUiState.processedScanContinue(state).copy(
                    captureFrameSpec = withAdjustedMultiplier(state.captureFrameSpec),
                    enableAgeAssuranceResult = idCaptureRepository.isAgeAssuranceUXEnabled()
                )
            }
        }
    }

    /**
     * Function that returns true if it's a front capture and back type or a back
     * capture and front type.
     *
     * @param type Detected type from capture.
     */
    private fun isFlipCandidate(type: DocumentType): Boolean =
        (idScan.isEnabledBackShownAsFrontCheck() && documentType == DocumentType.FRONT_ID &&
                type == DocumentType.BACK_ID)
                ||
                (idScan.isEnabledFrontShownAsBackCheck() && documentType == DocumentType.BACK_ID &&
                        type == DocumentType.FRONT_ID)

    private fun checkDocumentType(type: DocumentType): Boolean =
        dispatch(arrayOf<Any?>(this, type), -1201671036, 1201671038, System.identityHashCode(this)) as Boolean

    /**
     * Analyzer events are processed only while no auto-capture result is held
     * and the captured ID isn't blurry.
     */
    internal suspend fun shouldProcessAnalyzerEvents() =
        !captureResultHolder.containsAutoCaptureResult() && isIdBlurry().not()
    // The decision is made by the shared dispatcher, keyed by the two constants.
    private fun checkIdTypeExtracted(docType: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        return dispatch(
            arrayOf<Any>(this, docType), -995862224, 995862231,
            System.identityHashCode(this)
        ) as Boolean
    }

    // The decision is made by the shared dispatcher, keyed by the two constants.
    private fun checkAnalysisEvent(analysisEvent: DocumentAnalysisEvent): Boolean {
        return dispatch(
            arrayOf<Any>(this, analysisEvent), -3297096, 3297100,
            System.identityHashCode(this)
        ) as Boolean
    }

}

/**
 * Decodes the messages logged by the manual capture coroutine; each character is
 * transformed by methods resolved reflectively and cached in [CommonConfigBuilder.methodCache].
 */
internal object ManualCaptureDecoder {
    /**
     * An empty array, not null, so decodeString takes its table path.
     */
    private val keyBytes: ByteArray? = byteArrayOf()

    /**
     * XORed with a fixed constant to form the key applied to each transformed char.
     */
    private var seedValue: Long = -1084783585909822425L

    private fun decodeString(b1: Byte, b3: Byte, s: Short): String {
        // Output length is b3 * 3 + 1. With b3 0, as in the calls below, only the start byte is
        // written and keyBytes is never read.
        val n1: Int = b3 * 3
        val k: ByteArray? = keyBytes
        // The start value is 105 + 2 * b1, and reading keyBytes starts at index 4 - 2 * s.
        var j: Int = b1 * 2 + 105
        var b2: Int = 4 - s * 2
        val out: ByteArray = ByteArray(n1 + 1)
        // Without a table, the start value and the read index are shifted before the loop.
        if (k == null) {
            j = n1 + b2
            b2++
        }
        var i: Int = 0
        while (true) {
            out[i] = j.toByte()
            // The length check comes before the table read, so the last byte written needs no
            // further delta.
            if (i == n1) return String(out, Charsets.ISO_8859_1)
            i++
            j += k!![b2]
            b2++
        }
    }

    fun invokeReflectively(s: String, i1: Int, os: Array<Any?>) {
        val cs: CharArray = s.toCharArray()
        val config: ReflectionConfig = ReflectionConfig()
        // seed carries i1 to the reflective transform through the shared config object.
        config.seed = i1

        // First pass: transform every character; the advance method moves config.cursor on.
        val ls: LongArray = LongArray(cs.size)
        config.cursor = 0
        var e: Throwable? = null
        // Neither loop advances the cursor itself; each relies on the cached advance method to
        // move config.cursor on.
        while (config.cursor < cs.size) {
            val cursor2: Int = config.cursor
            val c: Char = cs[cursor2]
            val methodCache = CommonConfigBuilder.methodCache
            val value: Long = try {
                // The transform takes the char code and the config twice and returns a Long. It is
                // cached under a fixed key, like the other reflectively resolved methods here.
                var transform: Any? = methodCache[-889751658]
                if (transform == null) {
                    val uptimeMillis: Long = SystemClock.uptimeMillis()
                    transform = (CommonConfigBuilder.resolveClass(
                        72 - uptimeMillis.sign,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        View.resolveSize(0, 0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    methodCache[-889751658] = transform
                }
                (transform as Method).invoke(null, c.code, config, config) as Long
            } catch (t: Throwable) {
                // A failure stops the pass and is rethrown after the loop, unwrapped to its cause
                // when it has one. The target method's own exception therefore surfaces instead of
                // InvocationTargetException.
                e = t
                break
            }
            // Each transformed value is XORed with seedValue xor a fixed constant.
            ls[cursor2] = value xor (seedValue xor 0x7924f04176545a52L)
            try {
                var advance: Any? = methodCache[-693219838]
                if (advance == null) {
                    advance = (CommonConfigBuilder.resolveClass(
                        87 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        955 - Color.green(0)
                    ) as Class<*>).getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-693219838] = advance
                }
                (advance as Method).invoke(null, config, config)
            } catch (t: Throwable) {
                e = t
                break
            }
        }
        if (e != null) {
            val cause: Throwable? = e.cause
            if (cause != null) throw cause
            throw e
        }

        // Second pass: narrow the transformed values back to characters.
        val scs: CharArray = CharArray(cs.size)
        config.cursor = 0
        var e2: Throwable? = null
        while (config.cursor < cs.size) {
            val cursor2: Int = config.cursor
            // toInt().toChar() keeps the low 16 bits of each value, so 0x1_0041 becomes char code
            // 0x41.
            scs[cursor2] = ls[cursor2].toInt().toChar()
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var advance: Any? = methodCache[-693219838]
                if (advance == null) {
                    advance = (CommonConfigBuilder.resolveClass(
                        Drawable.resolveOpacity(0, 0) + 87,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        TextUtils.getTrimmedLength("") + 955
                    ) as Class<*>).getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-693219838] = advance
                }
                (advance as Method).invoke(null, config, config)
            } catch (t: Throwable) {
                e2 = t
                break
            }
        }
        if (e2 != null) {
            val cause: Throwable? = e2.cause
            if (cause != null) throw cause
            throw e2
        }
        // The result comes back through os[0], one char for each input char.
        os[0] = String(scs)
    }
}
