/*
 * Draws the clear icon, tinted from the legacy theme, as a two-argument Compose lambda exposed
 * through a shared instance. The generic invoke casts its arguments to a Composer and change
 * flags, then calls the typed composable invoke. That invoke either skips when Compose reports
 * nothing changed or emits the icon. While a composition trace runs, the section name comes from
 * decryptChars. decryptChars pushes each pair of chars through 16 rounds of a method looked up by
 * reflection and cached in CommonConfigBuilder.reflectionCache, then advances a DecodeCursor
 * through a second cached method. All state lives in the companion, and init must set the keys
 * before instance exists.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 2 lets the instance stand wherever a Function2 is expected; every
 * instance shares the companion's counters and keys.
 */
internal class FormsCountrySelectorScreen1 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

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
         * Set to 0 in init and not changed afterwards, so decryptChars always computes 77 from it.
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
        val instance: FormsCountrySelectorScreen1

        /**
         * Order matters: table, counters and keys are set before the instance is built;
         * primaryCounter is still 0 at the end, so secondaryCounter becomes (0 + 87) % 128 = 87.
         */
        init {
            initDecodeTable()
            decodeBase = 0
            decodeCounter = 1
            primaryCounter = 0
            secondaryCounter = 1
            initKeys()
            instance = FormsCountrySelectorScreen1()
            secondaryCounter = (primaryCounter + 87) % 128
        }

        @JvmStatic
        fun initDecodeTable() {
            encodedBytes = byteArrayOf()
            saltValue = 50
        }

        @JvmStatic
        fun initKeys() {
            secondMixKey = '\u952e'
            secondRoundKey = '\u8363'
            firstMixKey = '\u803e'
            firstRoundKey = '\uc3ba'
        }

        // Builds a short name from the seeds and the encoded byte table.
        private fun decodeString(base: Short, offsetSeed: Int, lengthSeed: Short): String {
            // Every call here passes lengthSeed 0, so last is 0 and the loop writes the start
            // value once and returns at position 0 without reading the table; base 0 starts at 108
            // and base 1 at 114.
            var index = 4 - offsetSeed * 4
            var value = base * 6 + 108
            val last = lengthSeed * 4
            val table = encodedBytes
            val decodedBytes = ByteArray(last + 1)
            var position = 0
            // Without a table, the start value moves up by last and the read index moves by one.
            if (table == null) {
                value += last
                index++
            }
            while (true) {
                decodedBytes[position] = value.toByte()
                if (position == last) {
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                // For longer output, each further byte is the previous value plus the next table
                // step, cut to a byte.
                val step = table!![index]
                position++
                value += step
                index++
            }
        }

        // Decodes pairs of chars with 16 rounds of a cipher whose steps are resolved by reflection.
        private fun decryptChars(value: String, length: Int, resultHolder: Array<Any?>) {
            // With decodeBase at 0, next is 77 and decodeCounter becomes 77; 77 is odd, so
            // decoding goes on past the check.
            val next = decodeBase + 77
            decodeCounter = next % 128
            if (next % 2 == 0) {
                value.toCharArray()
                throw ArithmeticException("/ by zero")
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
                        decodeCounter = (decodeBase + 57) % 128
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
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 26628).toChar(),
                                3085 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            cipher = cipherClass.getMethod(decodeString(0.toShort(), 0, 0.toShort()), intType, intType, intType, intType)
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
                                37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (TextUtils.indexOf("", "") + 26629).toChar(),
                                3084 - Process.getGidForName("")
                            ) as Class<*>
                            secondCipher = cipherClass.getMethod(decodeString(0.toShort(), 0, 0.toShort()), intType, intType, intType, intType)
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
                        val cursorClass = CommonConfigBuilder.resolveClass(
                            37 - Color.red(0),
                            (26628 - TextUtils.indexOf("", '0', 0)).toChar(),
                            AndroidCharacter.getMirror('0').code + 3037
                        ) as Class<*>
                        advance = cursorClass.getMethod(decodeString(1.toShort(), 0, 0.toShort()), Any::class.java, Any::class.java)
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
        primaryCounter = (secondaryCounter + 5) % 128
        invoke(p1 as Composer, (p2 as Number).toInt())
        val next = primaryCounter + 19
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun invoke(composer: Composer, changed: Int) {
        val next = primaryCounter + 17
        secondaryCounter = next % 128
        // Both tests mask the change flags, and the icon is skipped only when the mask matches and
        // the composer reports it may skip.
        if ((if (next % 2 == 0) (changed and 0x52) == 3 else (changed and 0xb) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Color.alpha(0) is 0, so the trace name asked for is 151 chars long.
                val length = Color.alpha(0) + 151
                val name = arrayOfNulls<Any>(1)
                decryptChars("", length, name)
                // The name is interned before starting the trace section under this fixed group
                // key.
                traceEventStart(-686287933, changed, -1, (name[0] as String).intern())
            }
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "",
                tint = IncodeLegacyTheme.Color.iconTint
            )
            // Returning here after traceEventEnd means the trailing counter update runs only when
            // no trace is in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
        }
        primaryCounter = (secondaryCounter + 13) % 128
    }
}
