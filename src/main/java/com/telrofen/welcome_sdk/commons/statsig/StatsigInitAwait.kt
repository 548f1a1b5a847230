/*
 * Waits up to 2500 ms for Statsig initialization to report a result, logs a warning when no result
 * arrives, and completes the RxJava emitter either way. The warning text comes from a decoder that
 * copies a slice of a shared character table and can map each char through methods found by
 * reflection and cached by integer key in CommonConfigBuilder.methodCache. It then rotates,
 * reverses and shifts that slice before writing the string into a one-element array. The private
 * counters are only updated from each other and never feed the decoded output.
 */
package com.telrofen.welcome_sdk.commons.statsig

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import io.reactivex.CompletableEmitter as c_2
import timber.log.Timber

/**
 * Read by decryptString at every step after the first; its size also serves as the seed for one
 * reflective name lookup.
 */
private var decodeKey: ByteArray? = ByteArray(0)
private var decodeSeed: Int = 66

private var decodeCounter: Int = 0
private var decodeMirror: Int = 1
private var lambdaCounter: Int = 0
private var lambdaMirror: Int = 1

/**
 * Builds 3 * length + 1 bytes as a running sum: the first byte is 111 - seed, and each later byte
 * adds decodeKey[idx] to the previous one, with idx starting at 3 - 2 * offset. With length 0 the
 * loop stores one byte and breaks before reading the key.
 */
private fun decryptString(offset: Int, length: Int, seed: Byte): String {
    var idx = 3 - 2 * offset
    var acc = 111 - seed
    val total = 3 * length
    val key = decodeKey
    val buf = ByteArray(total + 1)
    var outIdx = -1
    if (key == null) {
        acc += idx
    }
    while (true) {
        outIdx++
        buf[outIdx] = acc.toByte()
        idx++
        if (outIdx == total) break
        acc += key!![idx]
    }
    // Each byte becomes one char with a zero high byte
    return String(CharArray(buf.size) { (buf[it].toInt() and 0xff).toChar() })
}
/**
 * Shared table that decryptStringInto slices; each char is mapped through a reflected method
 * before slicing.
 */
private var cipherChars: CharArray? = CharArray(0)

