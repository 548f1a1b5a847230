/*
 * Builds a DocumentAnalyzer for Koin. It takes IdCaptureKitAndroid from the scope and an optional
 * DocumentAnalyzer.Config from the definition parameters, and passes both to
 * DocumentAnalyzer.initOrNull. If no Config is given, it throws DefinitionParameterException with
 * a message whose first part comes from decrypt. decrypt maps a char table through a method
 * resolved by reflection and kept in CommonConfigBuilder.methodCache, decodes characters in pairs
 * through that table, and XORs every char with a constant, while decodeString supplies method
 * names from encodedBytes. The init block must fill the table fields before any call, and the
 * counter fields are shared mutable state that each call rewrites.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope as a_2
import org.koin.core.parameter.ParametersHolder
import org.koin.ext.getFullName

/**
 * Implementing Function2 over Koin's Scope and ParametersHolder lets the object itself serve as
 * the definition lambda, with invoke running once per resolution.
 */
internal object DocumentAnalyzerDefinition : Function2<a_2, ParametersHolder, DocumentAnalyzer?> {
    /**
     * Only the low bit is read. With the value 31 set in initBytes, decrypt derives b1 = 1 and b2
     * = 0 for decodeString.
     */
    private var xorKey: Int = 0
    /**
     * Read by decodeString as byte deltas added one after another, starting at index 4 - 2*b1.
     */
    private var encodedBytes: ByteArray = byteArrayOf()
    /**
     * Source of the square lookup table in decrypt. Each call maps a local copy, and this field
     * keeps its original entries.
     */
    private var charTable: CharArray = charArrayOf()
    /**
     * Mapped through the same reflective char method, this gives the table width N that decrypt
     * uses in every row*N+column position.
     */
    private var fallbackChar: Char = '\u0000'

    /**
     * counterA and seedB are written from counterB and seedA plus constants. The parity of
     * counterB plus a constant chooses branches in decrypt. These are plain vars with no
     * synchronization, so concurrent calls share them.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var seedA: Int = 0
    private var seedB: Int = 1

    /**
     * Runs once when the object is first touched, so xorKey, encodedBytes, charTable and
     * fallbackChar are set before invoke or decrypt can read them.
     */
    init {
        initBytes()
        initCharTable()
        seedB = (seedA + 19) % 128
    }

