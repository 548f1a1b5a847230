/*
 * Holds one intro check as a pair of resource ids and renders it as text through a custom
 * toString. Each label fragment comes from decodeString, which walks the encoded characters one at
 * a time and makes four reflective calls per character. Those methods sit on classes returned by
 * CommonConfigBuilder.resolveClass and are kept in CommonConfigBuilder.methodCache under fixed int
 * keys. decodeMethodName supplies three of the looked-up method names, and one StringCipherState
 * carries the running index and current value between calls.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringCipherState
import java.lang.reflect.Method

/**
 * icon and text are Android resource ids; the adapter passes them to setImageResource and
 * getString.
 */
data class VideoSelfieIntroCheck(
    val icon: Int,
    val text: Int
) {
    companion object {
        private val methodNameBytes = byteArrayOf()
        /**
         * decodeString XORs each of these three keys with KEY_MASK and folds the results into one
         * fixed term, which it applies to every output character.
         */
        private const val KEY_LONG = 7075119195808113311L
        private const val KEY_INT = -555293623
        private const val KEY_CHAR = '\ue449'
        private const val KEY_MASK = -0x5818561921191bb7L

        // Decodes the name of a method that is looked up by reflection
        private fun decodeMethodName(first: Short, second: Short, third: Byte): String {
            // The output holds 1 - first * 3 characters, so only first of zero or below yields
            // text. Every call here passes 0, which gives a single character built from second +
            // 112 without reading the byte table.
            val length = first * 3
            var source = 4 - third * 3
            val bytes = methodNameBytes
            var value = second + 112
            val decoded = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            // Each later character adds the table byte at source to the previous value; source
            // starts at 4 - third * 3.
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                value += bytes[source]
                source++
                index++
            }
        }

        // Decodes an encoded string and stores the result in out[0]
        private fun decodeString(key: String, offset: Int, mask: Char, seed: String, data: String, out: Array<Any?>) {
            val dataChars = data.toCharArray()
            val seedChars = seed.toCharArray()
            val keyChars = key.toCharArray()
            val state = StringCipherState()
            val seedCopy = CharArray(seedChars.size)
            val keyCopy = CharArray(keyChars.size)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            // Before the loop, seed[0] is XORed with mask and key[2] is shifted by offset. As a
            // result, the same seed, key and data decode differently for each offset and mask
            // pair.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset).toChar()
            val result = CharArray(dataChars.size)
            val intType = Int::class.java
            state.index = 0
            // state.index is the loop counter, and it advances only at the bottom, after
            // result[position] has been written.
            while (state.index < dataChars.size) {
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Each method is looked up once and cached under its fixed int key. On a cache
                    // hit, the getMethod call is skipped.
                    var firstIndexMethod = cache.get(-741942535)
                    if (firstIndexMethod == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            45 - TextUtils.indexOf("", ""),
                            (4878 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 3304
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        firstIndexMethod = cls.getMethod(decodeMethodName(b.toShort(), b1.toShort(), (b1 - 1).toByte()), Any::class.java)
                        cache.put(-741942535, firstIndexMethod)
                    }
                    // firstIndex, read from the shared state, picks the key character that feeds
                    // both the step call and the mix call.
                    val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int

                    var secondIndexMethod = cache.get(-926250207)
                    if (secondIndexMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val classId = 80 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val classKey = (ExpandableListView.getPackedPositionChild(0L) + 12797).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = CommonConfigBuilder.resolveClass(
                            classId, classKey,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 876
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        secondIndexMethod = cls.getMethod(decodeMethodName(b.toShort(), b1.toShort(), b1), Any::class.java)
                        cache.put(-926250207, secondIndexMethod)
                    }
                    val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int

                    // The seed character is chosen by index % 4, so index 6 uses seedCopy[2]; it
                    // is then scaled by 32718.
                    val stepProduct = seedCopy[state.index % 4].code * 32718
                    val stepKey = keyCopy[firstIndex]
                    var stepMethod = cache.get(-1287371856)
                    if (stepMethod == null) {
                        val classId = Color.rgb(0, 0, 0) + 16777293
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        stepMethod = (CommonConfigBuilder.resolveClass(
                            classId,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            View.MeasureSpec.getSize(0) + 3799
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache.put(-1287371856, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, stepProduct, stepKey.code)

                    // The mix call pairs the seed character at secondIndex with the same key
                    // character used in the step. Its returned char overwrites key[secondIndex],
                    // so later characters see the updated key.
                    val mixProduct = seedCopy[secondIndex].code * 32718
                    val mixKey = keyCopy[firstIndex]
                    var mixMethod = cache.get(-1881309358)
                    if (mixMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = CommonConfigBuilder.resolveClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            3469 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 5).toByte()
                        mixMethod = cls.getMethod(decodeMethodName(b.toShort(), b1.toShort(), (b1 - 5).toByte()), intType, intType)
                        cache.put(-1881309358, mixMethod)
                    }
                    val mixed = (mixMethod as Method).invoke(null, mixProduct, mixKey.code) as Char

                    keyCopy[secondIndex] = mixed
                    // The seed slot takes state.current from the shared state, and that value is
                    // what gets combined with the data character.
                    seedCopy[secondIndex] = state.current
                    val current = seedCopy[secondIndex]
                    val position = state.index
                    // Each output character is current XOR data character XOR the fixed key term;
                    // toInt().toChar() keeps only the low 16 bits.
                    result[position] = (current.code.toLong() xor dataChars[position].code.toLong()
                            xor (KEY_LONG xor KEY_MASK)
                            xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index = position + 1
                } catch (e: Throwable) {
                    // Reflective invoke wraps the called method's errors in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // failure.
                    throw e.cause ?: e
                }
            }
            // The result goes back through the one-element out array, not a return value.
            out[0] = String(result)
        }
    }

    /**
     * Replaces the data-class toString by interleaving three decoded fragments with icon and text.
     * The fragments are decoded again on every call.
     */
    override fun toString(): String {
        return buildString {
            val iconLabelOffset = TextUtils.indexOf("", "", 0) + 637620601
            // Shifting getTouchSlop() right by 8 drops any slop below 256, so the mask then equals
            // the constant alone.
            val iconLabelMask = (12012 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
            val iconLabel = arrayOfNulls<Any>(1)
            decodeString("", iconLabelOffset, iconLabelMask, "", "", iconLabel)
            // intern() returns the pooled instance, so repeated calls share one String for each
            // distinct label.
            append((iconLabel[0] as String).intern())
            append(icon)
            val textLabelOffset = TextUtils.getOffsetBefore("", 0) - 1945996205
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val textLabelMask = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
            val textLabel = arrayOfNulls<Any>(1)
            decodeString("", textLabelOffset, textLabelMask, "", "", textLabel)
            append((textLabel[0] as String).intern())
            append(text)
            val endOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 525900485
            val endMask = (43791 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
            val endLabel = arrayOfNulls<Any>(1)
            decodeString("", endOffset, endMask, "", "", endLabel)
            append((endLabel[0] as String).intern())
        }.toString()

    }


}
