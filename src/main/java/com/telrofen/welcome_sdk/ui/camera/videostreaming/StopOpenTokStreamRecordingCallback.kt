/*
 * Acts as a function object that takes a Throwable and logs it through Logger2 with a message
 * built at run time. invoke derives a length and a shift from platform calls and passes them to
 * decryptString, then reads the text back from a one-slot array. decryptString maps character
 * pairs through a table produced by methods found by reflection, and finishes with an XOR mask.
 * Those methods are cached in CommonConfigBuilder.methodCache, and decode supplies their names.
 * The init block fills the key fields and counters that decode and decryptString read, and it runs
 * before any call on the object.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import logging.Logger2

/**
 * Implements (Throwable) -> Unit, so it can be passed wherever a one-argument error handler is
 * expected.
 */
internal object StopOpenTokStreamRecordingCallback : (Throwable) -> Unit {

    /**
     * Logs the throwable with the message that decryptString writes into out[0]; the text is
     * interned before it is handed to Logger2.e.
     */
    override operator fun invoke(throwable: Throwable) {
        // Steps the counter from stateA and keeps it in 0..127 while stateA is non-negative.
        stateB = (stateA + 35) % 128
        val logger = Logger2.instance
        // resolveOpacity returns its first argument when both arguments match, so length is 39,
        // the number of characters decryptString produces.
        val length = 39 - Drawable.resolveOpacity(0, 0)
        // getTrimmedLength of an empty string is 0, so shift is 100, the amount subtracted from
        // each source char.
        val shift = (100 - TextUtils.getTrimmedLength("")).toByte()
        // One-slot array used as an out-parameter, since decryptString returns nothing.
        val out = arrayOfNulls<Any>(1)
        decryptString(length, "", shift, out)
        // The cast holds whenever decryptString returns normally, because its last step stores a
        // String in out[0].
        logger.e(throwable, (out[0] as String).intern())
        stateB = (stateA + 3) % 128
    }

    private var stateA: Int = 0

    private var stateB: Int = 0

    /**
     * Sets keyBytes to an empty array, the buffer that decode reads from offset seed * 2 + 4
     * onward.
     */
    fun initKeys() {
        keyBytes = byteArrayOf()
        sentinel = 147
    }

    /**
     * Leaves weights as an empty, non-null array, so decryptString's table loop runs zero times
     * and table becomes an empty array.
     */
    fun values() {
        weights = charArrayOf()
        bias = '\u599e'
    }

    // Builds a string from the key bytes, one character per byte.
    private fun decode(seed: Int, v: Int, pad: Int): String {
        // The read position starts at seed * 2 + 4; the first output char is 104 - 2 * v, and each
        // later char adds the next key byte to the running value, so the output is a series of
        // running sums.
        var offset = seed * 2 + 4
        val bytes = keyBytes
        var current = 104 - v * 2
        val doubled = pad * 2
        // The output length is 1 - 2 * pad, so pad 0 gives one slot and last 0, and the loop
        // returns after its first write without reading keyBytes.
        val buf = ByteArray(1 - doubled)
        val last = 0 - doubled
        var i = -1
        // When there is no key array, the start offset moves up by one and the first value is
        // adjusted by last.
        if (bytes == null) {
            offset++
            current += last
        }
        while (true) {
            i++
            buf[i] = current.toByte()
            if (i == last) {
                // Masking with 0xff maps negative bytes to char codes 128..255 instead of wrapping
                // them to large chars.
                return String(CharArray(buf.size) { (buf[it].toInt() and 0xff).toChar() })
            }
            val b = bytes!![offset]
            offset++
            current += b
        }
    }

    private var keyBytes: ByteArray? = null

    private var sentinel = 0

    private var seedA = 0

    private var seedB = 0

    private var weights: CharArray? = null

    private var bias: Char = '\u0000'

    /**
     * Runs once, when the object is first accessed, so the keys and counters are set before invoke
     * uses them.
     */
    init {
        initKeys()
        seedA = 0
        seedB = 1
        stateA = 0
        stateB = 1
        values()
        // stateA is 0 here, so i is 13, stateB becomes 13 and the branch is skipped.
        val i = stateA + 13
        stateB = i % 128
        if (i % 2 == 0) {
            51 / 0
        }
    }

