/*
 * Serializes Compose Color values as strings. serialize writes the top 32 bits of the color's
 * packed value as eight hex digits after a decoded prefix. deserialize strips that prefix, widens
 * six-digit input with a decoded two-character head and parses the rest as base 16. Each literal
 * string, including the descriptor's serial name, is rebuilt at runtime by decryptString, which
 * passes each character through methods looked up reflectively via CommonConfigBuilder and kept in
 * its methodCache. The object's counters are shared mutable state that most calls advance modulo
 * 128.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@StabilityInferred(parameters = 0)
object ComposeColorSerializer : KSerializer<Color> {

    /**
     * Step table read by methodName. initMethodNameBytes sets it to an empty array, and it is
     * indexed only when the requested name is longer than one byte.
     */
    private var methodNameBytes: ByteArray? = null
    private var methodNameSeed = 0
    private var charKey = 0
    /**
     * decryptString updates cipherState and cipherCheck modulo 128 as it runs, but neither value
     * feeds into the characters it produces.
     */
    private var cipherState = 0
    private var cipherCheck = 1
    /**
     * deserialize, serialize, descriptor and decodeColorValue update flowState and flowCheck
     * modulo 128; because this is a singleton object, callers on different threads share them.
     */
    private var flowState = 0
    private var flowCheck = 1

    /**
     * The serial name is decoded once during init, and descriptor hands back this same instance,
     * declaring the wire form as a single string primitive.
     */
    private val descriptorValue: SerialDescriptor

    init {
        // These two calls must come first, because methodName reads methodNameBytes and
        // decryptString reads charKey.
        initMethodNameBytes()
        initCharKey()
        // Each decryption argument mixes a fixed constant with a platform call, and the results
        // become decryptString's rotation, length and base.
        val rotation = 3 - KeyEvent.keyCodeFromString("")
        val length = 5 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val base = (ViewConfiguration.getWindowTouchSlop() shr 8) + 146
        val result = arrayOfNulls<Any>(1)
        decryptString(true, rotation, length, base, "", result)
        // intern makes every occurrence of this serial name share one String instance.
        descriptorValue = PrimitiveSerialDescriptor((result[0] as String).intern(), PrimitiveKind.STRING)
        flowCheck = (flowState + 37) % 128
    }

    // Builds a reflective method name from the seeds and the name bytes.
    private fun methodName(lengthSeed: Int, offsetSeed: Short, valueSeed: Int): String {
        // With lengthSeed 0 the length is 1, so the loop stores one byte, valueSeed * 3 + 98
        // truncated to a byte, and returns before it indexes bytes. Longer names would add each
        // successive table entry to the running value.
        val bytes = methodNameBytes
        var offset = offsetSeed * 4 + 4
        var value = valueSeed * 3 + 98
        val length = 1 - lengthSeed * 2
        val out = ByteArray(length)
        var index: Int
        if (bytes == null) {
            val start = offset
            offset++
            value = start + length
            index = 0
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            out[index] = value.toByte()
            if (next == length) {
                // The hibyte constructor with 0 maps each byte b to the char (b and 0xFF), so no
                // charset is involved.
                return java.lang.String(out, 0).toString()
            }
            val step = bytes!![offset]
            offset++
            value += step
            index = next
        }
    }

    /**
     * Unpacks the [receiver, decoder] array built by deserialize. The first element is only cast,
     * which throws ClassCastException if something else was passed.
     */
    private fun deserializeFromArgs(args: Array<Any?>): Any {
        args[0] as ComposeColorSerializer
        val decoder = args[1] as Decoder
        flowCheck = (flowState + 5) % 128
        val color = decodeColorValue(decoder)
        val next = flowState + 123
        flowCheck = next % 128
        if (next % 2 == 0) {
            val crash = 77 / 0
        }
        return color
    }

    // Decodes an obfuscated string literal and stores it in result[0].
    private fun decryptString(reverse: Boolean, rotation: Int, length: Int, base: Int, source: String?, result: Array<Any?>) {
        // Builds the text in up to three passes: shift and transform each character, rotate if
        // rotation is positive, then reverse if requested. The text is returned through result[0]
        // because the function returns nothing.
        val chars = source?.toCharArray()
        val state = DecodeState()
        var output = CharArray(length)
        state.position = 0
        cipherState = (cipherCheck + 119) % 128
        while (state.position < length) {
            val index = state.position
            state.current = chars!![index]
            // Each character is first offset by base; for example, base 146 turns char code 10
            // into 156 before the reflective transform with charKey.
            val shifted = (base + state.current.code).toChar()
            output[index] = shifted
            val key = charKey
            val transformed: Char
            try {
                val cache = CommonConfigBuilder.methodCache
                // Methods are cached in CommonConfigBuilder.methodCache under fixed keys, so
                // loadClass and getMethod run only while a key is absent. A later call reuses the
                // stored Method.
                var method = cache[597457832]
                if (method == null) {
                    val classId = View.combineMeasuredStates(0, 0) + 45
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = CommonConfigBuilder.loadClass(
                        classId,
                        (zoomControlsTimeout.compareTo(0L) + 9459).toChar(),
                        2398 - uptimeMillis.compareTo(0L)
                    ) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[597457832] = method
                }
                // The null receiver means a static method is called, and its result overwrites the
                // shifted character stored just above.
                transformed = (method as Method).invoke(null, shifted.code, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, and rethrowing the cause
                // lets callers see the underlying exception.
                throw e.cause ?: e
            }
            output[index] = transformed
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[182075930]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        MotionEvent.axisFromString("") + 49,
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        TextUtils.lastIndexOf("", '0') + 2533
                    ) as Class<*>
                    // Nothing else in this loop changes state.position, so the loop ends only
                    // through this call's effect on state.
                    method = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                    cache[182075930] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation places. For length 5 and rotation 3, "abcde" becomes "deabc":
        // copy[0..3) lands at the end and copy[3..5) at the start. A rotation larger than length
        // would give arraycopy a negative count.
        if (rotation > 0) {
            cipherState = (cipherCheck + 103) % 128
            state.offset = rotation
            val copy = CharArray(length)
            System.arraycopy(output, 0, copy, 0, length)
            System.arraycopy(copy, 0, output, length - state.offset, state.offset)
            System.arraycopy(copy, state.offset, output, 0, length - state.offset)
        }
        // Mirrors the buffer so index i takes output[length - 1 - i]; "deabc" becomes "cbaed".
        if (reverse) {
            val reversed = CharArray(length)
            state.position = 0
            cipherCheck = (cipherState + 91) % 128
            while (state.position < length) {
                val index = state.position
                // The same cached state-advancing method drives this loop as well, since only it
                // can move state.position here.
                cipherCheck = (cipherState + 117) % 128
                reversed[index] = output[length - index - 1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            48 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.indexOf("", "", 0).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 2532
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            output = reversed
        }
        // The buffer is wrapped as-is, so the reversed array replaces the rotated one whenever
        // reverse is true.
        result[0] = String(output)
    }

    @JvmStatic
    fun deserializeEntry(args: Array<Any?>, key: Int, inverseKey: Int, identityHash: Int): Any {
        // Static entry point that deserialize goes through, and it returns the decoded Color as
        // Any.
        return deserializeFromArgs(args)
    }

    @JvmStatic
    fun initMethodNameBytes() {
        // An empty table is enough for every methodName call in this object, since each one passes
        // lengthSeed 0 and so asks for a one-byte name.
        methodNameBytes = byteArrayOf()
        methodNameSeed = 48
    }

    @JvmStatic
    fun initCharKey() {
        charKey = -778713740
    }

    override fun deserialize(decoder: Decoder): Color {
        // Packs the receiver and decoder in the order deserializeFromArgs reads them, then casts
        // the returned Any back to Color.
        return deserializeEntry(arrayOf(this, decoder), 1431460166, -1431460166, System.identityHashCode(this)) as Color
    }

    /**
     * Returns the instance built during init instead of creating a descriptor per read, and
     * advances flowCheck on each access.
     */
    override val descriptor: SerialDescriptor get() {
        val state = flowState
        val current = descriptorValue
        val next = state + 73
        flowCheck = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return current
    }

    /**
     * Both branches write the color through encodeColor, so the encoded text is the same either
     * way; only the later counter updates differ.
     */
    override fun serialize(encoder: Encoder, value: Color) {
        val next = flowState + 91
        flowCheck = next % 128
        val parity = next % 2
        if (parity == 0) {
            encodeColor(encoder, value.value.toLong())
            throw NullPointerException()
        }
        encodeColor(encoder, value.value.toLong())
        flowState = (flowCheck + 95) % 128
    }

    /**
     * removePrefix leaves text unchanged when the decoded prefix is absent. When exactly six
     * digits remain, a decoded two-character head is prepended to make eight. For example,
     * "ff112233" parses to 0xFF112233, which Color(Long) reads as alpha 0xFF, red 0x11, green 0x22
     * and blue 0x33. Non-hex input makes toLong throw NumberFormatException.
     */
    private fun decodeColorValue(decoder: Decoder): Color {
        flowState = (flowCheck + 123) % 128
        val text = decoder.decodeString()
        val rotation = 1 - View.getDefaultSize(0, 0)
        val length = -ExpandableListView.getPackedPositionChild(0L)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val base = packedPositionForGroup.compareTo(0L) + 79
        val prefix = arrayOfNulls<Any>(1)
        decryptString(false, rotation, length, base, "", prefix)
        var hex = text.removePrefix((prefix[0] as String).intern())
        if (hex.length == 6) {
            val builder = StringBuilder(18)
            val extraRotation = TextUtils.getOffsetBefore("", 0) + 2
            val extraLength = KeyEvent.normalizeMetaState(0) + 2
            val extraBase = TextUtils.indexOf("", "", 0, 0) + 146
            val extraPrefix = arrayOfNulls<Any>(1)
            decryptString(true, extraRotation, extraLength, extraBase, "", extraPrefix)
            hex = builder.append((extraPrefix[0] as String).intern()).append(hex).toString()
            flowCheck = (flowState + 9) % 128
        }
        return Color(hex.toLong(16))
    }

    private fun encodeColor(encoder: Encoder, value: Long) {
        // Compose keeps an sRGB color's ARGB in the upper 32 bits of value, so padding to 16 hex
        // digits and keeping the first 8 yields AARRGGBB. Color(0xFF112233) has value
        // 0xFF11223300000000 and is written as "ff112233" after the prefix. For other color
        // spaces, take(8) drops the low bits.
        val hex = value.toULong().toString(16).padStart(16, '0').take(8)
        val builder = StringBuilder(17)
        val rotation = 1 - android.graphics.Color.alpha(0)
        val length = 1 - TextUtils.indexOf("", "", 0, 0)
        val base = MotionEvent.axisFromString("") + 80
        val prefix = arrayOfNulls<Any>(1)
        decryptString(false, rotation, length, base, "", prefix)
        // The prefix comes before the eight digits, which is the form decodeColorValue strips
        // before parsing.
        encoder.encodeString(builder.append((prefix[0] as String).intern()).append(hex).toString())
        val next = flowState + 39
        flowCheck = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
