/*
 * Holds a fixed palette of Compose colours, each given as 0xAARRGGBB, and hands them out through
 * static accessors. Every accessor except screenBackground and buttonContainerColor rewrites the
 * two shared counters, which stay within 0..127. Many accessors throw when an intermediate sum has
 * the wrong parity, so whether a call returns depends on which calls came before it. Three
 * accessors route through colorForSelector, whose integer arguments pick one of three colours, and
 * resolveColor exposes that same choice as a packed Long.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

object LegacyColors {
    // Call counters stepped on every lookup; some lookups throw depending on their parity.
    private var firstCounter = 0
    private var secondCounter = 1

    private val WHITE_ALPHA_35 = Color(0x59FFFFFF)
    private val WHITE_ALPHA_50 = Color(0x80FFFFFF)
    private val TRANSPARENT_WHITE = Color(0x00FFFFFF)
    private val BLUE = Color(0xFF007AFF)
    private val LIGHT_BLUE = Color(0xFFE5F0FF)
    private val GRAY_D9 = Color(0xFFD9D9D9)
    private val GRAY_ALPHA_20 = Color(0x33969696)
    private val NEAR_BLACK_ALPHA_60 = Color(0x991B1C17)
    private val DARK_GRAY = Color(0xFF464444)
    private val GRAY_C9 = Color(0xFFC9C9C9)
    private val GRAY_BC = Color(0xFFBCBCBC)
    private val NAVY_ALPHA_5 = Color(0x0D21273B)
    private val GRAY_E9 = Color(0xFFE9E9EB)
    private val NEAR_BLACK = Color(0xFF171717)
    private val BLACK_ALPHA_60 = Color(0x99000000)
    /**
     * This property is declared without an initializer, so the init block below must assign it.
     * Kotlin runs that block after the property initializers above, in declaration order.
     */
    private val BLACK_ALPHA_50: Color

    /** Background of the full-screen permission pages. */
    val screenBackground: Color

    init {
        screenBackground = Color(0xE51A1A1A)
        BLACK_ALPHA_50 = Color(0x80000000)
        // firstCounter is still 0 here, so secondCounter becomes 37, overriding its initial 1.
        // This is the starting state that every accessor's parity check sees first.
        secondCounter = (firstCounter + 37) % 128
    }

    @JvmStatic
    fun whiteAlpha35(): Color {
        val counter = secondCounter
        val color = WHITE_ALPHA_35
        // From the starting state, next = 37 + 77 = 114, which is even. The first call therefore
        // returns the colour and leaves firstCounter at 114.
        val next = counter + 77
        firstCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return color
    }

    /** [colorForSelector]'s colour as its packed value (a Long). */
    @JvmStatic
    fun resolveColor(args: Array<out Any?>, a: Int, b: Int, c: Int): Any =
        (colorForSelector(arrayOf(*args), a, b, c) as Color).value.toLong()

    /** The mocked permission dialog's button container colour (light blue), as its packed value. */
    @JvmStatic
    fun buttonContainerColor(): Long = LIGHT_BLUE.value.toLong()

    /**
     * Picks a colour from the selector value: 1 returns NAVY_ALPHA_5 directly, 2 goes to
     * selectNearBlackAlpha60, and anything else goes to selectGrayD9. The args array is passed on
     * but never read.
     */
    @JvmStatic
    fun colorForSelector(args: Array<Any?>, a: Int, b: Int, c: Int): Any {
        val notA = a.inv()
        val bothAC = (c.inv() or notA).inv()
        // Evaluates to a + b
        val selector = a * -337 + b * 339 + ((b.inv() or a).inv() or bothAC or (a or c).inv()) * -338 +
                (notA or b).inv() * 338 + ((a or b or c).inv() or bothAC) * 338
        // nearBlackAlpha60 passes 1033919561 and -1033919559, which sum to 2. grayD9's pair sums
        // to 0 and navyAlpha5's pair sums to 1.
        if (selector != 1) {
            if (selector != 2) {
                return selectGrayD9(args)
            }
            return selectNearBlackAlpha60(args)
        }
        // This branch updates both counters without any parity check, so the navy colour is
        // returned whatever state the counters are in.
        firstCounter = (secondCounter + 47) % 128
        val color = NAVY_ALPHA_5
        secondCounter = (firstCounter + 43) % 128
        return color
    }

    @JvmStatic
    fun lightBlue(): Color {
        val next = firstCounter + 73
        secondCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return LIGHT_BLUE
    }

    /**
     * The check uses the secondCounter value just written, so the outcome rests on firstCounter.
     * For example, firstCounter 0 gives 97, then 97 + 37 = 134, which is even, so the call
     * returns.
     */
    @JvmStatic
    fun grayAlpha20(): Color {
        secondCounter = (firstCounter + 97) % 128
        val color = GRAY_ALPHA_20
        val next = secondCounter + 37
        firstCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return color
    }

    @JvmStatic
    fun transparentWhite(): Color {
        val next = firstCounter + 73
        secondCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return TRANSPARENT_WHITE
    }

    /**
     * Reads secondCounter and writes firstCounter. It returns only when secondCounter is odd; the
     * starting 37 gives 78, which passes.
     */
    @JvmStatic
    fun blackAlpha60(): Color {
        val next = secondCounter + 41
        firstCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return BLACK_ALPHA_60
    }

    /**
     * Both checks start from the same firstCounter: 103 and 121 are both odd, so the call returns
     * only when firstCounter is even. The second write replaces the first, so firstCounter 0
     * leaves secondCounter at 121.
     */
    @JvmStatic
    fun grayBC(): Color {
        var counter = firstCounter
        val next = counter + 103
        secondCounter = next % 128
        val color = GRAY_BC
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        counter += 121
        secondCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return color
    }

    /**
     * The second check adds 97 to the reduced value, not to the raw sum. For example,
     * secondCounter 37 gives 68, which passes; then 68 + 97 = 165 is odd, so the call returns and
     * secondCounter becomes 37.
     */
    @JvmStatic
    fun grayE9(): Color {
        val next = secondCounter + 31
        var counter = next % 128
        firstCounter = counter
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val color = GRAY_E9
        counter += 97
        secondCounter = counter % 128
        if (counter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return color
    }

    @JvmStatic
    fun nearBlackAlpha60(): Color {
        // The cast holds because every branch of colorForSelector returns a Color constant.
        return colorForSelector(arrayOf(), 1033919561, -1033919559, System.currentTimeMillis().toInt()) as Color
    }

    @JvmStatic
    fun grayD9(): Color {
        return colorForSelector(arrayOf(), 193159349, -193159349, System.currentTimeMillis().toInt()) as Color
    }

    /**
     * Never throws. It only advances secondCounter from firstCounter, then firstCounter from that
     * new value.
     */
    @JvmStatic
    fun grayC9(): Color {
        secondCounter = (firstCounter + 89) % 128
        val color = GRAY_C9
        firstCounter = (secondCounter + 13) % 128
        return color
    }

    @JvmStatic
    fun blackAlpha50(): Color {
        val next = firstCounter + 123
        secondCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return BLACK_ALPHA_50
    }

    @JvmStatic
    fun navyAlpha5(): Color {
        return colorForSelector(arrayOf(), 1907546476, -1907546475, System.currentTimeMillis().toInt()) as Color
    }

    @JvmStatic
    fun nearBlack(): Color {
        val counter = firstCounter
        val color = NEAR_BLACK
        secondCounter = (counter + 19) % 128
        return color
    }

    @JvmStatic
    fun darkGray(): Color {
        val counter = firstCounter
        val color = DARK_GRAY
        val next = counter + 99
        secondCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return color
    }

    /**
     * firstCounter + 1 and firstCounter + 81 share parity, so both checks pass exactly when
     * firstCounter is even. For example, 0 gives 1 and 81, leaving secondCounter at 81.
     */
    @JvmStatic
    fun blue(): Color {
        var counter = firstCounter
        val next = counter + 1
        secondCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val color = BLUE
        counter += 81
        secondCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return color
    }

    /**
     * Reached only for selector 2. It returns only when secondCounter is odd, since secondCounter
     * + 63 must then be even.
     */
    private fun selectNearBlackAlpha60(args: Array<Any?>): Any {
        val next = secondCounter + 63
        firstCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return NEAR_BLACK_ALPHA_60
    }

    /**
     * Returns only when firstCounter is even, because firstCounter + 49 must then be odd.
     */
    @JvmStatic
    fun whiteAlpha50(): Color {
        val next = firstCounter + 49
        secondCounter = next % 128
        if (next % 2 == 0) {
            val color = WHITE_ALPHA_50
            throw ArithmeticException("/ by zero")
        }
        return WHITE_ALPHA_50
    }

    /**
     * Reached for every selector other than 1 and 2. For example, secondCounter 37 gives 150,
     * which passes; 150 % 128 = 22, then 22 + 67 = 89 is odd, so it returns with secondCounter at
     * 89.
     */
    private fun selectGrayD9(args: Array<Any?>): Any {
        val next = secondCounter + 113
        var counter = next % 128
        firstCounter = counter
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val color = GRAY_D9
        counter += 67
        secondCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return color
    }
}
