/*
 * Creates four composable lambdas once in an init block, each through composableLambdaInstance
 * with a fixed key, and hands them out through getter methods. Each getter also advances the
 * counters stateA and stateB with modulo-128 arithmetic, and the parity of those sums picks a
 * branch. The fourth lambda's body is the second object. When tracing is on, it rebuilds a trace
 * name with decodeString and opens and closes a trace event under the same key, 1580995968, that
 * init passes to composableLambdaInstance. decodeString resolves three static helpers through
 * reflection and keeps them in CommonConfigBuilder.methodCache, so reflection runs only on the
 * first call for each key.
 */
@file:OptIn(ComposeCompilerApi::class)

package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST", "DIVISION_BY_ZERO", "UNUSED_VARIABLE")
object `ComposableSingletons$FormsCountrySelectorScreenKt` {
    // Rolling counters used as branch predicates.
    private var stateA = 0
    private var stateB = 0
    /**
     * The four lambda fields are assigned only in init, and the getters return the stored
     * instance, so every caller gets the same object for a given slot.
     */
    private var lambda1: Function2<Composer, Int, Unit>
    private var lambda2: Function2<Composer, Int, Unit>
    private var lambda3: Function2<Composer, Int, Unit>
    private var lambda4: Function2<Composer, Int, Unit>

    /**
     * stateA is still 0 here, so after the lambdas are built stateB ends as (0 + 51) % 128 = 51.
     */
    init {
        stateB = 1
        lambda1 = composableLambdaInstance(
            -686287933, false, `ComposableSingletons$FormsCountrySelectorScreenKt$1`
        ) as Function2<Composer, Int, Unit>
        lambda2 = composableLambdaInstance(
            2133812597, false, `ComposableSingletons$FormsCountrySelectorScreenKt$2`
        ) as Function2<Composer, Int, Unit>
        lambda3 = composableLambdaInstance(
            -312764741, false, `ComposableSingletons$FormsCountrySelectorScreenKt$3`
        ) as Function2<Composer, Int, Unit>
        lambda4 = composableLambdaInstance(
            1580995968, false, `ComposableSingletons$FormsCountrySelectorScreenKt$4`
        ) as Function2<Composer, Int, Unit>
        stateB = (stateA + 51) % 128
    }

    /**
     * step is stateA + 55, and stateB takes step % 128. Both branches pick lambda1. From stateA 0:
     * step 55, stateB 55, then stateA = (55 + 81) % 128 = 8.
     */
    fun `getLambda_1$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        val step = stateA + 55
        var next = step % 128
        stateB = next
        val function: Function2<Composer, Int, Unit>
        if (step % 2 == 0) {
            function = lambda1
            val trap = 0 / 0
        } else {
            function = lambda1
        }
        next += 81
        stateA = next % 128
        return function
    }

    /**
     * Reads stateA but writes only stateB = (stateA + 13) % 128, and returns lambda2 with no
     * branch.
     */
    fun `getLambda_2$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        val current = stateA
        val function = lambda2
        stateB = (current + 13) % 128
        return function
    }

    /**
     * From the stateB of 51 that init leaves: step 136 is even, stateA becomes 8, lambda3 is
     * returned and stateB = (8 + 111) % 128 = 119.
     */
    fun `getLambda_3$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        val step = stateB + 85
        var next = step % 128
        stateA = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val function = lambda3
        next += 111
        stateB = next % 128
        return function
    }

    /**
     * stateA is written twice, and the second write, (stateB + 89) % 128, replaces the first. From
     * stateB 51: step 146 is even, stateA is 18 and then 140 % 128 = 12, and lambda4 is returned.
     */
    fun `getLambda_4$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        var current = stateB
        val step = current + 95
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val function = lambda4
        current += 89
        stateA = current % 128
        if (current % 2 != 0) {
            val trap = 66 / 0
        }
        return function
    }
}

/**
 * Serves as the body of lambda4. It extends Lambda with arity 2 and so matches the
 * Function2<Composer, Int, Unit> shape that composableLambdaInstance wraps.
 */
@Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
internal object `ComposableSingletons$FormsCountrySelectorScreenKt$4` : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Byte table read by decodeName. initNameTable sets it to an empty array, not null.
     */
    private var nameTable: ByteArray? = null
    private var nameSeed = 0
    /**
     * Must be assigned by initCipher before decodeString runs, because decodeString reads
     * encodedChars[offset + position].
     */
    private lateinit var encodedChars: CharArray
    /**
     * Passed as the third long argument to the second reflective helper in decodeString.
     */
    private var cipherKey = 0L

    // Rolling counters used as branch predicates.
    private var decodeStateA = 0
    private var decodeStateB = 0
    private var stateA = 0
    private var stateB = 0

    /**
     * initNameTable and initCipher run before any decode can happen. The counters are reset, and
     * stateB ends as (0 + 31) % 128 = 31.
     */
    init {
        initNameTable()
        decodeStateA = 0
        decodeStateB = 1
        stateA = 0
        stateB = 1
        initCipher()
        stateB = (stateA + 31) % 128
    }

    /**
     * The output length is 1 - 2 * lengthSeed bytes. The first byte is start + 97, and each later
     * byte adds the next table entry to a running value. Every call in this file passes lengthSeed
     * 0, so size is 1 and the loop returns before it reads the table.
     */
    private fun decodeName(seed: Short, start: Int, lengthSeed: Byte): String {
        var index = seed * 3 + 4
        var value = start + 97
        val table = nameTable
        val size = 1 - lengthSeed * 2
        val bytes = ByteArray(size)
        var count = 0
        // Only when the table is null: the first byte is raised by size and reading starts one
        // entry later.
        if (table == null) {
            value += size
            index++
        }
        while (true) {
            bytes[count] = value.toByte()
            if (++count == size) {
                // Each byte becomes the char with the same low eight bits.
                return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += table!![index]
            index++
        }
    }

    @JvmStatic
    fun initCipher() {
        encodedChars = charArrayOf()
        cipherKey = 6207883587921385220L
    }

    // Rebuilds a string from encodedChars through reflectively looked-up helpers.
    private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
        val cursor = CipherCursor()
        val decoded = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            val encoded = encodedChars[offset + position]
            // Rethrowing e.cause unwraps reflective or initializer wrappers, so the underlying
            // exception reaches the caller.
            val cache = try {
                CommonConfigBuilder.methodCache
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val intType = Integer.TYPE
            val mixed: Long = try {
                // The Method is looked up once per cache key and stored, so later positions and
                // later calls skip class loading and getMethod.
                var method = cache[276083759]
                if (method == null) {
                    val type = 48 - View.resolveSize(0, 0)
                    val mode = View.MeasureSpec.getMode(0).toChar()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cls = CommonConfigBuilder.loadClass(
                        type, mode,
                        2532 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 0), intType)
                    cache[276083759] = method
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val cursorPosition = cursor.index.toLong()
            val next: Long = try {
                var method = cache[-408333954]
                if (method == null) {
                    val type = 50 - ExpandableListView.getPackedPositionType(0L)
                    val distance = PointF.length(0.0f, 0.0f)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val cls = CommonConfigBuilder.loadClass(
                        type,
                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar(),
                        3218 - java.lang.Long.signum(elapsedRealtime)
                    ) as Class<*>
                    val longType = java.lang.Long.TYPE
                    method = cls.getMethod(decodeName(0, 2, 0), longType, longType, longType, intType)
                    cache[-408333954] = method
                }
                (method as Method).invoke(null, mixed, cursorPosition, cipherKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = next
            try {
                // The first and second passes use the same cache key, so both loops call one
                // shared advance method once it has been resolved.
                var method = cache[-889968282]
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(
                        View.resolveSizeAndState(0, 0, 0) + 39,
                        (17519 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        1993 - KeyEvent.keyCodeFromString("")
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 3, 0), Any::class.java, Any::class.java)
                    cache[-889968282] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        // Resetting the index lets the second pass walk decoded from position 0.
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            // The branch depends on decodeStateA + 19. Both branches store the same narrowed char
            // and call the same cached method.
            val step = decodeStateA + 19
            decodeStateB = step % 128
            if (step % 2 == 0) {
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889968282]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = CommonConfigBuilder.loadClass(
                            java.lang.Long.signum(elapsedRealtime) + 38,
                            (ImageFormat.getBitsPerPixel(0) + 17521).toChar(),
                            1992 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 3, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val trap = 31 / 0
            } else {
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889968282]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = CommonConfigBuilder.loadClass(
                            java.lang.Long.signum(uptimeMillis) + 38,
                            (17520 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            1992 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 3, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        val result = String(chars)
        decodeStateA = (decodeStateB + 81) % 128
        // The caller reads the result from out[0], since the method returns nothing.
        out[0] = result
    }

    @JvmStatic
    fun initNameTable() {
        nameTable = byteArrayOf()
        nameSeed = 113
    }

    /**
     * Generic entry point. p1 must be a Composer and p2 a Number, or the casts throw
     * ClassCastException. It delegates to the typed invoke and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = stateB + 95
        stateA = step % 128
        val parity = step % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val result = Unit
        if (parity != 0) {
            val trap = 69 / 0
        }
        return result
    }

    /**
     * The skip test's mask depends on step parity: an odd step checks (changed and 0xb) == 2, an
     * even one checks (changed and 0x5e) == 4. From stateA 0, step is 21, so the 0xb test applies.
     * It skips to the group end only if that test holds and composer.skipping is true.
     */
    fun invoke(composer: Composer, changed: Int) {
        val step = stateA + 21
        stateB = step % 128
        if ((if (step % 2 == 0) (changed and 0x5e) == 4 else (changed and 0xb) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
            stateB = (stateA + 33) % 128
            return
        }
        // The trace name is decoded only while tracing is active, so untraced compositions never
        // run decodeString. Its key, offset and length come from platform calls on constant
        // inputs.
        if (isTraceInProgress()) {
            val key = (ExpandableListView.getPackedPositionChild(0L) + 60591).toChar()
            val offset = ViewConfiguration.getScrollDefaultDelay() shr 16
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val length = 151 - java.lang.Long.signum(packedPosition)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            // The -1 third argument and the interned decoded name go to traceEventStart together
            // with the same key init uses for lambda4.
            traceEventStart(1580995968, changed, -1, (out[0] as String).intern())
        }
        // Nothing is emitted between start and end, so each traced composition produces one empty
        // event, and stateA moves to (stateB + 11) % 128.
        if (isTraceInProgress()) {
            traceEventEnd()
            stateA = (stateB + 11) % 128
        }
    }
}
