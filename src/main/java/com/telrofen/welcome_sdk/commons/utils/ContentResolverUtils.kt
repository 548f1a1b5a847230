/*
 * Turns a content URI into an OkHttp request body and reads one column of a content query, getting
 * the media type, the column name and the fallback value by running encoded text through
 * decryptString. decryptString walks a CipherState across the input characters. It uses two static
 * methods, found by reflection through CommonConfigBuilder and kept in its methodCache: one yields
 * each character's value and the other advances the state. decodeString builds the second method's
 * name from the xorKey table. The counters branchStateA, branchStateB and decryptBranchState are
 * shared by all functions here, and the parity of their sums chooses which branch runs.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.ContentResolver
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.io.FileNotFoundException
import java.lang.reflect.Method
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Byte table that decodeString reads from, starting at offset * 4 + 4.
 */
private var xorKey: ByteArray? = byteArrayOf()

private var KEY_SIZE = 150

// Opaque branch counters driving the obfuscated control flow
private var decryptBranchState = 0
private var decryptBranchSeed = 1
private var branchStateA = 0
private var branchStateB = 1

/**
 * Mixed with a second constant in decryptString to form the XOR applied to each value from the
 * reflected transform.
 */
private val keyMask = 6583470064070993255L

/**
 * Resets xorKey and KEY_SIZE to the values they are declared with.
 */
fun initStatics() {
    xorKey = byteArrayOf()
    KEY_SIZE = 150
}