    /**
     * Writes its result into out[0] instead of returning it. seed is the output length, and offset
     * is subtracted from chars that bypass the table.
     */
    private fun decrypt(seed: Int, encoded: String, offset: Byte, out: Array<Any?>) {
        val input = encoded.toCharArray()
        val state = CipherState()
        var charTableLocal = charTable
        val intPrimitiveClass = Int::class.javaPrimitiveType!!

        // Every table entry is first mapped through a reflectively resolved char function
        if (charTableLocal != null) {
            // The parity of counterB + 111 picks whether the mapping loop starts at index 0 or 1.
            val start = counterB + 111
            counterA = start % 128
            val length: Int
            val mapped: CharArray
            var idx: Int
            if (start % 2 != 0) {
                length = charTableLocal.size
                mapped = CharArray(length)
                idx = 1
            } else {
                length = charTableLocal.size
                mapped = CharArray(length)
                idx = 0
            }
            while (idx < length) {
                val step = counterB + 17
                counterA = step % 128
                if (step % 2 != 0) {
                    val ch = charTableLocal[idx]
                    val converted = try {
                        val args = arrayOf<Any?>(ch.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[136519697]
                        if (method == null) {
                            val first = 47 - Color.red(0)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val loaded = CommonConfigBuilder.resolveClass(
                                first,
                                (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                                2718 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            // The method name comes from decodeString with bytes derived from
                            // xorKey. For 31 this is decodeString(1, 0, 0), a one-byte name that
                            // never reads encodedBytes.
                            val b1 = (xorKey and 1).toByte()
                            val b2 = (b1 - 1).toByte()
                            method = loaded.getMethod(decodeString(b1, b2, b2.toShort()), intPrimitiveClass)
                            // Key 136519697 is shared by all three lookup sites in this method, so
                            // whichever site runs first resolves the method and the others reuse
                            // it.
                            cache.put(136519697, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing its cause surfaces the original
                        // error to the caller.
                        throw e.cause ?: e
                    }
                    mapped[idx] = converted
                    idx--
                    continue
                }
                val ch = charTableLocal[idx]
                val converted = try {
                    val args = arrayOf<Any?>(ch.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[136519697]
                    if (method == null) {
                        val loaded = CommonConfigBuilder.resolveClass(
                            47 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            Color.alpha(0).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 2719
                        ) as Class<*>
                        val b1 = (xorKey and 1).toByte()
                        val b2 = (b1 - 1).toByte()
                        method = loaded.getMethod(decodeString(b1, b2, b2.toShort()), intPrimitiveClass)
                        cache.put(136519697, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[idx] = converted
                idx++
            }
            // Only the local reference changes, so the next call maps charTable from scratch
            // again.
            charTableLocal = mapped
        }

        // The fallback char mapped the same way gives the width of the square lookup table
        val getStackDepth = fallbackChar
        // charValue.code is the table width N used by every position formula below.
        val charValue = try {
            val args = arrayOf<Any?>(getStackDepth.code)
            val cache = CommonConfigBuilder.methodCache
            var method = cache[136519697]
            if (method == null) {
                val first = 47 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val loaded = CommonConfigBuilder.resolveClass(
                    first,
                    (1 - elapsedRealtime.compareTo(0L)).toChar(),
                    (android.os.Process.myTid() shr 22) + 2718
                ) as Class<*>
                val b1 = (xorKey and 1).toByte()
                val b2 = (b1 - 1).toByte()
                method = loaded.getMethod(decodeString(b1, b2, b2.toShort()), intPrimitiveClass)
                cache.put(136519697, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // For an odd seed, the last char has no partner and only has offset subtracted. For
        // example, seed 25 gives maxLen 24, and index 24 is handled here, outside the pair loop.
        val cached = CharArray(seed)
        val maxLen: Int
        if (seed % 2 != 0) {
            maxLen = seed - 1
            cached[maxLen] = (input[maxLen].code - offset).toChar()
        } else {
            maxLen = seed
        }

        // Characters are decoded in pairs through the lookup table
        if (maxLen > 1) {
            state.index = 0
            while (true) {
                var idx = state.index
                if (idx >= maxLen) {
                    break
                }
                val step = counterB + 95
                counterA = step % 128
                val samePair = if (step % 2 != 0) {
                    state.firstChar = input[idx]
                    state.secondChar = input[idx - 1]
                    state.firstChar == state.secondChar
                } else {
                    state.firstChar = input[idx]
                    state.secondChar = input[idx + 1]
                    state.firstChar == state.secondChar
                }
                // A pair of identical chars skips the table, and each char only has offset
                // subtracted.
                if (samePair) {
                    cached[idx] = (state.firstChar.code - offset).toChar()
                    idx++
                    cached[idx] = (state.secondChar.code - offset).toChar()
                } else {
                    // The 13-argument reflective call receives state in nine slots and N in four,
                    // and returns an int. The code afterwards reads firstRow, secondRow,
                    // firstColumn and secondColumn from state.
                    val position = try {
                        val args = arrayOfNulls<Any?>(13)
                        args[12] = state
                        args[11] = charValue.code
                        args[10] = state
                        args[9] = state
                        args[8] = charValue.code
                        args[7] = state
                        args[6] = state
                        args[5] = charValue.code
                        args[4] = state
                        args[3] = state
                        args[2] = charValue.code
                        args[1] = state
                        args[0] = state
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-249127856]
                        if (method == null) {
                            val loaded = CommonConfigBuilder.resolveClass(
                                MotionEvent.axisFromString("") + 51,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                View.resolveSize(0, 0) + 3217
                            ) as Class<*>
                            val name = decodeString(0, 0, 0)
                            val types = arrayOfNulls<Class<*>>(13)
                            types[0] = Any::class.java
                            types[1] = Any::class.java
                            types[2] = intPrimitiveClass
                            types[3] = Any::class.java
                            types[4] = Any::class.java
                            types[5] = intPrimitiveClass
                            types[6] = Any::class.java
                            types[7] = Any::class.java
                            types[8] = intPrimitiveClass
                            types[9] = Any::class.java
                            types[10] = Any::class.java
                            types[11] = intPrimitiveClass
                            types[12] = Any::class.java
                            method = loaded.getMethod(name, *types)
                            cache.put(-249127856, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondColumn = state.secondColumn
                    // When the returned value equals state.secondColumn, the first output char
                    // comes from a second reflective call and the second from secondRow*N +
                    // secondColumn.
                    if (position == secondColumn) {
                        val firstPosition = try {
                            val args = arrayOfNulls<Any?>(11)
                            args[10] = state
                            args[9] = charValue.code
                            args[8] = state
                            args[7] = charValue.code
                            args[6] = charValue.code
                            args[5] = state
                            args[4] = state
                            args[3] = charValue.code
                            args[2] = charValue.code
                            args[1] = state
                            args[0] = state
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[348145677]
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val loaded = CommonConfigBuilder.resolveClass(
                                    elapsedCpuTime.compareTo(0L) + 73,
                                    TextUtils.indexOf("", "").toChar(),
                                    145 - (KeyEvent.getMaxKeyCode() shr 16)
                                ) as Class<*>
                                val types = arrayOfNulls<Class<*>>(11)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                types[2] = intPrimitiveClass
                                types[3] = intPrimitiveClass
                                types[4] = Any::class.java
                                types[5] = Any::class.java
                                types[6] = intPrimitiveClass
                                types[7] = intPrimitiveClass
                                types[8] = Any::class.java
                                types[9] = intPrimitiveClass
                                types[10] = Any::class.java
                                method = loaded.getMethod("", *types)
                                cache.put(348145677, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Because the row and column are read from state after the call, any
                        // changes that call makes to state take effect here.
                        val secondPosition = state.secondRow * charValue.code + state.secondColumn
                        val current = state.index
                        cached[current] = charTableLocal[firstPosition]
                        cached[current + 1] = charTableLocal[secondPosition]
                    } else {
                        // Equal rows shift each column left by one with wrap-around. Adding N-1
                        // instead of subtracting 1 keeps the value non-negative. With N = 5 and
                        // columns 0 and 3 in row 2, the columns become 4 and 2, giving positions
                        // 14 and 12.
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow == secondRow) {
                            state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
                            val firstColumn = state.firstColumn
                            state.secondColumn = (secondColumn + charValue.code - 1) % charValue.code
                            val shiftedSecondColumn = state.secondColumn
                            val current = state.index
                            cached[current] = charTableLocal[firstRow * charValue.code + firstColumn]
                            cached[current + 1] = charTableLocal[secondRow * charValue.code + shiftedSecondColumn]
                        } else {
                            // Different rows swap columns. With N = 5, (row 1, column 4) and (row
                            // 3, column 0) read positions 1*5+0 = 5 and 3*5+4 = 19.
                            val secondPosition = secondRow * charValue.code + state.firstColumn
                            val current = state.index
                            cached[current] = charTableLocal[firstRow * charValue.code + secondColumn]
                            cached[current + 1] = charTableLocal[secondPosition]
                        }
                    }
                }
                state.index += 2
            }
        }

        // The XOR covers all seed chars, both those from the table and those from the offset path,
        // so it comes last.
        for (ii in 0 until seed) {
            cached[ii] = (cached[ii].code xor 0x359a).toChar()
        }

        // Only out[0] is written, and the caller casts it to String.
        out[0] = String(cached)
    }

    /**
     * Sets the byte data and the key read by decodeString and decrypt. It is called only from
     * init, before initCharTable.
     */
    private fun initBytes() {
        encodedBytes = byteArrayOf()
        xorKey = 31
    }

    /**
     * Sets the table and its fallback char. The table is mapped per call in decrypt, not here.
     */
    private fun initCharTable() {
        charTable = charArrayOf()
        fallbackChar = '\u599f'
    }

    /**
     * Each call first overwrites seedB from seedA, as the other exit paths also do.
     */
    override fun invoke(p1: a_2, p2: ParametersHolder): DocumentAnalyzer? {
        seedB = (seedA + 69) % 128
        // Resolved with no qualifier and no parameters, then cast to the concrete kit type.
        val kit = p1.get(IdCaptureKitAndroid::class, null, null) as IdCaptureKitAndroid
        val config = p2.getOrNull(DocumentAnalyzer.Config::class) as DocumentAnalyzer.Config?
        if (config != null) {
            val analyzer = DocumentAnalyzer.initOrNull(kit, config)
            seedB = (seedA + 59) % 128
            return analyzer
        }
        // The error message is the decrypted prefix, then the full name of
        // DocumentAnalyzer.Config, then a closing single quote.
        val buffer = StringBuilder()
        // makeMeasureSpec(0, 0) is 0, so opA is 25, and for an edge slop below 65536 the shift
        // gives 0, so opB is 46. With seed 25, decrypt takes its odd-length path.
        val opA = View.MeasureSpec.makeMeasureSpec(0, 0) + 25
        val opB = (46 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
        val outArr0 = arrayOfNulls<Any?>(1)
        decrypt(opA, "", opB, outArr0)

        val outStr = outArr0[0] as String

        // intern returns the canonical pooled instance of the decrypted text before it is
        // appended.
        val msg = buffer.append(outStr.intern()).append(DocumentAnalyzer.Config::class.getFullName()).append('\'').toString()
        // This path always throws, so invoke returns normally only when a Config was supplied.
        throw DefinitionParameterException(msg)
    }

    /**
     * Builds 1 - 2*s bytes. The first byte is b0*2 + 102, and each later byte adds
     * encodedBytes[start] to the running value, with start beginning at 4 - 2*b1. For s = 0 the
     * loop returns after one byte without reading encodedBytes.
     */
    private fun decodeString(b0: Byte, b1: Byte, s: Short): String {
        val data = encodedBytes
        var start = 4 - b1 * 2
        val doubled = s * 2
        var current = b0 * 2 + 102
        val buf = ByteArray(1 - doubled)
        val last = 0 - doubled
        var pos = -1

        if (data == null) {
            current += start++
        }

        while (true) {
            pos++
            buf[pos] = current.toByte()
            if (pos == last) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(buf.size) { (buf[it].toInt() and 0xff).toChar() })
            }
            // Each step adds the next delta in encodedBytes to the previous byte value rather than
            // storing the delta itself.
            current += data[start]
            start++
        }
    }
}
