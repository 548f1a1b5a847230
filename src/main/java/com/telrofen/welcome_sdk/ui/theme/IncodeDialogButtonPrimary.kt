/*
 * Draws a rounded Material 3 button whose fill follows the pressed state and whose label shrinks
 * until it fits, plus a preview that gets its label from decodeArray. decodeArray builds a key
 * schedule from cipherKeys, runs each pair of input ints through 16 rounds, and writes the chars
 * into a buffer that becomes the result string. Static methods are found by reflection once,
 * cached in CommonConfigBuilder.methodCache under fixed ids, and named by decodeString from
 * encodedBytes. The top-level vars are shared state that decodeArray reads and rewrites.
 */
package com.telrofen.welcome_sdk.ui.theme

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method

/**
 * decodeString reads its per-character deltas from this array by index, so it must be long enough
 * for every index that call reaches.
 */
private var encodedBytes: ByteArray? = ByteArray(0)
private var encodedOffset: Int = 220

/**
 * decodeArray rewrites both rotators with % 128, e.g. rotatorA 0 gives rotatorB 55, then rotatorA
 * (55 + 95) % 128 = 22.
 */
private var rotatorA: Int = 0
private var rotatorB: Int = 1
/**
 * decodeArray passes each entry through a reflected method to build the schedule; when there is
 * input it reads schedule[0..17], so it needs at least 18 entries.
 */
private var cipherKeys: IntArray = IntArray(0)

@Composable
public fun IncodeDialogButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // One source is shared with the Button so collectIsPressedAsState sees the same presses the
    // Button reports.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The disabled colour requires dispatchColor to return a Long, which is reinterpreted as ULong
    // for Compose's packed colour constructor; any other type throws ClassCastException.
    val colors = ButtonDefaults.buttonColors(
        containerColor = if (isPressed)
            IncodeLegacyTheme.Color.buttonPressed()
        else
            IncodeLegacyTheme.Color.buttonDefault(),
        disabledContainerColor = ComposeColor(
            (IncodeLegacyTheme.Color.dispatchColor(
                arrayOf<Any>(),
                -1150582023,
                1150582023,
                System.currentTimeMillis().toInt()
            ) as Long).toULong()
        )
    )
    val textStyle = IncodeLegacyTheme.Typography.buttonText()
    // remember keeps the shrunk size across recompositions; without it each recomposition would
    // reset to textStyle and overflow again.
    var resizedTextStyle by remember { mutableStateOf(textStyle) }
    var readyToDraw by remember { mutableStateOf(false) }
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = colors,
        interactionSource = interactionSource
    ) {
        Text(
            text,
            modifier = Modifier,
            style = resizedTextStyle,
            // Shrinks the label by 10% each time it overflows the button width.
            onTextLayout = { textLayoutResult ->
                if (!textLayoutResult.didOverflowWidth) {
                    readyToDraw = true
                } else {
                    // Writing the state triggers another layout pass, so a 16.sp label tries
                    // 14.4.sp, then 12.96.sp, until didOverflowWidth is false.
                    resizedTextStyle = resizedTextStyle.copy(fontSize = resizedTextStyle.fontSize * 0.9)
                }
            }
        )
    }
}

@Preview
@Composable
private fun PreviewIncodeButtonPrimary() {
    // A one-slot array serves as decodeArray's out-parameter.
    val decoded = arrayOfNulls<Any>(1)
    // Thread priorities run from -20 to 19, so (priority + 20) shr 6 is 0 and the length argument
    // is always 8.
    decodeArray(IntArray(0), ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 8, decoded)
    IncodeDialogButtonPrimary(
        text = (decoded[0] as String).intern(),
        enabled = true,
        onClick = { },
    )
}

// Builds a method name from encodedBytes, one running byte sum per character.
private fun decodeString(encoded: Short, offset: Int, key: Byte): String {
    // encoded 0 gives length 1 and -1 gives 4; any positive value makes a negative size and
    // ByteArray throws.
    val totalLen = 1 - encoded * 3
    val keyMix = 3 - key * 3
    // The first output byte is 68 - offset.
    val baseKey = 65 + 3 - offset
    val src = encodedBytes
    val out = ByteArray(totalLen)
    var runningKey = baseKey
    var runningMix = keyMix
    if (src == null) {
        runningKey += runningMix
    }
    var i = 0
    // Each later byte is the previous byte plus encodedBytes at the next index, so with key 0 the
    // first delta is read at index 4.
    while (true) {
        out[i] = runningKey.toByte()
        if (i + 1 == totalLen) break
        runningMix++
        runningKey += src!![runningMix]
        i++
    }
    // ISO_8859_1 maps each byte to one char, so the string length equals totalLen.
    return String(out, Charsets.ISO_8859_1)
}

