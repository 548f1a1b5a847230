/*
 * Holds a video selfie scan state and a progress item state as a value type whose equals, hashCode
 * and toString are written by hand. The companion keeps static counters that these methods step
 * modulo 128 on each call. It also has a decode routine that turns encoded input into text one
 * character at a time, through two helper methods fetched by reflection. Each helper is stored in
 * CommonConfigBuilder.methodCache under a fixed integer key, so the lookup runs only on the first
 * call. toString joins three decoded pieces around the two properties.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import java.lang.reflect.Method

/**
 * Both properties take part in equals and hashCode; state falls back to
 * VideoSelfieProgressItemState.DEFAULT when omitted.
 */
data class VideoSelfieProgressItem(
    val videoSelfieScanState: VideoSelfieScanState
, val state: VideoSelfieProgressItemState        = VideoSelfieProgressItemState.DEFAULT

) {

private companion object{
    // Seed bytes used to build reflected method names
    private var nameTable: ByteArray? = byteArrayOf()
    /**
     * decodeTick and decodeTock are recomputed from each other inside decode and stay within
     * 0..127 through the modulo.
     */
    private var decodeTick: Int = 0
    private var decodeTock: Int = 1
    /**
     * indexA and indexB live in the companion, so every instance shares them; equals, hashCode and
     * toString each set one from the other plus a constant, modulo 128.
     */
    private var indexA: Int = 0
    private var indexB: Int = 1
    /**
     * Handed unchanged to the per-character helper, and XORed with a fixed constant before going
     * to CharCipher.prepare.
     */
    private var cipherKey: Long = 2196220819316216567L

    /**
     * Builds a method name from the seed table.
     */
    private fun buildName(lengthSeed: Byte, valueSeed: Short, offsetSeed: Int): String {
        // Each seed is scaled into a start offset, start value and output length; with all seeds
        // zero, as decode passes them, the length is 1.
        var offset = 4 - offsetSeed * 4
        val table = nameTable
        var value = 116 - valueSeed * 3
        val length = 1 - lengthSeed * 2
        val out = ByteArray(length)
        var pos = 0
        // When no table is present, the offset moves forward by one and the value is rebased on
        // length minus the old offset.
        if (table == null) {
            val next = offset + 1
            value = length - offset
            offset = next
        }
        while (true) {
            val nextPos = pos + 1
            out[pos] = value.toByte()
            // Returns once length bytes are written, so the table is read length minus one times;
            // a length of 1 never touches it.
            if (nextPos == length) {
                return String(out, Charsets.ISO_8859_1)
            }
            // Each following byte is the previous value minus the next table entry.
            val step = table!![offset]
            offset++
            value -= step
            pos = nextPos
        }
    }

    /**
     * Decodes an obfuscated string; every character step is done by reflectively resolved helpers.
     */
    private fun decode(encoded: String?, seed: Int): String {
        decodeTick = (decodeTock + 15) % 128
        val chars = encoded?.toCharArray()
        val cursor = CharCipher()
        // The first four chars of the prepared array are mixed into every later char and left out
        // of the result, which is why the cursor starts at 4.
        val out = CharCipher.prepare(cipherKey xor 0x8e22084c0e7873e5UL.toLong(), chars, seed)
        cursor.position = 4
        while (true) {
            val index = cursor.position
            if (index >= out.size) {
                break
            }
            decodeTock = (decodeTick + 41) % 128
            val offset = index - 4
            cursor.outputPosition = offset
            // A payload char is XORed with one of the first four chars, chosen by index modulo 4;
            // for example, index 9 pairs with index 1.
            val mixed = (out[index].code xor out[index % 4].code).toLong()
            val position = offset.toLong()
            val key = cipherKey
            val cache = CommonConfigBuilder.methodCache
            try {
                // The helper is resolved once, then read back from the shared cache under this
                // key.
                var method: Any? = cache.get(-1815179041)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        View.combineMeasuredStates(0, 0) + 79,
                        (48233 - Process.getGidForName("")).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 445
                    ) as Class<*>
                    method = cls.getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    cache.put(-1815179041, method)
                }
                out[index] = (method as Method).invoke(null, mixed, position, key) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the exception raised inside the reflected call
                // instead of its reflection wrapper.
                throw e.cause ?: e
            }
            try {
                // The loop never changes cursor.position itself, so only this second helper, which
                // receives the cursor, can move it toward out.size.
                var method: Any? = cache.get(-510646515)
                if (method == null) {
                    val first = 87 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val cls = CommonConfigBuilder.resolveClass(
                        first,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 955
                    ) as Class<*>
                    method = cls.getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                    cache.put(-510646515, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four leading chars.
        return String(out, 4, out.size - 4)
    }
}

    /**
     * Apart from stepping the shared counters, this compares both properties.
     */
    override fun equals(other: Any?): Boolean {
        val index =
            indexA
        val next = index + 97
        var step = next % 128
        indexB =
            step
        if (next % 2 == 0) {
            @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
            val unused = 79 / 0
        }
        if (this === other) {
            indexB = (index + 67) % 128
            return true
        }
        if (other !is VideoSelfieProgressItem) return false
        if (videoSelfieScanState != other.videoSelfieScanState) return false
        if (state != other.state) {
            step += 65
            indexA = step % 128
            return false
        }
        step += 43
        indexA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

    override fun hashCode(): Int {
        indexB = (indexA + 69) % 128
        // The usual 31-based combination of the two property hashes, matching the fields equals
        // compares.
        val result = videoSelfieScanState.hashCode() * 31 + state.hashCode()
        val next = indexA + 101
        indexB =
            next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        // 86 is only the initial capacity; the builder grows if the text is longer.
        return StringBuilder(86).apply {
            // Interning makes repeated calls share one String instance for each decoded piece.
            append(decode("", View.resolveSizeAndState(0, 0, 0)).intern())
            append(videoSelfieScanState)
            append(decode("", TextUtils.getOffsetAfter("", 0)).intern())
            append(state)
            append(decode("", Color.argb(0, 0, 0, 0)).intern())
        }.toString().also {
            val next = indexB + 65
            indexA =
                next % 128
            if (next % 2 != 0) {
                @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
                val unused = 26 / 0
            }
        }
    }
}
