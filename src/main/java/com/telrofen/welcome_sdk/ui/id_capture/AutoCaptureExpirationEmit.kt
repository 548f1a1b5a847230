package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import timber.log.Timber

internal class AutoCaptureExpirationEmit(
    private val handler: AutoCaptureTimeoutHandler,
    private val onExpired: () -> Unit
) {
    /**
     * If the calling coroutine is cancelled during `delay`, `delay` throws
     * `CancellationException`, so `onExpired` is not called and the second log line is skipped.
     */
    suspend fun emit(): Unit {
        // Mod 128 keeps this counter between 0 and 127; `decodeInto` updates its own counters the
        // same way.
        stateCounterB = (stateCounterA + 49) % 128
        // The delay below is measured from the moment `emit` runs, not from any earlier
        // classification time.
        val timeoutSeconds: Int = handler.idCaptureRepository.autoCaptureTimeoutSinceFirstClassificationInSeconds
        val prefix = handler.autoCaptureClassifiedIdPrefix
        Timber.d(
            (deobfuscate("", 38 - TextUtils.getCapsMode("", 0, 0)) + prefix +
                deobfuscate("", 93 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) + timeoutSeconds +
                deobfuscate("", 34 - android.os.Process.getGidForName(""))).trimMargin()
        )
        delay(timeoutSeconds.toDuration(DurationUnit.SECONDS))
        Timber.d(handler.autoCaptureClassifiedIdPrefix + deobfuscate("", TextUtils.indexOf("", "") + 38))
        // Runs on the coroutine that called `emit`, after both log lines.
        onExpired()
    }

    private val keyC = 46611.toChar()
    private val keyB = 59624.toChar()
    private val keyA = 63712.toChar()
    private val keyD = 8459.toChar()
    private var decodeCounterB = 1
    private var decodeCounterA = 0
    private var stateCounterB = 1
    private var stateCounterA = 0
    private val decodeBytes = ByteArray(0)

    /**
     * `decodeInto` writes its result into slot 0 of the one-element array, and the cast to
     * `String` depends on that.
     */
    private fun deobfuscate(input: String, length: Int): String {
        val output = arrayOfNulls<Any>(1)
        decodeInto(input, length, output)
        return (output[0] as String).intern()
    }

    // Decodes the input two chars at a time over 16 rounds, using helper methods resolved reflectively and cached.
    private fun decodeInto(input: String?, mask: Int, output: Array<Any?>) {
        // Input must be non-null, or an NPE is thrown before any decoding happens.
        val data = if (input != null) {
            val counter = decodeCounterB + 113
            decodeCounterA = counter % 128
            if (counter % 2 != 0) {
                input.toCharArray()
                throw NullPointerException()
            }
            input.toCharArray()
        } else {
            throw NullPointerException()
        }
        val seed = DecodeCursor()
        val result = CharArray(data.size)
        seed.position = 0
        val block = CharArray(2)

        var index: Int
        // Pairs are read at `position` and `position + 1`, so input of odd length throws
        // `ArrayIndexOutOfBoundsException` on the last char.
        while (seed.position < data.size) {
            block[0] = data[seed.position]
            block[1] = data[seed.position + 1]
            // Resets for each pair and drops by 40503 per round: 58224, 17721, -22782, and so on,
            // ending at -589824 after 16 rounds without overflowing `Int`.
            index = 58224
            var round = 0
            while (round < 16) {
                // Kept between 0 and 127; it is not used in computing the decoded chars.
                decodeCounterB = (decodeCounterA + 105) % 128
                val left = block[1]
                val right = block[0]
                // Only the low 16 bits of the XOR survive the `Int`-to-`Char` conversion.
                val xv = (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar()
                val key = (right.code shl 4) + xv.code xor (right.code + index)
                val shiftAmount = (right.code ushr 5).toInt()
                val key2 = keyD.code
                try {
                    val args = arrayOf(left.code, key, shiftAmount, key2)
                    // The first call builds the class through `BuildConfig`, looks up the four-int
                    // method named by `decodeName` and caches it. Later calls, including the
                    // second half of each round, reuse that cache entry.
                    val method = CommonConfigBuilder.methodCache.run {
                        this[450110991] ?: run {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val access =
                                CommonConfigBuilder.BuildConfig(
                                    37 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (26629 + (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                    3086 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                ) as Class<*>
                            access.getMethod(decodeName(1, 0, 0), Int::class.java, Int::class.java, Int::class.java, Int::class.java).also {
                                put(450110991, it)
                            }
                        }
                    } as Method
                    block[1] = method.invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper, so callers see the helper's own exception
                    // instead of `InvocationTargetException`.
                    throw e.cause ?: e
                }
                val right2 = block[0]
                val left2 = block[1]
                val xv2 = (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar()
                val key3 = (left2.code shl 4) + xv2.code xor (left2.code + index)
                val shiftAmount2 = left2.code ushr 5
                val key4 = keyB.code
                try {
                    val args2 = arrayOf(right2.code, key3, shiftAmount2, key4)
                    val method2 = CommonConfigBuilder.methodCache.run {
                        this[450110991] ?: run {
                            val complexValue = TypedValue.complexToFloat(0)
                            val access2 =
                                CommonConfigBuilder.BuildConfig(
                                    36 + android.os.Process.getElapsedCpuTime()
                                        .compareTo(0.toLong()),
                                    (26629 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar(),
                                    3085 - Color.green(0)
                                ) as Class<*>
                            access2.getMethod(decodeName(1, 0, 0), Int::class.java, Int::class.java, Int::class.java, Int::class.java).also {
                                put(450110991, it)
                            }
                        }
                    } as Method
                    block[0] = method2.invoke(null, *args2) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index -= 40503
                round++
            }
            // Each pair is stored at the same offsets it was read from, so `result` has the same
            // length as the input.
            result[seed.position] = block[0]
            result[seed.position + 1] = block[1]
            try {
                // This is the only step that changes `seed.position`, so the outer loop ends only
                // if this cached two-argument helper moves it forward.
                val advance = CommonConfigBuilder.methodCache.run {
                    this[2107310261] ?: run {
                        val access3 =
                            CommonConfigBuilder.BuildConfig(
                                36 - TextUtils.lastIndexOf("", '0'),
                                (KeyEvent.getDeadChar(0, 0) + 26629).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3085
                            ) as Class<*>
                        access3.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java).also {
                            put(2107310261, it)
                        }
                    }
                } as Method
                advance.invoke(null, seed, seed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodeCounterA = (decodeCounterB + 37) % 128
        }
        // Keeps only the first `mask` chars. If `mask` is larger than the input length, the
        // `String` constructor throws.
        output[0] = String(result, 0, mask)
    }

    private fun decodeName(
        mask: Byte,
        key: Short,
        offset: Int,
    ): String {
        // `mask` picks the starting byte value, and `key` sets the array size to `1 - 3 * key`.
        var i = 114 - mask * 6
        var j = 4 - offset * 2
        val byteArray = ByteArray(1 - 3 * key)
        val length = 0 - 3 * key
        var index = 0
        while (true) {
            val c = i.toByte()
            byteArray[index] = c
            // When `key` is 0, `length` is 0 and the loop stops after writing one byte. In that
            // case `decodeBytes` is never read, which matters because that array is empty.
            if (index == length) {
                break
            }
            i += -decodeBytes[j]
            j++
            index++
        }
        // ISO-8859-1 maps each byte to exactly one char, so the name has one char per byte.
        return String(byteArray, charset("ISO-8859-1"))
    }
}