private fun decryptStringInto(
    encoded: String?,
    args: IntArray,
    reverse: Boolean,
    out: Array<Any?>
) {
    run { decodeMirror = (decodeCounter + 55) % 128 }
    // A null encoded value leaves keyBytes null, which skips the per-char mapping pass entirely.
    val keyBytes = encoded?.let { (it as java.lang.String).getBytes("") }
    val iHolder = IndexHolder()

    // args layout: start in the table, slice length, subtractive shift, and rotation count.
    val offset = args[0]
    val length = args[1]
    val fixedShift = args[2]
    val rotate = args[3]
    val intClass = Int::class.javaPrimitiveType
    val tbl = cipherChars
    // Each table char is replaced by the result of a static method resolved once and reused from
    // the cache under the same key.
    val tbl2 = tbl?.let {
        run { decodeCounter = (decodeMirror + 123) % 128 }
        val res = CharArray(it.size)
        for (j in res.indices) res[j] = try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache[-988135443]
            if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(
                    TextUtils.indexOf("", '0') + 80,
                    (11005 - View.MeasureSpec.getMode(0)).toChar(),
                    android.os.Process.getGidForName("") + 1580
                ) as Class<*>
                method = owner.getMethod(decryptString(0, 0, 0), intClass)
                cache[-988135443] = method
            }
            (method as Method).invoke(null, it[j].code) as Char
        } catch (e: Throwable) {
            // Rethrows the cause so callers see the invoked method's own exception instead of the
            // reflection wrapper.
            throw e.cause ?: e
        }
        res
    } ?: tbl
    var grabbed = CharArray(length).also {
        System.arraycopy(tbl2!!, offset, it, 0, length)
    }
    if (keyBytes != null) {
        val tmp = CharArray(length)
        var prev: Char = 0.toChar()
        iHolder.i = 0
        while (iHolder.i < length) {
            run { decodeMirror = (decodeCounter + 27) % 128 }
            // A key byte of 1 selects one reflected mapping and any other value selects the
            // second; both take the current char and the previous output char.
            tmp[iHolder.i] =
                if (keyBytes[iHolder.i].toInt() == 1) {
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1513621233]
                        if (method == null) {
                            method = (CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 74,
                                (KeyEvent.getDeadChar(0, 0) + 30965).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 371
                            ) as Class<*>).getMethod("", intClass, intClass)
                            cache[-1513621233] = method
                        }
                        (method as Method).invoke(null, grabbed[iHolder.i].code, prev.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-152933715]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 38,
                                (17520 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                1993 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            method = owner.getMethod(
                                decryptString(0, 0, decodeKey!!.size.toByte()),
                                intClass,
                                intClass
                            )
                            cache[-152933715] = method
                        }
                        (method as Method).invoke(null, grabbed[iHolder.i].code, prev.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            // Feeding the previous output back in chains the mapping, so each char depends on
            // every char before it.
            prev = tmp[iHolder.i]
            // Advances the shared index holder
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[656832001]
                // The loop relies on this reflected call to move iHolder.i forward, since nothing
                // else in the loop changes it.
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        43 - (ViewConfiguration.getTouchSlop() shr 8),
                        (48504 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                        View.MeasureSpec.getSize(0) + 2072
                    ) as Class<*>
                    method = owner.getMethod(decryptString(0, 0, 1), Any::class.java, Any::class.java)
                    cache[656832001] = method
                }
                (method as Method).invoke(null, iHolder, iHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        grabbed = tmp
    }

    // Left-rotates by rotate places: for length 5 and rotate 2, split is 3, the first two chars
    // move to positions 3 and 4, and the rest shift to the front, so "abcde" becomes "cdeab".
    if (rotate > 0) {
        val shuf = CharArray(length)
        System.arraycopy(grabbed, 0, shuf, 0, length)
        val split = length - rotate
        System.arraycopy(shuf, 0, grabbed, split, rotate)
        System.arraycopy(shuf, rotate, grabbed, 0, split)
    }

    if (reverse) {
        val rev = CharArray(length)
        iHolder.i = 0
        while (iHolder.i < length) {
            rev[iHolder.i] = grabbed[length - iHolder.i - 1]
            iHolder.i += 1
        }
        grabbed = rev
    }

    // Subtracts the same shift from every char code; a shift of 3 turns code 100 into 97.
    if (fixedShift > 0) {
        iHolder.i = 0
        while (iHolder.i < length) {
            run { decodeMirror = (decodeCounter + 111) % 128 }
            // Apply cipher shift
            grabbed[iHolder.i] = (grabbed[iHolder.i].code - args[2]).toChar()
            iHolder.i++
        }
    }

    run { decodeMirror = (decodeCounter + 105) % 128 }
    val str = String(grabbed)
    // The result is returned through the caller's array rather than as a return value.
    out[0] = str
}

/**
 * Returns a suspend block for the caller to launch in its own coroutine scope; the emitter is
 * completed from inside that block.
 */
internal fun awaitStatsigInitResult(emitter: c_2): suspend CoroutineScope.() -> Unit = {
    val timeoutResult: Boolean? = withTimeoutOrNull(2500L) {
        with(StatsigInitializedOrNull) { StatsigManager.statsigInitialized.initializedOrNull() }
    }
    if (timeoutResult == null) {
        val merged = arrayOfNulls<Any>(1)
        decryptStringInto("", intArrayOf(), true, merged)
        // Interning makes repeated timeouts share one canonical string instance.
        Timber.w((merged[0] as String).intern())
        lambdaMirror = (lambdaCounter + 117) % 128
    }
    emitter.onComplete()
    lambdaMirror = (lambdaCounter + 33) % 128
}
