/*
 * Turns JSON arrays into lists, reads arrays with an empty fallback, and sends a JSONObject as an
 * OkHttp request body. The body's media type comes from decodeString, which offsets each input
 * character, passes it through a two-int method found by reflection, and then may rotate and
 * reverse the result. Each reflected method is looked up once and kept in
 * CommonConfigBuilder.methodCache under a fixed key. Its name is built by methodName from
 * nameTable, and a DecodeState object carries the loop index between decodeString and advance.
 */
@file:JvmName("JSONExtensionsKt")

package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

private val nameTable = byteArrayOf()

private const val DECODE_KEY = -778713738

// Builds the name of a reflectively looked-up method from the name table.
private fun methodName(count: Int, seed: Int, start: Int): String {
    // The first output byte is seed * 3 + 98, and each later byte subtracts the next nameTable
    // entry from the running value.
    var value = seed * 3 + 98
    val table = nameTable
    // Output length is 1 - count * 4, so count 0 gives a one-character name and reads no table
    // entry.
    val length = 1 - count * 4
    var position = 4 - start * 3
    val bytes = ByteArray(length)
    var written = 0
    while (true) {
        bytes[written] = value.toByte()
        if (++written == length) {
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value = -table[position] + value
        position++
    }
}

// Maps one character through the reflectively resolved transform.
private fun transformChar(value: Int, key: Int): Char {
    try {
        val methodCache = CommonConfigBuilder.methodCache
        // The reflective lookup runs only on a cache miss, and later calls reuse the stored
        // Method.
        var method = methodCache.get(597457832)
        if (method == null) {
            val owner = CommonConfigBuilder.resolveClass(
                45 - KeyEvent.keyCodeFromString(""),
                (9460 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2397
            ) as Class<*>
            method = owner.getMethod(
                methodName(0, 0, 0),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            methodCache.put(597457832, method)
        }
        return (method as Method).invoke(null, value, key) as Char
    } catch (e: Throwable) {
        // Unwraps the reflection wrapper so callers see the invoked method's own exception.
        throw e.cause ?: e
    }
}

// Moves the decode state on to the next position.
private fun advance(state: DecodeState) {
    try {
        val methodCache = CommonConfigBuilder.methodCache
        var method = methodCache.get(182075930)
        if (method == null) {
            val owner = CommonConfigBuilder.resolveClass(
                Process.getGidForName("") + 49,
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                2532 - Color.red(0)
            ) as Class<*>
            method = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
            methodCache.put(182075930, method)
        }
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

private fun decodeString(reverse: Boolean, shift: Int, length: Int, offset: Int, encoded: String?): String {
    val source = encoded?.toCharArray()
    val state = DecodeState()
    var chars = CharArray(length)
    state.index = 0
    // The loop ends only when advance raises state.index to length.
    while (state.index < length) {
        val position = state.index
        state.current = source!![position]
        // Adds offset to the source character before the transform, so source must hold at least
        // length characters.
        chars[position] = (offset + state.current.code).toChar()
        chars[position] = transformChar(chars[position].code, DECODE_KEY)
        advance(state)
    }
    // Rotates left by shift: with length 5 and shift 2, abcde becomes cdeab.
    if (shift > 0) {
        state.shift = shift
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
    }
    // Reversal runs after rotation and steps its index through advance as well.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            advance(state)
        }
        chars = reversed
    }
    return String(chars)
}

internal fun <T, R> JSONArray.mapJsonArray(function: (T) -> R): List<R> {
    val result = mutableListOf<R>()
    forEach@ for (entry in 0 until length()) {
        val value = get(entry)
        // JSONObject.NULL entries are skipped, so the result can be shorter than the array.
        if (value == JSONObject.NULL) {
            continue@forEach
        }
        // The cast to T is unchecked, so a value of the wrong type fails inside function.
        result += function(value as T)
    }
    return result
}

/**
 * A missing key and a non-array value both yield a new empty array.
 */
@JvmName("getArray")
internal fun JSONObject.optJsonArray(key: String): JSONArray =
    optJSONArray(key) ?: JSONArray()

/**
 * Serializes the object to text and attaches the media type, which is decoded again on each call;
 * intern keeps one shared instance of that string.
 */
internal fun JSONObject.toRequestBody(): RequestBody =
    this.toString().toRequestBody(
        decodeString(
            true,
            1 - ExpandableListView.getPackedPositionGroup(0L),
            15 - TextUtils.indexOf("", '0', 0, 0),
            149 - (ViewConfiguration.getScrollBarSize() shr 8),
            ""
        ).intern().toMediaType()
    )
