/*
 * Builds and posts a document-signing request. signDocument returns a suspend lambda that, when
 * invoked, builds a JSON object and an okhttp request body, then passes them with the stored token
 * to CoroutinesRemoteDataSource. The two JSON keys and the media type string are not written
 * literally: each one comes from decryptInto, which writes its result into a one-element array.
 * decryptInto finds helper methods through CommonConfigBuilder.BuildConfig and caches each Method
 * in accessgetShowCloseButtonp under a fixed integer key, so only the first call does the
 * reflective lookup. Every call reads and rewrites the file-level counters and tables below, so
 * all calls share that mutable state.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.accessgetShowExitConfirmationp
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Applied with xor to table elements and to keyOffset and keyMix; after toInt() only its low 32
 * bits matter, and after toByte() only its low 8 bits.
 */
private const val XOR_KEY = 0x8c09094e0b97869L

/**
 * With _val 0, which every caller passes, decodeString returns after producing one byte and never
 * indexes this table.
 */
private var decodeTable: ByteArray? = byteArrayOf()
private var shortTable: ShortArray? = null
/**
 * stepIndex and stepCount are kept in 0..127 by % 128; decryptInto updates them on each pass and
 * uses the parity of their sums to pick a branch.
 */
private var stepIndex = 0
private var stepCount = 1
/**
 * keyOffset, keyMix and builderKey are passed as extra arguments to the cached methods or xored
 * with XOR_KEY to form offsets.
 */
private var keyOffset = -878886814
private var keyMix = -524716003
private var builderKey = -38172945
/**
 * When this is non-null, decryptInto reads characters from it; when it is null, shortTable is read
 * instead.
 */
private var dataBytes: ByteArray? = byteArrayOf()

// Builds a short name by walking the offsets stored in decodeTable.
private fun decodeString(
    _val: Int,
    _key: Int,
    param: Int,
): String {
    // The output length is _val * 3 + 1, so _val 0 gives a single-byte buffer whose only value is
    // the starting cur of 122 - _key.
    val _val2 = _val * 3 + 1
    var i = param * 4 + 4
    var cur = 122 - _key
    val table = decodeTable
    val buffer = ByteArray(_val2)
    var n = 0
    if (table == null) {
        n = 0
        cur = _val2 - i
        ++i
    }
    // Each pass stores cur and then subtracts the next table entry, so every character is the
    // previous one minus an offset; the loop ends once _val2 bytes are written.
    while (true) {
        val nxt = n + 1
        buffer[n] = cur.toByte()
        if (nxt == _val2) {
            // every byte becomes a char with a zero high byte
            return String(CharArray(_val2) { (buffer[it].toInt() and 0xFF).toChar() })
        }
        cur -= table!![i]
        ++i
        n = nxt
    }
}