    // Decodes the character pairs through the substitution table, then removes the XOR mask.
    private fun decryptString(key: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
        // On the first call seedA is 0, so start is 75 (odd) and the throw is skipped; later calls
        // depend on the seedA value that earlier rounds leave behind.
        val start = seedA + 75
        seedB = start % 128
        if (start % 2 == 0) {
            throw NullPointerException()
        }
        // A null encoded leaves source null, and any key above 0 then fails at source!!.
        val source: CharArray? = encoded?.toCharArray()
        val state = CipherState()
        // When weights is present, each table char is replaced by the char the reflected method
        // returns for its code.
        var table: CharArray? = weights
        if (table != null) {
            seedA = (seedB + 67) % 128
            val tableLength = table.size
            val cipher = CharArray(tableLength)
            for (idx in 0 until tableLength) {
                seedB = (seedA + 69) % 128
                val c = table[idx]
                val masked = try {
                    val params = arrayOf<Any?>(c.code)
                    val cache = CommonConfigBuilder.methodCache
                    // Methods are cached under fixed integer keys in the shared methodCache. This
                    // loop and the bias step share key 136519697, so whichever runs first fills
                    // the slot for both.
                    var method = cache[136519697]
                    if (method == null) {
                        val nameLength = 47 - View.MeasureSpec.getSize(0)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val clazz = CommonConfigBuilder.resolveClass(
                            nameLength,
                            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                            2718 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        method = clazz.getMethod(decode(0, 0, 0), Integer.TYPE)
                        cache[136519697] = method
                    }
                    (method as Method).invoke(null, *params) as Char
                } catch (thrown: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown to surface the original error.
                    throw thrown.cause ?: thrown
                }
                cipher[idx] = masked
            }
            table = cipher
        }
        // bias goes through the same method; the code of the result serves as the row width of the
        // table, both as a multiplier and as the modulus.
        val transformed = try {
            val params = arrayOf<Any?>(bias.code)
            val cache = CommonConfigBuilder.methodCache
            var method = cache[136519697]
            if (method == null) {
                val clazz = CommonConfigBuilder.resolveClass(
                    46 - TextUtils.indexOf("", '0'),
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    2718 - (ViewConfiguration.getScrollBarSize() shr 8)
                ) as Class<*>
                method = clazz.getMethod(decode(0, 0, 0), Integer.TYPE)
                cache[136519697] = method
            }
            (method as Method).invoke(null, *params) as Char
        } catch (thrown: Throwable) {
            throw thrown.cause ?: thrown
        }
        // With an odd key, the last char is only shifted and the pair loop covers the even prefix;
        // for key 39, half is 38, cipher[38] is source[38] - shift, and pairs cover 0..37.
        val cipher = CharArray(key)
        var half = key
        if (key % 2 != 0) {
            half = key - 1
            cipher[half] = (source!![half].code - shift).toChar()
        }
        if (half > 1) {
            state.index = 0
            seedA = (seedB + 47) % 128
            while (true) {
                val index = state.index
                if (index >= half) {
                    break
                }
                val count = seedB + 31
                val round = count % 128
                seedA = round
                state.first = source!![index]
                // When count is odd, second reads the same char as first, which sends the pair
                // into the plain-shift branch.
                state.second = if (count % 2 != 0) source[index] else source[index + 1]
                // Equal chars are only shifted down; they get no table lookup.
                if (state.first == state.second) {
                    cipher[index] = (state.first.code - shift).toChar()
                    cipher[index + 1] = (state.second.code - shift).toChar()
                    seedB = (round + 7) % 128
                } else {
                    val cache = CommonConfigBuilder.methodCache
                    val position = try {
                        val params = arrayOf<Any?>(
                            state, state, transformed.code,
                            state, state, transformed.code,
                            state, state, transformed.code,
                            state, state, transformed.code,
                            state
                        )
                        // Pairs with different chars call a 13-argument reflected method that
                        // receives state and the width; its result is compared with
                        // state.secondColumn to choose how the output chars are picked.
                        var method = cache[-249127856]
                        if (method == null) {
                            val nameLength = (Process.myPid() shr 22) + 50
                            val typeChar = Color.green(0).toChar()
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val clazz = CommonConfigBuilder.resolveClass(
                                nameLength,
                                typeChar,
                                3217 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            ) as Class<*>
                            method = clazz.getMethod(
                                decode(0, 1, 0),
                                Any::class.java,
                                Any::class.java,
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java,
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java,
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java,
                                Integer.TYPE,
                                Any::class.java
                            )
                            cache[-249127856] = method
                        }
                        (method as Method).invoke(null, *params) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    val secondColumn = state.secondColumn
                    if (position == secondColumn) {
                        seedA = (seedB + 69) % 128
                        // A third reflected method gives the table index for the first output
                        // char; the second comes from secondRow * width + secondColumn.
                        val i2 = try {
                            val params = arrayOf<Any?>(
                                state, state, transformed.code, transformed.code,
                                state, state, transformed.code, transformed.code,
                                state, transformed.code, state
                            )
                            var method = cache[348145677]
                            if (method == null) {
                                val clazz = CommonConfigBuilder.resolveClass(
                                    74 - View.MeasureSpec.getSize(0),
                                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                    145 - View.getDefaultSize(0, 0)
                                ) as Class<*>
                                method = clazz.getMethod(
                                    "",
                                    Any::class.java,
                                    Any::class.java,
                                    Integer.TYPE,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Any::class.java,
                                    Integer.TYPE,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Integer.TYPE,
                                    Any::class.java
                                )
                                cache[348145677] = method
                            }
                            (method as Method).invoke(null, *params) as Int
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }
                        val i4 = state.secondRow * transformed.code + state.secondColumn
                        val i3 = state.index
                        cipher[i3] = table!![i2]
                        cipher[i3 + 1] = table[i4]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow == secondRow) {
                            // For a pair in the same row, each column steps back one with
                            // wrap-around; with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            val i5 = (state.firstColumn + transformed.code - 1) % transformed.code
                            state.firstColumn = i5
                            val g = (secondColumn + transformed.code - 1) % transformed.code
                            state.secondColumn = g
                            val i3 = state.index
                            cipher[i3] = table!![firstRow * transformed.code + i5]
                            cipher[i3 + 1] = table[secondRow * transformed.code + g]
                        } else {
                            // For different rows and columns, the columns are swapped: the first
                            // char takes the second column and the second char takes the first.
                            val i6 = secondRow * transformed.code + state.firstColumn
                            val i3 = state.index
                            cipher[i3] = table!![firstRow * transformed.code + secondColumn]
                            cipher[i3 + 1] = table[i6]
                        }
                    }
                }
                // Moves to the next pair; index stays even, so index + 1 stays below half.
                state.index += 2
            }
        }
        // XOR with 0x359a is applied to every char, including the odd tail, and it undoes itself
        // when applied twice.
        for (i in 0 until key) {
            cipher[i] = (cipher[i].code xor 0x359a).toChar()
        }
        out[0] = String(cipher)
    }
}
