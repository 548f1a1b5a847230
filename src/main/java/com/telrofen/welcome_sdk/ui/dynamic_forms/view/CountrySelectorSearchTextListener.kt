/*
 * Forwards a two-argument function call to the view model's country-selector search handler, so a
 * caller holding a Function2 can pass two strings to it. The constructor gives the superclass an
 * arity, the bound receiver, the owner class and two strings built by the private decode routine.
 * That routine builds each character by calling methods found by reflection and cached in a shared
 * map. The untyped invoke casts both arguments to String and hands them to the typed invoke, which
 * calls the receiver. Counters in the companion object are plain static fields that every instance
 * reads and writes on each call and decode step.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass keeps the receiver, and the typed invoke reads it back and casts it to
 * DynamicFormsViewModel, so passing any other object makes the first call throw
 * ClassCastException.
 */
internal class CountrySelectorSearchTextListener(
    receiver: Any?
) : FunctionReferenceImpl(
    2,
    receiver,
    DynamicFormsViewModel::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * Each argument block allocates a one-slot array, lets decode fill slot 0 and casts it to
         * String. intern makes every instance share one canonical copy of the text. This first
         * string is passed where the superclass expects the function name.
         */
        decode(
            KeyEvent.normalizeMetaState(0).toChar(),
            ViewConfiguration.getMinimumFlingVelocity() shr 16,
            34 - (Process.myTid() shr 22),
            it
        )
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // This second string is passed where the superclass expects the JVM signature of the
        // referenced function, and the trailing 0 is the flags argument.
        decode(
            (ViewConfiguration.getZoomControlsTimeout().let { timeout ->
                if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
            } + 48910).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34,
            72 - Process.getGidForName(""),
            it
        )
    }[0] as String).intern(),
    0
),
    Function2<Any?, Any?, Any?> {

    // Entry point used through the Function2 interface. A non-String argument makes the cast throw
    // ClassCastException before the view model is reached. The method returns Unit because the
    // referenced handler gives no result.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeCounter = (invokeSeed + 85) % 128
        invoke(p1 as String, p2 as String)
        val unit = Unit
        // This reads invokeSeed after the typed call has rewritten it. From the initial seed 1,
        // invokeCounter becomes (1+79)%128 = 80, and 80+13 = 93 is stored, so here 93+83 = 176 is
        // even and the method returns Unit.
        val counter = invokeSeed + 83
        invokeCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    // Passes both strings unchanged to onCountrySelectorSearchTextChanged on the bound receiver.
    // The counter updates around the call never touch the arguments.
    fun invoke(p1: String, p2: String) {
        invokeCounter = (invokeSeed + 79) % 128
        (receiver as DynamicFormsViewModel).onCountrySelectorSearchTextChanged(p1, p2)
        // With an odd invokeSeed s, s+79 is even and stays even mod 128, and adding 13 makes it
        // odd. So invokeSeed stays odd after every call and the division branch below is not
        // entered. Example: seed 93 gives (93+79)%128 = 44, then 57.
        val counter = invokeCounter + 13
        invokeSeed = counter % 128
        if (counter % 2 == 0) {
            99 / 0
        }
    }

    // Holds state shared by every instance: the decode tables and the parity counters that invoke
    // and decode consult.
    companion object {
        /**
         * decodeName reads this only when it writes more than one byte. Every shown call requests
         * a single byte, so none of them reads it.
         */
        private var keyBytes: ByteArray? = null
        private var keyLength: Int = 0
        private var decodeCounter: Int
        /**
         * decodeSeed is assigned only here in init, so it stays 1. Each parity test in decode
         * therefore sees an even value: 1+99 = 100, 1+13 = 14 and 1+95 = 96.
         */
        private var decodeSeed: Int
        private var invokeCounter: Int
        private var invokeSeed: Int
        /**
         * Source characters for decode, read at offset + position. offset plus length must stay
         * within this array, or the read throws ArrayIndexOutOfBoundsException outside the try
         * blocks and reaches the caller directly.
         */
        private var encodedChars: CharArray
        /**
         * Passed unchanged as the third argument of the reflective call that produces each decoded
         * value. Every decoded character therefore depends on it together with the seed, the index
         * and the key character.
         */
        private var decodeKey: Long

        /**
         * Runs once when the class is initialized, before any constructor evaluates its superclass
         * arguments, so decode always sees these values. initKeyBytes runs first.
         */
        init {
            initKeyBytes()
            decodeCounter = 0
            decodeSeed = 1
            invokeCounter = 0
            invokeSeed = 1
            encodedChars = charArrayOf()
            decodeKey = 1140531197216057516L
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeName(i: Int, s: Short, s1: Short): String {
            // The result holds 1 - 2i bytes, and the loop stops after writing index last = -2i.
            // Every caller passes i = 0, so the array has one byte and the first write is also the
            // last. The method then returns a one-character string built from the starting value
            // alone.
            var position = s + 4
            var value = 100 - s1
            val doubled = i * 2
            val bytes = keyBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // When keyBytes is null, position + last replaces the starting value derived from s1.
            // In both cases index starts at 0.
            if (bytes == null) {
                value = position + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte is masked with 0xff, so stored values above 127 become characters
                    // 128 to 255 rather than negative code points.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte adds the next key byte to the running value, so character n is
                // the start value plus the bytes read so far. bytes!! throws NullPointerException
                // here if keyBytes is null and more than one byte is requested.
                value += bytes!![position]
                index = next
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // DecodeState carries the loop index. This method sets it to 0 here and again before
            // the second pass, and never increments it. Progress relies on the reflective call
            // that receives the state as both arguments.
            val state = DecodeState()
            val decoded = LongArray(length)
            state.index = 0
            // Holds the Throwable that ended the loop. Apart from a return, the outer loop can
            // only be left by a break right after this is assigned, so it is always set when read
            // below.
            lateinit var failure: Throwable
            outer@ while (true) {
                val position = state.index
                // The first pass fills decoded[position] while state.index is below length. Once
                // it reaches length, the second pass turns each long into a character by
                // truncating to Int and then to Char, keeping only the low 16 bits. Example:
                // 0x10041 becomes 0x0041.
                if (position >= length) {
                    val chars = CharArray(length)
                    state.index = 0
                    while (true) {
                        val charIndex = state.index
                        if (charIndex >= length) {
                            val result = String(chars)
                            // With decodeSeed at 1 the counter is 100, which is even, so the
                            // result goes straight to out[0].
                            val counter = decodeSeed + 99
                            decodeCounter = counter % 128
                            if (counter % 2 != 0) {
                                64 / 0
                                out[0] = result
                                return
                            }
                            out[0] = result
                            return
                        }
                        // 1+13 = 14 is even, so each character takes the path after this if block
                        // rather than the one inside it.
                        val counter = decodeSeed + 13
                        decodeCounter = counter % 128
                        if (counter % 2 != 0) {
                            chars[charIndex] = decoded[charIndex].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                                var method = cache[-889968282]
                                if (method == null) {
                                    val cls = CommonConfigBuilder.resolveClass(
                                        39 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (17520 - TextUtils.indexOf("", "")).toChar(),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1993
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b - 1).toByte()
                                    method = cls.getMethod(
                                        decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    cache[-889968282] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@outer
                            }
                            62 / 0
                            continue
                        }
                        chars[charIndex] = decoded[charIndex].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            // Reflective targets are cached in the shared methodCache under fixed
                            // integer keys. resolveClass, getMethod and decodeName therefore run
                            // only on the first miss, and later steps, decodes and instances reuse
                            // the stored Method. Both branches use the same keys, so whichever
                            // resolves a target first fills it for all.
                            val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                            var method = cache[-889968282]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    Color.red(0) + 39,
                                    (17519 - Process.getGidForName("")).toChar(),
                                    1992 - TextUtils.lastIndexOf("", '0')
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                method = cls.getMethod(
                                    decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-889968282] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@outer
                        }
                    }
                }
                // 1+95 = 96 gives parity 0, so every step takes the else branch, which reads
                // encodedChars at offset + position.
                val counter = decodeSeed + 95
                decodeCounter = counter % 128
                val parity = counter % 2
                val longType = Long::class.javaPrimitiveType
                val intType = Int::class.javaPrimitiveType
                if (parity != 0) {
                    val encoded = encodedChars[offset shr position]
                    val cache: MutableMap<Any?, Any?>
                    val seed: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        cache = CommonConfigBuilder.methodCache
                        var method = cache[276083759]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "", 0) + 48,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                View.MeasureSpec.getSize(0) + 2532
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toInt(), b1.toShort(), (b1 + 4).toByte().toShort()),
                                intType
                            )
                            cache[276083759] = method
                        }
                        seed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break@outer
                    }
                    val index = state.index.toLong()
                    val keyValue = decodeKey
                    val next: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = index
                        args[0] = seed
                        var method = cache[-408333954]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "", 0) + 50,
                                TextUtils.indexOf("", "", 0).toChar(),
                                Color.rgb(0, 0, 0) + 16780433
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toInt(), b1.toShort(), (-b1).toByte().toShort()),
                                longType,
                                longType,
                                longType,
                                intType
                            )
                            cache[-408333954] = method
                        }
                        next = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break@outer
                    }
                    decoded[position] = next
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = cache[-889968282]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", '0', 0) + 40,
                                (17520 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1993
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-889968282] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break@outer
                    }
                } else {
                    // Step one for each position: the source character's code goes to the method
                    // cached under 276083759, and its Long result seeds the next call.
                    val encoded = encodedChars[offset + position]
                    val cache: MutableMap<Any?, Any?>
                    val seed: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        cache = CommonConfigBuilder.methodCache
                        var method = cache[276083759]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = CommonConfigBuilder.resolveClass(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47,
                                TextUtils.indexOf("", "").toChar(),
                                2532 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toInt(), b1.toShort(), (b1 + 4).toByte().toShort()),
                                intType
                            )
                            cache[276083759] = method
                        }
                        // The as Long cast unboxes the reflective result, so a null or non-Long
                        // return throws inside the try and ends decoding through failure.
                        seed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break@outer
                    }
                    val index = state.index.toLong()
                    val keyValue = decodeKey
                    val next: Long
                    try {
                        // Step two: the seed, the current state.index, decodeKey and the key
                        // character's code are passed in that order. The returned Long becomes
                        // this position's decoded value.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = index
                        args[0] = seed
                        var method = cache[-408333954]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                50 - TextUtils.indexOf("", ""),
                                (Process.myPid() shr 22).toChar(),
                                3216 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toInt(), b1.toShort(), (-b1).toByte().toShort()),
                                longType,
                                longType,
                                longType,
                                intType
                            )
                            cache[-408333954] = method
                        }
                        next = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break@outer
                    }
                    decoded[position] = next
                    try {
                        // Step three: the method under -889968282 receives the state twice. Within
                        // this loop only this call can move state.index on, so the outer loop
                        // relies on it to reach length.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = cache[-889968282]
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = CommonConfigBuilder.resolveClass(
                                39 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 17520).toChar(),
                                1992 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-889968282] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break@outer
                    }
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to expose the target's own exception. Otherwise
            // the reflection failure itself, such as NoSuchMethodException or ClassCastException,
            // is thrown.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        @JvmStatic
        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyLength = 32
        }
    }
}
