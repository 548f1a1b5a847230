/*
 * Holds one consent checkbox's id, checked flag, text and optional flag as a value type, with a
 * hashCode built from those four properties and a toString that places labels decoded at run time
 * between them. The companion keeps a byte array, a char table and two seeds, which its init block
 * sets before any decoding. toString calls decodeText once per label. decodeText looks up helper
 * methods through reflection and caches them in CommonConfigBuilder.methodCache, walks the input
 * in pairs against a grid-shaped table, then XORs every char. decodeString supplies the reflective
 * method names.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * isChecked is the only mutable property, so changing it while the object sits in a hash-based set
 * or map changes its hashCode under that collection.
 */
data class CheckboxState(
    val checkboxId: String = "",
    var isChecked: Boolean = true,
    val text: String = "",
    val isOptional: Boolean = false
) {
    companion object {
        /**
         * decodeString reads this array as step increments; initEncodedBytes sets it to an empty
         * array.
         */
        private var encodedBytes: ByteArray? = null
        private var seedValue = 0
        /**
         * decodeText treats this as a grid indexed as row * seed + column; initCharTable leaves it
         * empty, so the remapping loop in decodeText does no iterations.
         */
        private var charTable: CharArray? = null
        /**
         * decodeText passes this through a reflective helper to get the grid width seed.
         */
        private var seedChar = 0.toChar()

        /**
         * Runs once when the companion is first used, so both arrays exist before decodeText or
         * decodeString reads them.
         */
        init {
            initEncodedBytes()
            initCharTable()
        }

        private fun decodeString(
            lenAdjust: Int,
            idxAdjust: Int,
            charAdjust: Int
        ): String {
            // The result has 1 - 2 * lenAdjust bytes. The first byte is 104 - 2 * charAdjust, and
            // each later byte adds encodedBytes[index] to the previous one, starting at index 4 -
            // 2 * idxAdjust. At every call site in this file lenAdjust is 0, so out has one byte,
            // the loop returns on its first pass and encodedBytes is never read.
            var value = 104 - charAdjust * 2
            var index = 4 - idxAdjust * 2
            val doubled = lenAdjust * 2
            val enc = encodedBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = -1
            if (enc == null) {
                value = index + last
                index++
            }

            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes the low half of a char, the high half is zero.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Running sum: each step adds the next stored byte to the previous value, which is
                // truncated to a byte when stored.
                value += enc!![index]
                index++
            }
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = ByteArray(0x0)
            seedValue = 0x99
        }

        @JvmStatic
        fun initCharTable() {
            charTable = CharArray(0x0)
            seedChar = 0x599e.toChar()
        }

        // Decodes an encoded string of the given length and stores it in destKey[0].
        @JvmStatic
        private fun decodeText(
            codeMask: Int,
            text: String?,
            keyMask: Byte,
            destKey: Array<Any?>
        ) {
            val input = text?.toCharArray()
            val st = DecodeState()
            var table = charTable
            // The primitive int class, used as the int parameter type in every getMethod lookup
            // below.
            val klass = Int::class.javaPrimitiveType

            // Each table char is replaced by what a reflectively found static helper returns for
            // its code; with an empty table the loop body never runs and table stays empty.
            if (table != null) {
                val resized = CharArray(table.size)
                for (z in resized.indices) {
                    val converted: Char
                    try {
                        val args = arrayOf<Any?>(table[z].code)
                        val cache = CommonConfigBuilder.methodCache
                        // The cache key lets class resolution and getMethod run only on the first
                        // miss. The seed lookup below uses the same key, so whichever lookup runs
                        // first fills the cache for the other.
                        var method = cache[136519697]
                        if (method == null) {
                            val classId = View.MeasureSpec.getSize(0) + 47
                            val classKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val millis = SystemClock.currentThreadTimeMillis()
                            val owner = CommonConfigBuilder.resolveClass(
                                classId,
                                classKey,
                                (if (millis < -1L) -1 else if (millis == -1L) 0 else 1) + 2717
                            ) as Class<*>
                            method = owner.getMethod(decodeString(0, 0, 0), klass)
                            cache[136519697] = method
                        }
                        converted = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the wrapper of a reflective call, so callers see the helper's
                        // own exception instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    resized[z] = converted
                }
                table = resized
            }

            val seed: Int
            try {
                val args = arrayOf<Any?>(seedChar.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val classId = ExpandableListView.getPackedPositionType(0L) + 47
                    val factor = TypedValue.complexToFloat(0)
                    val owner = CommonConfigBuilder.resolveClass(
                        classId,
                        (if (factor > 0.0f) 1 else if (factor == 0.0f) 0 else -1).toChar(),
                        Drawable.resolveOpacity(0, 0) + 2718
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0, 0, 0), klass)
                    cache[136519697] = method
                }
                // seed is the grid width: every table access below computes its position as row *
                // seed + column.
                seed = ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val out = CharArray(codeMask)
            val end: Int
            // For an odd length the last char has no partner, so it is decoded alone by
            // subtracting keyMask and is left out of the pair loop.
            if (codeMask % 2 != 0) {
                end = codeMask - 1
                out[end] = (input!![end].code - keyMask).toChar()
            } else {
                end = codeMask
            }

            // Pairs are processed through st, which the reflective helpers read and update; rowA,
            // colA, rowB and colB are read back from it after the helper call.
            if (end > 1) {
                st.index = 0
                while (true) {
                    val index = st.index
                    if (index >= end) {
                        break
                    }
                    val charA = input!![index]
                    st.charA = charA
                    val charB = input[index + 1]
                    st.charB = charB
                    // Two equal chars in a pair are decoded by subtracting keyMask from each,
                    // without touching the table.
                    if (charA == charB) {
                        out[index] = (charA.code - keyMask).toChar()
                        out[index + 1] = (charB.code - keyMask).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        val pairCode: Int
                        try {
                            // The argument order, with st and seed interleaved, must match the
                            // parameter types given to getMethod below; changing only one of the
                            // two lists breaks the lookup or the invoke.
                            val args = arrayOf<Any?>(st, st, seed, st, st, seed, st, st, seed, st, st, seed, st)
                            var method = cache[-249127856]
                            if (method == null) {
                                val classId = (ViewConfiguration.getJumpTapTimeout() shr 16) + 50
                                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val owner = CommonConfigBuilder.resolveClass(
                                    classId,
                                    (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar(),
                                    3218 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                                ) as Class<*>
                                method = owner.getMethod(
                                    decodeString(0, 0, 1),
                                    Any::class.java,
                                    Any::class.java,
                                    klass,
                                    Any::class.java,
                                    Any::class.java,
                                    klass,
                                    Any::class.java,
                                    Any::class.java,
                                    klass,
                                    Any::class.java,
                                    Any::class.java,
                                    klass,
                                    Any::class.java
                                )
                                cache[-249127856] = method
                            }
                            pairCode = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val colB = st.colB
                        // When the helper's result equals colB, a second helper gives the first
                        // table position, and the second char comes from rowB's row at colB.
                        if (pairCode == colB) {
                            val first: Int
                            try {
                                val args = arrayOf<Any?>(st, st, seed, seed, st, st, seed, seed, st, seed, st)
                                var method = cache[348145677]
                                if (method == null) {
                                    val classId = 73 - android.os.Process.getGidForName("")
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val distance = PointF.length(0.0f, 0.0f)
                                    val owner = CommonConfigBuilder.resolveClass(
                                        classId,
                                        (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 145
                                    ) as Class<*>
                                    method = owner.getMethod(
                                        "",
                                        Any::class.java,
                                        Any::class.java,
                                        klass,
                                        klass,
                                        Any::class.java,
                                        Any::class.java,
                                        klass,
                                        klass,
                                        Any::class.java,
                                        klass,
                                        Any::class.java
                                    )
                                    cache[348145677] = method
                                }
                                first = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = st.rowB * seed + st.colB
                            val pos = st.index
                            out[pos] = table!![first]
                            out[pos + 1] = table[second]
                        } else {
                            val rowA = st.rowA
                            val rowB = st.rowB
                            // Same row: both columns move one step left with wrap-around; with
                            // seed 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            if (rowA == rowB) {
                                val newColA = (st.colA + seed - 1) % seed
                                st.colA = newColA
                                val newColB = (colB + seed - 1) % seed
                                st.colB = newColB
                                val pos = st.index
                                out[pos] = table!![rowA * seed + newColA]
                                out[pos + 1] = table[rowB * seed + newColB]
                            } else {
                                // Different rows: the columns are swapped, so the first output
                                // uses rowA with colB and the second uses rowB with colA, like the
                                // opposite corners of a rectangle.
                                val second = rowB * seed + st.colA
                                val pos = st.index
                                out[pos] = table!![rowA * seed + colB]
                                out[pos + 1] = table[second]
                            }
                        }
                    }
                    st.index += 2
                }
            }

            var i = 0
            while (i < codeMask) {
                // The final pass XORs every char with the same fixed value, including a lone odd
                // one.
                out[i] = (out[i].code xor 13722).toChar()
                i++
            }

            // The result is handed back through destKey[0], not through a return value.
            destKey[0] = String(out)
        }
    }

    /**
     * Combines the four properties with the usual factor 31, with each boolean counted as 1 or 0;
     * for example, isChecked true adds 1 at the second step. It uses the same properties as the
     * generated equals, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = checkboxId.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (if (isOptional) 1 else 0)
        return result
    }

    override fun toString(): String {
        val aMask = checkboxId
        val bMask = isChecked
        val cMask = text
        val dMask = isOptional
        // 100 is only the starting capacity; the builder grows if the values are longer.
        val sb = StringBuilder(100)
        val friction = ViewConfiguration.getScrollFriction()
        // Each label's length and key byte come from a platform call on fixed arguments plus a
        // constant; decodeText then fills a one-slot array with the label.
        val xor0 = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 24
        val mask0 = ((ViewConfiguration.getTouchSlop() shr 8) + 10).toByte()
        val k0 = arrayOfNulls<Any?>(1)
        decodeText(xor0, "", mask0, k0)
        // intern makes repeated toString calls share one String instance for each decoded label.
        sb.append((k0[0] as String).intern())
            .append(aMask)
        val xor1 = ExpandableListView.getPackedPositionChild(0L) + 13
        val mask1 = (View.MeasureSpec.getMode(0) + 124).toByte()
        val k1 = arrayOfNulls<Any?>(1)
        decodeText(xor1, "", mask1, k1)
        sb.append((k1[0] as String).intern())
            .append(bMask)
        val xor2 = 7 - TextUtils.getOffsetBefore("", 0)
        val mask2 = (42 - TextUtils.indexOf("", "", 0)).toByte()
        val k2 = arrayOfNulls<Any?>(1)
        decodeText(xor2, "", mask2, k2)
        sb.append((k2[0] as String).intern())
            .append(cMask)
        val xor3 = TextUtils.indexOf("", '0') + 14
        val mask3 = (TextUtils.indexOf("", '0', 0) + 21).toByte()
        val k3 = arrayOfNulls<Any?>(1)
        decodeText(xor3, "", mask3, k3)
        sb.append((k3[0] as String).intern())
            .append(dMask)
        val xor4 = 1 - View.MeasureSpec.getMode(0)
        val mask4 = (77 - TextUtils.lastIndexOf("", '0')).toByte()
        val k4 = arrayOfNulls<Any?>(1)
        decodeText(xor4, "", mask4, k4)
        // The fifth label closes the output after the last property; no value follows it.
        return sb.append((k4[0] as String).intern())
            .toString()
    }
}
