/*
 * Draws the country selector hint text from a string resource, styled with the legacy hint
 * typography and hint colour, as a two-argument Compose lambda exposed through a shared instance.
 * The generic invoke casts its arguments to a Composer and change flags, then calls the typed
 * composable invoke. That invoke skips when Compose reports nothing changed and otherwise emits
 * the Text. While a composition trace runs, decryptChars builds the section name. decryptChars
 * runs char pairs through 16 rounds of a reflected method cached in
 * CommonConfigBuilder.reflectionCache and steps a DecodeCursor through a second cached method. The
 * companion's init must set the keys before instance is created.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 2 lets the instance stand wherever a Function2 is expected; every
 * instance shares the companion's counters and keys.
 */
internal class FormsCountrySelectorScreen2 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * Step table read by decodeString; initDecodeTable sets it to an empty array.
         */
        private var encodedBytes: ByteArray? = null
        private var saltValue = 0
        /**
         * Key chars for the two half-rounds in decryptChars; they hold zero until initKeys runs.
         */
        private var firstMixKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'
        /**
         * Set to 0 in init and not changed afterwards, so decryptChars always derives 117 and 53
         * from it.
         */
        private var decodeBase = 0
        private var decodeCounter = 0
        /**
         * Both counters stay in 0..127 through the % 128 updates, and their parity picks branches
         * in the invoke methods.
         */
        private var primaryCounter = 0
        private var secondaryCounter = 0

        /**
         * Single shared instance, built in init only after the keys are filled.
         */
        @JvmField
        val instance: FormsCountrySelectorScreen2

        /**
         * Order matters: table, counters and keys are set before the instance is built;
         * secondaryCounter is 1 at the end, so primaryCounter becomes (1 + 61) % 128 = 62.
         */
        init {
            initDecodeTable()
            decodeBase = 0
            decodeCounter = 1
            primaryCounter = 0
            secondaryCounter = 1
            initKeys()
            instance = FormsCountrySelectorScreen2()
            primaryCounter = (secondaryCounter + 61) % 128
        }

        @JvmStatic
        fun initKeys() {
            secondMixKey = '\u4f32'
            secondRoundKey = '\u6892'
            firstMixKey = '\ud2c6'
            firstRoundKey = '\udbaf'
        }

        @JvmStatic
        fun initDecodeTable() {
            encodedBytes = byteArrayOf()
            saltValue = 34
        }

        // Builds a short name from the seeds and the encoded byte table.
        private fun decodeString(base: Short, lengthSeed: Int, offsetSeed: Byte): String {
            // Here the seeds scale by 3; every call passes lengthSeed 0, so last is 0 and the
            // method returns after writing one byte, never reading the table.
            val last = lengthSeed * 3
            var value = base * 6 + 108
            val table = encodedBytes
            var index = 4 - offsetSeed * 3
            val decodedBytes = ByteArray(last + 1)
            // position starts at -1 and is raised before each write, so the first byte goes to
            // index 0.
            var position = -1
            // Without a table, the read index moves by one and the start value moves up by last.
            if (table == null) {
                index++
                value += last
            }
            while (true) {
                position++
                decodedBytes[position] = value.toByte()
                if (position == last) {
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                // For longer output, each further byte is the previous value plus the next table
                // step.
                val step = table!![index]
                index++
                value += step
            }
        }

        // Decodes pairs of chars with 16 rounds of a cipher whose steps are resolved by reflection.
        private fun decryptChars(value: String, length: Int, resultHolder: Array<Any?>) {
            // decodeCounter is written twice; only the second value, (0 + 53) % 128 = 53, is kept,
            // and 53 is odd, so decoding goes on past the check.
            var next = decodeBase
            decodeCounter = (next + 117) % 128
            next += 53
            decodeCounter = next % 128
            if (next % 2 == 0) {
                value.toCharArray()
                throw NullPointerException()
            }
            // Input is read two chars at a time through state.index and state.index + 1, so it
            // needs an even length; the result is then cut to length chars.
            val keyString = value.toCharArray()
            val state = DecodeCursor()
            val encodedChars = CharArray(keyString.size)
            state.index = 0
            val tempBuffer = CharArray(2)
            val intType = Int::class.javaPrimitiveType

            while (state.index < keyString.size) {
                tempBuffer[0] = keyString[state.index]
                tempBuffer[1] = keyString[state.index + 1]

                // computedValue starts at 58224 and drops by 40503 after each round, so each of
                // the 16 rounds mixes in a different offset.
                var computedValue = 58224
                try {
                    var roundCounter = 0
                    while (roundCounter < 16) {
                        val right = tempBuffer[1]
                        val left = tempBuffer[0]
                        // The mix adds left shifted left by 4 to a key char derived from
                        // firstMixKey, then XORs that with left plus computedValue; the reflected
                        // method gets this value, left >>> 5 and firstRoundKey alongside the right
                        // half.
                        val roundResult = (left.code + computedValue) xor ((left.code shl 4) +
                                (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val methodCache = CommonConfigBuilder.reflectionCache
                        // The method is resolved once and stored under a fixed key, and both
                        // half-rounds read that same key, so after the first lookup neither
                        // resolve branch runs.
                        var cipher = methodCache[450110991]
                        if (cipher == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                37 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (26629 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                3085 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            cipher = cipherClass.getMethod(decodeString(0.toShort(), 0, 0.toByte()), intType, intType, intType, intType)
                            methodCache[450110991] = cipher
                        }
                        val decryptedChar = (cipher as Method).invoke(null, right.code, roundResult, shifted, firstRoundKey.code) as Char
                        tempBuffer[1] = decryptedChar

                        val secondLeft = tempBuffer[0]
                        val secondResult = (decryptedChar.code + computedValue) xor ((decryptedChar.code shl 4) +
                                (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val secondShifted = decryptedChar.code ushr 5
                        var secondCipher = methodCache[450110991]
                        if (secondCipher == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                37 - TextUtils.indexOf("", "", 0),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 26629).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 3085
                            ) as Class<*>
                            secondCipher = cipherClass.getMethod(decodeString(0.toShort(), 0, 0.toByte()), intType, intType, intType, intType)
                            methodCache[450110991] = secondCipher
                        }
                        tempBuffer[0] = (secondCipher as Method).invoke(null, secondLeft.code, secondResult, secondShifted, secondRoundKey.code) as Char

                        computedValue -= 40503
                        roundCounter++
                    }
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown errors, so the cause is rethrown to surface the
                    // original exception.
                    throw e.cause ?: e
                }
                encodedChars[state.index] = tempBuffer[0]
                encodedChars[state.index + 1] = tempBuffer[1]
                try {
                    val methodCache = CommonConfigBuilder.reflectionCache
                    // The loop ends only once this reflected call, given the cursor as both
                    // arguments, moves state.index to or past the input length.
                    var advance = methodCache[2107310261]
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cursorClass = CommonConfigBuilder.resolveClass(
                            37 - TextUtils.indexOf("", "", 0, 0),
                            (26630 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            3085 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        advance = cursorClass.getMethod(decodeString(1.toShort(), 0, 0.toByte()), Any::class.java, Any::class.java)
                        methodCache[2107310261] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            resultHolder[0] = String(encodedChars, 0, length)
        }
    }

    /**
     * Function2 bridge: p1 must be a Composer and p2 a Number holding the change flags; any other
     * type fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        secondaryCounter = (primaryCounter + 9) % 128
        invoke(p1 as Composer, (p2 as Number).toInt())
        val next = primaryCounter + 59
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun invoke(composer: Composer, changed: Int) {
        // A masked value of 2 means no tracked parameter changed, so when the composer may skip,
        // the hint is not emitted and nothing else runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // This counter update happens only while tracing, so primaryCounter keeps its old
            // value in untraced compositions.
            primaryCounter = (secondaryCounter + 55) % 128
            // The mirror of '0' is '0' itself, code 48, so the trace name asked for is 48 + 103 =
            // 151 chars long.
            val length = AndroidCharacter.getMirror('0').code + 103
            val name = arrayOfNulls<Any>(1)
            decryptChars("", length, name)
            // The name is interned before starting the trace section under this fixed group key.
            traceEventStart(2133812597, changed, -1, (name[0] as String).intern())
        }
        // The theme's hint style is copied with only the colour replaced, so its other text
        // settings carry over.
        Text(
            text = stringResource(R.string.onboard_sdk_dynamic_forms_country_selector_hint),
            style = IncodeLegacyTheme.Typography.hint
                .copy(color = IncodeLegacyTheme.Color.hintText)
        )
        if (isTraceInProgress()) {
            // On both branches traceEventEnd runs before leaving, which keeps the trace section
            // closed; the parity of next only decides whether an exception follows.
            val next = primaryCounter + 87
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                traceEventEnd()
                throw NullPointerException()
            }
            traceEventEnd()
            return
        }
    }
}
