/*
 * Runs a suspending server call, maps its response body, logs the mapped object with a message
 * string rebuilt by decrypt, and emits either Success or Error to the flow collector. decrypt
 * fills the message from encryptedChars in two passes over state.index. Each pass calls static
 * methods that are looked up by reflection and kept in CommonConfigBuilder.methodCache. Their
 * names come from decodeMethodName, which reads methodNameBytes. decrypt also uses cipherKey,
 * which like the other two tables is held at top level and shared by every call.
 */
package com.telrofen.welcome_sdk.data.remote

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import kotlinx.coroutines.flow.FlowCollector

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper

import okhttp3.ResponseBody

import timber.log.Timber

import java.lang.reflect.Method

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun FlowCollector<NetworkCallState<Any?>>.networkCallFlowBlock(
    call: suspend () -> ResponseBody,
    responseMapper: ResponseMapper
) {
    // Calling, mapping and logging all sit inside one try. An Exception thrown while the log
    // message is built turns an otherwise good response into Error.
    val state: NetworkCallState<Any?> = try {
        // call server
        val responseClientToken = call()
        // map response
        val objectMapped = responseMapper.map(responseClientToken)
        val minVolume = AudioTrack.getMinVolume()
        // key is the sign of the minimum volume, stored as a char: 1, 0, or -1 (which becomes char
        // 0xFFFF).
        val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val offset = TextUtils.getTrimmedLength("")
        // length is how many chars decrypt reads from encryptedChars, starting at offset.
        val length = 18 - KeyEvent.getModifierMetaStateMask().toByte()
        val message = arrayOfNulls<Any>(1)
        decrypt(key, offset, length, message)
        // The decoded string is the Timber format, with objectMapped as its argument. The cast
        // fails if decrypt left message[0] unset.
        Timber.d((message[0] as String).intern(), objectMapped)
        // return success
        NetworkCallState.Success(objectMapped)
    } catch (e: Exception) {
        Timber.e(e)
        NetworkCallState.Error(e)
    }
    // emit runs once, after the try, so the collector gets exactly one state per call.
    emit(state)
}

private var cipherKey: Long = 6624934170259701293L
private var encryptedChars: CharArray = charArrayOf()
private var methodNameBytes: ByteArray? = byteArrayOf()

// Builds the name of a reflectively looked-up method from the encoded byte table.
private fun decodeMethodName(offset: Int, start: Int, count: Byte): String {
    // Each output byte is a running sum: it starts at offset + 97 and adds the next table byte at
    // each step.
    var value = offset + 97
    val source = methodNameBytes
    var index = 3 - start * 2
    // The result has count * 3 + 1 bytes. With count 0 the loop returns after one byte and never
    // reads the table, so decodeMethodName(2, 0, 0) gives a one-char name with code 99.
    val last = count * 3
    val result = ByteArray(last + 1)
    var position = -1
    if (source == null) {
        // With a null table, the first byte becomes last + index instead of offset + 97.
        value = last + index
        position = -1
    }
    while (true) {
        position++
        index++
        result[position] = value.toByte()
        if (position == last) {
            // Each byte is masked to 0..255 and mapped straight to a char, with no charset
            // decoding.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        value += source!![index]
    }
}

// Decodes an obfuscated string through reflectively resolved helper methods and stores it in out[0].
private fun decrypt(key: Char, offset: Int, length: Int, out: Array<Any?>) {
    try {
        val state = CipherState()
        // Holds the second method's Long result for each position until the second pass turns them
        // into chars.
        val values = LongArray(length)
        state.index = 0
        // Only the reflected advance call changes state.index here, so the loop ends only if that
        // call moves it forward.
        while (state.index < length) {
            val position = state.index
            val encrypted = encryptedChars[offset + position]

            // The Method is resolved on the first miss only, then cached under this fixed key for
            // later calls.
            var charMixer = CommonConfigBuilder.methodCache[276083759]
            if (charMixer == null) {
                val mixerClass = CommonConfigBuilder.resolveClass(
                    ExpandableListView.getPackedPositionChild(0L) + 49,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 2533
                ) as Class<*>
                charMixer = mixerClass.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                CommonConfigBuilder.methodCache[276083759] = charMixer
            }
            // Static call (null receiver) on the char's code, returning a Long.
            val mixed = (charMixer as Method).invoke(null, encrypted.code) as Long

            var keyMixer = CommonConfigBuilder.methodCache[-408333954]
            if (keyMixer == null) {
                val mixerClass = CommonConfigBuilder.resolveClass(
                    50 - ExpandableListView.getPackedPositionType(0L),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    3217 - (ViewConfiguration.getTapTimeout() shr 16)
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                keyMixer = mixerClass.getMethod(
                    decodeMethodName(2, 0, 0),
                    longType,
                    longType,
                    longType,
                    Int::class.javaPrimitiveType
                )
                CommonConfigBuilder.methodCache[-408333954] = keyMixer
            }
            // Mixes the first result with the position, cipherKey and the char code of key.
            values[position] = (keyMixer as Method).invoke(
                null,
                mixed,
                state.index.toLong(),
                cipherKey,
                key.code
            ) as Long

            var advance = CommonConfigBuilder.methodCache[-889968282]
            if (advance == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val advanceClass = CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                    (KeyEvent.getDeadChar(0, 0) + 17520).toChar(),
                    1992 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                ) as Class<*>
                advance = advanceClass.getMethod(decodeMethodName(3, 0, 0), Any::class.java, Any::class.java)
                CommonConfigBuilder.methodCache[-889968282] = advance
            }
            (advance as Method).invoke(null, state, state)
        }

        // The second pass keeps the low 16 bits of each Long as a char.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val position = state.index
            chars[position] = values[position].toInt().toChar()

            // Uses the same cache key as the first pass, so the block below runs only if that
            // entry is missing.
            var advance = CommonConfigBuilder.methodCache[-889968282]
            if (advance == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val advanceClass = CommonConfigBuilder.resolveClass(
                    39 - TextUtils.indexOf("", "", 0),
                    (17519 - TextUtils.indexOf("", '0')).toChar(),
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1993
                ) as Class<*>
                advance = advanceClass.getMethod(decodeMethodName(3, 0, 0), Any::class.java, Any::class.java)
                CommonConfigBuilder.methodCache[-889968282] = advance
            }
            (advance as Method).invoke(null, state, state)
        }
        out[0] = String(chars)
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown by the invoked method, so the underlying cause is
        // rethrown when there is one.
        throw e.cause ?: e
    }
}
