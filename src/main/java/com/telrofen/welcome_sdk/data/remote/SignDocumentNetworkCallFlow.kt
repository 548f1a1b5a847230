/*
 * Runs the document-signing request as a flow that emits one state, and logs the mapped result
 * with a message string rebuilt at run time. signDocumentNetworkCallFlow calls the service, maps
 * the body, derives five key values from platform constants and hands them to decodeAndInvoke,
 * which writes the message into a one-slot array. decodeAndInvoke reads the top-level key tables
 * and constants, finds helper methods by reflection through CommonConfigBuilder.methodCache, and
 * gets their names from decodeString. decodeRound and decodeStep are top-level state that each
 * decode writes and that persists between calls.
 */
package com.telrofen.welcome_sdk.data.remote

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Signs the document and emits the mapped response as [NetworkCallState.Success],
 * or [NetworkCallState.Error] when the call or the mapping fails.
 */
fun signDocumentNetworkCallFlow(
    mappingData: ResponseMapper,
    token: String,
    body: RequestBody
) =
    flow<NetworkCallState<ResponseSignDocument>> {
        // Any exception inside the try becomes an Error state, so the flow emits exactly one value
        // either way. This covers the !! on a null service, a failed cast of the mapped data and a
        // failure while rebuilding the log message.
        val state: NetworkCallState<ResponseSignDocument> = try {
            val networkService =
                CoroutinesRemoteDataSource.getNetworkService()!!
            val statusResponse: ResponseBody = networkService.signDocument(token, body)
            val mappedData = mappingData.map(statusResponse) as ResponseSignDocument
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The sign of the timeout (-1, 0 or 1) is added to a fixed offset. A positive timeout
            // gives 1 - 1382810826 = -1382810825.
            val seed = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1382810826
            val xorKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte()
            val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
            // The same sign taken from 32 gives the shift, for example 31 when the timeout is
            // positive.
            val shift = (32 - (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1)).toShort()
            val lengthKey = -114 - TextUtils.indexOf("", "", 0, 0)
            val indexKey = TextUtils.lastIndexOf("", '0', 0) + 1080292116
            // A one-element array lets decodeAndInvoke hand the string back through out[0].
            val message = arrayOfNulls<Any>(1)
            decodeAndInvoke(seed, xorKey, shift, lengthKey, indexKey, message)
            // The rebuilt string is the Timber format and mappedData its argument, so the log
            // depends on the decode having run first.
            Timber.d((message[0] as String).intern(), mappedData)
            NetworkCallState.Success(mappedData)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        emit(state)
    }

/**
 * Both are vars written by each decodeAndInvoke call and kept between calls.
 */
private var decodeRound: Int = 0
private var decodeStep: Int = 1
private val decodeSeed: Int = 1596290180
private val decodeKey: Int = -524716008
private val decodeOffset: Int = -1294631568
private val encodedBytes: ByteArray? = byteArrayOf()
private val shortKeys: ShortArray? = null
private val byteKeys: ByteArray? = byteArrayOf()
/**
 * XOR with this mask and then toInt keeps only the low 32 bits, and toByte or toShort narrows
 * further. A key therefore depends only on the mask's low 8 or 16 bits.
 */
private const val SEED_MASK = 0x8c09094e0b97869L

// Builds a method name from the encoded bytes, starting at the given offsets.
private fun decodeString(start: Short, base: Int, lengthKey: Int): String {
    // With lengthKey 0 the length is 1, so only the byte base + 67 is written and encodedBytes is
    // never indexed.
    val length = 1 - (lengthKey * 2)
    val source = encodedBytes
    var current = base + 67
    var index = start * 2 + 4
    val chars = ByteArray(length)
    var position: Int
    // A null source only moves the starting index and value. Reading still goes through source!!
    // once more than one byte is needed.
    if (source == null) {
        index += 1
        current += length
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        chars[position] = current.toByte()
        if (next == length) {
            // This String constructor sets each char's high byte to 0, so every char equals its
            // byte's unsigned value.
            return java.lang.String(chars, 0).toString()
        }
        val delta = source!![index]
        index += 1
        // Each further byte is a delta added to a running total, so a char is the sum of all
        // deltas read so far.
        current += delta
        position = next
    }
}

// Rebuilds an encoded string into out[0], resolving the helper methods reflectively and caching them.
private fun decodeAndInvoke(
    seed: Int,
    xorKey: Byte,
    shift: Short,
    lengthKey: Int,
    indexKey: Int,
    out: Array<Any?>
) {
    val state = StringDecodeState()
    val builder = StringBuilder()
    val recognitionThreshold = decodeKey
    val intType = Int::class.javaPrimitiveType
    // Length comes from a static two-int helper given lengthKey and decodeKey. Its Method is
    // cached under a fixed key, so the class lookup and name build happen only on a cache miss.
    var length: Int = try {
        val args = arrayOf<Any?>(lengthKey, recognitionThreshold)
        val cache = CommonConfigBuilder.methodCache
        var method = cache[-1293342587]
        if (method == null) {
            val loaded = CommonConfigBuilder.resolveClass(
                ExpandableListView.getPackedPositionType(0L) + 39,
                (17520 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                TextUtils.getCapsMode("", 0, 0) + 1993
            ) as Class<*>
            val nameSeed: Byte = 0
            method = loaded.getMethod(decodeString(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toInt()), intType, intType)
            cache[-1293342587] = method
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Reflection wraps a helper's exception, so the cause is rethrown to make the caller see
        // the helper's own exception.
        throw e.cause ?: e
    }
    // A result of -1 selects the path that recomputes length from the key tables. The flag is also
    // added to the start position later.
    val direct = if (length == -1) 1 else 0
    if (direct != 0) {
        var keys = byteKeys
        if (keys != null) {
            decodeRound = (decodeStep + 11) % 128
            val size = keys.size
            val decoded = ByteArray(size)
            // Each byte of byteKeys goes through a one-int reflected helper into a new array, and
            // byteKeys itself is not reassigned.
            for (position in 0 until size) {
                val key = keys[position]
                val value: Byte = try {
                    val args = arrayOf<Any?>(key.toInt())
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-987807742]
                    if (method == null) {
                        val priorityShift = ((Process.getThreadPriority(0) + 20) shr 6) + 79
                        val marker = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 11005).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val loaded = CommonConfigBuilder.resolveClass(
                            priorityShift,
                            marker,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1579
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        method = loaded.getMethod(
                            decodeString(nameSeed.toShort(), (nameSeed.toInt() or 0x37).toByte().toInt(), nameSeed.toInt()),
                            intType
                        )
                        cache[-987807742] = method
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
            }
            decodeStep = (decodeRound + 33) % 128
            keys = decoded
        }
        if (keys != null) {
            val storedKeys = byteKeys
            val seedValue = decodeSeed
            // This lookup shares cache key -1293342587 with the first one, so a Method already
            // stored there is reused.
            val keyIndex: Int = try {
                val args = arrayOf<Any?>(indexKey, seedValue)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val loaded = CommonConfigBuilder.resolveClass(
                        39 - TextUtils.indexOf("", "", 0),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17520).toChar(),
                        1993 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    method = loaded.getMethod(decodeString(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toInt()), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The index is applied to storedKeys, which is byteKeys as declared. After masking,
            // the byte is added to the masked decodeKey and narrowed to a byte, so length ends up
            // between -128 and 127.
            length = ((storedKeys!![keyIndex].toLong() xor SEED_MASK).toInt().toByte() +
                    (decodeKey.toLong() xor SEED_MASK).toInt()).toByte().toInt()
        } else {
            // This branch runs only when byteKeys is null. It reads shortKeys at indexKey plus the
            // masked decodeSeed and narrows the result to a short.
            length = ((shortKeys!![indexKey + (decodeSeed.toLong() xor SEED_MASK).toInt()].toLong() xor SEED_MASK).toInt().toShort() +
                    (decodeKey.toLong() xor SEED_MASK).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips decoding, so out[0] gets an empty string.
    if (length > 0) {
        state.position = indexKey + length - 2 + (decodeSeed.toLong() xor SEED_MASK).toInt() + direct
        val offsetValue = decodeOffset
        // The four-arg helper receives the state, seed, decodeOffset and builder, and its result
        // is cast back to StringBuilder. The character appended is whatever state.currentChar
        // holds after the call.
        val result: Any? = try {
            val args = arrayOf<Any?>(state, seed, offsetValue, builder)
            val cache = CommonConfigBuilder.methodCache
            var method = cache[1823500468]
            if (method == null) {
                val loaded = CommonConfigBuilder.resolveClass(
                    32 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2157
                ) as Class<*>
                val nameLength = encodedBytes!!.size.toByte()
                method = loaded.getMethod(
                    decodeString(0.toShort(), nameLength.toInt(), (nameLength - 4).toByte().toInt()),
                    Any::class.java,
                    intType,
                    intType,
                    Any::class.java
                )
                cache[1823500468] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (result as StringBuilder).append(state.currentChar)
        state.previousChar = state.currentChar
        // The masked copy only decides which table the loop reads. The loop reapplies the mask to
        // byteKeys or shortKeys itself.
        var keys = byteKeys
        if (keys != null) {
            val size = keys.size
            val decoded = ByteArray(size)
            for (position in 0 until size) {
                decoded[position] = (keys[position].toLong() xor SEED_MASK).toInt().toByte()
            }
            keys = decoded
        }
        var next: Int
        val fromBytes: Int
        if (keys != null) {
            decodeRound = (decodeStep + 37) % 128
            next = 1
            fromBytes = 1
        } else {
            fromBytes = 0
            next = 1
        }
        // The count runs from 1 to length - 1, so together with the first character the builder
        // holds length chars. Each char is the previous char plus ((key + shift) narrowed, XOR
        // xorKey). Position is post-decremented, so the table is read backward from its start
        // index.
        while (true) {
            state.count = next
            if (state.count >= length) {
                break
            }
            if (fromBytes != 0) {
                val key = (byteKeys!![state.position--].toLong() xor SEED_MASK).toInt().toByte()
                state.currentChar = (state.previousChar.code + ((key + shift).toByte().toInt() xor xorKey.toInt())).toChar()
            } else {
                val key = (shortKeys!![state.position--].toLong() xor SEED_MASK).toInt().toShort()
                state.currentChar = (state.previousChar.code + ((key + shift).toShort().toInt() xor xorKey.toInt())).toChar()
            }
            builder.append(state.currentChar)
            state.previousChar = state.currentChar
            next = state.count + 1
        }
    }
    // Whatever the builder holds is returned, including an empty string when length was not
    // positive.
    out[0] = builder.toString()
}
