/*
 * Handles a failed name upload by logging the throwable with a message built at run time and then
 * passing the error on to the listener. The message comes from `decode`, which walks the input one
 * character at a time. `decode` resolves its helper methods by reflection and keeps them in the
 * shared `CommonConfigBuilder.methodCache`. It also threads one `DecodeState` through every helper
 * call, so they share the current index and output character.
 */
package com.telrofen.welcome_sdk.ui.name

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Used as the error callback of the subscription in `NamePresenter`; a null listener means the
 * error is only logged.
 */
internal class NameErrorHandler(
    private val listener: IncodeWelcome.AddDataListener?,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val shift = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1947202482
        val mask = (TextUtils.indexOf("", '0') + 16429).toChar()
        // A one-slot array serves as an out parameter, because `decode` returns nothing and writes
        // its String into slot 0.
        val result = arrayOfNulls<Any>(1)
        decode("\u0000\u0000\u0000\u0000", shift, mask, "", "", result)
        // Passing the throwable first makes Timber log its stack trace together with the built
        // message.
        Timber.e(error, (result[0] as String).intern())
        // The listener is notified only after logging, and the safe call skips notification when
        // no listener was given.
        listener?.onError(error)
    }

    private companion object {
        private const val LONG_KEY = -6347918340708178871L
        private const val INT_KEY = 1251873219
        private const val CHAR_KEY = '\ue449'
        /**
         * The unsigned literal is reinterpreted as the signed Long with the same 64 bits.
         */
        private val MASK = 0xa7e7a9e6dee6e449uL.toLong()

        private val nameBytes: ByteArray? = byteArrayOf()

        // Builds a reflective method name from nameBytes.
        private fun decodeName(start: Int, base: Int, length: Int): String {
            // Builds a byte array of size 1 - count and fills it with a running sum that starts at
            // base + 112, adding the next `nameBytes` entry after each stored byte.
            var current = base + 112
            val count = length * 4
            val source = nameBytes
            var position = 3 - start * 3
            val bytes = ByteArray(1 - count)
            // The loop ends when index reaches this negative bound, so with length 0 it stores one
            // byte and returns on its first pass.
            val last = 0 - count
            var index = 0
            if (source == null) {
                // With no source, the running sum restarts from position + last instead of base +
                // 112.
                current = position + last
            }
            while (true) {
                // The position is advanced before each read, so the first byte added comes from
                // index 4 - 3 * start.
                position++
                bytes[index] = current.toByte()
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The source is read only after a byte has been stored, so the first stored value
                // is the starting sum itself.
                val step = source!![position]
                index++
                current += step
            }
        }

        // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in out[0].
        private fun decode(
            table: String,
            tableShift: Int,
            keyMask: Char,
            key: String,
            input: String,
            out: Array<Any?>,
        ) {
            // `toCharArray` gives fresh arrays, so the key and table edits below never touch the
            // caller's strings.
            val inputChars = input.toCharArray()
            val keySource = key.toCharArray()
            val tableSource = table.toCharArray()
            val state = DecodeState()
            val keyChars = CharArray(keySource.size)
            val tableChars = CharArray(tableSource.size)
            System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
            System.arraycopy(tableSource, 0, tableChars, 0, tableSource.size)
            // Only the first key character is masked; the others enter the mixing unchanged.
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            // `toChar` keeps only the low 16 bits of `tableShift`, and that value is added to the
            // third table entry.
            tableChars[2] = (tableChars[2].code + tableShift.toChar().code).toChar()
            val output = CharArray(inputChars.size)
            val intType = Int::class.javaPrimitiveType
            // The helpers read `state.index` through `DecodeState`, so it must be set before the
            // first reflective call.
            state.index = 0
            while (state.index < inputChars.size) {
                try {
                    // Each reflective lookup happens once per cache key, and later iterations and
                    // callers reuse the cached Method.
                    val cache = CommonConfigBuilder.methodCache

                    var firstMethod = cache[-741942535]
                    if (firstMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            44 - TextUtils.indexOf("", '0'),
                            (4878 - Color.green(0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3304,
                        ) as Class<*>
                        firstMethod = type.getMethod(decodeName(0, 1, 0), Any::class.java)
                        cache[-741942535] = firstMethod
                    }
                    // The first helper returns an index into `tableChars`.
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = cache[-926250207]
                    if (secondMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79,
                            (View.MeasureSpec.getMode(0) + 12796).toChar(),
                            (Process.myTid() shr 22) + 876,
                        ) as Class<*>
                        secondMethod = type.getMethod(decodeName(0, 0, 0), Any::class.java)
                        cache[-926250207] = secondMethod
                    }
                    // The second helper returns an index used for both `keyChars` and
                    // `tableChars`.
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // `index % 4` cycles through the first four key characters, so the key needs
                    // at least four entries.
                    val mixed = keyChars[state.index % 4].code * 32718
                    val tableChar = tableChars[first]
                    var mixMethod = cache[-1287371856]
                    if (mixMethod == null) {
                        mixMethod = (CommonConfigBuilder.resolveClass(
                            77 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 3799,
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, state, mixed, tableChar.code)

                    val mixedKey = keyChars[second].code * 32718
                    val nextTableChar = tableChars[first]
                    var charMethod = cache[-1881309358]
                    if (charMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            View.resolveSizeAndState(0, 0, 0) + 37,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            3468 - View.resolveSize(0, 0),
                        ) as Class<*>
                        val seed = nameBytes!![1]
                        charMethod = type.getMethod(
                            decodeName(0, seed.toInt(), (seed - 5).toByte().toInt()),
                            intType,
                            intType,
                        )
                        cache[-1881309358] = charMethod
                    }
                    // The helper's Char result is written back into the table, so later iterations
                    // see the updated entry.
                    tableChars[second] = (charMethod as Method).invoke(null, mixedKey, nextTableChar.code) as Char

                    // `outputChar` is left in the state by the helper calls above, and storing it
                    // into the key makes each output depend on earlier steps.
                    keyChars[second] = state.outputChar
                    val current = keyChars[second]
                    val index = state.index
                    // The output character is the key character XOR the input character XOR the
                    // three constant terms, and the final `toInt().toChar()` keeps the low 16
                    // bits.
                    output[index] = ((current.code xor inputChars[index].code).toLong()
                        xor (LONG_KEY xor MASK)
                        xor (INT_KEY.toLong() xor MASK).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    // The index advances only after the output slot is written, and the helpers
                    // see the new value on the next pass.
                    state.index = index + 1
                } catch (e: Throwable) {
                    // `Method.invoke` wraps a helper's exception in `InvocationTargetException`,
                    // so rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            out[0] = String(output)
        }
    }
}
