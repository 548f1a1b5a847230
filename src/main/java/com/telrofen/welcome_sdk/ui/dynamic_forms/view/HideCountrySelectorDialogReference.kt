/*
 * Binds a DynamicFormsViewModel as the receiver of a one-argument function reference. Invoking the
 * reference casts its argument to String, calls hideCountrySelectorDialog with it and returns
 * Unit. The reference's name and signature strings are built at construction by decodeString.
 * decodeString walks a key in reverse, uses each entry to index a character alphabet and subtracts
 * a shift; both the alphabet mapping and the shift come from reflected methods cached in
 * CommonConfigBuilder.methodCache. The companion's init must run before decodeString, and its
 * counters are shared by every instance and advanced on each call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes FunctionReferenceImpl an arity of 1, the bound receiver, DynamicFormsViewModel as owner,
 * a name and a signature string (each from decodeString, then interned) and flags 0.
 */
internal class HideCountrySelectorDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DynamicFormsViewModel::class.java,
        run {
            /**
             * Any pressed-state duration below 65536 shifts to 0, giving offset 127; decodeString
             * writes its output into the one-slot array, and the cast fails if the slot is left
             * null.
             */
            val offset = 127 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val result = arrayOfNulls<Any?>(1)
            decodeString(null, null, "", offset, result)
            (result[0] as java.lang.String).intern()
        },
        run {
            // The signature uses the same scheme keyed on the minimum fling velocity; a velocity
            // under 65536 again yields offset 127.
            val offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val result = arrayOfNulls<Any?>(1)
            decodeString(null, null, "", offset, result)
            (result[0] as java.lang.String).intern()
        },
        0
    ), Function1<Any?, Any?> {

    // Function1 bridge: a non-String argument fails the cast with ClassCastException, and a normal
    // return is Unit.
    override fun invoke(p1: Any?): Any? {
        // stepCounter and stepParity are companion fields, so calls on every instance move the
        // same pair; each update takes a positive sum mod 128, keeping them in 0..127.
        stepParity = (stepCounter + 61) % 128
        invoke(p1 as String)
        val result = Unit
        val i = stepCounter + 19
        stepParity = i % 128
        if (i % 2 == 0) {
            val i1 = 12 / 0
        }
        return result
    }

    // receiver is the object given to the constructor; the cast fails if it is not a
    // DynamicFormsViewModel.
    fun invoke(country: String) {
        stepCounter = (stepParity + 45) % 128
        (receiver as DynamicFormsViewModel).hideCountrySelectorDialog(country)
        val i = stepCounter + 107
        stepParity = i % 128
        if (i % 2 == 0) {
            val i1 = 49 / 0
        }
    }

    companion object {
        /**
         * Source bytes for decodeMethodName; the byte at index 3 also seeds each reflected
         * method-name lookup in decodeString.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var decodeCounter = 0
        private var decodeParity = 0
        private var stepCounter = 0
        private var stepParity = 0
        /**
         * Alphabet that decodeString remaps character by character through a reflected method
         * before indexing it with key entries.
         */
        private var cipherChars: CharArray? = null
        /**
         * Sole argument to a reflected method whose Int result is subtracted from every decoded
         * character.
         */
        private var cipherShift = 0
        /**
         * These flags choose decodeString's path: the byte path when byteKeyEnabled is set, else
         * the char path when charKeyEnabled is set, else the int-code path.
         */
        private var charKeyEnabled = false
        private var byteKeyEnabled = false

        /**
         * Runs at class load, before any constructor evaluates the name and signature, so
         * decodeString sees the table, alphabet and flags set here.
         */
        init {
            initDecodeTable()
            decodeCounter = 0
            decodeParity = 1
            stepCounter = 0
            stepParity = 1
            cipherChars = charArrayOf()
            cipherShift = 1317680370
            charKeyEnabled = true
            byteKeyEnabled = true
        }

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 159
        }

        // Builds a reflective method name from the decode table.
        private fun decodeMethodName(seed: Byte, start: Int, base: Int): String {
            // The output length is 1 - 4*seed, so a seed of -1 gives 5 bytes with last index 4;
            // start picks the first table index (4 - 3*start), and base picks the first byte (121
            // - base).
            var index = 4 - start * 3
            val scaled = seed * 4
            var value = 121 - base
            val table = decodeTable
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (table == null) {
                position = 0
                value = index + -last
                index++
            } else {
                position = 0
            }
            // Each byte is the previous one minus the next table byte, truncated by toByte;
            // positions 0 through last are filled and decoded as ISO-8859-1, one char per byte.
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = table!![index]
                position++
                value += -next
                index++
            }
        }

        // Decodes an obfuscated string from one of the given keys and stores it in result[0].
        private fun decodeString(chars: String?, codes: IntArray?, bytes: String?, offset: Int, result: Array<Any?>) {
            var bytesObject: Any? = bytes
            // An even sum throws NullPointerException; from the initial decodeCounter of 0 the sum
            // is 59, which is odd, so the call proceeds and decodeParity becomes 59.
            val first = decodeCounter + 59
            var second = first % 128
            decodeParity = second
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            // ISO-8859-1 maps each char to one byte; the same parity check applies, and from 59
            // the sum is 112, which is even, so the conversion proceeds.
            if (bytes != null) {
                second += 53
                decodeCounter = second % 128
                if (second % 2 != 0) {
                    bytes.toByteArray(charset("ISO-8859-1"))
                    throw NullPointerException()
                }
                bytesObject = bytes.toByteArray(charset("ISO-8859-1"))
            }
            val byteData = bytesObject as ByteArray?
            val charsObject: Any?
            if (chars != null) {
                // The chars key is converted only when present, after the same parity check on
                // decodeParity + 73.
                val step = decodeParity + 73
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    chars.toCharArray()
                    throw NullPointerException()
                }
                charsObject = chars.toCharArray()
            } else {
                charsObject = chars
            }
            val charData = charsObject as CharArray?
            val cursor = DecodeCursor()
            var alphabet = cipherChars
            val intType = Int::class.javaPrimitiveType
            // Each alphabet character is replaced by the Char that a reflected method returns for
            // its code, filling a new array and leaving cipherChars unchanged.
            if (alphabet != null) {
                val length = alphabet.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val original = alphabet[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(original.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is looked up once, stored under a fixed key in the shared
                        // CommonConfigBuilder.methodCache, and reused while that entry is present.
                        var method = cache[74796453]
                        if (method == null) {
                            // The sign of the packed position is folded to -1, 0 or 1 and added to
                            // 42 to form resolveClass's first argument.
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 42,
                                Color.red(0).toChar(),
                                3610 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val b = decodeTable!![3]
                            val b1 = (b + 1).toByte()
                            method = owner.getMethod(decodeMethodName(b1, b1.toInt(), (-b).toByte().toInt()), intType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original exception, or the wrapper
                        // itself when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                alphabet = mapped
            }
            val shiftSeed = cipherShift
            // shift comes from another cached reflected method called with cipherShift.
            val shift: Int = try {
                val args = arrayOf<Any?>(shiftSeed)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val first1 = 67 - (Process.myTid() shr 22)
                    val second1 = (-1 - MotionEvent.axisFromString("")).toChar()
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val owner = CommonConfigBuilder.resolveClass(
                        first1,
                        second1,
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1927
                    ) as Class<*>
                    val table = decodeTable
                    val b = (table!![3] + 1).toByte()
                    method = owner.getMethod(decodeMethodName(b, b.toInt(), (-table[2]).toByte().toInt()), intType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte path reads byteData from the end, so with 3 bytes position 0 reads
            // byteData[2], then byteData[1], then byteData[0]; each byte plus offset indexes the
            // alphabet, and shift is subtracted.
            if (byteKeyEnabled) {
                cursor.limit = byteData!!.size
                val out = CharArray(cursor.limit)
                cursor.position = 0
                // This loop never advances cursor.position itself; it ends only once the reflected
                // call, given the cursor as both arguments, moves position to limit or beyond.
                while (true) {
                    val position = cursor.position
                    var limit = cursor.limit
                    if (position >= limit) {
                        result[0] = String(out)
                        return
                    }
                    limit--
                    out[position] = (alphabet!![byteData[limit - position] + offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any?>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val first1 = (ViewConfiguration.getTouchSlop() shr 8) + 34
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = CommonConfigBuilder.resolveClass(
                                first1,
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                2646 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val b = (decodeTable!![3] + 1).toByte()
                            val b1 = b
                            method = owner.getMethod(
                                decodeMethodName(b, b1.toInt(), b1.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when byteKeyEnabled is false, because the byte path returns from inside
            // its loop; it walks in the same reverse order, using each char code minus offset as
            // the alphabet index.
            if (charKeyEnabled) {
                cursor.limit = charData!!.size
                val out = CharArray(cursor.limit)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var limit = cursor.limit
                    if (position >= limit) {
                        result[0] = String(out)
                        return
                    }
                    limit--
                    out[position] = (alphabet!![charData[limit - position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any?>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                Color.green(0) + 2646
                            ) as Class<*>
                            val b = (decodeTable!![3] + 1).toByte()
                            val b1 = b
                            method = owner.getMethod(
                                decodeMethodName(b, b1.toInt(), b1.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both flags are false; codes!! throws if no codes were given.
            cursor.limit = codes!!.size
            val out = CharArray(cursor.limit)
            cursor.position = 0
            while (true) {
                var position = cursor.position
                var limit = cursor.limit
                if (position >= limit) {
                    break
                }
                // decodeCounter's parity picks the branch; the odd branch walks codes in reverse,
                // using each code minus offset, and advances position itself.
                val step = decodeCounter + 97
                decodeParity = step % 128
                if (step % 2 == 0) {
                    out[position] = (alphabet!![codes[(limit ushr 1) / position] * offset].code % shift).toChar()
                    position %= 0
                } else {
                    limit--
                    out[position] = (alphabet!![codes[limit - position] - offset].code - shift).toChar()
                    position++
                }
                cursor.position = position
            }
            val decoded = String(out)
            // decodeCounter is advanced once more before the decoded string is stored in
            // result[0].
            decodeCounter = (decodeParity + 55) % 128
            result[0] = decoded
        }
    }
}
