/*
 * Works out where a circular highlight should sit over a button, relative to a container, using
 * two Compose layout coordinates. It also builds `toString` text from pieces decoded at run time.
 * `isReady` must be true before `getCircleCoordinates` is called, because that method asserts that
 * both coordinates and their parents are non-null. `CircleCoordinates` carries the result as a
 * top-left corner plus a radius. Both `toString` methods call private `decode` helpers that
 * rebuild each character through static methods found by reflection via `CommonConfigBuilder` and
 * kept in its shared `methodCache`.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.StringDecoder
import java.lang.reflect.Method

data class MockDialogLayoutDirections(
    val button: LayoutCoordinates? = null,
    val container: LayoutCoordinates? = null,
) {
    /**
     * Works on the parent coordinates of both fields, not the fields themselves. Example:
     * container parent at window (10,20), button parent at (110,220) sized 80x40. The diameter is
     * 80, the centre is (100+40, 200+20) = (140,220), the radius is 40, and the result is
     * (100,180,40). A NullPointerException is thrown if any coordinate or parent is missing.
     */
    fun getCircleCoordinates(): CircleCoordinates {
        // The container parent's window origin is subtracted below, so the circle is expressed in
        // that parent's local space rather than in window space.
        val globalCoordinates = container?.parentCoordinates!!.positionInWindow()
        val buttonParent = button?.parentCoordinates!!
        val positionInWindow = buttonParent.positionInWindow()
        // Only the height sets the size, so the circle spans twice the button's height whatever
        // its width is.
        val diameter = 2.0f * buttonParent.size.height
        val left = (positionInWindow.x - globalCoordinates.x) + (buttonParent.size.width / 2.0f)
        val top = (positionInWindow.y - globalCoordinates.y) + (buttonParent.size.height / 2.0f)
        val radius = diameter / 2.0f
        // Shifting the centre by the radius returns the top-left corner of the circle's bounding
        // square, not its centre.
        return CircleCoordinates(left - radius, top - radius, radius)
    }

    /**
     * Checks the same four references that `getCircleCoordinates` asserts, so a true result means
     * that method will not hit a null assertion.
     */
    val isReady: Boolean
        get() = if (button != null && container != null) button.parentCoordinates != null && container.parentCoordinates != null else false

    /**
     * Interleaves three decoded pieces with `button` and `container`. The offset passed to each
     * `decode` call is computed from platform calls when `toString` runs.
     */
    override fun toString(): String {
        val builder = StringBuilder(79)
        val first = arrayOfNulls<Any>(1)
        decode("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, first)
        // `decode` writes its result into slot 0 of the one-element array, so the cast to String
        // relies on `decode` having returned normally.
        builder.append((first[0] as String).intern()).append(button)
        val second = arrayOfNulls<Any>(1)
        decode("", 1 - KeyEvent.normalizeMetaState(0), second)
        builder.append((second[0] as String).intern()).append(container)
        val third = arrayOfNulls<Any>(1)
        decode("", KeyEvent.normalizeMetaState(0) + 1, third)
        return builder.append((third[0] as String).intern()).toString()
    }

    data class CircleCoordinates(
        val x: Float,
        val y: Float,
        val radius: Float,
    ) {
        /**
         * Builds the text from four decoded pieces placed around `x`, `y` and `radius`. Each
         * `decode` call gets its shift and seed from platform calls made at that moment.
         */
        override fun toString(): String {
            val builder = StringBuilder(73)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val first = arrayOfNulls<Any>(1)
            decode(
                "",
                Color.green(0),
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                "",
                "",
                first
            )
            builder.append((first[0] as String).intern()).append(x)
            val second = arrayOfNulls<Any>(1)
            decode(
                "",
                View.getDefaultSize(0, 0),
                (KeyEvent.getModifierMetaStateMask().toByte() + 20586).toChar(),
                "",
                "",
                second
            )
            builder.append((second[0] as String).intern()).append(y)
            val third = arrayOfNulls<Any>(1)
            decode(
                "",
                View.MeasureSpec.makeMeasureSpec(0, 0) - 395376609,
                Color.argb(0, 0, 0, 0).toChar(),
                "",
                "",
                third
            )
            builder.append((third[0] as String).intern()).append(radius)
            val fourth = arrayOfNulls<Any>(1)
            decode(
                "",
                TextUtils.getOffsetBefore("", 0) - 481123723,
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9708).toChar(),
                "",
                "",
                fourth
            )
            return builder.append((fourth[0] as String).intern()).toString()
        }

        companion object {
            /**
             * Read by `decodeName` and, through its size, by `decode`. It is set only by
             * `initDecodeTable`.
             */
            private var decodeTable: ByteArray? = null

            private var decodeOffset = 0

            /**
             * `seedKey`, `indexKey` and `charKey` are each XORed with the same mask and folded
             * into every output char in `decode`.
             */
            private val seedKey = 5191072707732420221L

            private val indexKey = -555293623

            private val charKey = '\ue449'

            /**
             * Runs when the companion is first loaded, so the table is set before any `decode`
             * call reads its size.
             */
            init {
                initDecodeTable()
            }

            @JvmStatic
            fun initDecodeTable() {
                decodeTable = byteArrayOf()
                decodeOffset = 216
            }

            // Builds a reflective member name from the decode table.
            private fun decodeName(count: Byte, start: Int, base: Short): String {
                var index = start * 4 + 4
                var value = 117 - base
                val length = 1 - count * 4
                val table = decodeTable
                val bytes = ByteArray(length)
                var written = 0
                // When the table is null, the first value is taken from the index and length
                // instead.
                if (table == null) {
                    value = index + length
                    index++
                }
                while (true) {
                    val next = written + 1
                    bytes[written] = value.toByte()
                    if (next == length) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += table!![index]
                    index++
                    written = next
                }
            }

            // Decodes an obfuscated literal with helpers resolved by reflection; the result goes to out[0].
            private fun decode(
                tableText: String,
                shift: Int,
                seed: Char,
                keyText: String,
                encoded: String,
                out: Array<Any?>,
            ) {
                val encodedChars = encoded.toCharArray()
                val keyChars = keyText.toCharArray()
                val tableChars = tableText.toCharArray()
                val state = DecoderState()
                val keyCopy = keyChars.copyOf()
                val tableCopy = tableChars.copyOf()
                // Works on copies, so the caller's key and table arrays stay untouched while the
                // copies are mutated per character.
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                val length = encodedChars.size
                val result = CharArray(length)
                val mask = -0x5818561921191BB7L
                state.index = 0
                while (state.index < length) {
                    try {
                        // Each reflected method is looked up once and stored under a fixed int key
                        // in the shared cache. Later iterations and later calls reuse it.
                        val cache = CommonConfigBuilder.methodCache
                        var firstIndexMethod = cache[-741942535]
                        if (firstIndexMethod == null) {
                            firstIndexMethod = (CommonConfigBuilder.resolveClass(
                                45 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (4878 - Color.argb(0, 0, 0, 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 3304
                            ) as Class<*>).getMethod(
                                decodeName(0, 0, decodeTable!!.size.toByte().toShort()),
                                Any::class.java
                            )
                            cache[-741942535] = firstIndexMethod
                        }
                        // `invoke` with a null receiver means the resolved methods must be static.
                        // Their results are unboxed from Integer to Int here.
                        val first = (firstIndexMethod as Method).invoke(null, state) as Int
                        var secondIndexMethod = cache[-926250207]
                        if (secondIndexMethod == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            secondIndexMethod = (CommonConfigBuilder.resolveClass(
                                View.MeasureSpec.getSize(0) + 79,
                                (12797 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                -16776340 - Color.rgb(0, 0, 0)
                            ) as Class<*>).getMethod(decodeName(0, 0, 5), Any::class.java)
                            cache[-926250207] = secondIndexMethod
                        }
                        val second = (secondIndexMethod as Method).invoke(null, state) as Int
                        val keyProduct = keyCopy[state.index % 4].code * 32718
                        val tableChar = tableCopy[first]
                        val intType = Int::class.javaPrimitiveType
                        var mixMethod = cache[-1287371856]
                        if (mixMethod == null) {
                            mixMethod = (CommonConfigBuilder.resolveClass(
                                77 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                3799 - Color.alpha(0)
                            ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                            cache[-1287371856] = mixMethod
                        }
                        (mixMethod as Method).invoke(null, state, keyProduct, tableChar.code)
                        val secondProduct = keyCopy[second].code * 32718
                        val secondTableChar = tableCopy[first]
                        var charMethod = cache[-1881309358]
                        if (charMethod == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            charMethod = (CommonConfigBuilder.resolveClass(
                                38 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 3468
                            ) as Class<*>).getMethod(decodeName(0, 0, 0), intType, intType)
                            cache[-1881309358] = charMethod
                        }
                        // The table char at `second` is replaced before the next iteration, so
                        // each output char depends on every earlier step.
                        tableCopy[second] =
                            (charMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                        keyCopy[second] = state.current
                        val current = keyCopy[second]
                        val index = state.index
                        result[index] = ((current.code xor encodedChars[index].code).toLong()
                                xor (seedKey xor mask)
                                xor (indexKey.toLong() xor mask).toInt().toLong()
                                xor (charKey.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                        state.index = index + 1
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only reached when every char was decoded, so `out[0]` is either a complete
                // string or left unset.
                out[0] = String(result)
            }
        }
    }

    /**
     * The static initialiser fills the table and then sets `key`, and both are in place before the
     * first `decode`.
     */
    companion object {
        private var decodeTable: ByteArray? = null

        private var decodeOffset = 0

        private var key = 0L

        init {
            initDecodeTable()
            initKey()
        }

        @JvmStatic
        fun initKey() {
            key = 522939209718765988L
        }

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeOffset = 152
        }

        // Builds a reflective member name from the decode table.
        private fun decodeName(count: Int, start: Short, base: Int): String {
            val doubled = count * 2
            var value = base * 2 + 116
            var index = 3 - start * 2
            val table = decodeTable
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = 0
            if (table == null) {
                value += last
            }
            while (true) {
                index++
                bytes[written] = value.toByte()
                if (written == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                written++
                value += table!![index]
            }
        }

        // Decodes an obfuscated literal with helpers resolved by reflection; the result goes to out[0].
        private fun decode(encoded: String, offset: Int, out: Array<Any?>) {
            // `StringDecoder.decode` produces the working chars, whose first four serve only as a
            // key block. Every char from index 4 on is rewritten through reflected methods, and
            // only that tail is returned.
            val decoder = StringDecoder()
            val chars = StringDecoder.decode(key xor -0x71DDF7B3F1878C1BL, encoded.toCharArray(), offset)
            decoder.cursor = 4
            while (decoder.cursor < chars.size) {
                val cursor = decoder.cursor
                decoder.position = cursor - 4
                // Mixes the current char with one of the first four chars, chosen by `cursor % 4`.
                // For example, cursor 6 uses `chars[2]`.
                val mixed = (chars[cursor].code xor chars[cursor % 4].code).toLong()
                val position = (cursor - 4).toLong()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var charMethod = cache[-1815179041]
                    if (charMethod == null) {
                        val longType = Long::class.javaPrimitiveType
                        charMethod = (CommonConfigBuilder.resolveClass(
                            78 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (48234 - Color.green(0)).toChar(),
                            445 - View.MeasureSpec.getSize(0)
                        ) as Class<*>).getMethod("", longType, longType, longType)
                        cache[-1815179041] = charMethod
                    }
                    chars[cursor] = (charMethod as Method).invoke(null, mixed, position, key) as Char
                    var advanceMethod = cache[-510646515]
                    if (advanceMethod == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        advanceMethod = (CommonConfigBuilder.resolveClass(
                            87 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 955
                        ) as Class<*>).getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading key chars, so an input that yields fewer than four chars
            // would make the length negative.
            out[0] = String(chars, 4, chars.size - 4)
        }
    }
}