// Decrypts encoded two ints at a time with a 16-round Feistel scheme keyed by cipherKeys
// and stores the first length chars in out[0].
private fun decodeArray(encoded: IntArray, length: Int, out: Array<Any?>) {
    // rng carries the block index and the left/right halves, and is passed to the reflected calls,
    // which may read or change them.
    val rng = BlockCipherState()
    val block = CharArray(4)
    val clear = CharArray(encoded.size * 2)
    var arr = cipherKeys
    // getMethod needs the primitive int class to match a parameter declared as Int.
    val intType = Int::class.javaPrimitiveType
    val converted = IntArray(arr.size)
    for (k in arr.indices) {
        val raw = arr[k]
        converted[k] = try {
            val cache = CommonConfigBuilder.methodCache
            // The cache lookup means resolveClass and getMethod run only on the first call for
            // this id; after that the stored Method is reused.
            var method = cache[-676345893]
            if (method == null) {
                val zeroLength = PointF.length(0.0f, 0.0f)
                val type = CommonConfigBuilder.resolveClass(
                    51 - Color.green(0),
                    (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 746
                ) as Class<*>
                method = type.getMethod(decodeString(0, 0, 0), intType)
                cache[-676345893] = method
            }
            (method as Method).invoke(null, raw) as Int
        } catch (e: Throwable) {
            // Reflection wraps thrown errors in InvocationTargetException; rethrowing the cause
            // lets callers see the original exception.
            throw e.cause ?: e
        }
    }
    rotatorB = (rotatorA + 55) % 128
    arr = converted
    val keyCount = arr.size
    val schedule = IntArray(keyCount)
    var sourceKeys = cipherKeys
    val reloaded = IntArray(sourceKeys.size)
    // This second pass over cipherKeys converts the keys again, and the result is copied into
    // schedule, so schedule has exactly cipherKeys.size entries.
    for (k in sourceKeys.indices) {
        val raw = sourceKeys[k]
        reloaded[k] = try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache[-676345893]
            if (method == null) {
                val type = CommonConfigBuilder.resolveClass(
                    51 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    Color.blue(0) + 746
                ) as Class<*>
                method = type.getMethod(decodeString(0, 0, 0), intType)
                cache[-676345893] = method
            }
            (method as Method).invoke(null, raw) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    sourceKeys = reloaded
    System.arraycopy(sourceKeys, 0, schedule, 0, keyCount)
    rng.index = 0
    // The loop never advances rng.index itself, so progress depends on the reflected call at the
    // end of each block changing it.
    while (rng.index < encoded.size) {
        rotatorA = (rotatorB + 95) % 128
        var position = rng.index
        // Each int splits into a high and a low 16-bit char, e.g. 0x00410042 gives 0x0041 and
        // 0x0042.
        val raw0 = encoded[position]
        val hi0 = (raw0 shr 16).toChar()
        block[0] = hi0
        val lo0 = raw0.toChar()
        block[1] = lo0
        val hi1 = (encoded[position + 1] shr 16).toChar()
        block[2] = hi1
        position++
        val lo1 = encoded[position].toChar()
        block[3] = lo1
        // The chars are joined again into the 32-bit left and right halves that the rounds work
        // on.
        rng.left = (hi0.code shl 16) + lo0.code
        rng.right = (hi1.code shl 16) + lo1.code
        BlockCipherState.prepareKeys(schedule)
        // Each round XORs left with schedule[k], mixes it with roundFunction, takes the new right
        // from the reflected call, then shifts the halves.
        for (k in 0 until 16) {
            rng.left = rng.left xor schedule[k]
            val mixed = BlockCipherState.roundFunction(rng.left)
            val next = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1309309778]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        51 - TextUtils.getOffsetAfter("", 0),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 746
                    ) as Class<*>
                    method = type.getMethod(
                        decodeString(0, 3, 0),
                        Any::class.java,
                        intType,
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-1309309778] = method
                }
                (method as Method).invoke(null, rng, mixed, rng, rng) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            rng.left = rng.right
            rng.right = next
            rotatorA = (rotatorB + 105) % 128
        }
        // Swapping back undoes the last round's swap, and schedule[16] and [17] whiten the two
        // outputs.
        val v0 = rng.left
        val v1 = rng.right
        rng.left = v1
        rng.right = v0
        val o1 = v0 xor schedule[16]
        rng.right = o1
        val o0 = v1 xor schedule[17]
        rng.left = o0
        // Each 32-bit output splits into two chars, high half first.
        block[0] = (o0 ushr 16).toChar()
        block[1] = o0.toChar()
        block[2] = (o1 ushr 16).toChar()
        block[3] = o1.toChar()
        BlockCipherState.prepareKeys(schedule)
        // Writing at index * 2 places two chars per consumed int, so clear, sized encoded.size *
        // 2, fits exactly.
        val target = rng.index
        clear[target * 2] = block[0]
        clear[target * 2 + 1] = block[1]
        clear[target * 2 + 2] = block[2]
        clear[target * 2 + 3] = block[3]
        try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache[-1770567972]
            if (method == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val type = CommonConfigBuilder.resolveClass(
                    Color.argb(0, 0, 0, 0) + 50,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    3218 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                ) as Class<*>
                method = type.getMethod(decodeString(0, 2, 0), Any::class.java, Any::class.java)
                cache[-1770567972] = method
            }
            (method as Method).invoke(null, rng, rng)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, so length may not exceed clear.size.
    out[0] = String(clear, 0, length)
}
