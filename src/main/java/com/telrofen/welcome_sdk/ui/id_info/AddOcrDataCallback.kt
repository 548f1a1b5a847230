/*
 * Logs a message when the add-OCR-data request succeeds. The object is a function type taking a
 * ResponseSuccess, so it can be handed straight to subscribe as the success callback. invoke
 * builds its log text through decode. decode walks the characters twice, keeping its position in a
 * shared DecodeState, and it calls two helper methods that it finds by reflection. Each helper is
 * looked up once through cachedMethod under a fixed key in CommonConfigBuilder.methodCache.
 * decodeName supplies the advance helper's method name.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

internal object AddOcrDataCallback : (ResponseSuccess) -> Unit {
    private const val LONG_KEY = -426578918649714444L
    private val encodedNames: ByteArray? = byteArrayOf()

    /**
     * The response content is not read. The decode key is computed on every call from the touch
     * slop shifted right by 8, plus 46619.
     */
    override fun invoke(result: ResponseSuccess) {
        Timber.d(
            decode("", (ViewConfiguration.getTouchSlop() shr 8) + 46619).intern()
        )
    }

    // Builds a short method name from the encoded table.
    private fun decodeName(positionSeed: Int, valueSeed: Int, lengthSeed: Int): String {
        // advanceMethod passes all seeds as 0, so value starts at 105, position starts at 4 and
        // length is 1.
        var value = 105 - valueSeed * 2
        var position = positionSeed * 4 + 4
        val length = lengthSeed * 4 + 1
        val table = encodedNames
        val bytes = ByteArray(length)
        var count = 0
        // When the table is null, reading starts one entry later and the first byte is raised by
        // the length. Otherwise the table holds running deltas that are added to value.
        if (table == null) {
            position++
            value += length
        }
        while (true) {
            bytes[count] = value.toByte()
            // The current value is written before the next delta is added. With a length of 1 the
            // loop therefore returns after writing one byte and never reads the table.
            if (++count == length) {
                // The 0xFF mask keeps bytes above 127 as chars 128 to 255 instead of negative
                // codes.
                return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            value += table!![position]
            position++
        }
    }

    // Resolves a reflective helper once and keeps it in the shared cache.
    private fun cachedMethod(key: Int, resolve: () -> Method): Method {
        val cache = CommonConfigBuilder.methodCache
        var method = cache[key]
        // resolve runs only on a miss. Later calls with the same key return the stored Method, and
        // other files share this cache, so keys must be distinct across them.
        if (method == null) {
            method = resolve()
            cache[key] = method
        }
        return method as Method
    }

    /**
     * The advance helper is static (null receiver) and takes two Object arguments. decode passes
     * the state for both and relies on this call to move state.index, because its loops never
     * change the index themselves.
     */
    private fun advanceMethod(): Method = cachedMethod(-693219838) {
        val owner = CommonConfigBuilder.resolveClass(
            87 - (ViewConfiguration.getTapTimeout() shr 16),
            TextUtils.indexOf("", "", 0).toChar(),
            MotionEvent.axisFromString("") + 956
        ) as Class<*>
        owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
    }

    private fun mixMethod(): Method = cachedMethod(-889751658) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // frictionSign is 1, 0 or -1, following the sign of the scroll friction. The class lookup
        // uses frictionSign minus 1 as a char.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val owner = CommonConfigBuilder.resolveClass(
            71 - (ViewConfiguration.getPressedStateDuration() shr 16),
            (frictionSign - 1).toChar(),
            ViewConfiguration.getScrollBarSize() shr 8
        ) as Class<*>
        owner.getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
    }

    // Decodes an obfuscated message: each char is mixed with the key, then unmasked.
    private fun decode(encoded: String, key: Int): String {
        val chars = encoded.toCharArray()
        val state = DecodeState()
        state.key = key
        val length = chars.size
        // values holds one Long per input char. For an empty input both loops are skipped and an
        // empty string is returned.
        val values = LongArray(length)
        state.index = 0
        try {
            while (state.index < chars.size) {
                val index = state.index
                // The mix helper gets the char code plus the state twice, and its result is cast
                // to Long.
                val mixed = mixMethod().invoke(null, chars[index].code, state, state) as Long
                // Only the low 16 bits of this XOR reach the output, because the second pass
                // truncates each Long to Int and then to Char.
                values[index] = mixed xor (LONG_KEY xor 0x7924f04176545a52L)
                advanceMethod().invoke(null, state, state)
            }
            val output = CharArray(length)
            // The index is reset so that the same advance helper can walk the array a second time.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                output[index] = values[index].toInt().toChar()
                advanceMethod().invoke(null, state, state)
            }
            return String(output)
        } catch (e: Throwable) {
            // Reflective invoke wraps failures in InvocationTargetException, so the underlying
            // cause is rethrown when there is one.
            throw e.cause ?: e
        }
    }
}
