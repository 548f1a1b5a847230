/*
 * Renders the permission onboarding intro screen in Compose. It shows a scrollable column of
 * titles and a mocked permission dialog, with a looping Lottie circle placed over that dialog once
 * its layout is reported, followed by a note built from string resources and runtime-built
 * strings. Those strings come from decodeString, which reads the private tables in reverse and
 * derives each character from the one before it. decodeString reaches static methods on classes
 * resolved by CommonConfigBuilder through invokeHidden, which caches them in
 * CommonConfigBuilder.methodCache by integer key. decodeMethodName supplies the method names for
 * those lookups.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.pxToDp
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import java.lang.reflect.Method

@Composable
fun PermissionIntroScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // The background comes before padding, so the 46dp side padding is painted with the surface
    // colour too, while systemBarsPadding keeps content clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .background(color = IncodeTheme.colors.surfaceNeutralDark)
            .fillMaxSize()
            .padding(horizontal = 46.dp)
            .systemBarsPadding()
            // to make screen scrollable on small height devices
            .verticalScroll(rememberScrollState())
        ,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,

    ) {
        // Titles:
        Text(
            stringResource(R.string.onboard_sdk_permission_main_title),
            modifier = Modifier.padding(top = 70.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.title()
        )
        Text(
            stringResource(R.string.onboard_sdk_permission_camera_main_title_line2),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.subtitle().copy(color = IncodeTheme.colors.textBrandAccent)
        )
        Text(
            stringResource(R.string.onboard_sdk_permission_main_subtitle),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.bodySm()
        )
        Spacer(modifier = Modifier.height(46.dp))

        // The Box stacks the Lottie circle on top of the mocked dialog. Each layout callback
        // copies only its own field, so a button update never discards an earlier container update
        // and the reverse.
        Box(modifier = Modifier.wrapContentSize()) {
            // state:
            var mockedDialogState by remember { mutableStateOf(MockDialogLayoutDirections()) }

            // Mocked permission dialog:
            MockedPermissionDialog(
                onBackgroundLayoutUpdated = { c -> mockedDialogState = mockedDialogState.copy(container = c) },
                onButtonLayoutUpdated = { c -> mockedDialogState = mockedDialogState.copy(button = c) },
                onEvent = onEvent,
            )

            // The animation is composed only while isReady holds. getCircleCoordinates yields
            // pixel values, which pxToDp converts before they are used as dp offsets inside the
            // Box.
            if (mockedDialogState.isReady) {
                // draw the circle at the coordinates reported by the mocked dialog
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.onboard_sdk_permission_circle_here)
                )
                // IterateForever loops the circle endlessly. Progress is passed to LottieAnimation
                // as a lambda, so the frame value is read when drawing rather than during
                // composition.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    iterations = LottieConstants.IterateForever
                )
                val circleCoordinates = mockedDialogState.getCircleCoordinates()
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .offset(
                            x = circleCoordinates.x.pxToDp(),
                            y = circleCoordinates.y.pxToDp(),
                        )
                        .size(100.dp),
                    maintainOriginalImageBounds = true,
                    contentScale = ContentScale.Fit,
                    clipToCompositionBounds = true,
                )
            }
        }

        // column "safety" spacer:
        Spacer(modifier = Modifier.weight(1f))

        // Main Note:
        val color50PercentOpaque = IncodeTheme.colors.textBodyInvert.copy(alpha = 0.7f)
        // Drawn in textBodyInvert at 0.7 alpha and limited to one line, so longer translations are
        // cut off instead of wrapping.
        Text(
            stringResource(R.string.onboard_sdk_permission_main_note),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = IncodeTheme.typography.caption().copy(color = color50PercentOpaque)
        )
        // Concatenates five pieces: resource part 1, a runtime-built string, part 2 in the dimmed
        // colour, another runtime-built string, and part 3. Only part 2 carries a SpanStyle.
        val mainNoteAnnotating = buildAnnotatedString {
            append(stringResource(R.string.onboard_sdk_permission_main_note_line2_p1))
            append(
                decodeString(
                    -126 - TextUtils.lastIndexOf("", '0', 0),
                    floatSign(TypedValue.complexToFloat(0)).toByte(),
                    719335089 - floatSign(TypedValue.complexToFloat(0)),
                    (46 - (Process.myPid() shr 22)).toShort(),
                    Gravity.getAbsoluteGravity(0, 0) + 2078514217
                )
            )
            withStyle(style = SpanStyle(color = color50PercentOpaque)) {
                append(stringResource(R.string.onboard_sdk_permission_main_note_line2_p2))
            }
            // Each argument is a platform call folded into a constant. getThreadPriority is at
            // most 39 after adding 20, so shr 6 gives 0 and seed is -125. Color.red(0) is 0, so
            // shift is 46. Small edge-slop values shifted right by 16 give 0, so start is
            // 2078514217.
            append(
                decodeString(
                    ((Process.getThreadPriority(0) + 20) shr 6) - 125,
                    KeyEvent.getDeadChar(0, 0).toByte(),
                    java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 719335088,
                    (46 - Color.red(0)).toShort(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 2078514217
                )
            )
            append(stringResource(R.string.onboard_sdk_permission_main_note_line2_p3))
        }
        Text(
            text = mainNoteAnnotating,
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.bodySm(),
        )

        // column "safety" spacer:
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Preview with a no-op event handler, so taps in the mocked dialog do nothing here.
 */
