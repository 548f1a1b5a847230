/*
 * Builds and holds the text-style set for the screens. create derives twenty-five TextStyle values
 * from one root style using the theme config and color scheme, and callers read the public styles
 * directly or through role accessors such as title(), button and caption(). equals and hashCode
 * take every style into account, private ones included. toString builds a labelled listing in
 * which each label is produced at run time by decryptString or decryptTable. Both resolve helper
 * methods through CommonConfigBuilder.loadClass and reflection, store them in
 * CommonConfigBuilder.methodCache under fixed int keys, and use methodName to build the method
 * names they look up.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.material3.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.CharArrayDecoder
import java.lang.reflect.Method

@Immutable
internal class IncodeTextStyles(
    private val d1: TextStyle,
    private val d2: TextStyle,
    private val h1: TextStyle,
    val h2: TextStyle,
    val h2Invert: TextStyle,
    val h3: TextStyle,
    private val h4: TextStyle,
    val h5: TextStyle,
    val h5Invert: TextStyle,
    val h5Secondary: TextStyle,
    val buttonDefault: TextStyle,
    val buttonDefaultU: TextStyle,
    val label: TextStyle,
    private val inputNumber: TextStyle,
    private val input: TextStyle,
    val paragraphSmall: TextStyle,
    private val paragraphSmallBold: TextStyle,
    val paragraphMedium: TextStyle,
    private val paragraphMediumBold: TextStyle,
    val feedbackBig: TextStyle,
    private val feedbackSmall: TextStyle,
    private val linkSmall: TextStyle,
    private val linkSmallBold: TextStyle,
    private val linkMedium: TextStyle,
    private val linkMediumBold: TextStyle,
) {

    /**
     * Only the displayLarge slot is filled, with h2; every other Material slot keeps the default
     * that the Typography constructor gives it, so Material components that use those slots will
     * not pick up this theme's fonts or colors.
     */
    fun toMaterialTypography(): Typography = Typography(displayLarge = h2)

    /** Title of a help page: the h3 heading. */
    val titleStyle: TextStyle get() = h3

    /** Subtitle of a help page: the medium paragraph. */
    val subtitleStyle: TextStyle get() = paragraphMedium

    /** Label of a button: the default button style. */
    val button: TextStyle get() = buttonDefault

    /** Footer line ("powered by"): the small paragraph. */
    fun footerTextStyle(): TextStyle = paragraphSmall

    /** Title of a full-screen page (the permission pages): the h2 heading. */
    fun title(): TextStyle = h2

    /** Second line of a page title: the h3 heading. */
    fun subtitle(): TextStyle = h3

    /** Body text of a page: the medium paragraph. */
    fun bodySm(): TextStyle = paragraphMedium

    /** A short note under the content: the small paragraph. */
    fun caption(): TextStyle = paragraphSmall

    /**
     * Equality is field by field over all twenty-five styles, including the private ones, and
     * relies on TextStyle's own equals. A style added to the constructor must also be added here
     * and in hashCode, or two sets that differ only in that style would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check is only a shortcut; the field comparisons below would reach the same
        // answer.
        if (this === other) return true
        if (other !is IncodeTextStyles) return false
        if (d1 != other.d1) return false
        if (d2 != other.d2) return false
        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h2Invert != other.h2Invert) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h5Invert != other.h5Invert) return false
        if (h5Secondary != other.h5Secondary) return false
        if (buttonDefault != other.buttonDefault) return false
        if (buttonDefaultU != other.buttonDefaultU) return false
        if (label != other.label) return false
        if (inputNumber != other.inputNumber) return false
        if (input != other.input) return false
        if (paragraphSmall != other.paragraphSmall) return false
        if (paragraphSmallBold != other.paragraphSmallBold) return false
        if (paragraphMedium != other.paragraphMedium) return false
        if (paragraphMediumBold != other.paragraphMediumBold) return false
        if (feedbackBig != other.feedbackBig) return false
        if (feedbackSmall != other.feedbackSmall) return false
        if (linkSmall != other.linkSmall) return false
        if (linkSmallBold != other.linkSmallBold) return false
        if (linkMedium != other.linkMedium) return false
        if (linkMediumBold != other.linkMediumBold) return false
        return true
    }

    /**
     * Uses the usual multiply-by-31 fold over the same twenty-five styles, in constructor order,
     * so it agrees with equals. With two styles whose hashes were 2 and 5, the result would be 2 *
     * 31 + 5 = 67. Int overflow simply wraps, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = d1.hashCode()
        result = result * 31 + d2.hashCode()
        result = result * 31 + h1.hashCode()
        result = result * 31 + h2.hashCode()
        result = result * 31 + h2Invert.hashCode()
        result = result * 31 + h3.hashCode()
        result = result * 31 + h4.hashCode()
        result = result * 31 + h5.hashCode()
        result = result * 31 + h5Invert.hashCode()
        result = result * 31 + h5Secondary.hashCode()
        result = result * 31 + buttonDefault.hashCode()
        result = result * 31 + buttonDefaultU.hashCode()
        result = result * 31 + label.hashCode()
        result = result * 31 + inputNumber.hashCode()
        result = result * 31 + input.hashCode()
        result = result * 31 + paragraphSmall.hashCode()
        result = result * 31 + paragraphSmallBold.hashCode()
        result = result * 31 + paragraphMedium.hashCode()
        result = result * 31 + paragraphMediumBold.hashCode()
        result = result * 31 + feedbackBig.hashCode()
        result = result * 31 + feedbackSmall.hashCode()
        result = result * 31 + linkSmall.hashCode()
        result = result * 31 + linkSmallBold.hashCode()
        result = result * 31 + linkMedium.hashCode()
        result = result * 31 + linkMediumBold.hashCode()
        return result
    }

    /**
     * Produces the listing one pair at a time: a label string computed by decryptString or
     * decryptTable, then the style's own toString. The order of appends fixes the order of the
     * output. A final label is appended after linkMediumBold with no style after it.
     */
    override fun toString(): String {
        // 716 is only an initial capacity; the builder grows if the text turns out longer.
        val builder = StringBuilder(716)
        // Each label is computed again on every toString call and then interned, so equal labels
        // share one String instance in the pool. The second argument is built from a platform
        // query shifted right.
        builder.append(decryptString("", ViewConfiguration.getWindowTouchSlop() shr 8).intern()).append(d1)
        builder.append(decryptString("", View.getDefaultSize(0, 0)).intern()).append(d2)
        // The five decryptTable arguments are, in order, the start value passed to the length
        // helper, the XOR mask, the seed for the append helper, the shift added to each table
        // entry, and the table index where the key walk begins.
        builder.append(
            decryptTable(
                TextUtils.indexOf("", '0', 0, 0) - 13,
                TextUtils.indexOf("", "").toByte(),
                -272244432 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (TextUtils.indexOf("", "", 0) - 110).toShort(),
                -1336128878 - (ViewConfiguration.getScrollBarSize() shr 8),
            ).intern(),
        ).append(h1)
        // Same five-argument pattern as the h1 label; only the constants and the platform queries
        // mixed into them differ.
        builder.append(
            decryptTable(
                TextUtils.indexOf("", "") - 14,
                TextUtils.getOffsetBefore("", 0).toByte(),
                TextUtils.indexOf("", "") - 272244432,
                (-102 - Process.getGidForName("")).toShort(),
                -1336128874 - TextUtils.indexOf("", '0'),
            ).intern(),
        ).append(h2)
        // decryptString is handed an empty input string and an offset derived from a platform
        // query.
        builder.append(decryptString("", ViewConfiguration.getFadingEdgeLength() shr 16).intern()).append(h2Invert)
        builder.append(decryptString("", 48 - AndroidCharacter.getMirror('0').code).intern()).append(h3)
        // The argument values are sums of fixed constants and platform readings on zero or empty
        // inputs; changing any term changes which table entries are read.
        builder.append(
            decryptTable(
                Color.red(0) - 14,
                View.getDefaultSize(0, 0).toByte(),
                -272244432 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (12 - Color.green(0)).toShort(),
                -1336128868 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            ).intern(),
        ).append(h4)
        // Reduces the double to its sign, so a positive value gives 1, zero gives 0 and a negative
        // value gives -1, and that becomes the decryptString offset.
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        builder.append(
            decryptString(
                "",
                if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1,
            ).intern(),
        ).append(h5)
        // The timeout is read once into a local so the sign test below uses a single reading.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        builder.append(
            decryptTable(
                View.combineMeasuredStates(0, 0) - 14,
                ExpandableListView.getPackedPositionGroup(0L).toByte(),
                -272244432 - View.resolveSizeAndState(0, 0, 0),
                (-21 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toShort(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1336128863,
            ).intern(),
        ).append(h5Invert)
        // Both readings are reduced to their signs inside the call below: the timeout feeds the
        // seed and the CPU time feeds the table index.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        builder.append(
            decryptTable(
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 14,
                (-1 - ImageFormat.getBitsPerPixel(0)).toByte(),
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 272244433,
                (-128 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                -1336128851 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            ).intern(),
        ).append(h5Secondary)
        // A fresh reading of the same timeout as above, used in the same sign-reducing way for
        // this label's table index.
        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
        builder.append(
            decryptTable(
                -14 - TextUtils.indexOf("", ""),
                (ImageFormat.getBitsPerPixel(0) + 1).toByte(),
                View.resolveSizeAndState(0, 0, 0) - 272244432,
                (-128 - View.resolveSizeAndState(0, 0, 0)).toShort(),
                -1336128837 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1),
            ).intern(),
        ).append(buttonDefault)
        // The packed position and the nanosecond clock are each reduced to -1, 0 or 1 below, one
        // feeding the mask byte and the other the table index.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        builder.append(
            decryptTable(
                -14 - View.combineMeasuredStates(0, 0),
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toByte(),
                Color.green(0) - 272244432,
                (-41 - TextUtils.getCapsMode("", 0, 0)).toShort(),
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1336128823,
            ).intern(),
        ).append(buttonDefaultU)
        // The offset comes from Color.alpha applied to 0.
        builder.append(decryptString("", Color.alpha(0)).intern()).append(label)
        // The realtime clock is reduced to its sign below and folded into the seed.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        builder.append(
            decryptTable(
                KeyEvent.normalizeMetaState(0) - 14,
                (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 272244433,
                (-9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort(),
                -1336128805 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            ).intern(),
        ).append(inputNumber)
        // The offset is -1 minus the axis number MotionEvent returns for an empty name.
        builder.append(decryptString("", -1 - MotionEvent.axisFromString("")).intern()).append(input)
        // The offset is the key repeat delay shifted right by 16 bits.
        builder.append(decryptString("", ViewConfiguration.getKeyRepeatDelay() shr 16).intern()).append(paragraphSmall)
        // The offset is the size part of a zero MeasureSpec.
        builder.append(decryptString("", View.MeasureSpec.getSize(0)).intern()).append(paragraphSmallBold)
        // Unlike the earlier labels, the last argument adds the shifted scroll delay instead of
        // subtracting it.
        builder.append(
            decryptTable(
                -14 - TextUtils.indexOf("", "", 0, 0),
                View.getDefaultSize(0, 0).toByte(),
                -272244432 - TextUtils.getOffsetAfter("", 0),
                (19 - ImageFormat.getBitsPerPixel(0)).toShort(),
                -1336128791 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
            ).intern(),
        ).append(paragraphMedium)
        // The offset is the long-press timeout shifted right by 16 bits.
        builder.append(decryptString("", ViewConfiguration.getLongPressTimeout() shr 16).intern())
            .append(paragraphMediumBold)
        // Three readings are taken here and reduced to signs in the call below. The thread-time
        // test compares against -1 rather than 0, so it yields 0 only when that reading equals -1.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val uptimeMillis = SystemClock.uptimeMillis()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        builder.append(
            decryptTable(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 14,
                TextUtils.indexOf("", "").toByte(),
                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 272244433,
                (ExpandableListView.getPackedPositionGroup(0L) - 123).toShort(),
                -1336128772 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
            ).intern(),
        ).append(feedbackBig)
        // The seed subtracts Drawable.resolveOpacity(0, 0), and the shift adds 97 to a shifted
        // platform value.
        builder.append(
            decryptTable(
                -14 - (ViewConfiguration.getPressedStateDuration() shr 16),
                Color.red(0).toByte(),
                -272244432 - Drawable.resolveOpacity(0, 0),
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 97).toShort(),
                -1336128759 - View.resolveSize(0, 0),
            ).intern(),
        ).append(feedbackSmall)
        // The offset is the jump-tap timeout shifted right by 16 bits.
        builder.append(decryptString("", ViewConfiguration.getJumpTapTimeout() shr 16).intern()).append(linkSmall)
        // The CPU time is reduced to its sign and then has 1 subtracted, so a positive reading
        // gives a mask of 0.
        val elapsedCpuTime1 = Process.getElapsedCpuTime()
        builder.append(
            decryptTable(
                Color.rgb(0, 0, 0) + 16777202,
                ((if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) - 1).toByte(),
                -272244432 - Drawable.resolveOpacity(0, 0),
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2).toShort(),
                MotionEvent.axisFromString("") - 1336128742,
            ).intern(),
        ).append(linkSmallBold)
        // The sign of elapsed realtime minus 1 becomes the offset, so a positive clock gives 0.
        val elapsedRealtime1 = SystemClock.elapsedRealtime()
        builder.append(
            decryptString(
                "",
                (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) - 1,
            ).intern(),
        ).append(linkMedium)
        // The offset is the calling thread's id shifted right by 22 bits, so it depends on which
        // thread calls toString.
        builder.append(decryptString("", Process.myTid() shr 22).intern()).append(linkMediumBold)
        // This trailing label is appended with no style after it and ends the listing.
        val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
        builder.append(
            decryptTable(
                View.MeasureSpec.getSize(0) - 14,
                TextUtils.getTrimmedLength("").toByte(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 272244435,
                ((if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 26).toShort(),
                View.MeasureSpec.getMode(0) - 1336128727,
            ).intern(),
        )
        // The whole listing is rebuilt on every call; nothing is cached between calls.
        return builder.toString()
    }

    /**
     * Holds the factory create, the dispatch entry point, and the helpers toString uses to produce
     * labels, together with the fixed keys and tables those helpers read.
     */
    companion object {
        /** The subtitle style of the [IncodeTextStyles] in args[0]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, a: Int, b: Int, c: Int): Any = (args[0] as IncodeTextStyles).subtitleStyle

        /**
         * XOR key applied to every byteTable and shortTable entry and to indexKey and lengthKey
         * before use. Only the low bits survive, because each result is narrowed to Int and then
         * to Byte or Short.
         */
        private const val TABLE_KEY = 0x8c09094e0b97869L

        /**
         * Source bytes for methodName. After the first name character, each byte is added to the
         * running value to form the next one.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Passed as the third argument to the mix helper in decryptString and, XORed with a second
         * constant, as the key given to CharArrayDecoder.decode.
         */
        private val charKey = 7685714821680438597L
        /**
         * Passed with the table index to the index helper, and XORed with TABLE_KEY to offset the
         * position in shortTable and the starting keyIndex.
         */
        private val indexKey = -1357198073
        /**
         * Passed with start to the length helper, and XORed with TABLE_KEY to adjust a length read
         * from a table.
         */
        private val lengthKey = -524715932
        /**
         * Passed as the second int argument to the append helper in decryptTable.
         */
        private val charSeed = -259823979
        /**
         * Key table walked backwards by decryptTable. When it is non-null, it is preferred over
         * shortTable.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        /**
         * Read only on the decryptTable paths taken when byteTable is null.
         */
        private val shortTable: ShortArray? = null

        /**
         * Every style starts from one root style, so the body color and text family apply
         * everywhere unless a style overrides them. Sizes come from IncodeTypefaceTokens, and
         * weights and letter spacing come from the config.
         */
        fun create(
            config: IncodeThemeConfig,
            colorScheme: IncodeColorScheme,
        ): IncodeTextStyles {
            // copy keeps every other TextStyle.Default attribute, so anything not set here or in
            // the overrides below keeps the Compose default.
            val rootStyle = TextStyle.Default.copy(
                color = colorScheme.textBodyPrimary,
                fontFamily = config.typography.family.text,
            )
            // d1 and d2 switch to the display family. The Invert styles take textBodyInvert,
            // h5Secondary takes textBodySecondary, and the link styles take linkTextDefault with
            // an underline. buttonDefaultU differs from buttonDefault in size as well as its
            // underline: 16 against 18.
            return IncodeTextStyles(
                d1 = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size80,
                    fontFamily = config.typography.family.display,
                    fontWeight = config.typography.fontWeight.extraBold,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                d2 = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size48,
                    fontFamily = config.typography.family.display,
                    fontWeight = config.typography.fontWeight.extraBold,
                    letterSpacing = config.typography.letterSpacing.none,
                ),
                h1 = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size32,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.large,
                ),
                h2 = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size24,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.none,
                ),
                h2Invert = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size24,
                    fontWeight = config.typography.fontWeight.bold,
                    color = colorScheme.textBodyInvert,
                    letterSpacing = config.typography.letterSpacing.large,
                ),
                h3 = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size20,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                h4 = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = config.typography.fontWeight.medium,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                h5 = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = config.typography.fontWeight.medium,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                h5Invert = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = config.typography.fontWeight.medium,
                    color = colorScheme.textBodyInvert,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                h5Secondary = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = config.typography.fontWeight.medium,
                    color = colorScheme.textBodySecondary,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                buttonDefault = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = config.typography.fontWeight.medium,
                    letterSpacing = config.typography.letterSpacing.none,
                ),
                buttonDefaultU = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = config.typography.fontWeight.medium,
                    letterSpacing = config.typography.letterSpacing.none,
                    textDecoration = TextDecoration.Underline,
                ),
                label = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.none,
                ),
                inputNumber = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size26,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.none,
                ),
                input = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = config.typography.fontWeight.medium,
                    letterSpacing = config.typography.letterSpacing.none,
                ),
                paragraphSmall = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = config.typography.fontWeight.regular,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                paragraphSmallBold = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                paragraphMedium = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = config.typography.fontWeight.regular,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                paragraphMediumBold = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = config.typography.fontWeight.extraBold,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                feedbackBig = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size24,
                    fontWeight = config.typography.fontWeight.extraBold,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                feedbackSmall = rootStyle.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = config.typography.fontWeight.extraBold,
                    letterSpacing = config.typography.letterSpacing.medium,
                ),
                linkSmall = rootStyle.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = config.typography.fontWeight.regular,
                    letterSpacing = config.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
                linkSmallBold = rootStyle.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
                linkMedium = rootStyle.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = config.typography.fontWeight.medium,
                    letterSpacing = config.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
                linkMediumBold = rootStyle.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = config.typography.fontWeight.bold,
                    letterSpacing = config.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun methodName(count: Byte, start: Short, base: Int): String {
            // The first output character is 122 minus base. Every later character adds the next
            // nameBytes entry to the previous value, so each character depends on all the ones
            // before it.
            var value = 122 - base
            val data = nameBytes
            // Each unit of count asks for four more characters. Every call in this class passes 0.
            val length = count * 4
            // The read position in nameBytes starts at start * 2 + 4, so start selects which run
            // of bytes feeds the name.
            var position = start * 2 + 4
            // With count 0, length is 0, so the array holds one byte and the name is a single
            // character.
            val out = ByteArray(1 - length)
            // The loop stops after writing the slot whose index equals last. With count 0 that is
            // slot 0, on the first pass.
            val last = 0 - length
            var index = 0
            // This step only runs when nameBytes is null; it folds the current position into the
            // starting value and moves the read position past it.
            if (data == null) {
                value = position++ + value
            }
            // The loop writes a character before checking whether it is done, so at least one
            // character is always produced.
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff turns each byte into a character code from 0 to 255, so
                    // bytes above 127 do not become negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The next value is the running total plus one source byte. Byte addition wraps
                // when narrowed by toByte, so values outside the byte range cannot overflow the
                // output.
                value += data!![position]
                position++
                index = next
            }
        }

        // Decodes an obfuscated string through reflectively loaded helpers.
        private fun decryptString(encoded: String?, offset: Int): String {
            // A null input passes a null array on to CharArrayDecoder.decode.
            val chars = encoded?.toCharArray()
            // This decoder instance only carries the loop's index and offset between iterations
            // and the step helper. The decoding itself is done by the static decode call.
            val decoder = CharArrayDecoder()
            // decode receives a key built from charKey XORed with a fixed constant, plus the
            // caller's offset. Its result is updated in place below.
            val decoded = CharArrayDecoder.decode(charKey xor -0x71ddf7b3f1878c1bL, chars, offset)
            // Positions 0 to 3 hold the key characters used for mixing, so the work starts at
            // position 4.
            decoder.index = 4
            while (decoder.index < decoded.size) {
                val index = decoder.index
                // offset is the position within the output, which excludes the four key
                // characters.
                decoder.offset = index - 4
                // Each character is XORed with one of the four key characters, chosen by index %
                // 4. For example, position 9 uses position 1.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = decoder.offset.toLong()
                try {
                    // methodCache is shared across the SDK and keyed by fixed ints, so each helper
                    // is loaded and looked up only on first use. The same key must always map to
                    // the same method.
                    val cache = CommonConfigBuilder.methodCache
                    var mixMethod = cache[-1815179041]
                    if (mixMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // The three arguments to loadClass are computed from platform readings
                        // plus constants. This class must expose a static method taking three
                        // longs.
                        val mixClass = CommonConfigBuilder.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 78,
                            (48234 - View.resolveSize(0, 0)).toChar(),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 444,
                        ) as Class<*>
                        mixMethod = mixClass.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        cache[-1815179041] = mixMethod
                    }
                    // The mixed value, the output position and charKey go to the static helper,
                    // and the Char it returns replaces the character in place.
                    decoded[index] = (mixMethod as Method).invoke(null, mixed, position, charKey) as Char
                    var stepMethod = cache[-510646515]
                    if (stepMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val stepClass = CommonConfigBuilder.loadClass(
                            Color.argb(0, 0, 0, 0) + 87,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                            Color.alpha(0) + 955,
                        ) as Class<*>
                        // The step helper's name comes from methodName, and it takes two Object
                        // parameters.
                        stepMethod = stepClass.getMethod(methodName(0, 0, 6), Any::class.java, Any::class.java)
                        cache[-510646515] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by a helper. Rethrowing the cause gives
                    // callers the helper's own exception, or the original one when there is no
                    // cause.
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, so for an array of n characters the result
            // holds n - 4.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an obfuscated string from the byte or short key tables.
        private fun decryptTable(start: Int, mask: Byte, seed: Int, shift: Short, tableIndex: Int): String {
            // The state carries the key position, the current and previous characters and the loop
            // counter between this method and the append helper.
            val state = DecodeState()
            val builder = StringBuilder()
            // Every helper call is inside this try block, so failures surface through the
            // unwrapping catch at the end.
            try {
                val cache = CommonConfigBuilder.methodCache
                val intType = Int::class.javaPrimitiveType
                var lengthMethod = cache[-1293342587]
                if (lengthMethod == null) {
                    val lengthClass = CommonConfigBuilder.loadClass(
                        TextUtils.getCapsMode("", 0, 0) + 39,
                        (17520 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 1994,
                    ) as Class<*>
                    // The length helper takes two ints: the caller's start and lengthKey. A result
                    // of -1 means the length must be read from a key table.
                    lengthMethod = lengthClass.getMethod(methodName(0, 0, 0x37), intType, intType)
                    cache[-1293342587] = lengthMethod
                }
                var length = (lengthMethod as Method).invoke(null, start, lengthKey) as Int
                // fromTable also adds 1 to the starting key position further down.
                val fromTable = length == -1
                if (fromTable) {
                    // Each byte of byteTable is passed through a reflectively loaded one-int
                    // helper into a new array, and that array replaces decodedBytes. It only
                    // decides which branch comes next.
                    var decodedBytes = byteTable
                    if (decodedBytes != null) {
                        val copy = ByteArray(decodedBytes.size)
                        for (i in decodedBytes.indices) {
                            var byteMethod = cache[-987807742]
                            if (byteMethod == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val byteClass = CommonConfigBuilder.loadClass(
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 78,
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 11004).toChar(),
                                    1580 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                ) as Class<*>
                                // The byte helper takes a single int and is cached under its own
                                // key.
                                byteMethod = byteClass.getMethod(methodName(0, 0, 0), intType)
                                cache[-987807742] = byteMethod
                            }
                            copy[i] = (byteMethod as Method).invoke(null, decodedBytes[i].toInt()) as Byte
                        }
                        decodedBytes = copy
                    }
                    if (decodedBytes != null) {
                        // The length is read from byteTable itself, not from the transformed copy.
                        val table = byteTable
                        // This lookup shares its cache key with the length helper above, so
                        // whichever method is stored first serves both calls.
                        var indexMethod = cache[-1293342587]
                        if (indexMethod == null) {
                            val indexClass = CommonConfigBuilder.loadClass(
                                39 - TextUtils.getCapsMode("", 0, 0),
                                (17520 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1993,
                            ) as Class<*>
                            indexMethod = indexClass.getMethod(methodName(0, 0, 0x37), intType, intType)
                            cache[-1293342587] = indexMethod
                        }
                        // The helper maps the caller's table index and indexKey to the position
                        // that holds the length.
                        val index = (indexMethod as Method).invoke(null, tableIndex, indexKey) as Int
                        // The table entry is XORed with TABLE_KEY, added to the adjusted
                        // lengthKey, and narrowed to a byte, so the resulting length lies between
                        // -128 and 127.
                        length = ((table!![index].toLong() xor TABLE_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                    } else {
                        // Same calculation on shortTable, with the position offset by the adjusted
                        // indexKey and the result narrowed to a short instead of a byte.
                        length = ((shortTable!![tableIndex + (indexKey.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY)
                            .toInt().toShort() + (lengthKey.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips all output, and the method returns an empty
                // string.
                if (length > 0) {
                    // The key walk starts at the end of the run and moves backwards one entry per
                    // character, hence the length - 2 term and the extra 1 when the length came
                    // from a table.
                    state.keyIndex = tableIndex + length - 2 + (indexKey.toLong() xor TABLE_KEY).toInt() +
                        (if (fromTable) 1 else 0)
                    var appendMethod = cache[1823500468]
                    if (appendMethod == null) {
                        // The append helper is a static method taking (Object, int, int, Object)
                        // and is cached under its own key.
                        val appendClass = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 32,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            2157 - Color.green(0),
                        ) as Class<*>
                        appendMethod = appendClass.getMethod(
                            methodName(0, 0, 0x33),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java,
                        )
                        cache[1823500468] = appendMethod
                    }
                    // The helper is expected to set state.current to the first character and
                    // return the same builder. That first character is appended here, and previous
                    // is set so the loop can build the following characters from it.
                    val result = (appendMethod as Method).invoke(null, state, seed, charSeed, builder)
                    (result as StringBuilder).append(state.current)
                    state.previous = state.current
                    // The XORed copy only decides whether the loop below reads from byteTable or
                    // from shortTable; the loop reads the table entries directly.
                    var keyBytes = byteTable
                    if (keyBytes != null) {
                        val copy = ByteArray(keyBytes.size)
                        for (i in keyBytes.indices) {
                            copy[i] = (keyBytes[i].toLong() xor TABLE_KEY).toInt().toByte()
                        }
                        keyBytes = copy
                    }
                    val fromBytes = keyBytes != null
                    // Position 1 is next, because the first character has already been appended.
                    state.position = 1
                    // Each character is the previous character plus a term taken from the table.
                    // For example, a previous character of 65 and a term of 2 give 67, so an error
                    // at one step shifts every character after it.
                    while (state.position < length) {
                        if (fromBytes) {
                            // The entry is XORed with TABLE_KEY and narrowed to a byte; shift is
                            // added, the sum is narrowed again, and the result is XORed with mask.
                            val value = (byteTable!![state.keyIndex--].toLong() xor TABLE_KEY).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Same step on shortTable, narrowed to short, so the per-character
                            // term can be wider than a byte.
                            val value = (shortTable!![state.keyIndex--].toLong() xor TABLE_KEY).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.position = state.position + 1
                    }
                }
                // The result holds exactly length characters when length is positive.
                return builder.toString()
            } catch (e: Throwable) {
                // As in decryptString, the wrapped cause is rethrown so callers see the helper's
                // own exception, or the original one when there is no cause.
                throw e.cause ?: e
            }
        }
    }
}
