/*
 * Estimates how many megabytes of bundled model files a verification flow needs and throws
 * InsufficientDiskSpaceException when that exceeds the free space in the app's files directory.
 * checkStorage packs its arguments into an array for checkDiskSpace. checkDiskSpace asks
 * hasCaptureModule and hasSelfieOrVideo which raw resources to size through FileUtils.fileSizeMb,
 * then reads free and total space through StatFs. Log text comes from resolveString, which reads
 * charTable and calls methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache. Integer counters stateA to stateD, each kept in 0..127, are
 * shared by the whole object, and in several methods their parity picks which branch runs.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.internal.StabilityInferred

import com.telrofen.core_light.R
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.LoopCounter
import com.telrofen.welcome_sdk.commons.exceptions.InsufficientDiskSpaceException
import com.telrofen.welcome_sdk.modules.Modules

import java.io.File
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic
import kotlin.math.sign

import logging.Logger

@StabilityInferred(parameters = 0)
object StorageUtils {

    /**
     * Written by initDecodeBytes and read by decodeString and resolveString; resolveString reads
     * element 1 as the seed for each method name it looks up.
     */
    private var decodeBytes: ByteArray? = null
    private var decodeSeed: Int = 0
    private lateinit var charTable: CharArray
    private var seedLong: Long = 0L
    /**
     * Each counter is reassigned as (another counter + constant) % 128, so any call changes which
     * parity-selected branch a later call in this object takes.
     */
    private var stateA: Int
    private var stateB: Int
    private var stateC: Int
    private var stateD: Int

    /**
     * initDecodeBytes and initCharTable must both run here, before any resolveString call reads
     * decodeBytes, charTable or seedLong.
     */
    init {
        initDecodeBytes()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initCharTable()
        // stateD was just set to 1, so counter is 66 and stateC becomes 66; 66 is even, so the
        // branch below is skipped.
        val counter = stateD + 65
        stateC = counter % 128
        if (counter % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO") val dummyInt = 7 / 0
        }
    }

    /**
     * Checks whether available disk space is sufficient for the current flow config.
     * Throws InsufficientDiskSpaceException if not enough space available.
     */
    @JvmStatic
    @Throws(InsufficientDiskSpaceException::class)
    fun checkStorage(
        context: Context,
        config: FlowConfig,
        isLivenessEnabled: Boolean,
        isDeduplicationEnabled: Boolean
    ) {
        // checkDiskSpace reads the array back by position, so the order here (context, config,
        // liveness flag, deduplication flag) must match its casts.
        checkDiskSpace(arrayOf<Any?>(context, config, isLivenessEnabled, isDeduplicationEnabled), 1447066155, -1447066155, System.currentTimeMillis().toInt())
    }

    /**
     * Adds up the model sizes the flow needs and throws if they exceed the free space.
     */
    @JvmStatic
    fun checkDiskSpace(args: Array<Any?>, token: Int, negatedToken: Int, timestamp: Int): Any? {
        // A shorter array or an element of the wrong type fails here with
        // ArrayIndexOutOfBoundsException or ClassCastException before any sizing happens.
        val context = args[0] as Context
        val config = args[1] as FlowConfig
        val isLivenessEnabled = args[2] as Boolean
        val isDeduplicationEnabled = args[3] as Boolean
        val noCaptureModule = !hasCaptureModule(config)
        // A 10 MB base is counted for every flow, even one that needs no model files.
        var requiredMb = 10.0
        // Flows with ID, document capture or video onboarding also count the ID segmentation
        // model.
        if (!noCaptureModule) {
            val counter = stateD + 125
            stateC = counter % 128
            requiredMb = if (counter % 2 != 0) {
                10.0 - FileUtils.fileSizeMb(context, R.raw.id_segmentation_v3_1_0_f16)
            } else {
                // Example: a 6.5 MB segmentation model gives 16.5 MB required.
                FileUtils.fileSizeMb(context, R.raw.id_segmentation_v3_1_0_f16) + 10.0
            }
        }
        // Selfie and video onboarding flows add the face attribute model and the face detector
        // model.
        if (hasSelfieOrVideo(config)) {
            requiredMb = requiredMb + FileUtils.fileSizeMb(context, R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0) +
                FileUtils.fileSizeMb(context, R.raw.selfie_facedetector_bf_3x3_angles)
            if (isLivenessEnabled) {
                val counter = stateC + 61
                stateD = counter % 128
                if (counter % 2 == 0) {
                    requiredMb /= FileUtils.fileSizeMb(context, com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized)
                } else {
                    // With liveness enabled, the liveness detection model size is added on this
                    // branch.
                    requiredMb += FileUtils.fileSizeMb(context, com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized)
                }
            }
            // The face recognition model is counted only inside the selfie/video block, so
            // deduplication on a flow without either module adds nothing.
            if (isDeduplicationEnabled) {
                requiredMb += FileUtils.fileSizeMb(context, com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2)
            }
        }
        // Both values are whole megabytes from integer division in filesDirSize and
        // totalStorageMb, widened to Double for the comparison.
        val availableMb = filesDirSize(context).toDouble()
        val totalMb = totalStorageMb().toDouble()
        // The debug line is three resolved text segments, followed in turn by the available,
        // required and total figures.
        val builder = StringBuilder(148)
        builder.append(
            resolveString(
                (KeyEvent.keyCodeFromString("") + 18251).toChar(),
                Color.argb(0, 0, 0, 0) + 24,
                (android.os.Process.myTid() shr 22) + 29
            ).intern()
        ).append(availableMb)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        builder.append(
            resolveString(
                (globalActionKeyTimeout.sign + 12217).toChar(),
                53 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                22 - TextUtils.lastIndexOf("", '0', 0, 0)
            ).intern()
        ).append(requiredMb)
        val maxVolume = AudioTrack.getMaxVolume()
        builder.append(
            resolveString(
                (2259 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 76,
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26
            ).intern()
        ).append(totalMb)
        Logger.d(builder.toString())
        // The comparison is strict, so required space equal to the free space passes. Example:
        // 42.5 MB required against 40 MB free throws, carrying 40.0, 42.5 and the total.
        if (requiredMb > availableMb) {
            throw InsufficientDiskSpaceException(availableMb, requiredMb, totalMb)
        }
        // The Any? return type carries no result; a normal return means the space check passed.
        return null
    }

    /**
     * Returns true when the config contains ID, DOCUMENT_CAPTURE or VIDEO_ONBOARDING, on the paths
     * that reach a return, and moves stateC and stateD along the way.
     */
    private fun hasCaptureModule(config: FlowConfig): Boolean {
        val counter = stateD + 1
        stateC = counter % 128
        if (counter % 2 != 0) {
            val contains = config.contains(Modules.ID)
            @Suppress("DIVISION_BY_ZERO") val dummyInt = 1 / 0
            if (contains) {
                return true
            }
        } else if (config.contains(Modules.ID)) {
            return true
        }
        val next = stateC + 29
        stateD = next % 128
        if (next % 2 == 0) {
            config.contains(Modules.DOCUMENT_CAPTURE)
            throw NullPointerException()
        }
        // The result is false only when none of ID, DOCUMENT_CAPTURE and VIDEO_ONBOARDING is
        // present.
        if (!config.contains(Modules.DOCUMENT_CAPTURE) && !config.contains(Modules.VIDEO_ONBOARDING)) {
            stateD = (stateC + 51) % 128
            return false
        }
        return true
    }

    /**
     * Returns true when SELFIE or VIDEO_ONBOARDING is in the config, on the paths that reach a
     * return, and updates stateD each time it runs.
     */
    private fun hasSelfieOrVideo(config: FlowConfig): Boolean {
        val counter = stateC + 59
        stateD = counter % 128
        val hasSelfie = if (counter % 2 == 0) {
            val contains = config.contains(Modules.SELFIE)
            @Suppress("DIVISION_BY_ZERO") val dummyInt = 5 / 0
            contains
        } else {
            config.contains(Modules.SELFIE)
        }
        // Without either module the method returns false before the second counter step.
        if (!hasSelfie && !config.contains(Modules.VIDEO_ONBOARDING)) {
            return false
        }
        val next = stateC + 101
        stateD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Returns total storage in MB for the data partition.
     */
    private fun totalStorageMb(): Long {
        // Sizes the whole data partition, not the files directory. Example: 15,000,000 blocks ×
        // 4096 bytes = 61,440,000,000 bytes, divided by 1,048,576 gives 58,593 MB with the
        // fraction dropped.
        return StatFs(Environment.getDataDirectory().path).let { stat ->
            stat.blockCountLong * stat.blockSizeLong / (1024L * 1024L)
        }.also { stateC = (stateD + 41) % 128 }
    }

    /**
     * Returns the free space in MB of the app's files directory.
     */
    private fun filesDirSize(context: Context): Long {
        // Free space comes from availableMb on context.filesDir, and the value is logged before it
        // is returned.
        val counter = stateC + 11
        stateD = counter % 128
        val filesDir: File?
        if (counter % 2 == 0) {
            filesDir = context.filesDir
            // When filesDir is null, StatFs is not queried and a fixed 1 or 0, chosen by counter
            // parity, is returned; checkDiskSpace then compares the required size against that
            // figure.
            if (filesDir == null) {
                stateC = (stateD + 103) % 128
                return 1L
            }
        } else {
            filesDir = context.filesDir
            if (filesDir == null) {
                stateC = (stateD + 103) % 128
                return 0L
            }
        }
        val dirSpace = availableMb(filesDir)
        // Logs the free-space figure after a resolved text prefix.
        Logger.d(
            StringBuilder(44).append(
                resolveString(
                    (41530 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                    -16777216 - Color.rgb(0, 0, 0),
                    24 - KeyEvent.keyCodeFromString("")
                ).intern()
            ).append(dirSpace).toString()
        )
        val result = dirSpace
        stateC = (stateD + 103) % 128
        return result
    }

    /**
     * availableBlocksLong counts only the blocks open to applications. Example: 4096 × 2,560,000 =
     * 10,485,760,000 bytes, or 10,000 MB.
     */
    private fun availableMb(file: File): Long {
        return StatFs(file.path).let { stat ->
            stat.blockSizeLong * stat.availableBlocksLong / (1024L * 1024L)
        }.also {
            val counter = stateD + 91
            stateC = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Sets decodeBytes and decodeSeed; the init block calls it before initCharTable.
     */
    @JvmStatic
    fun initDecodeBytes() {
        decodeBytes = byteArrayOf()
        decodeSeed = 91
    }

    /**
     * Fills result one byte at a time. The first byte is start + 97, and each later byte subtracts
     * the next decodeBytes entry, read from index offset + 5 onward, from the previous value. The
     * loop ends when position equals 0 − 2 × length.
     */
    private fun decodeString(offset: Short, length: Byte, start: Short): String {
        val doubled = length * 2
        val bytes = decodeBytes
        var index = offset + 4
        var value = start + 97
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        // With no table, the start value is shifted by the read index instead; the loop still
        // reads bytes with a non-null assertion.
        if (bytes == null) {
            value = -index + value
        }
        var position = 0
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            position++
            index++
            value = -bytes!![index] + value
        }
    }

    /**
     * Sets charTable and seedLong, which resolveString reads. charTable is lateinit, so reading it
     * before this call throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    fun initCharTable() {
        charTable = charArrayOf()
        seedLong = 731769398268609196L
    }

    /**
     * Produces a string of length characters in two passes. The first pass turns each
     * charTable[offset + i] into a Long through two reflected methods, the second mixing in the
     * index, seedLong and key. The second pass keeps each Long as a Char.
     */
    private fun resolveString(key: Char, offset: Int, length: Int): String {
        try {
            val counter = LoopCounter()
            val codes = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                stateA = (stateB + 107) % 128
                val encoded = charTable[offset + index]
                // Each reflected Method is looked up once and stored in
                // CommonConfigBuilder.methodCache under a fixed integer key, so later calls skip
                // the class and name lookup.
                val methodCache = CommonConfigBuilder.methodCache
                var toCode = methodCache[276083759]
                if (toCode == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 48,
                        KeyEvent.keyCodeFromString("").toChar(),
                        2532 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>
                    // The method name is built by decodeString, seeded from decodeBytes[1].
                    val seedByte = decodeBytes!![1]
                    toCode = cls.getMethod(
                        decodeString((seedByte - 1).toByte().toShort(), seedByte, seedByte.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    methodCache[276083759] = toCode
                }
                val code = (toCode as Method).invoke(null, encoded.code) as Long
                var mix = methodCache[-408333954]
                if (mix == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = CommonConfigBuilder.resolveClass(
                        50 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        KeyEvent.keyCodeFromString("").toChar(),
                        packedPosition.sign + 3218
                    ) as Class<*>
                    val seedByte = decodeBytes!![1]
                    val name = decodeString((seedByte - 1).toByte().toShort(), seedByte, (seedByte + 2).toByte().toShort())
                    val longType = Long::class.javaPrimitiveType
                    mix = cls.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                    methodCache[-408333954] = mix
                }
                // Each code depends on its position and on key, so the same table slice gives
                // different text for a different index or key.
                codes[index] = (mix as Method).invoke(null, code, index.toLong(), seedLong, key.code) as Long
                var advance = methodCache[-889968282]
                if (advance == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = CommonConfigBuilder.resolveClass(
                        39 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (17521 - globalActionKeyTimeout.sign).toChar(),
                        1992 - MotionEvent.axisFromString("")
                    ) as Class<*>
                    val seedByte = decodeBytes!![1]
                    advance = cls.getMethod(
                        decodeString((seedByte - 1).toByte().toShort(), seedByte, (seedByte + 3).toByte().toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache[-889968282] = advance
                }
                (advance as Method).invoke(null, counter, counter)
                stateB = (stateA + 83) % 128
            }
            // The second pass restarts the shared counter at 0 and again advances it only through
            // the cached reflected method.
            val chars = CharArray(length)
            counter.index = 0
            stateB = (stateA + 95) % 128
            while (counter.index < length) {
                val index = counter.index
                val step = stateB + 11
                stateA = step % 128
                if (step % 2 != 0) {
                    chars[index] = codes[index].toInt().toChar()
                    val methodCache = CommonConfigBuilder.methodCache
                    var advance = methodCache[-889968282]
                    if (advance == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = CommonConfigBuilder.resolveClass(
                            (android.os.Process.myPid() shr 22) + 39,
                            (17519 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            elapsedRealtimeNanos.sign + 1992
                        ) as Class<*>
                        val seedByte = decodeBytes!![1]
                        advance = cls.getMethod(
                            decodeString((seedByte - 1).toByte().toShort(), seedByte, (seedByte + 3).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, counter, counter)
                    throw NullPointerException()
                }
                // toInt().toChar() keeps the low 16 bits of each Long as the character code.
                chars[index] = codes[index].toInt().toChar()
                val methodCache = CommonConfigBuilder.methodCache
                var advance = methodCache[-889968282]
                if (advance == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        39 - Color.blue(0),
                        (17568 - AndroidCharacter.getMirror('0').code).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1993
                    ) as Class<*>
                    val seedByte = decodeBytes!![1]
                    advance = cls.getMethod(
                        decodeString((seedByte - 1).toByte().toShort(), seedByte, (seedByte + 3).toByte().toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache[-889968282] = advance
                }
                (advance as Method).invoke(null, counter, counter)
            }
            return String(chars)
        } catch (e: Throwable) {
            // Reflective failures surface as their cause
            throw e.cause ?: e
        }
    }
}