@Preview
@Composable
private fun PreviewIntroScreen() {
    PermissionIntroScreen(onEvent = {})
}

// encoded string tables and keys:
private const val TABLE_MASK = 0x8c09094e0b97869L
private val methodNameTable: ByteArray? = byteArrayOf()
private val shortTable: ShortArray? = null
private val maskTable: ByteArray? = byteArrayOf()
private val keySeed = -524716009
private val keyOffset = 1688542527
private val charSeed = 900114694

/**
 * Maps a float to 1, 0 or -1. NaN fails both comparisons and yields -1. For example,
 * floatSign(TypedValue.complexToFloat(0)) is 0.
 */
private fun floatSign(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

// Builds the name of a method that is looked up by reflection.
private fun decodeMethodName(s: Int, s1: Int, b: Int): String {
    // The output length is s1 * 3 + 1. With s1 = 0, as in every call here, the loop writes one
    // byte and returns before it reaches the table, so the single character depends only on b.
    val table = methodNameTable
    var index = 3 - s * 3
    var value = 122 - b
    val length = s1 * 3 + 1
    val out = ByteArray(length)
    // If the table is null, the first byte comes from index plus length rather than from b.
    if (table == null) {
        value = index + length
    }
    var position = 0
    while (true) {
        index++
        out[position++] = value.toByte()
        if (position == length) {
            return String(out, Charsets.ISO_8859_1)
        }
        // Each later byte is the previous byte plus the next table entry, a running sum taken from
        // index 4 - 3s onward.
        value += table!![index]
    }
}

// Looks up (and caches) a static method of a dynamically resolved class and invokes it,
// rethrowing the cause of any failure.
private fun invokeHidden(
    cacheKey: Int,
    classSeed: Int,
    classKey: Char,
    classIndex: Int,
    methodName: String,
    parameterTypes: Array<Class<*>>,
    vararg args: Any?
): Any? {
    // On the first use of a cacheKey, the owning class is resolved and getMethod looks up a public
    // method matching parameterTypes. The Method is stored, so later calls with the same key skip
    // resolution. Invoking on null requires a static method.
    try {
        val cache = CommonConfigBuilder.methodCache
        var method = cache[cacheKey]
        if (method == null) {
            val owner = CommonConfigBuilder.resolveClass(classSeed, classKey, classIndex) as Class<*>
            method = owner.getMethod(methodName, *parameterTypes)
            cache[cacheKey] = method
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Unwraps InvocationTargetException and similar wrappers, so callers see the invoked
        // method's own exception.
        throw e.cause ?: e
    }
}

// Decodes a string from the encoded tables above.
private fun decodeString(seed: Int, key: Byte, offset: Int, shift: Short, start: Int): String {
    val intType = Int::class.javaPrimitiveType!!
    val state = DecodeState()
    val builder = StringBuilder()
    // Asks a reflected two-int method, called with seed and keySeed, for the output length. A
    // result of -1 means the length must instead be read from a table.
    var length = invokeHidden(
        -1293342587,
        MotionEvent.axisFromString("") + 40,
        (Color.alpha(0) + 17520).toChar(),
        floatSign(AudioTrack.getMaxVolume()) + 1992,
        decodeMethodName(0, 0, 0x37),
        arrayOf<Class<*>>(intType, intType),
        seed, keySeed
    ) as Int
    val fromTable = length == -1
    if (fromTable) {
        var unmasked = maskTable
        if (unmasked != null) {
            val source = unmasked
            unmasked = ByteArray(source.size) { i ->
                invokeHidden(
                    -987807742,
                    127 - AndroidCharacter.getMirror('0').code,
                    (11005 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                    java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 1578,
                    decodeMethodName(0, 0, 0),
                    arrayOf<Class<*>>(intType),
                    source[i].toInt()
                ) as Byte
            }
        }
        // When maskTable exists, the length is taken from maskTable at an index returned by a
        // second reflected call on (start, keyOffset). Otherwise it is read from shortTable.
        if (unmasked != null) {
            val tableIndex = invokeHidden(
                -1293342587,
                39 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                (TextUtils.indexOf("", "", 0) + 17520).toChar(),
                floatSign(ViewConfiguration.getScrollFriction()) + 1992,
                decodeMethodName(0, 0, 0x37),
                arrayOf<Class<*>>(intType, intType),
                start, keyOffset
            ) as Int
            // The entry is unmasked, narrowed to a byte, added to the unmasked keySeed and
            // narrowed again, so the length falls in -128..127. Anything not above zero yields an
            // empty string.
            length = ((maskTable!![tableIndex].toLong() xor TABLE_MASK).toInt().toByte() +
                    (keySeed.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
        } else {
            // Same as above, but with a short entry, so the length range is that of a short.
            length = ((shortTable!![start + (keyOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                .toInt().toShort() + (keySeed.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
        }
    }
    if (length > 0) {
        // The starting read position is derived from start, length and the unmasked keyOffset. It
        // is one higher when the length came from a table, and later reads walk downward from it.
        state.position = start + length - 2 + (keyOffset.toLong() xor TABLE_MASK).toInt() + (if (fromTable) 1 else 0)
        // The reflected call receives the shared DecodeState and sets state.current, which becomes
        // the first appended character and the seed for previous.
        val output = invokeHidden(
            1823500468,
            33 - floatSign(ViewConfiguration.getScrollFriction()),
            floatSign(TypedValue.complexToFraction(0, 0f, 0f)).toChar(),
            2157 - Color.argb(0, 0, 0, 0),
            decodeMethodName(0, 0, 0x33),
            arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java),
            state, offset, charSeed, builder
        ) as StringBuilder
        output.append(state.current)
        state.previous = state.current
        var unmasked = maskTable
        if (unmasked != null) {
            val source = unmasked
            unmasked = ByteArray(source.size) { i -> (source[i].toLong() xor TABLE_MASK).toInt().toByte() }
        }
        // Picks whether the loop reads byte entries from maskTable or short entries from
        // shortTable. The choice depends only on whether maskTable is non-null.
        val useByteTable = unmasked != null
        var index = 1
        // Runs for index 1 through length - 1, adding length - 1 characters after the first. For
        // example, a length of 3 appends two more.
        while (true) {
            state.index = index
            if (state.index >= length) {
                break
            }
            if (useByteTable) {
                // Each character is the previous one plus ((entry + shift), narrowed, XOR key).
                // For example, if the previous character is 'A' and that term is 1, the result is
                // 'B'.
                val value = (maskTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                state.current = (state.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
            } else {
                val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                state.current = (state.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            // The next index comes from state.index rather than the local counter, so the loop
            // bound stays tied to the shared DecodeState.
            index = state.index + 1
        }
    }
    // Returns the accumulated builder, which is empty when the length was not positive.
    return builder.toString()
}
