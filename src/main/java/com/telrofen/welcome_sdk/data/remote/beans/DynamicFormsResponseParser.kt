/*
 * Turns a JSON array of form screens into DynamicForms.Screen objects, each with a name, an
 * optional flag and a list of questions. Every JSON key is rebuilt at run time by decodeString
 * rather than written as a literal. decodeString shifts each char, passes it through a static
 * method found by reflection and cached in CommonConfigBuilder.methodCache, and may then rotate
 * and reverse the result. methodName supplies the reflective method names. A per-call DecodeState
 * carries the loop index between decodeString and the reflective step that advances it.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.modules.DynamicForms
import java.lang.reflect.Method
import org.json.JSONArray

@Keep
class DynamicFormsResponseParser {

    companion object {
        /**
         * Passed as the second int argument to the per-char mapping method, so every char of every
         * key is mapped with this same value.
         */
        private const val CHAR_KEY = -778713748
        /**
         * methodName reads this array only after the first byte, so with count 0 no byte is ever
         * read.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        @JvmStatic
        fun parseScreens(screensJson: JSONArray): List<DynamicForms.Screen> {
            // Screens are appended in array order, so index i of the result matches element i of
            // the input.
            val screens = mutableListOf<DynamicForms.Screen>()
            for (i in 0 until screensJson.length()) {
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole parse instead of skipping that screen.
                val screenJson = screensJson.getJSONObject(i)
                // optString falls back to an empty string when the key is absent. Interning the
                // decoded key makes repeated decodings share one String instance.
                val name = screenJson.optString(
                    decodeString(
                        false,
                        ExpandableListView.getPackedPositionChild(0L) + 3,
                        4 - TextUtils.lastIndexOf("", '0', 0, 0),
                        TextUtils.indexOf("", "") + 161,
                        ""
                    ).intern()
                )
                // optBoolean falls back to false when the key is missing or not boolean-like.
                val isOptional = screenJson.optBoolean(
                    decodeString(
                        false,
                        2 - Color.argb(0, 0, 0, 0),
                        9 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                        154 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        ""
                    ).intern()
                )
                val questions = mutableListOf<DynamicForms.Screen.Question>()
                // optJSONArray returns null when the key is absent or not an array, so the safe
                // call skips the block and the screen keeps an empty question list.
                screenJson.optJSONArray(
                    decodeString(
                        true,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 2,
                        8 - TextUtils.lastIndexOf("", '0', 0),
                        163 - TextUtils.getOffsetAfter("", 0),
                        ""
                    ).intern()
                )?.let { questionsJson ->
                    for (q in 0 until questionsJson.length()) {
                        val questionJson = questionsJson.getJSONObject(q)
                        val type = DynamicForms.InputType.fromValue(
                            questionJson.optString(
                                decodeString(
                                    false,
                                    1 - TextUtils.indexOf("", '0', 0, 0),
                                    9 - TextUtils.getCapsMode("", 0, 0),
                                    160 - View.MeasureSpec.getMode(0),
                                    ""
                                ).intern()
                            )
                        )
                        // A question whose type gives null from fromValue is dropped silently, and
                        // the rest keep their input order.
                        if (type != null) {
                            // Unlike type, predefinedType goes into the Question exactly as
                            // fromValue returns it, with no null check.
                            val predefinedType = DynamicForms.PredefinedInputType.fromValue(
                                questionJson.optString(
                                    decodeString(
                                        true,
                                        Color.blue(0) + 8,
                                        Process.getElapsedCpuTime().compareTo(0L) + 21,
                                        156 - Process.getGidForName(""),
                                        ""
                                    ).intern()
                                )
                            )
                            val label = questionJson.optString(
                                decodeString(
                                    true,
                                    1 - View.resolveSizeAndState(0, 0, 0),
                                    10 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                    158 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    ""
                                ).intern()
                            )
                            val hint = questionJson.optString(
                                decodeString(
                                    false,
                                    7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    8 - Color.red(0),
                                    164 - Process.getElapsedCpuTime().compareTo(0L),
                                    ""
                                ).intern()
                            )
                            questions.add(DynamicForms.Screen.Question(label, hint, type, predefinedType))
                        }
                    }
                }
                // A screen is added even with no questions, for example when every question had an
                // unmatched type.
                screens.add(DynamicForms.Screen(name, isOptional, questions))
            }
            return screens
        }

        @JvmStatic
        fun parseDynamicFormsJsonArray(dynamicFormScreens: JSONArray): List<DynamicForms.Screen> {
            // Only delegates, so both entry points return identical lists for the same array.
            return parseScreens(dynamicFormScreens)
        }

        // Builds a reflective method name from nameBytes.
        private fun methodName(count: Int, seed: Short, step: Short): String {
            // The start value depends only on seed, and with count 0 it is the only byte written,
            // so the name is exactly one char.
            var value = seed * 3 + 98
            val source = nameBytes
            // position is incremented before each read, so the first source byte read is at index
            // 4 - 2*step, which is 4 when step is 0.
            var position = 3 - step * 2
            // The result holds count*4 + 1 bytes. For example, count 2 gives last 8, nine bytes
            // and eight reads from source.
            val last = count * 4
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position - last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the low byte of a char, as with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value += -source!![position]
            }
        }

        // Decodes an obfuscated key: shifts each char, maps it reflectively, then optionally rotates and reverses.
        private fun decodeString(reverse: Boolean, rotation: Int, length: Int, base: Int, encoded: String): String {
            // chars is indexed up to length - 1, so encoded must hold at least length chars.
            val chars = encoded.toCharArray()
            // A fresh DecodeState is created per call and handed to the reflective advance step as
            // both of its arguments.
            val state = DecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop has no increment of its own and ends only because the reflective call below
            // changes state.index.
            while (state.index < length) {
                val position = state.index
                state.current = chars[position]
                // The sum wraps within 16 bits when converted to Char. For example, base 160 and
                // char code 10 give code 170.
                val shifted = (base + state.current.code).toChar()
                decoded[position] = shifted
                val mapped = try {
                    // The cache lives in CommonConfigBuilder and is keyed by fixed ints, so the
                    // class lookup and getMethod run once per key and later calls reuse the stored
                    // Method.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[597457832]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            45 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            (Color.alpha(0) + 9460).toChar(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2396
                        ) as Class<*>
                        // invoke is called with a null receiver, which works only because the
                        // target is a static method taking two ints.
                        method = owner.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the target in InvocationTargetException, and
                    // rethrowing the cause surfaces the original error. Failures without a cause
                    // are rethrown as they are.
                    throw e.cause ?: e
                }
                decoded[position] = mapped
                // Advances state.index
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // The reverse loop uses the same key, so whichever loop resolves it first
                    // fills the cache for the other.
                    var method = cache[182075930]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            View.MeasureSpec.getMode(0) + 48,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            2532 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, so length 5 with rotation 2 turns "abcde" into "cdeab". A
            // rotation above length makes System.arraycopy throw IndexOutOfBoundsException, and
            // zero or negative values skip this step.
            if (rotation > 0) {
                state.rotation = rotation
                // The copy keeps the pre-rotation order while both arraycopy calls write into
                // decoded.
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the example above goes from "cdeab" to "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                // Reset because the first loop left state.index at length.
                state.index = 0
                while (state.index < length) {
                    // Index i takes the char at length - 1 - i, and the loop again relies on the
                    // reflective step to advance the index.
                    reversed[state.index] = decoded[length - state.index - 1]
                    // Advances state.index
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                48 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                                2531 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // reversed replaces decoded rather than being copied back into it, which is why
                // decoded is a var.
                decoded = reversed
            }
            return String(decoded)
        }
    }
}
