/*
 * Publishes whether the Statsig SDK reports itself initialized into StatsigManager's shared state,
 * then completes an RxJava CompletableEmitter inside a coroutine started in the caller's scope.
 * run must be called from a coroutine and suspends until that completion has run. The private
 * decrypt routine turns an ISO-8859-1 string and four int parameters into a string through a chain
 * of per-character transforms. Each transform is a static method found through
 * CommonConfigBuilder.resolveClass and kept in its method cache under a fixed id. decodeString
 * builds short strings from a running byte sum over keyBytes, and these name the methods looked
 * up; the companion fields hold the key material and two counters that several steps overwrite.
 */
package com.telrofen.welcome_sdk.commons.statsig

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.statsig.androidsdk.Statsig
import io.reactivex.CompletableEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.lang.reflect.Method

/**
 * The emitter is completed only after the initialized flag has been written, so subscribers see
 * the updated state when completion arrives.
 */
internal class StatsigInitCoroutine(private val emitter: CompletableEmitter) {
    suspend fun run(scope: CoroutineScope) {
        val statsigInitialized = StatsigManager._statsigInitialized
        // Atomically publish the current SDK init state.
        while (true) {
            // The loop retries when another writer changes the value between this read and the
            // compareAndSet; Statsig.isInitialized() is queried again on each attempt.
            val current = statsigInitialized.value
            if (statsigInitialized.compareAndSet(current, Statsig.isInitialized())) break
        }
        // async plus await suspends run until onComplete has executed on the scope's dispatcher,
        // and an exception thrown by onComplete surfaces from await.
        scope.async { emitter.onComplete() }.await()
    }

    private companion object {
        /**
         * rotateIndex and rotateNext are shared by all calls and, once written, stay in 0..127
         * because every update takes % 128.
         */
        private var rotateIndex = 0

        private var rotateNext = 1

        /**
         * Starts empty, so decrypt's mapping loop does nothing until this is filled.
         */
        private var keyChars: CharArray = charArrayOf()

        /**
         * Nullable; decodeString takes a separate starting path when it is null.
         */
        private var keyBytes: ByteArray? = byteArrayOf()

        private var keyOffset = 166
    }

