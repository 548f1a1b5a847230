/*
 * Backs a spinner whose first row is a hint. The hint and the given items are copied into one list
 * with the hint at index 0. Both the closed view and the drop-down rows are inflated, recycled and
 * bound through one shared ViewHolder path. The inflater comes from a system-service name that the
 * companion object deciphers during construction. That step uses keys set in the companion's init
 * and cipher methods that CommonConfigBuilder resolves by reflection.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.R
import java.lang.reflect.Method

class FormAdapter private constructor(
    context: Context,
    shouldBeMixin: MutableList<String>,
    hint: String,
    private val textAlignment: Int
) : ArrayAdapter<String>(
    context,
    R.layout.onboard_sdk_spinner_view
) {

    /**
     * Creates a [FormAdapter] instance with a mixin for the hint.
     *
     * @param context used to build the adapter.
     * @param items that will appear in the adapter.
     * @param hint that will appear above all the adapter's items.
     */
    constructor(
        context: Context,
        items: Array<String>,
        hint: String
    ) : this(
        context,
        items.toMutableList(),
        hint,
        View.TEXT_ALIGNMENT_CENTER
    )

    /**
     * Creates a [FormAdapter] instance with a mixin for the hint and a start-aligned text.
     *
     * @param context used to build the adapter.
     * @param items that will appear in the adapter.
     * @param hint that will appear above all the adapter's items.
     * @param textAlignment not used; the items are always start-aligned.
     */
    constructor(
        context: Context,
        items: Array<String>,
        hint: String,
        textAlignment: Byte
    ) : this(
        context,
        items.toMutableList(),
        hint,
        View.TEXT_ALIGNMENT_TEXT_START
    )

    /**
     * Runs while each instance is built, after the companion init has set the keys; decode puts
     * its result in slot 0 of the one-element array, and the service fetched under that name is
     * cast to LayoutInflater, throwing ClassCastException if it is another type.
     */
    private val inflater: LayoutInflater = run {
        val decoded = arrayOfNulls<Any>(1)
        decode("", 14 - TextUtils.indexOf("", '0', 0, 0), decoded)
        context.getSystemService((decoded[0] as String).intern()) as LayoutInflater
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var secondMixKey: Char = '\u0000'
        private var secondArgKey: Char = '\u0000'
        private var firstMixKey: Char = '\u0000'
        private var firstArgKey: Char = '\u0000'

        /**
         * Runs once when the class is first loaded, so the table and keys are in place before any
         * instance's inflater initializer calls decode.
         */
        init {
            initNameTable()
            initKeys()
        }

        fun initNameTable() {
            nameTable = byteArrayOf()
        }

        fun initKeys() {
            secondMixKey = '\u1343'
            secondArgKey = '\u8b49'
            firstMixKey = '\u85dd'
            firstArgKey = '\u9584'
        }

        // Builds the name of a reflectively looked-up method from the name table.
        private fun methodName(count: Short, start: Byte, seed: Byte): String {
            // Each loop step writes the running value as one byte, then adds the next table entry
            // to it; with count 0 the length is 1, so the method returns after writing seed * 6 +
            // 108 and never reads the table, which is how both calls here use it.
            var index = 3 - start * 4
            var value = seed * 6 + 108
            val length = count * 2 + 1
            val table = nameTable
            val out = ByteArray(length)
            var written = 0
            if (table == null) {
                value = index + value
            }
            while (true) {
                index++
                out[written] = value.toByte()
                if (++written == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = table!![index] + value
            }
        }

        // Deciphers an encoded string two chars at a time in 16 rounds, using helper methods
        // resolved by reflection and cached in CommonConfigBuilder.
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            // Works on pairs: each pass reads the chars at position and position + 1, so an
            // odd-length input makes the second read throw; the deciphered pair is written back at
            // the same two offsets.
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            try {
                while (cursor.position < chars.size) {
                    block[0] = chars[cursor.position]
                    block[1] = chars[cursor.position + 1]
                    // In each of the 16 rounds the low char is replaced using the high char, then
                    // the high char is replaced using that new low char, and sum drops by 40503 so
                    // every round mixes in a different value.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val low = block[1]
                        val high = block[0]
                        val firstMixed = (high.code + sum) xor ((high.code shl 4) +
                                ((firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
                        val firstShifted = high.code ushr 5
                        val firstKey = firstArgKey
                        // A reflected Method is looked up once per cache key and then reused from
                        // CommonConfigBuilder.methodCache, so the class load and getMethod cost is
                        // paid only on the first call for that key.
                        val cache = CommonConfigBuilder.methodCache
                        var firstCipher = cache[450110991]
                        if (firstCipher == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val holder = CommonConfigBuilder.loadClass(
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 37,
                                (26629 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                3085 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            firstCipher = holder.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = firstCipher
                        }
                        val firstResult = (firstCipher as Method)
                            .invoke(null, low.code, firstMixed, firstShifted, firstKey.code) as Char
                        block[1] = firstResult
                        val unchanged = block[0]
                        val secondMixed = (firstResult.code + sum) xor ((firstResult.code shl 4) +
                                ((secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
                        val secondShifted = firstResult.code ushr 5
                        val secondKey = secondArgKey
                        var secondCipher = cache[450110991]
                        if (secondCipher == null) {
                            val holder = CommonConfigBuilder.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 38,
                                (Gravity.getAbsoluteGravity(0, 0) + 26629).toChar(),
                                3085 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            secondCipher = holder.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = secondCipher
                        }
                        block[0] = (secondCipher as Method)
                            .invoke(null, unchanged.code, secondMixed, secondShifted, secondKey.code) as Char
                        sum -= 40503
                    }
                    decoded[cursor.position] = block[0]
                    decoded[cursor.position + 1] = block[1]
                    val cache = CommonConfigBuilder.methodCache
                    // This reflective call is the only code here that can change cursor.position,
                    // so the while loop ends only if it advances the cursor past the last pair.
                    var advance = cache[2107310261]
                    if (advance == null) {
                        val capsOffset = 37 - TextUtils.getCapsMode("", 0, 0)
                        val seedChar = (Drawable.resolveOpacity(0, 0) + 26629).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val holder = CommonConfigBuilder.loadClass(
                            capsOffset,
                            seedChar,
                            3084 - (if (packedPositionForChild < 0L) -1
                            else if (packedPositionForChild == 0L) 0 else 1)
                        ) as Class<*>
                        advance = holder.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[2107310261] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the called method, so the cause is
                // rethrown when present to surface the callee's own error.
                throw e.cause ?: e
            }
            // Only the first length chars of the deciphered buffer form the result, so later chars
            // are dropped; a length beyond the buffer size throws.
            out[0] = String(decoded, 0, length)
        }
    }

    /**
     * Keeps the row's TextView so recycled rows skip findViewById; each layout passed to
     * getViewInternal must contain R.id.text or the !! lookup throws.
     */
    class ViewHolder(itemView: View) {

        private val textView: TextView = itemView.findViewById<TextView>(R.id.text)!!

        fun bind(
            item: String,
            position: Int,
            textAlignment: Int
        ) {
            // Row 0 shows its string as hint text with empty text, so the closed spinner appears
            // unselected; other rows clear the hint so a recycled hint row does not show it behind
            // an item.
            if (position == 0) {
                textView.hint = item
                textView.text = ""
            } else {
                textView.hint = ""
                textView.text = item
            }

            // Only start or end alignment overrides the layout: centre-aligned adapters keep the
            // layout's alignment and padding, while these also get equal left and right padding
            // from the form padding dimension.
            if (textAlignment == View.TEXT_ALIGNMENT_TEXT_START ||
                textAlignment == View.TEXT_ALIGNMENT_TEXT_END
            ) {
                val padding = textView
                    .resources
                    .getDimensionPixelSize(R.dimen.onboard_sdk_ekyc_form_text_padding)

                textView.textAlignment = textAlignment
                textView.setPadding(padding, textView.paddingTop, padding, textView.paddingBottom)
            }
        }
    }

    /**
     * Declared above the init block so the list exists when that block adds to it; for hint "Pick"
     * and items ["A", "B"] it holds ["Pick", "A", "B"] and getCount returns 3.
     */
    private val items = mutableListOf<String>()

    init {
        items.add(hint)
        items.addAll(shouldBeMixin)
    }

    /**
     * Reads this adapter's own list rather than ArrayAdapter's, which is never filled; position 0
     * returns the hint.
     */
    override fun getItem(position: Int): String = itemAt(position)

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = getViewInternal(
            position,
            convertView,
            parent,
            R.layout.onboard_sdk_spinner_view
        )

        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = getViewInternal(
            position,
            convertView,
            parent,
            R.layout.onboard_sdk_spinner_drop_down_view
        )
        return view
    }

    private fun getViewInternal(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        resId: Int
    ): View {
        val holder: ViewHolder
        val view: View
        if (convertView != null) {
            view = convertView
            // A recycled view is expected to come from this method with a ViewHolder tag; any
            // other convertView fails this cast.
            holder = convertView.tag as ViewHolder
        } else {
            view = inflater.inflate(resId, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        }

        // Binding runs for new and recycled views alike, so hint, text and alignment are reset for
        // the current position every time.
        holder.bind(itemAt(position), position, textAlignment)
        return view
    }

    private fun itemAt(position: Int): String {
        return items[position]
    }
}