// Builds a reflective method name from the delta table in xorKey
private fun decodeString(
    seed: Short,
    lengthSeed: Byte,
    offset: Int,
): String {
    val encKey = xorKey
    // Key reads start four bytes past offset * 4, so offset 0 begins at index 4.
    var pos = offset * 4 + 4
    val doubled = lengthSeed * 2
    var prev = 105 - seed * 4
    // The output holds 1 - 2 * lengthSeed bytes, so a lengthSeed of 0 gives one byte and negative
    // seeds give longer names.
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var idx: Int
    // With no table, the start position and a first value built from it are used instead of the
    // seed-based value.
    if (encKey == null) {
        val start = pos
        pos++
        prev = start + last
        idx = 0
    } else {
        idx = 0
    }
    // Each pass stores the running value, then adds the next table byte to it, so the table holds
    // differences between consecutive output bytes.
    while (true) {
        result[idx] = prev.toByte()
        val next = idx + 1
        // Stops after writing index last, which is the final slot; with lengthSeed 0 that happens
        // on the first pass, before any table byte is read.
        if (idx == last) {
            // Each byte becomes the low half of a char with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }
        val keyByte = encKey!![pos]
        pos++
        prev += keyByte
        idx = next
    }
}

// Decodes an obfuscated string and stores the result in in_mask[0]
private fun decryptString(v: String?, n: Int, in_mask: Array<Any?>) {
    val chars: CharArray?
    if (v != null) {
        decryptBranchState = (decryptBranchSeed + 59) % 128
        chars = v.toCharArray()
    } else {
        chars = null
    }
    // One CipherState serves both loops; its index is the cursor and its key is n, so the same
    // text with a different n gives different output.
    val mask = CipherState()
    mask.key = n
    // A null input fails here with NullPointerException.
    val sz = chars!!.size
    val state = LongArray(sz)
    mask.index = 0

    while (mask.index < chars.size) {
        val index = mask.index
        val c = chars[index]
        val cache = CommonConfigBuilder.methodCache
        val longValue: Long
        try {
            // The transform is resolved once under this cache id and reused for every later
            // character and call.
            var transform = cache[-889751658]
            if (transform == null) {
                transform = (CommonConfigBuilder.resolveClass(
                    71 - Gravity.getAbsoluteGravity(0, 0),
                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                    ViewConfiguration.getKeyRepeatTimeout() shr 16
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                cache.put(-889751658, transform)
            }
            // The reflected method receives the character code and the state twice and returns a
            // Long per character.
            longValue = (transform as Method).invoke(null, c.code, mask, mask) as Long
        } catch (e: Throwable) {
            // Unwraps InvocationTargetException so callers see the reflected method's own
            // exception.
            throw e.cause ?: e
        }
        // Stores the masked value per position; the second loop narrows each to a Char.
        state[index] = longValue xor (keyMask xor 0x7924f04176545a52L)
        try {
            var advance = cache[-693219838]
            if (advance == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val owner = CommonConfigBuilder.resolveClass(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 87,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    955 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>
                val seedByte: Byte = 0
                val lengthByte: Byte = seedByte
                advance = owner.getMethod(
                    decodeString(seedByte.toShort(), lengthByte, lengthByte.toInt()),
                    Any::class.java,
                    Any::class.java
                )
                cache.put(-693219838, advance)
            }
            (advance as Method).invoke(null, mask, mask)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Second pass copies the stored values into chars, again advancing through the same reflected
    // method.
    val out = CharArray(sz)
    mask.index = 0
    while (mask.index < chars.size) {
        val index = mask.index
        val branch = decryptBranchSeed + 57
        decryptBranchState = branch % 128
        if (branch % 2 != 0) {
            out[index] = state[index].toInt().toChar()
            try {
                val cache = CommonConfigBuilder.methodCache
                var advance = cache[-693219838]
                if (advance == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        Process.getGidForName("") + 88,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        1003 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    val seedByte: Byte = 0
                    val lengthByte: Byte = seedByte
                    advance = owner.getMethod(
                        decodeString(seedByte.toShort(), lengthByte, lengthByte.toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache.put(-693219838, advance)
                }
                (advance as Method).invoke(null, mask, mask)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            88 / 0
            continue
        }
        // Only the low 16 bits of each stored Long survive the Int-to-Char conversion.
        out[index] = state[index].toInt().toChar()
        try {
            val cache = CommonConfigBuilder.methodCache
            var advance = cache[-693219838]
            if (advance == null) {
                val size = View.resolveSize(0, 0) + 87
                val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val owner = CommonConfigBuilder.resolveClass(
                    size,
                    marker,
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 954
                ) as Class<*>
                val seedByte: Byte = 0
                val lengthByte: Byte = seedByte
                advance = owner.getMethod(
                    decodeString(seedByte.toShort(), lengthByte, lengthByte.toInt()),
                    Any::class.java,
                    Any::class.java
                )
                cache.put(-693219838, advance)
            }
            (advance as Method).invoke(null, mask, mask)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    val text = String(out)
    val branch = decryptBranchSeed + 87
    decryptBranchState = branch % 128
    if (branch % 2 != 0) {
        throw NullPointerException()
    }
    // The result goes back through the one-slot array, which callers cast to String and intern.
    in_mask[0] = text
}

/**
 * Reads the whole stream into memory and wraps it as a request body. Null comes back when the
 * resolver gives no stream or the file is not found; other exceptions propagate.
 */
fun ContentResolver.readRequestBody(uri: Uri): RequestBody? {
    val branch = branchStateA + 9
    branchStateB = branch % 128
    var body: RequestBody? = null
    try {
        if (branch % 2 == 0) {
            openInputStream(uri)
            throw NullPointerException()
        }
        val stream = openInputStream(uri)
        if (stream != null) {
            // use closes the stream even if decoding or body creation throws.
            body = stream.use { input ->
                val bytes = input.readBytes()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The key shifts by the sign of the scroll friction: a positive friction gives
                // 29528 - 1 = 29527.
                val key = 29528 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val result = arrayOfNulls<Any>(1)
                decryptString("", key, result)
                // An unparseable media type string yields a null MediaType, and the body is then
                // built without a content type.
                val mediaType = (result[0] as String).intern().toMediaTypeOrNull()
                bytes.toRequestBody(mediaType)
            }
        }
    } catch (e: FileNotFoundException) {
        // Only FileNotFoundException is caught and logged; body stays null.
        Logger.shared.e(e)
    }
    branchStateB = (branchStateA + 95) % 128
    return body
}

// Reads a column of the first row, falling back to the given value
private fun ContentResolver.queryColumnString(uri: Uri, fallback: String): String {
    branchStateB = (branchStateA + 19) % 128
    // A null cursor returns the fallback without reading any column.
    val cursor = query(uri, null, null, null, null) ?: return fallback
    branchStateB = (branchStateA + 77) % 128
    // The cursor is closed on every exit path from this block, including the early return of the
    // value.
    cursor.use {
        // The key is 12097 minus the top half of the maximum fling velocity; a velocity below
        // 65536 leaves it at 12097.
        val key = 12097 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val result = arrayOfNulls<Any>(1)
        decryptString("", key, result)
        var columnIndex: Int? = cursor.getColumnIndex((result[0] as String).intern())
        // A missing column (index -1) or an empty result both leave columnIndex null, which leads
        // to the fallback.
        if (columnIndex == -1 || !cursor.moveToFirst()) {
            columnIndex = null
        } else {
            val branch = branchStateA + 13
            branchStateB = branch % 128
            if (branch % 2 == 0) {
                throw NullPointerException()
            }
        }
        val value: String?
        if (columnIndex != null) {
            branchStateB = (branchStateA + 57) % 128
            // getString may itself return null for a SQL NULL, which also falls through to the
            // fallback.
            value = cursor.getString(columnIndex)
            branchStateB = (branchStateA + 39) % 128
        } else {
            value = null
        }
        if (value != null) {
            return value
        }
        var current = branchStateA
        val branch = current + 91
        branchStateB = branch % 128
        if (branch % 2 != 0) {
            current += 51
            branchStateB = current % 128
            return fallback
        }
        throw NullPointerException()
    }
}

fun ContentResolver.queryDisplayName(uri: Uri): String {
    branchStateA = (branchStateB + 111) % 128
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    // A zero result from the degree conversion leaves the key at 50377; a positive one adds 1.
    val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 50377
    val result = arrayOfNulls<Any>(1)
    decryptString("", key, result)
    // The decoded string is the value returned when the column cannot be read.
    val name = queryColumnString(uri, (result[0] as String).intern())
    val branch = branchStateB + 83
    branchStateA = branch % 128
    if (branch % 2 != 0) {
        throw NullPointerException()
    }
    return name
}