// Decodes a string through the reflective helpers of CommonConfigBuilder and stores it in outBlock[0].
private fun decryptInto(
    param: Int,
    mask: Byte,
    iv: Short,
    out1: Int,
    combined: Int,
    outBlock: Array<Any?>,
) {
    // The returned state object holds the working fields used below: BuildConfig as the read
    // index, getCameraFacing and CameraFacing as the current and previous character, and
    // ApiManager as the loop position.
    val state = accessgetShowExitConfirmationp()
    val sb = StringBuilder()
    val mix = keyMix
    try {
        val intType = Int::class.javaPrimitiveType
        val lengthArgs = arrayOfNulls<Any>(2)
        lengthArgs[1] = mix
        lengthArgs[0] = out1
        // For small platform values the class arguments here come to 39, char 17520 and 1993, the
        // same values the lookups at 142 compute for this key, so whichever branch runs first
        // fills the shared cache entry.
        var lengthMethod = CommonConfigBuilder.accessgetShowCloseButtonp[-1293342587]
        if (lengthMethod == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val owner = CommonConfigBuilder.BuildConfig(
                40 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                (17521 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                1993 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            ) as Class<*>
            lengthMethod = owner.getMethod(decodeString(0, 0 or 0x37, 0), intType, intType)
            CommonConfigBuilder.accessgetShowCloseButtonp[-1293342587] = lengthMethod
        }
        // Called statically with (out1, keyMix); a result of -1 switches to the table path, and
        // any other value is used directly as the length.
        var len = (lengthMethod as Method).invoke(null, *lengthArgs) as Int

        // fromTable is 1 on the table path and is also added into the start index at 184.
        val fromTable = if (len == -1) 1 else 0
        if (fromTable != 0) {
            // Each byte of dataBytes goes through the single-int method cached under -987807742,
            // and the results are written into a new array.
            var bytes = dataBytes
            if (bytes != null) {
                val step = stepIndex + 97
                stepCount = step % 128
                val source: ByteArray = bytes
                val size = source.size
                val copy = ByteArray(size)
                for (k in 0 until size) {
                    stepIndex = (stepCount + 13) % 128
                    val current = source[k]
                    val byteArgs = arrayOf<Any?>(current.toInt())
                    var byteMethod = CommonConfigBuilder.accessgetShowCloseButtonp[-987807742]
                    if (byteMethod == null) {
                        val first = 79 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = CommonConfigBuilder.BuildConfig(
                            first,
                            (11006 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1579,
                        ) as Class<*>
                        byteMethod = owner.getMethod(decodeString(0, 0, 0), intType)
                        CommonConfigBuilder.accessgetShowCloseButtonp[-987807742] = byteMethod
                    }
                    copy[k] = (byteMethod as Method).invoke(null, *byteArgs) as Byte
                }
                bytes = copy
            }
            if (bytes != null) {
                // The parity of stepCount + 113 chooses between two ways to derive the length;
                // both fetch an index by calling the cached two-int method with (combined,
                // keyOffset).
                val step = stepCount + 113
                stepIndex = step % 128
                val value: Int
                if (step % 2 != 0) {
                    val table = dataBytes!!
                    val offset = keyOffset
                    val indexArgs = arrayOfNulls<Any>(2)
                    indexArgs[1] = offset
                    indexArgs[0] = combined
                    var indexMethod = CommonConfigBuilder.accessgetShowCloseButtonp[-1293342587]
                    if (indexMethod == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                            Color.red(0) + 39,
                            (17520 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1993 - Color.blue(0),
                        ) as Class<*>
                        indexMethod = owner.getMethod(decodeString(0, 0 or 0x37, 0), intType, intType)
                        CommonConfigBuilder.accessgetShowCloseButtonp[-1293342587] = indexMethod
                    }
                    val index = (indexMethod as Method).invoke(null, *indexArgs) as Int
                    value = (table[index] / 630662916931680361L).toInt().toByte().toInt() ushr
                        (keyMix % 630662916931680361L).toInt()
                } else {
                    val table = dataBytes!!
                    val offset = keyOffset
                    val indexArgs = arrayOfNulls<Any>(2)
                    indexArgs[1] = offset
                    indexArgs[0] = combined
                    var indexMethod = CommonConfigBuilder.accessgetShowCloseButtonp[-1293342587]
                    if (indexMethod == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                            39 - TextUtils.indexOf("", "", 0, 0),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17520).toChar(),
                            1993 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        ) as Class<*>
                        indexMethod = owner.getMethod(decodeString(0, 0 or 0x37, 0), intType, intType)
                        CommonConfigBuilder.accessgetShowCloseButtonp[-1293342587] = indexMethod
                    }
                    val index = (indexMethod as Method).invoke(null, *indexArgs) as Int
                    // The table byte is xored with the key and narrowed to 8 bits, then keyMix
                    // xored with the key is added to it.
                    value = (table[index].toLong() xor XOR_KEY).toInt().toByte() +
                        (keyMix.toLong() xor XOR_KEY).toInt()
                }
                // Narrowing to a byte makes len fall in -128..127.
                len = value.toByte().toInt()
            } else {
                // When dataBytes is null, the length is read from shortTable at combined plus the
                // decoded keyOffset and then narrowed to a short.
                len = (
                    (shortTable!![combined + (keyOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() +
                        (keyMix.toLong() xor XOR_KEY).toInt()
                    ).toShort().toInt()
            }
        }

        // A len of zero or less skips decoding, so outBlock[0] receives an empty string.
        if (len > 0) {
            // Sets the start read index to combined + len - 2 + the decoded keyOffset + fromTable;
            // each later character read moves it down by one.
            state.BuildConfig = combined + len - 2 + (keyOffset.toLong() xor XOR_KEY).toInt() + fromTable
            val seed = builderKey
            val appendArgs = arrayOfNulls<Any>(4)
            appendArgs[3] = sb
            appendArgs[2] = seed
            appendArgs[1] = param
            appendArgs[0] = state
            // This four-argument method is called with (state, param, builderKey, sb) and returns
            // a StringBuilder; state.getCameraFacing is appended to it as the first character and
            // becomes the previous character for the loop.
            var appendMethod = CommonConfigBuilder.accessgetShowCloseButtonp[1823500468]
            if (appendMethod == null) {
                val first = View.MeasureSpec.getSize(0) + 32
                val second = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val owner = CommonConfigBuilder.BuildConfig(
                    first,
                    second,
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2156,
                ) as Class<*>
                appendMethod = owner.getMethod(
                    decodeString(0, 0 or 0x33, 0),
                    Any::class.java,
                    intType,
                    intType,
                    Any::class.java,
                )
                CommonConfigBuilder.accessgetShowCloseButtonp[1823500468] = appendMethod
            }
            val started = (appendMethod as Method).invoke(null, *appendArgs)
            (started as StringBuilder).append(state.getCameraFacing)
            state.CameraFacing = state.getCameraFacing

            // The xored copy is only checked for null: a non-null copy sends the loop to
            // dataBytes, a null one to shortTable.
            var keyBytes = dataBytes
            if (keyBytes != null) {
                val step = stepIndex + 85
                stepCount = step % 128
                val source: ByteArray = keyBytes
                val copy = ByteArray(source.size)
                for (k in 0 until source.size) {
                    copy[k] = (source[k].toLong() xor XOR_KEY).toInt().toByte()
                }
                keyBytes = copy
            }
            // position runs from 1 to len - 1, so the loop adds len - 1 characters after the
            // first; for example, len 4 visits positions 1, 2 and 3, which makes four characters
            // in all.
            var position = 1
            val fromBytes = if (keyBytes != null) 1 else 0
            while (true) {
                state.ApiManager = position
                if (state.ApiManager >= len) {
                    break
                }
                val step = stepIndex + 121
                stepCount = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                if (fromBytes != 0) {
                    // Each new character is the previous one plus ((element xor key) + iv,
                    // narrowed to the element width) xor mask, and the post-decrement moves the
                    // read index down one.
                    val b = (dataBytes!![state.BuildConfig--].toLong() xor XOR_KEY).toInt().toByte()
                    state.getCameraFacing = state.CameraFacing + ((b + iv).toByte().toInt() xor mask.toInt())
                } else {
                    val sh = (shortTable!![state.BuildConfig--].toLong() xor XOR_KEY).toInt().toShort()
                    state.getCameraFacing = state.CameraFacing + ((sh + iv).toShort().toInt() xor mask.toInt())
                }
                // Each character is appended to the local sb, which is the builder written to
                // outBlock.
                sb.append(state.getCameraFacing)
                state.CameraFacing = state.getCameraFacing
                position = state.ApiManager + 1
            }
        }
    } catch (e: Throwable) {
        // unwrap exceptions raised inside the reflective calls
        throw e.cause ?: e
    }
    // decryptInto returns Unit, so the caller reads the decoded string from slot 0 of the array it
    // passed in.
    outBlock[0] = sb.toString()
}

// Sends the signing request: a JSON body with the captured value and a flag, posted to the remote data source.
internal fun signDocument(base64Image: String?): suspend () -> Flow<NetworkCallState<ResponseSignDocument>> = {
    val json = JSONObject()
    val image = base64Image
    val imageKey = arrayOfNulls<Any>(1)
    decryptInto(
        (ViewConfiguration.getDoubleTapTimeout() shr 16) - 486604322,
        (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
        (TextUtils.getCapsMode("", 0, 0) + 68).toShort(),
        TextUtils.indexOf("", '0', 0) - 104,
        -723793931 - (ViewConfiguration.getWindowTouchSlop() shr 8),
        imageKey,
    )
    json.putOpt((imageKey[0] as String).intern(), image)

    val first = Process.getGidForName("") - 486604304
    val flagMask = (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
    val flagIv = (ExpandableListView.getPackedPositionType(0L) + 93).toShort()
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val flagStart = -102 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
    val flagSeed = (Process.myTid() shr 22) - 723793921
    val flagKey = arrayOfNulls<Any>(1)
    decryptInto(first, flagMask, flagIv, flagStart, flagSeed, flagKey)
    json.putOpt((flagKey[0] as String).intern(), true)

    val content = json.toString()
    val typeParam = Process.getGidForName("") - 486604324
    val elapsedCpuTime = Process.getElapsedCpuTime()
    val typeMask = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
    val typeIv = (Color.blue(0) - 50).toShort()
    val typeStart = -101 - TextUtils.lastIndexOf("", '0')
    val typeSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 723793909
    val typeName = arrayOfNulls<Any>(1)
    decryptInto(typeParam, typeMask, typeIv, typeStart, typeSeed, typeName)
    val body = content.toRequestBody((typeName[0] as String).intern().toMediaType())

    CoroutinesRemoteDataSource.signDocumentWithQES(OnboardingLocalDataSource.getToken(), body)
}