    /**
     * Reads params as offset, length, shift and rotation in that order and returns its text
     * through result[0] rather than a return value.
     */
    private fun decrypt(encoded: String?, params: IntArray, reverse: Boolean, result: Array<Any?>) {
        // ISO-8859-1 turns each char 0..255 into exactly one byte, so bs holds one flag byte per
        // input char.
        val bs: ByteArray? = encoded?.toByteArray(Charsets.ISO_8859_1)
        val cursor = DecodeCursor()
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = keyChars
        // Local named Int holding the Class for primitive int, used as the parameter type in every
        // getMethod call.
        val Int = Int::class.java
        // Each key char is mapped through a method resolved at runtime and cached by id.
        val mapped = CharArray(chars.size)
        var index = 0
        while (index < chars.size) {
            val c = chars[index]
            val charValue: Char
            try {
                // A cache hit skips resolveClass entirely; the class and method are resolved only
                // on the first miss for this id.
                var m = CommonConfigBuilder.methodCache.get(-988135443)
                if (m == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    m = (CommonConfigBuilder.resolveClass(
                        79 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (11005 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                        1578 - TextUtils.lastIndexOf("", '0', 0)
                    ) as Class<*>).getMethod(decodeString(0, 0, 0), Int)
                    CommonConfigBuilder.methodCache.put(-988135443, m)
                }
                // A null receiver means the resolved method is static; its return value must be a
                // Char or the cast throws.
                charValue = (m as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflection wrapper, so callers see the invoked
                // method's own exception.
                throw e.cause ?: e
            }
            mapped[index] = charValue
            index++
            rotateIndex = (rotateNext + 121) % 128
        }
        chars = mapped
        var cArr = CharArray(length)
        // Takes the slice mapped[offset until offset+length]; if offset+length exceeds
        // keyChars.size, arraycopy throws. For example, offset 3 and length 4 copy positions 3 to
        // 6.
        System.arraycopy(chars, offset, cArr, 0, length)
        // When encoded is null this whole stage is skipped and cArr keeps the copied slice
        // unchanged.
        if (bs != null) {
            val cArr2 = CharArray(length)
            cursor.index = 0
            rotateIndex = (rotateNext + 19) % 128
            // previous starts as NUL and then holds the last output char, so each output char
            // depends on the one before it.
            var previous = '\u0000'
            while (true) {
                val pos = cursor.index
                if (pos >= length) {
                    cArr = cArr2
                    break
                }
                // A flag byte of 1 selects the two-argument method cached under -1513621233; any
                // other byte uses the one under -152933715. bs must have at least length bytes.
                if (bs[pos] == 1.toByte()) {
                    val branch = rotateIndex + 93
                    rotateNext = branch % 128
                    // The parity of the counter sum picks the path; both paths share cache id
                    // -1513621233 and differ only in the resolveClass arguments used on a miss.
                    if (branch % 2 == 0) {
                        val current = cArr[pos]
                        val charValue: Char
                        try {
                            var m = CommonConfigBuilder.methodCache.get(-1513621233)
                            if (m == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                m = (CommonConfigBuilder.resolveClass(
                                    74 - (Process.myPid() shr 22),
                                    (30966 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 371
                                ) as Class<*>).getMethod("", Int, Int)
                                CommonConfigBuilder.methodCache.put(-1513621233, m)
                            }
                            charValue = (m as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cArr2[pos] = charValue
                        // Deliberately throws ArithmeticException.
                        val failure = 84 / 0
                    } else {
                        val current = cArr[pos]
                        val charValue: Char
                        try {
                            var m = CommonConfigBuilder.methodCache.get(-1513621233)
                            if (m == null) {
                                m = (CommonConfigBuilder.resolveClass(
                                    KeyEvent.normalizeMetaState(0) + 74,
                                    (30965 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 372
                                ) as Class<*>).getMethod("", Int, Int)
                                CommonConfigBuilder.methodCache.put(-1513621233, m)
                            }
                            charValue = (m as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cArr2[pos] = charValue
                    }
                } else {
                    val current = cArr[pos]
                    val charValue: Char
                    try {
                        var m = CommonConfigBuilder.methodCache.get(-152933715)
                        if (m == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            m = (CommonConfigBuilder.resolveClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39,
                                (17520 - TextUtils.indexOf("", "", 0)).toChar(),
                                1993 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>).getMethod(
                                decodeString(
                                    0,
                                    0,
                                    keyBytes!!.size.toByte().toShort()
                                ), Int, Int
                            )
                            CommonConfigBuilder.methodCache.put(-152933715, m)
                        }
                        charValue = (m as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[pos] = charValue
                }
                // Read before the cursor moves, so it is the char just written at the current
                // position.
                previous = cArr2[cursor.index]
                try {
                    // The loop never changes cursor.index itself; it ends only once this call,
                    // passed the cursor twice, has moved the index up to length.
                    var m = CommonConfigBuilder.methodCache.get(656832001)
                    if (m == null) {
                        m = (CommonConfigBuilder.resolveClass(
                            42 - TextUtils.lastIndexOf("", '0'),
                            (48504 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 2072
                        ) as Class<*>).getMethod(
                            decodeString(
                                0,
                                0,
                                1
                            ),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache.put(656832001, m)
                    }
                    (m as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        if (rotation > 0) {
            val branch = rotateIndex + 49
            rotateNext = branch % 128
            if (branch % 2 == 0) {
                val cArr4 = CharArray(length)
                System.arraycopy(cArr, 0, cArr4, 0, length)
                System.arraycopy(cArr4, 0, cArr, length % rotation, rotation)
                System.arraycopy(cArr4, rotation, cArr, 0, length shl rotation)
            } else {
                val cArr5 = CharArray(length)
                System.arraycopy(cArr, 0, cArr5, 0, length)
                // This path rotates left by rotation: for length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                val i8 = length - rotation
                System.arraycopy(cArr5, 0, cArr, i8, rotation)
                System.arraycopy(cArr5, rotation, cArr, 0, i8)
            }
        }
        // Writes position i from position length-1-i, so "abc" becomes "cba".
        if (reverse) {
            rotateNext = ((rotateIndex + 49) % 128)
            val cArr7 = CharArray(length)
            var foo = 0
            while (true) {
                cursor.index = foo
                foo = cursor.index
                if (foo >= length) {
                    break
                }
                cArr7[foo] = cArr[(length - foo) - 1]
                foo++
            }
            cArr = cArr7
        }
        if (shift > 0) {
            outer@ while (true) {
                cursor.index = 0
                while (true) {
                    var pos = cursor.index
                    if (pos >= length) {
                        break@outer
                    }
                    val branch = rotateIndex + 17
                    rotateNext = branch % 128
                    if (branch % 2 == 0) {
                        cArr[pos] = (cArr[pos].code % rotation).toChar()
                        break
                    }
                    // Subtracts shift from each char code; with shift 3, code 100 becomes 97.
                    cArr[pos] = (cArr[pos].code - shift).toChar()
                    pos++
                    cursor.index = pos
                }
            }
        }
        // Overwrites any earlier value in result[0].
        result[0] = String(cArr)
    }

    /**
     * Returns count*2+1 chars; the first byte is 111-seed, and each later byte adds the next
     * keyBytes entry, starting at index 4-2*keyIndexBase.
     */
    private fun decodeString(count: Short, keyIndexBase: Byte, seed: Short): String {
        var value = 111 - seed
        val last = count * 2
        val keyBytes = keyBytes
        var keyIndex = 4 - (keyIndexBase * 2)
        val bArr = ByteArray(last + 1)
        var i = -1
        // With null key material, the starting index moves up by one and the starting value by
        // last.
        if (keyBytes == null) {
            keyIndex++
            value = last + value
        }
        while (true) {
            i++
            bArr[i] = value.toByte()
            // With count 0 this returns after the first byte, so keyBytes is never indexed.
            if (i == last) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(bArr.size) { (bArr[it].toInt() and 0xff).toChar() })
            }
            // step is a signed byte, so each addition ranges from -128 to 127; toByte keeps only
            // the low 8 bits, so a sum of 300 is stored as 44.
            val step = keyBytes!![keyIndex]
            keyIndex++
            value += step
        }
    }
}
