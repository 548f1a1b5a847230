/*
 * Decodes encoded literals at runtime and uses them to frame the recognition kit's version string.
 * getModelVersion calls decodeS, which rebuilds its text one char at a time using helper methods
 * found by reflection through CommonConfigBuilder and cached there by fixed ids. decodeName builds
 * some of those method names from encodedBytes. The init block runs initKeys before initEncoded,
 * so the key fields are set before any decoding.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import java.lang.reflect.Method

@Keep
object IdCaptureKitUtils {

    /**
     * Byte table that decodeName reads; initEncoded resets it to empty and the offset to 33.
     */
    private var encodedBytes = ByteArray(0)
    private var encodedOffset = 33

    /**
     * These three keys feed the final XOR in decodeS, each combined with the same 64-bit constant,
     * so changing any of them alters every decoded char.
     */
    private var keyInt = 0
    private var keyLong = 0L
    private var keyChar = 0.toChar()

    init {
        initKeys()
        initEncoded()
    }

    @JvmStatic
    fun initEncoded() {
        encodedBytes = byteArrayOf()
        encodedOffset = 33
    }

    @JvmStatic
    fun initKeys() {
        keyInt = -555293623
        keyLong = -8179987731143583371L
        keyChar = '\ue449'
    }

    @JvmStatic
    fun getModelVersion(recogKit: IdCaptureKitAndroid): String {
        // The result is prefix + raw version + suffix; prefix and suffix are decoded on every call
        // and interned, so equal results share one instance.
        val version = recogKit.version
        val prefix = decodeS(
            "",
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            (53983 - KeyEvent.keyCodeFromString("")).toChar(),
            "",
            ""
        ).intern()
        val suffix = decodeS(
            "",
            ViewConfiguration.getDoubleTapTimeout() shr 16,
            (10815 - MotionEvent.axisFromString("")).toChar(),
            "",
            ""
        ).intern()
        return "$prefix$version$suffix"
    }

    // Rebuilds a reflective method name from the encoded byte table.
    private fun decodeName(start: Int, offset: Int, seed: Int): String {
        // out holds 1 - 4*start bytes, so start must be 0 or negative; with start 0 the loop
        // writes only 117 - seed and stops before reading the table.
        val scaledStart = start * 4
        var source = 4 - offset * 3
        val bytes = encodedBytes
        val out = ByteArray(1 - scaledStart)
        val last = 0 - scaledStart
        var step = 117 - seed
        var current = step
        var position = 0
        // Each later byte is the previous one minus the next table byte, read from index 4 -
        // 3*offset onward; the loop ends once position reaches last, filling every slot.
        while (true) {
            out[position] = current.toByte()
            if (position == last) {
                break
            }
            position++
            step = bytes[source].toInt()
            source++
            current -= step
        }
        return String(out, Charsets.ISO_8859_1)
    }

    // Decodes an encoded literal; each step runs helpers that are looked up
    // reflectively and cached in CommonConfigBuilder.
    private fun decodeS(key: String, shift: Int, mask: Char, seed: String, data: String): String {
        val dataChars = data.toCharArray()
        val seedChars = seed.toCharArray()
        val keyChars = key.toCharArray()
        val state = DecryptState()
        // Works on copies so later writes never touch the inputs; the two tweaks below need a key
        // of at least three chars and a seed of at least one.
        val seedCopy = CharArray(seedChars.size)
        val keyCopy = CharArray(keyChars.size)
        System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
        seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
        keyCopy[2] = (keyCopy[2].code + shift).toChar()
        val output = CharArray(dataChars.size)
        state.index = 0
        // Each pass decodes one char, and passes must run in order because every pass rewrites
        // seedCopy and keyCopy at targetIndex.
        while (state.index < dataChars.size) {
            try {
                val methodCache = CommonConfigBuilder.methodCache
                // Each helper is looked up once per id and then reused from
                // CommonConfigBuilder.methodCache, so only the first decode pays for reflection.
                var first = methodCache[-741942535]
                if (first == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        44 - TextUtils.indexOf("", '0', 0, 0),
                        (4878 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3304
                    ) as Class<*>
                    first = type.getMethod(decodeName(0, 0, encodedBytes.size.toByte().toInt()), Any::class.java)
                    methodCache[-741942535] = first
                }
                // The first helper picks which key char to use and the second picks which seed and
                // key slot to overwrite; both are given only the shared state.
                val keyIndex = (first as Method).invoke(null, state) as Int

                var second = methodCache[-926250207]
                if (second == null) {
                    val typeId = KeyEvent.normalizeMetaState(0) + 79
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val type = CommonConfigBuilder.resolveClass(
                        typeId,
                        (complexToFloat.compareTo(0.0f) + 12796).toChar(),
                        elapsedCpuTime.compareTo(0L) + 875
                    ) as Class<*>
                    second = type.getMethod(decodeName(0, 0, 5), Any::class.java)
                    methodCache[-926250207] = second
                }
                val targetIndex = (second as Method).invoke(null, state) as Int

                // Seed chars are taken round-robin by index mod 4 and scaled by 32718, then passed
                // with the chosen key char and the state to the third helper.
                val mixedSeed = seedCopy[state.index % 4].code * 32718
                val keyValue = keyCopy[keyIndex]
                val intType = Int::class.javaPrimitiveType
                var third = methodCache[-1287371856]
                if (third == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val typeId = 78 - globalActionKeyTimeout.compareTo(0L)
                    val typeChar = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    third = (CommonConfigBuilder.resolveClass(
                        typeId,
                        typeChar,
                        zoomControlsTimeout.compareTo(0L) + 3798
                    ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                    methodCache[-1287371856] = third
                }
                (third as Method).invoke(null, state, mixedSeed, keyValue.code)

                val mixedTarget = seedCopy[targetIndex].code * 32718
                val targetKeyValue = keyCopy[keyIndex]
                var fourth = methodCache[-1881309358]
                if (fourth == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        Color.blue(0) + 37,
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        3468 - View.resolveSize(0, 0)
                    ) as Class<*>
                    fourth = type.getMethod(decodeName(0, 0, 0), intType, intType)
                    methodCache[-1881309358] = fourth
                }
                // The fourth helper returns the replacement key char for targetIndex from the
                // scaled target seed and the current key char.
                val nextKey = (fourth as Method).invoke(null, mixedTarget, targetKeyValue.code) as Char

                keyCopy[targetIndex] = nextKey
                seedCopy[targetIndex] = state.value
                val current = state.value
                val index = state.index
                // The output char is state.value XOR the data char, XORed further with the three
                // key fields, each first XORed with the same constant and narrowed back to its own
                // width.
                output[index] = ((current.code xor dataChars[index].code).toLong()
                        xor (keyLong xor 0xa7e7a9e6dee6e449uL.toLong())
                        xor (keyInt.toLong() xor 0xa7e7a9e6dee6e449uL.toLong()).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0xa7e7a9e6dee6e449uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index = index + 1
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        return String(output)
    }
}
