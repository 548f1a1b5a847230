package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

private const val KEY_MASK = 0x8c09094e0b97869L

private val stringKeyBytes: ByteArray? = byteArrayOf()

private var stringKeyOffset = 112
private var shortKeys: ShortArray? = null

private var tempIndexA: Int = 0
private var tempIndexB: Int = 1
private var tempIndexC: Int = 0
private var tempIndexD: Int = 1

private var keyA: Int = 1179763345
private var keyB: Int = -524716000
private var keyC: Int = -2012771754

private var byteKeys: ByteArray? = byteArrayOf()


private fun decryptString(base: Int, offset: Short, length: Int): String {
    var pointer = (offset * 2) + 4
    var value = 122 - base
    val size = length * 4

    val originArray = stringKeyBytes
    val result = ByteArray(size + 1)
    var index: Int
    if (originArray == null) {
        index = 0
        value = pointer + -size
        pointer++
    } else {
        index = 0
    }

    while (true) {
        result[index] = value.toByte()
        if (index == size) {
            return String(result, Charsets.ISO_8859_1)
        }

        val delta = originArray!![pointer]
        index++
        value += -delta
        pointer++
    }
}

fun HBRecorder.resolveCodecString(): String {
    val codecInfos: Array<MediaCodecInfo> = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
    val numCodecs = codecInfos.size
    tempIndexD = (tempIndexC + 101) % 128

    for (i in 0 until numCodecs) {
        val name = codecInfos[i].name

        val seed = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1757344273
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val mask = (degrees.compareTo(0.0) - 98).toByte()
        val shift = KeyEvent.normalizeMetaState(0).toShort()
        val lengthKey = -60 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val indexKey = 1494697224 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeInto(seed, mask, shift, lengthKey, indexKey, decoded)

        if (name.contains((decoded[0] as String).intern(), true)) {
            val counter = tempIndexD + 41
            tempIndexC = counter % 128
            if (counter % 2 != 0) {
                val seedOdd = -1757344247 / ExpandableListView.getPackedPositionType(1L)
                val maskOdd = (ExpandableListView.getPackedPositionChild(1L) + 81).toByte()
                val shiftOdd = View.getDefaultSize(0, 1).toShort()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val lengthKeyOdd = zoomControlsTimeout.compareTo(1L) * 41
                val indexKeyOdd = 1494697236 / Color.green(0)
                val result = arrayOfNulls<Any>(1)
                decodeInto(seedOdd, maskOdd, shiftOdd, lengthKeyOdd, indexKeyOdd, result)
                return (result[0] as String).intern()
            }

            val matchSeed = ExpandableListView.getPackedPositionType(0L) - 1757344247
            val matchMask = (-7 - ExpandableListView.getPackedPositionChild(0L)).toByte()
            val matchShift = View.getDefaultSize(0, 0).toShort()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val matchLengthKey = zoomControlsTimeout.compareTo(0L) - 70
            val matchIndexKey = 1494697236 - Color.green(0)
            val result = arrayOfNulls<Any>(1)
            decodeInto(matchSeed, matchMask, matchShift, matchLengthKey, matchIndexKey, result)
            return (result[0] as String).intern()
        }
    }

    val seed = -1757344251 - TextUtils.indexOf("", "")
    val mask = (-110 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte()
    val shift = (ViewConfiguration.getFadingEdgeLength() shr 16).toShort()
    val lengthKey = AudioTrack.getMaxVolume().compareTo(0.0f) - 67
    val indexKey = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1494697240
    val result = arrayOfNulls<Any>(1)
    decodeInto(seed, mask, shift, lengthKey, indexKey, result)
    return (result[0] as String).intern()
}

// Decodes an obfuscated string into out[0]; failures of the reflective helpers rethrow their cause.
private fun decodeInto(mixSeed: Int, xorMask: Byte, offset: Short, lengthKey: Int, indexKey: Int, out: Array<Any?>) {
    val state = DecodeState()
    val sb = StringBuilder()
    val P = keyB
    val classInt = Int::class.javaPrimitiveType!!

    var b2: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = P
        args[0] = lengthKey
        val methodCache = CommonConfigBuilder.methodCache
        var boolInt = methodCache[-1293342587]
        if (boolInt == null) {
            val clazz = CommonConfigBuilder.loadClass(
                TextUtils.indexOf("", '0') + 40,
                (17520 - View.getDefaultSize(0, 0)).toChar(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1992
            ) as Class<*>
            val zero: Byte = 0
            boolInt = clazz.getMethod(decryptString(55, zero.toShort(), zero.toInt()), classInt, classInt)
            methodCache[-1293342587] = boolInt
        }
        (boolInt as Method).invoke(null, *args) as Int
    } catch (fallThrough: Throwable) {
        throw fallThrough.cause ?: fallThrough
    }

    val b3 = if (b2 == -1) 1 else 0

    if (b3 != 0) {
        var bytes = byteKeys
        if (bytes != null) {
            val byteArray = ByteArray(bytes.size)
            for (index in 0 until bytes.size) {
                val key = bytes[index]
                byteArray[index] = try {
                    val args = arrayOf<Any?>(key.toInt())
                    val methodCache = CommonConfigBuilder.methodCache
                    var boolByte = methodCache[-987807742]
                    if (boolByte == null) {
                        val clazz = CommonConfigBuilder.loadClass(
                            79 - View.resolveSize(0, 0),
                            (TextUtils.getCapsMode("", 0, 0) + 11005).toChar(),
                            1579 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        boolByte = clazz.getMethod(decryptString(zero.toInt(), zero.toShort(), zero.toInt()), classInt)
                        methodCache[-987807742] = boolByte
                    }
                    (boolByte as Method).invoke(null, *args) as Byte
                } catch (fallThrough: Throwable) {
                    throw fallThrough.cause ?: fallThrough
                }
            }
            bytes = byteArray
        }

        if (bytes != null) {
            val currentKeys = byteKeys
            val indexMask = keyA
            val keyIndex: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = indexMask
                args[0] = indexKey
                val methodCache = CommonConfigBuilder.methodCache
                var boolInt = methodCache[-1293342587]
                if (boolInt == null) {
                    val clazz = CommonConfigBuilder.loadClass(
                        AndroidCharacter.getMirror('0').code - 9,
                        (17519 - Process.getGidForName("")).toChar(),
                        1992 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val zero: Byte = 0
                    boolInt = clazz.getMethod(decryptString(55, zero.toShort(), zero.toInt()), classInt, classInt)
                    methodCache[-1293342587] = boolInt
                }
                (boolInt as Method).invoke(null, *args) as Int
            } catch (fallThrough: Throwable) {
                throw fallThrough.cause ?: fallThrough
            }
            b2 = ((currentKeys!![keyIndex].toLong() xor KEY_MASK).toInt().toByte()
                    + (keyB.toLong() xor KEY_MASK).toInt()).toByte().toInt()
            tempIndexB = (tempIndexA + 91) % 128
        } else {
            b2 = ((shortKeys!![indexKey + (keyA.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort()
                    + (keyB.toLong() xor KEY_MASK).toInt()).toShort().toInt()
        }
    }

    if (b2 > 0) {
        state.pos = indexKey + b2 - 2 + (keyA.toLong() xor KEY_MASK).toInt() + b3
        val builderSeed = keyC
        val appended: Any? = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = sb
            args[2] = builderSeed
            args[1] = mixSeed
            args[0] = state
            val methodCache = CommonConfigBuilder.methodCache
            var appendMethod = methodCache[1823500468]
            if (appendMethod == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val clazz = CommonConfigBuilder.loadClass(
                    33 - zoomControlsTimeout.compareTo(0L),
                    Color.alpha(0).toChar(),
                    2157 - (Process.myTid() shr 22)
                ) as Class<*>
                val zero: Byte = 0
                appendMethod = clazz.getMethod(
                    decryptString(51, zero.toShort(), zero.toInt()),
                    Any::class.java, classInt, classInt, Any::class.java
                )
                methodCache[1823500468] = appendMethod
            }
            (appendMethod as Method).invoke(null, *args)
        } catch (fallThrough: Throwable) {
            throw fallThrough.cause ?: fallThrough
        }
        (appended as StringBuilder).append(state.ch)
        state.last = state.ch

        var keys = byteKeys
        if (keys != null) {
            val unmasked = ByteArray(keys.size)
            for (index in 0 until keys.size) {
                unmasked[index] = (keys[index].toLong() xor KEY_MASK).toInt().toByte()
            }
            keys = unmasked
        }

        var count: Int
        val byteMode: Int
        if (keys != null) {
            tempIndexA = (tempIndexB + 7) % 128
            count = 1
            byteMode = 1
        } else {
            count = 1
            byteMode = 0
        }

        while (true) {
            state.count = count
            if (state.count >= b2) {
                break
            }
            tempIndexB = (tempIndexA + 119) % 128

            if (byteMode != 0) {
                val byteValue = (byteKeys!![state.pos--].toLong() xor KEY_MASK).toInt().toByte()
                state.ch = (state.last.code + ((byteValue + offset).toByte().toInt() xor xorMask.toInt())).toChar()
            } else {
                val shortValue = (shortKeys!![state.pos--].toLong() xor KEY_MASK).toInt().toShort()
                state.ch = (state.last.code + ((shortValue + offset).toShort().toInt() xor xorMask.toInt())).toChar()
            }

            sb.append(state.ch)
            state.last = state.ch
            count = state.count + 1
        }
    }

    out[0] = sb.toString()
}
