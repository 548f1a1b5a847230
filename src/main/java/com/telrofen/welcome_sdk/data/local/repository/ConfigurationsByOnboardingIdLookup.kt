/*
 * Builds a two-argument function object that pairs a FlowConfigAndDelayedOnboarding with a
 * SessionConfigAndDelayedOnboarding into a kotlin.Pair, exposed as the shared INSTANCE. The
 * companion's init fills the lookup tables before constructing INSTANCE, because the constructor's
 * string arguments are produced by decryptInto, which reads lookupChars and the cipher counters.
 * decryptInto turns a character table into a string through a fixed pipeline: optional
 * per-character mapping, slicing, chained per-character transforms, rotation, optional reversal
 * and subtraction. Its helper methods are looked up by reflection and cached in
 * CommonConfigBuilder.methodCache, and decodeString supplies some of their names. All state lives
 * in companion fields, so every instance and call shares it.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexCounter
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import java.lang.reflect.Method
import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass receives arity 2, Pair as owner, two interned strings from decryptInto that
 * differ only in the reversal flag, and flags 0.
 */
internal class ConfigurationsByOnboardingIdLookup : FunctionReferenceImpl(
    2,
    Pair::class.java,
    run {
        /**
         * values is an out-parameter: decryptInto stores its result in index 0 and returns
         * nothing.
         */
        val values = arrayOfNulls<Any>(1)
        decryptInto("", intArrayOf(), false, values)
        (values[0] as String).intern()
    },
    run {
        val values = arrayOfNulls<Any>(1)
        decryptInto("", intArrayOf(), true, values)
        (values[0] as String).intern()
    },
    0,
), Function2<Any?, Any?, Any?> {

    // Both arguments are cast to their concrete types first, so an argument of any other type
    // raises ClassCastException before a pair exists.
    override fun invoke(flowConfig: Any?, sessionConfig: Any?): Any? {
        // Each counter update adds a constant and wraps at 128, and the parity of the sum picks
        // the branch; for example, invokeCounter 100 gives 211, so invokeStep becomes 83.
        val i = invokeCounter + 111
        invokeStep = i % 128
        val i1 = i % 2
        val pair = createPair(
            flowConfig as FlowConfigAndDelayedOnboarding,
            sessionConfig as SessionConfigAndDelayedOnboarding,
        )
        if (i1 == 0) {
            val quotient = 91 / 0
        }
        val i2 = invokeCounter + 51
        invokeStep = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return pair
    }

    companion object {
        /**
         * These are offsets that decodeString adds one by one to build a name, and their count
         * also seeds the name decoded for the lookupChars mapping.
         */
        private var lookupBytes: ByteArray? = null
        private var lookupSeed = 0
        /**
         * When this is non-null, decryptInto maps every character through a reflected method
         * before slicing.
         */
        private var lookupChars: CharArray? = null

        // Counters that select the branch taken on each call.
        private var cipherCounter = 0
        private var cipherStep = 0
        private var invokeCounter = 0
        private var invokeStep = 0

        @JvmField
        val INSTANCE: ConfigurationsByOnboardingIdLookup

        /**
         * The order matters: both tables and counters must be set before INSTANCE is built, since
         * building it runs decryptInto.
         */
        init {
            initLookupBytes()
            cipherCounter = 0
            cipherStep = 1
            invokeCounter = 0
            invokeStep = 1
            initLookupChars()
            INSTANCE = ConfigurationsByOnboardingIdLookup()
            invokeStep = (invokeCounter + 85) % 128
        }

        /**
         * The first output byte is s + 107, and each later byte is the previous one plus
         * lookupBytes at an index starting from b * 3 + 4 and rising by one; the bytes are read as
         * ISO-8859-1.
         */
        private fun decodeString(s: Short, s1: Short, b: Byte): String {
            var i = s + 107
            val bArr = lookupBytes
            val i1 = s1 * 2
            var i2 = b * 3 + 4
            // The output length is 1 - 2 * s1, so s1 = -2 yields 5 bytes and the loop stops once
            // i4 reaches i3 = 4.
            val out = ByteArray(1 - i1)
            val i3 = 0 - i1
            var i4: Int
            if (bArr == null) {
                i += i2
                i2++
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                out[i4] = i.toByte()
                if (i4 == i3) {
                    return String(out, Charsets.ISO_8859_1)
                }
                i4++
                i += bArr!![i2]
                i2++
            }
        }

        /**
         * Besides building the pair, this advances invokeCounter from invokeStep, which the next
         * invoke reads.
         */
        private fun createPair(
            flowConfig: FlowConfigAndDelayedOnboarding,
            sessionConfig: SessionConfigAndDelayedOnboarding,
        ): Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding> {
            val pair = Pair(flowConfig, sessionConfig)
            invokeCounter = (invokeStep + 57) % 128
            return pair
        }

        /**
         * iArr holds [start offset, length, amount subtracted from each char, left-rotation
         * count]; s gives one flag byte per output char; z reverses the result.
         */
        private fun decryptInto(s: String?, iArr: IntArray, z: Boolean, values: Array<Any?>) {
            cipherStep = (cipherCounter + 87) % 128
            // A flag byte of 1 sends that character through the method cached under -1513621233,
            // and any other value sends it through the one cached under -152933715.
            val bytes = if (s != null) (s as java.lang.String).getBytes("") else null
            val counter = IndexCounter()
            val i = iArr[0]
            val i2 = iArr[1]
            val i3 = iArr[2]
            val i4 = iArr[3]
            var cArr = lookupChars
            val cls = Integer.TYPE
            if (cArr != null) {
                cipherStep = (cipherCounter + 7) % 128
                val length = cArr.size
                val cArr2 = CharArray(length)
                for (i5 in 0 until length) {
                    cipherCounter = (cipherStep + 71) % 128
                    val ch = cArr[i5]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        val cache = CommonConfigBuilder.methodCache
                        // Each reflected method is resolved once per cache key and then reused
                        // from methodCache on later calls.
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                (Process.myPid() shr 22) + 79,
                                (11004 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                1579 - Color.argb(0, 0, 0, 0),
                            ) as Class<*>
                            val b = lookupBytes!!.size.toByte()
                            val b1 = (b - 4).toByte()
                            method = owner.getMethod(decodeString(b.toShort(), b1.toShort(), b1), cls)
                            cache.put(-988135443, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception, so the cause is rethrown to
                        // give callers the original exception.
                        throw e.cause ?: e
                    }
                    cArr2[i5] = charValue
                }
                cArr = cArr2
            }
            // This takes i2 chars starting at i; for example, i = 2 and i2 = 3 take "cde" out of
            // "abcdef".
            var cArr3 = CharArray(i2)
            System.arraycopy(cArr, i, cArr3, 0, i2)
            if (bytes != null) {
                val step = cipherCounter + 63
                cipherStep = step % 128
                val cArr4: CharArray
                var previous: Char
                if (step % 2 == 0) {
                    cArr4 = CharArray(i2)
                    counter.index = 1
                    previous = '\u0001'
                } else {
                    cArr4 = CharArray(i2)
                    counter.index = 0
                    previous = '\u0000'
                }
                while (true) {
                    val i5 = counter.index
                    if (i5 >= i2) {
                        cArr3 = cArr4
                        break
                    }
                    if (bytes[i5] == 1.toByte()) {
                        val current = cArr3[i5]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val i6 = TextUtils.indexOf("", '0', 0, 0) + 75
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (CommonConfigBuilder.resolveClass(
                                    i6,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                            + 30964).toChar(),
                                    371 - KeyEvent.keyCodeFromString(""),
                                ) as Class<*>).getMethod("", cls, cls)
                                cache.put(-1513621233, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cArr4[i5] = charValue
                    } else {
                        val current = cArr3[i5]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val i6 = 39 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                val c3 = (17519 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = CommonConfigBuilder.resolveClass(
                                    i6,
                                    c3,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1992,
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = owner.getMethod(decodeString(b.toShort(), b1.toShort(), b1), cls, cls)
                                cache.put(-152933715, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cArr4[i5] = charValue
                    }
                    // Each transformed char becomes the previous input for the next position, so
                    // every output depends on the one before it.
                    previous = cArr4[counter.index]
                    // The loop ends only when counter.index reaches i2, and nothing else in the
                    // loop changes the index, so this reflected call must advance it.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                43 - Drawable.resolveOpacity(0, 0),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 48504).toChar(),
                                2072 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ) as Class<*>
                            val b: Byte = 3
                            val b1 = (b - 3).toByte()
                            method = owner.getMethod(
                                decodeString(b.toShort(), b1.toShort(), b1),
                                Any::class.java,
                                Any::class.java,
                            )
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This rotates left by i4; for example, "abcde" with i4 = 2 becomes "cdeab", since
            // cArr5[2..4] moves to the front and cArr5[0..1] to the end.
            if (i4 > 0) {
                val cArr5 = CharArray(i2)
                System.arraycopy(cArr3, 0, cArr5, 0, i2)
                val i6 = i2 - i4
                System.arraycopy(cArr5, 0, cArr3, i6, i4)
                System.arraycopy(cArr5, i4, cArr3, 0, i6)
            }
            if (z) {
                val cArr6 = CharArray(i2)
                counter.index = 0
                while (true) {
                    var i5 = counter.index
                    if (i5 >= i2) break
                    val step = cipherCounter + 49
                    cipherStep = step % 128
                    if (step % 2 == 0) {
                        cArr6[i5] = cArr3[i2 * i5 shr 1]
                    } else {
                        // Odd steps read from the end, so "abc" becomes "cba".
                        cArr6[i5] = cArr3[i2 - i5 - 1]
                    }
                    i5++
                    counter.index = i5
                }
                cipherCounter = (cipherStep + 95) % 128
                cArr3 = cArr6
            }
            // iArr[2] is subtracted from every char; for example, 'd' with 3 becomes 'a'.
            if (i3 > 0) {
                cipherCounter = (cipherStep + 69) % 128
                counter.index = 0
                while (true) {
                    var i5 = counter.index
                    if (i5 >= i2) break
                    cArr3[i5] = cArr3[i5] - iArr[2]
                    i5++
                    counter.index = i5
                }
            }
            values[0] = String(cArr3)
        }

        /**
         * This and initLookupChars must run before anything calls decodeString or decryptInto.
         */
        fun initLookupBytes() {
            lookupBytes = ByteArray(0)
            lookupSeed = 153
        }

        fun initLookupChars() {
            lookupChars = CharArray(0)
        }
    }
}
