/*
 * Buffers per-frame diagnostics from ID document capture and, once the analyzer produces a capture
 * candidate, sends them with the analyzer thresholds as one JSON event for the ID module.
 * addFrameLogAndSendConditionally is the entry point: it resets the buffer when the document type
 * changes, then appends a FramesData record through writeFrameLog. writeFrameLog keeps the buffer
 * under a byte budget by dropping the oldest frames. On a CaptureCandidateGenerated event the
 * entry point calls sendFrameSummary. Fixed texts are produced at run time by the companion's
 * decodeChars and decodeLongs, which look up helper methods by reflection and cache them in
 * CommonConfigBuilder.methodCache; all companion fields are shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.CharDecodeCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LongDecodeState
import com.telrofen.welcome_sdk.commons.extensions.toBooleanValue
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IdCaptureKitUtils
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IdScanFrameLogs
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import logging.Logger
import java.lang.reflect.Method
import java.util.Date

/**
 * Holds one capture session's frame buffer. The repository, IdScan settings, analyzer config and
 * IdCaptureKitAndroid are used only while a summary is built and sent.
 */
class IdCaptureFrameLogger(
    private val repository: IncodeWelcomeRepository,
    private val idScan: IdScan,
    private val analyzerConfig: DocumentAnalyzer.Config,
    private val idCaptureKitAndroid: IdCaptureKitAndroid,
) {
    /**
     * Wall-clock milliseconds of the last reset, sent as the summary's startedDate. It is stamped
     * on the very first frame, because lastDocumentType starts null and any type differs from it.
     */
    private var lastResetTime = 0L
    /**
     * Largest UTF-8 byte length of any frame's toString seen so far, used as the per-frame size
     * estimate. It only grows, and reset does not clear it.
     */
    private var frameCount = 0
    /**
     * Turns true once a frame has been dropped to stay under the size budget. It is cleared by
     * reset and reported as logsSent.
     */
    private var logSent = false
    /**
     * Starts null, so the first call always resets before the first frame is written.
     */
    private var lastDocumentType: com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType? =
        null

    /**
     * Kept in arrival order, so removeFirst discards the oldest frame.
     */
    private val frames = mutableListOf<IdScanFrameLogs.FramesData>()

    /**
     * Call once per analyzed frame. Resetting before writing keeps frames of different document
     * types out of one summary.
     */
    fun addFrameLogAndSendConditionally(
        documentType: com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType,
        captureInfo: CaptureInfo,
        analysisEvent: DocumentAnalysisEvent,
        isBestFrame: Boolean,
    ) {
        if (documentType != lastDocumentType) {
            lastDocumentType = documentType
            reset()
        }

        writeFrameLog(
            IdScanFrameLogs.FramesData(
                now(),
                documentType.name,
                captureInfo.brightness,
                captureInfo.cls,
                captureInfo.quad,
                captureInfo.blur,
                captureInfo.glare,
                captureInfo.side?.name,
                captureInfo.score,
                captureInfo.detectionWidth,
                captureInfo.minDetectionWidth,
                captureInfo.maxDetectionWidth,
                analysisEvent.describe(),
                isBestFrame,
                captureInfo.isVertical?.toBooleanValue(),
                captureInfo.frontScore,
                captureInfo.backScore,
                captureInfo.idScore,
                captureInfo.passportScore,
                captureInfo.idType,
            )
        )

        // Only a capture candidate triggers a send, and its score must be non-null or `!!` throws
        // NullPointerException. The buffer is not cleared after sending, so a later candidate of
        // the same type sends all frames again.
        if (analysisEvent is DocumentAnalysisEvent.CaptureCandidateGenerated)
            sendFrameSummary(analysisEvent.captureInfo.score!!.toFloat(), documentType)
    }

    /**
     * Starts a new collection window by stamping the start time, clearing the dropped-frame flag
     * and emptying the buffer. frameCount is left as is.
     */
    fun reset() {
        flowStepB = (flowStepA + 41) % 128
        lastResetTime = now()
        logSent = false
        frames.clear()
        val step = flowStepB + 93
        flowStepA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun writeFrameLog(frameData: IdScanFrameLogs.FramesData) {
        // Measures the frame's text form. For example, a frame whose toString is 900 UTF-8 bytes
        // raises frameCount to 900 if it was lower.
        val frameLength = frameData.toString().toByteArray().size
        if (frameCount < frameLength) {
            flowStepA = (flowStepB + 19) % 128
            val step = flowStepA
            frameCount = frameLength
            flowStepB = (step + 63) % 128
        }

        // The budget is an estimate, not a real total. With frameCount 1024, a buffer of 50 frames
        // gives 51200, which reaches MAX_FRAME_DATA_SIZE. The oldest frame is dropped and the new
        // one is added, so the buffer holds at most 50 frames.
        if (frames.size * frameCount >= MAX_FRAME_DATA_SIZE) {
            flowStepA = (flowStepB + 107) % 128
            frames.removeFirst()
            logSent = true
        }
        // These values are taken after trimming and before the new frame is added, so the logged
        // size leaves out the current frame.
        val size = frames.size
        val totalSize = frames.size * frameCount
        val truncated = logSent
        // Builds a debug line from four run-time-decoded text pieces interleaved with the frame
        // count, the estimated total bytes and the dropped-frame flag. trimMargin then strips any
        // leading margin.
        val builder = StringBuilder(166)
        val prefixSeed = ExpandableListView.getPackedPositionType(0L) + 27737
        val prefixOut = arrayOfNulls<Any>(1)
        decodeLongs("", prefixSeed, prefixOut)
        builder.append((prefixOut[0] as String).intern()).append(size)
        val sizeOut = arrayOfNulls<Any>(1)
        decodeChars("", intArrayOf(), false, sizeOut)
        builder.append((sizeOut[0] as String).intern()).append(totalSize)
        val sentOut = arrayOfNulls<Any>(1)
        decodeChars("", intArrayOf(), false, sentOut)
        builder.append((sentOut[0] as String).intern()).append(truncated)
        val suffixSeed = 56333 - View.MeasureSpec.getSize(0)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeLongs("", suffixSeed, suffixOut)
        Logger.d(builder.append((suffixOut[0] as String).intern()).toString().trimMargin())
        // The frame is appended only after the budget check, so the check never counts it.
        frames.add(frameData)
    }

    /**
     * Packs the buffered frames, timing, capture settings and analyzer thresholds into
     * IdScanFrameLogs JSON and sends it as one event.
     */
    private fun sendFrameSummary(
        captureScore: Float,
        documentType: com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
    ) {
        flowStepA = (flowStepB + 35) % 128
        // Picks a decoded label for minimumCaptureScore. FRONT_ID and PASSPORT share one label,
        // BACK_ID has its own, and every other type gets null.
        val captureScoreString = when (documentType) {
            com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType.FRONT_ID,
            com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType.PASSPORT -> {
                val seed = TextUtils.indexOf("", '0', 0) + 23994
                val out = arrayOfNulls<Any>(1)
                decodeLongs("", seed, out)
                (out[0] as String).intern()
            }
            com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType.BACK_ID -> {
                val seed = 32051 - KeyEvent.keyCodeFromString("")
                val out = arrayOfNulls<Any>(1)
                decodeLongs("", seed, out)
                val text = (out[0] as String).intern()
                flowStepA = (flowStepB + 21) % 128
                text
            }
            else -> null
        }
        // Spans from the last reset to now. The candidate's score goes into the timeout field, and
        // skipBackDocument comes from isGlareSkipped. The live frames list is passed in as is.
        val logs = IdScanFrameLogs(
            modelVersion = IdCaptureKitUtils.getModelVersion(idCaptureKitAndroid),
            startedDate = lastResetTime,
            finishedDate = now(),
            allowBackSideFirst = idScan.isEnabledBackShownAsFrontCheck(),
            fallbackToManualCapture = idScan.isEnabledBackShownAsFrontCheck(),
            timeout = captureScore,
            logsSent = logSent,
            skipBackDocument = isGlareSkipped(documentType),
            autocaptureThreshold = IdScanFrameLogs.Thresholds(
                minimumCaptureScore = captureScoreString,
                lightMinThreshold = analyzerConfig.lightMinThreshold,
                blurThreshold = analyzerConfig.blurThreshold,
                classificationThreshold = analyzerConfig.classificationThreshold,
                glareThreshold = analyzerConfig.glareThreshold,
                sideThreshold = analyzerConfig.sideThreshold,
                iouThreshold = analyzerConfig.iouThreshold,
            ),
            frames = frames,
        ).toJson()
        // The event name is decoded at run time. The JSON is sent under the EventValues.LOGS key
        // for Modules.ID.
        val eventOut = arrayOfNulls<Any>(1)
        decodeChars("", intArrayOf(), false, eventOut)
        EventUtils.supportSendEvent(
            repository,
            (eventOut[0] as String).intern(),
            Modules.ID,
            mapOf(
                EventValues.LOGS.value to logs
            )
        )
    }

    /**
     * Returns true only for BACK_ID when the repository's isSkipGlareBackId flag is set. Any other
     * type returns false without reading the flag.
     */
    private fun isGlareSkipped(type: com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType): Boolean {
        if (type == com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType.BACK_ID) {
            val step = flowStepB + 37
            flowStepA = step % 128
            if (step % 2 != 0) {
                repository.isSkipGlareBackId
                throw NullPointerException()
            }
            if (repository.isSkipGlareBackId) {
                flowStepB = (flowStepA + 27) % 128
                return true
            }
        }
        return false
    }

    /**
     * Holds decoding tables, keys and counters shared by every instance of the logger.
     */
    private companion object {
        /**
         * A budget of 51200 bytes, compared against buffered frame count times the largest
         * single-frame size.
         */
        const val MAX_FRAME_DATA_SIZE = 50 * 1024

        /**
         * Byte table read by decodeMethodName when it has characters to build.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source characters for decodeChars. Each character is passed through a reflected helper
         * before a slice of them is taken.
         */
        private var charTable: CharArray? = null
        /**
         * Combined by XOR with a fixed constant in decodeLongs.
         */
        private var longKey = 0L
        private var decodeStepA = 0
        private var decodeStepB = 0
        private var flowStepA = 0
        private var flowStepB = 0

        /**
         * Runs once, when the companion is first used, so the tables and keys are set before any
         * decode call.
         */
        init {
            initNameTable()
            decodeStepA = 0
            decodeStepB = 1
            flowStepA = 0
            flowStepB = 1
            initDecoderKeys()
            flowStepB = (flowStepA + 43) % 128
        }

        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 81
        }

        private fun initDecoderKeys() {
            charTable = charArrayOf()
            longKey = -5807185297131800607L
        }

        /**
         * Returns the current wall-clock time in milliseconds since the epoch.
         */
        private fun now(): Long {
            val time = Date().time
            val step = flowStepA + 43
            flowStepB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return time
        }

        /**
         * Maps an analysis event to the text stored in the frame record. An abort event yields its
         * own description, a capture candidate yields a fixed decoded label, and any other event
         * yields null.
         */
        private fun DocumentAnalysisEvent.describe(): String? {
            if (this is DocumentAnalysisEvent.AnalysisAbortEvent) {
                flowStepB = (flowStepA + 121) % 128
                return description
            }
            if (this is DocumentAnalysisEvent.CaptureCandidateGenerated) {
                val out = arrayOfNulls<Any>(1)
                decodeChars("", intArrayOf(), false, out)
                val text = (out[0] as String).intern()
                flowStepA = (flowStepB + 79) % 128
                return text
            }
            val step = flowStepA + 95
            flowStepB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        // Builds the name of a reflectively looked-up decoder method from the name table.
        private fun decodeMethodName(offset: Short, count: Short, seed: Int): String {
            // The output holds count × 4 + 1 bytes. It starts from seed + 105 and subtracts
            // successive table bytes from the running value. With count 0, the loop writes one
            // byte and returns a one-character string without reading the table.
            var value = seed + 105
            val table = nameTable
            val last = count * 4
            var position = 4 - offset * 4
            val result = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                val next = position + 1
                value = -position + last
                position = next
                index = -1
            }
            // The index is checked only after writing, so the byte at position `last` is always
            // written before returning.
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val b = table!![position]
                position++
                value = -b + value
            }
        }

        // Decodes an obfuscated string from the char table into out[0].
        private fun decodeChars(source: String?, key: IntArray, reverse: Boolean, out: Array<Any?>) {
            // The result is assembled in stages: slice the mapped table, optionally transform each
            // character against the previous one, rotate, reverse, then lower each code by the
            // shift.
            var bytes: ByteArray? = null
            if (source != null) {
                decodeStepA = (decodeStepB + 109) % 128
                bytes = source.toByteArray(charset(""))
            }
            val cursor = CharDecodeCursor()
            // The key holds four ints in a fixed order: offset into the table, slice length,
            // shift, and rotation.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            // Builds a mapped copy of the whole table, one reflective call per character, leaving
            // charTable itself unchanged.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val args = arrayOf<Any?>(table[index].code)
                    mapped[index] = try {
                        // Each helper method is looked up once by reflection and stored in
                        // CommonConfigBuilder.methodCache under a fixed int key. Later calls reuse
                        // the cached Method.
                        var method = CommonConfigBuilder.methodCache[-988135443]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = CommonConfigBuilder.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 79,
                                (11005 - Color.blue(0)).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1579
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 6), Int::class.java)
                            CommonConfigBuilder.methodCache[-988135443] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause of a reflection failure, such as the exception
                        // wrapped by InvocationTargetException, so callers see the helper's own
                        // exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Copies `length` characters starting at `offset`. An offset + length beyond the table
            // throws from System.arraycopy.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // When source bytes are given, each byte decides how the character at its position is
            // transformed.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                decodeStepB = (decodeStepA + 3) % 128
                var previous = '\u0000'
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        decodeStepA = (decodeStepB + 95) % 128
                        chars = decoded
                        break
                    }
                    decodeStepB = (decodeStepA + 43) % 128
                    // A byte equal to 1 selects one helper and any other value selects a second
                    // one. Both receive the current character and the previous decoded one, so
                    // each output depends on the one before it.
                    if (bytes[position].toInt() == 1) {
                        val args = arrayOf<Any?>(chars[position].code, previous.code)
                        decoded[position] = try {
                            var method = CommonConfigBuilder.methodCache[-1513621233]
                            if (method == null) {
                                method = (CommonConfigBuilder.loadClass(
                                    74 - KeyEvent.getDeadChar(0, 0),
                                    (31013 - AndroidCharacter.getMirror('0').code).toChar(),
                                    370 - ImageFormat.getBitsPerPixel(0)
                                ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                                CommonConfigBuilder.methodCache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val args = arrayOf<Any?>(chars[position].code, previous.code)
                        decoded[position] = try {
                            var method = CommonConfigBuilder.methodCache[-152933715]
                            if (method == null) {
                                val width = View.resolveSizeAndState(0, 0, 0) + 39
                                val minVolume = AudioTrack.getMinVolume()
                                val type = CommonConfigBuilder.loadClass(
                                    width,
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17520).toChar(),
                                    1993 - (android.os.Process.myTid() shr 22)
                                ) as Class<*>
                                method = type.getMethod(decodeMethodName(0, 0, 2), Int::class.java, Int::class.java)
                                CommonConfigBuilder.methodCache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The just-decoded character feeds the next position. The cursor is advanced
                    // by a reflected helper, not incremented in place.
                    previous = decoded[cursor.index]
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    try {
                        var method = CommonConfigBuilder.methodCache[656832001]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                TextUtils.getCapsMode("", 0, 0) + 43,
                                (48504 - (android.os.Process.myPid() shr 22)).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 2072
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 5), Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache[656832001] = method
                        }
                        (method as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // A positive rotation moves characters to new positions. The branch taken depends on
            // the parity of the shared counter.
            var index = 0
            if (rotation > 0) {
                val step = decodeStepA + 113
                decodeStepB = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length / rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, length % rotation)
                } else {
                    // Left rotation by `rotation`. For example, "abcde" with rotation 2 becomes
                    // "cdeab".
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Reverses the characters in place order, for example "abc" becomes "cba".
            if (reverse) {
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
            // A positive shift lowers character codes across the slice.
            if (shift > 0) {
                decodeStepB = (decodeStepA + 41) % 128
                outer@ while (true) {
                    cursor.index = 0
                    while (true) {
                        var position = cursor.index
                        if (position >= length) {
                            break@outer
                        }
                        val step = decodeStepA + 99
                        decodeStepB = step % 128
                        if (step % 2 == 0) {
                            chars[position] = (chars[position].code shr key[3]).toChar()
                            break
                        }
                        // Lowers each code by key[2], for example 'd' with shift 3 becomes 'a'.
                        chars[position] = (chars[position].code - key[2]).toChar()
                        position++
                        cursor.index = position
                    }
                }
            }
            // The result is handed back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Decodes an obfuscated string with the long key into out[0].
        private fun decodeLongs(source: String?, seed: Int, out: Array<Any?>) {
            // Two passes over the input. The first turns each character into a Long through a
            // reflected helper that also updates LongDecodeState. The second narrows each Long to
            // a character.
            val step = decodeStepA + 121
            decodeStepB = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val chars = source?.toCharArray()
            val state = LongDecodeState()
            state.key = seed
            // A null source throws NullPointerException here. An empty source leaves an empty
            // string in out[0].
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= chars.size) {
                    break
                }
                // The helper receives the character code and the shared state, whose key starts as
                // `seed`.
                val args = arrayOf<Any?>(chars[position].code, state, state)
                val methodCache = CommonConfigBuilder.methodCache
                val value = try {
                    var method = methodCache[-889751658]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadClass(
                            70 - TextUtils.lastIndexOf("", '0'),
                            Color.blue(0).toChar(),
                            Color.alpha(0)
                        ) as Class<*>).getMethod("", Int::class.java, Any::class.java, Any::class.java)
                        methodCache[-889751658] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XORs with longKey and the constant combined, so both values must match those
                // used to produce the input.
                values[position] = value xor (longKey xor 0x7924f04176545a52L)
                // A reflected helper advances state.index. The loop relies on it to reach the end
                // of the input.
                val advanceArgs = arrayOf<Any?>(state, state)
                try {
                    var method = methodCache[-693219838]
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 87,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 956
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The index is rewound so the second pass walks the same positions from zero.
            val result = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= chars.size) {
                    out[0] = String(result)
                    return
                }
                decodeStepA = (decodeStepB + 9) % 128
                // toInt().toChar() keeps only the low 16 bits of each value.
                result[position] = values[position].toInt().toChar()
                val advanceArgs = arrayOf<Any?>(state, state)
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    // Uses the same cache key as the first pass, so the Method is normally already
                    // cached here.
                    var method = methodCache[-693219838]
                    if (method == null) {
                        val gid = 86 - android.os.Process.getGidForName("")
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.loadClass(
                            gid,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            Color.blue(0) + 955
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeStepB = (decodeStepA + 71) % 128
            }
        }
    }
}
