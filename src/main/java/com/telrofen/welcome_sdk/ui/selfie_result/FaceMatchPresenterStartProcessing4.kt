/*
 * Wraps a bound Logger2 receiver as a one-argument Kotlin function reference that forwards a
 * Throwable to the logger's e method with a null first argument. The reference's name and
 * signature strings are built at construction by decryptChars from charTable, cipherKey and a
 * caller key, using static methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. The companion's init block must finish before the first
 * constructor call, because decryptChars reads the tables it sets; class initialization ensures
 * this order. Each call also advances shared counters modulo 128 in the companion.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.logging.Logger2
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass receives arity 1, the bound receiver, Logger2 as the owner class, the decoded
 * name and signature, and flags 0; invoke later casts receiver back to Logger2.
 */
internal class FaceMatchPresenterStartProcessing4(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    Logger2::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * The key, offset and length come from platform calls made on zero inputs and combined
         * with constants; the string is returned through slot 0 of a one-element array and then
         * interned.
         */
        decryptChars(
            (51683 - Color.green(0)).toChar(),
            ViewConfiguration.getMinimumFlingVelocity() shr 16,
            1 - View.MeasureSpec.makeMeasureSpec(0, 0),
            it
        )
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // Built the same way as the name above, with its own key, offset and length.
        decryptChars(
            (SystemClock.uptimeMillis().compareTo(0L) + 15487).toChar(),
            KeyEvent.normalizeMetaState(0) + 1,
            View.resolveSize(0, 0) + 25,
            it
        )
    }[0] as String).intern(),
    0
), Function1<Any?, Any?> {

    // Generic Function1 entry point. It casts its argument to Throwable? and passes it to the
    // typed overload, so a non-Throwable argument fails with ClassCastException. It returns Unit.
    override fun invoke(p1: Any?): Any? {
        // mixStateA plus 105, reduced modulo 128, becomes the new mixStateB; the parity of the
        // unreduced sum picks the branch below.
        val next = mixStateA + 105
        mixStateB = next % 128
        val parity = next % 2
        invoke(p1 as Throwable?)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        mixStateB = (mixStateA + 87) % 128
        return result
    }

    // The typed overload, which the generic invoke calls after its cast; it also updates the
    // shared counters.
    fun invoke(e: Throwable?) {
        mixStateA = (mixStateB + 57) % 128
        (receiver as Logger2).e(null, e)
        val next = mixStateB + 95
        mixStateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Holds process-wide mutable state that every instance and every decryptChars call shares,
    // with no synchronization.
    companion object {
        /**
         * Read by decodeString; when it is null, decodeString replaces its starting byte with
         * start + 4 + count * 4.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        private var decryptStateA = 0
        private var decryptStateB = 0
        private var mixStateA = 0
        private var mixStateB = 0
        /**
         * The source table that decryptChars indexes with its offset and position.
         */
        private var charTable = CharArray(0)
        private var cipherKey = 0L

        /**
         * Runs once at class initialization, before any constructor uses decryptChars.
         */
        init {
            initEncodedBytes()
            decryptStateA = 0
            decryptStateB = 1
            mixStateA = 0
            mixStateB = 1
            charTable = charArrayOf()
            cipherKey = 3399891024729602311L
        }

        /**
         * Sets encodedBytes and encodedSeed; init calls it first, before the counters and tables
         * are set.
         */
        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedSeed = 66
        }

        @JvmStatic
        private fun decodeString(start: Int, base: Int, count: Int): String {
            var value = 100 - base
            val source = encodedBytes
            val last = count * 4
            var sourceIndex = start + 4
            val result = ByteArray(last + 1)
            var resultIndex = -1
            if (source == null) {
                value = sourceIndex + last
            }
            while (true) {
                // sourceIndex advances before it is read, so source bytes are consumed starting at
                // start + 5.
                sourceIndex++
                resultIndex++
                result[resultIndex] = value.toByte()
                if (resultIndex == last) {
                    // ISO_8859_1 maps each byte one-to-one to a char, so a byte value that wraps
                    // negative still becomes a single char.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![sourceIndex]
            }
        }

        // Builds a string from charTable through cached reflective calls and stores it in out[0];
        // failures are rethrown as their cause when they have one.
        @JvmStatic
        private fun decryptChars(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Reflective calls wrap thrown exceptions in InvocationTargetException; the catch at
            // the end rethrows the cause instead.
            try {
                // The position lives in state.index rather than a local because only the
                // reflective advance call, which receives state, changes it. The first loop
                // therefore ends only when that call moves the index up to length.
                val state = CipherState()
                val decoded = LongArray(length)
                state.index = 0
                // Both loop branches below perform the same three steps, differing only in how
                // they pick tableChar and which platform values feed resolveClass.
                decryptStateA = (decryptStateB + 33) % 128
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        break
                    }
                    val next = decryptStateA + 89
                    decryptStateB = next % 128
                    val parity = next % 2
                    val longType = java.lang.Long.TYPE
                    val intType = Integer.TYPE
                    // The parity of the counter chooses between indexing charTable at offset %
                    // position and at offset + position.
                    if (parity == 0) {
                        val tableChar = charTable[offset % position]
                        val methodCache = CommonConfigBuilder.methodCache
                        // The three reflective methods are cached under fixed integer ids in the
                        // shared methodCache. Whichever branch runs first fills an entry, and the
                        // other branch and later calls then reuse it, so the class resolution
                        // below happens at most once per id while the cache keeps the entry.
                        var toLongMethod = methodCache.get(276083759)
                        if (toLongMethod == null) {
                            val bits = ImageFormat.getBitsPerPixel(0) + 49
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                bits,
                                packedGroup.compareTo(0L).toChar(),
                                -16774684 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            // Looks up a static method taking an int; its Long result is the first
                            // input to the mixing step.
                            toLongMethod = owner.getMethod(decodeString(-1, 3, 0), intType)
                            methodCache.put(276083759, toLongMethod)
                        }
                        val charValue = (toLongMethod as Method).invoke(null, tableChar.code) as Long
                        val indexValue = state.index.toLong()
                        val keyValue = cipherKey
                        var mixMethod = methodCache.get(-408333954)
                        if (mixMethod == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 50,
                                Color.red(0).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 3218
                            ) as Class<*>
                            mixMethod = owner.getMethod(decodeString(-1, 1, 0), longType, longType, longType, intType)
                            methodCache.put(-408333954, mixMethod)
                        }
                        // Combines the char value, the current position, cipherKey and the
                        // caller's key into the long stored for this position.
                        val mixed = (mixMethod as Method).invoke(null, charValue, indexValue, keyValue, key.code) as Long
                        decoded[position] = mixed
                        var advanceMethod = methodCache.get(-889968282)
                        if (advanceMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                39 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (17519 - packedChild.compareTo(0L)).toChar(),
                                1993 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            // Looks up a two-Object static method that is passed the same state
                            // twice and advances the position.
                            advanceMethod = owner.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                            methodCache.put(-889968282, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } else {
                        // Reads charTable sequentially from offset.
                        val tableChar = charTable[offset + position]
                        val methodCache = CommonConfigBuilder.methodCache
                        var toLongMethod = methodCache.get(276083759)
                        if (toLongMethod == null) {
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                packedChild.compareTo(0L) + 49,
                                Color.blue(0).toChar(),
                                Color.blue(0) + 2532
                            ) as Class<*>
                            toLongMethod = owner.getMethod(decodeString(-1, 3, 0), intType)
                            methodCache.put(276083759, toLongMethod)
                        }
                        val charValue = (toLongMethod as Method).invoke(null, tableChar.code) as Long
                        val indexValue = state.index.toLong()
                        val keyValue = cipherKey
                        var mixMethod = methodCache.get(-408333954)
                        if (mixMethod == null) {
                            val classId = 50 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val classKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                classId,
                                classKey,
                                3217 - packedGroup.compareTo(0L)
                            ) as Class<*>
                            mixMethod = owner.getMethod(decodeString(-1, 1, 0), longType, longType, longType, intType)
                            methodCache.put(-408333954, mixMethod)
                        }
                        val mixed = (mixMethod as Method).invoke(null, charValue, indexValue, keyValue, key.code) as Long
                        decoded[position] = mixed
                        var advanceMethod = methodCache.get(-889968282)
                        if (advanceMethod == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                uptimeMillis.compareTo(0L) + 38,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 17520).toChar(),
                                TextUtils.indexOf("", "", 0) + 1993
                            ) as Class<*>
                            advanceMethod = owner.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                            methodCache.put(-889968282, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                }
                // The second pass narrows each long to a char by keeping its low 16 bits. For
                // example, a decoded value of 65601 becomes 65601 - 65536 = 65.
                val chars = CharArray(length)
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        // Reached once every position has been filled; out[0] receives the
                        // finished string.
                        val text = String(chars)
                        val next = decryptStateA + 21
                        decryptStateB = next % 128
                        if (next % 2 == 0) {
                            throw NullPointerException()
                        }
                        out[0] = text
                        return
                    }
                    // Reuses the cached advance method, so the loop ends only when that method
                    // moves state.index to length.
                    chars[position] = decoded[position].toInt().toChar()
                    val methodCache = CommonConfigBuilder.methodCache
                    var advanceMethod = methodCache.get(-889968282)
                    if (advanceMethod == null) {
                        val classId = Color.argb(0, 0, 0, 0) + 39
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            classId,
                            (packedGroup.compareTo(0L) + 17520).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 1993
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                        methodCache.put(-889968282, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
            } catch (e: Throwable) {
                // Rethrows the underlying exception from a reflective call, or the original if it
                // has no cause.
                throw e.cause ?: e
            }
        }
    }
}
