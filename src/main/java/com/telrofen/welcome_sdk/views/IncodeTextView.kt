/*
 * A text view that, when built outside the layout editor and the SDK repository reports dynamic
 * styling available, swaps the style named in its XML for a matching style from the SDK's theme
 * configuration, then reapplies a few XML attributes on top. The init block calls initCustomView,
 * which maps the view's style attribute to a configured style resource and applies it both through
 * the Paris style extension and as text appearance. setXmlAttributes runs after that, so its
 * gravity, maxLines and text color win over anything the theme style set. setDrawableTint stands
 * apart and may be called at any time after construction.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

/**
 * Keep stops code shrinking tools from removing or renaming this class.
 */
@Keep
class IncodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.onboard_sdk_LabelBig
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // isInEditMode is true in layout editor previews, so the SDK singleton is not touched
        // there and the view renders with its plain XML styling.
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        // When dynamic styling is unavailable or themeConfiguration is null, nothing below runs,
        // setXmlAttributes included, and the view keeps what normal inflation gave it.
        if (IncodeWelcome.instance.incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            IncodeWelcome.instance.internalConfig?.themeConfiguration?.run {
                // styleAttribute is the style set on the XML tag, or 0 when none is given; a null
                // attrs gives null. Neither matches a branch, so no theme style is applied, but
                // the attribute read below still runs.
                when (attrs?.styleAttribute) {
                    R.style.onboard_sdk_Headline1 -> {
                        // A configured value of -1 means no override for this style, so the XML
                        // style stays; any other value is applied both as a view style and as text
                        // appearance.
                        if (headline1Style != -1) {
                            style(headline1Style)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, headline1Style)
                        }
                    }

                    R.style.onboard_sdk_Headline2 -> {
                        if (headline2Style != -1) {
                            style(headline2Style)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, headline2Style)
                        }
                    }

                    R.style.onboard_sdk_Headline3 -> {
                        if (headline3Style != -1) {
                            style(headline3Style)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, headline3Style)
                        }
                    }

                    R.style.onboard_sdk_Headline4 -> {
                        if (headline4Style != -1) {
                            style(headline4Style)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, headline4Style)
                        }
                    }

                    R.style.onboard_sdk_BodyBig -> {
                        if (bodyBigStyle != -1) {
                            style(bodyBigStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, bodyBigStyle)
                        }
                    }

                    R.style.onboard_sdk_BodyLead -> {
                        if (bodyLeadStyle != -1) {
                            style(bodyLeadStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, bodyLeadStyle)
                        }
                    }

                    R.style.onboard_sdk_BodyQuote -> {
                        if (bodyQuoteStyle != -1) {
                            style(bodyQuoteStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, bodyQuoteStyle)
                        }
                    }

                    R.style.onboard_sdk_BodyLongText -> {
                        if (bodyLongTextStyle != -1) {
                            style(bodyLongTextStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, bodyLongTextStyle)
                        }
                    }

                    R.style.onboard_sdk_LabelBig -> {
                        if (labelBigStyle != -1) {
                            style(labelBigStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, labelBigStyle)
                        }
                    }

                    R.style.onboard_sdk_LabelSmall -> {
                        if (labelSmallStyle != -1) {
                            style(labelSmallStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, labelSmallStyle)
                        }
                    }

                    // These remaining branches use an expression body without braces but behave
                    // the same as the ones above.
                    R.style.onboard_sdk_BottomSheetItem ->
                        if (bottomSheetItemStyle != -1) {
                            style(bottomSheetItemStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, bottomSheetItemStyle)
                        }

                    R.style.onboard_sdk_ScanFeedbackTextBig ->
                        if (scanFeedbackTextBigStyle != -1) {
                            style(scanFeedbackTextBigStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, scanFeedbackTextBigStyle)
                        }

                    R.style.onboard_sdk_ScanFeedbackTextSmall ->
                        if (scanFeedbackTextSmallStyle != -1) {
                            style(scanFeedbackTextSmallStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, scanFeedbackTextSmallStyle)
                        }

                    R.style.onboard_sdk_ManualCaptureInstructionsText ->
                        if (manualCaptureInstructionsTextStyle != -1) {
                            style(manualCaptureInstructionsTextStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, manualCaptureInstructionsTextStyle)
                        }

                    R.style.onboard_sdk_CountdownAnimationText ->
                        if (countdownAnimationTextStyle != -1) {
                            style(countdownAnimationTextStyle)
                            TextViewCompat.setTextAppearance(this@IncodeTextView, countdownAnimationTextStyle)
                        }
                }
                // No default style attribute or resource is passed, so only values written in
                // attrs or in its style attribute are read.
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.onboard_sdk_IncodeTextView,
                    0,
                    0
                ).let(::setXmlAttributes)
            }
        }
    }

    /**
     * The array is recycled in finally so it is released even if a read throws; it must not be
     * used after this call.
     */
    private fun setXmlAttributes(typedArray: TypedArray) {
        try {
            // A default of -1 marks the attribute as absent; any negative value leaves the current
            // gravity in place.
            typedArray.getInteger(
                R.styleable.onboard_sdk_IncodeTextView_android_gravity,
                -1
            ).takeIf { it >= 0 }?.let { gravity = it }
            // Zero passes the check, so maxLines 0 in XML is applied.
            typedArray.getInteger(
                R.styleable.onboard_sdk_IncodeTextView_android_maxLines,
                -1
            ).takeIf { it >= 0 }?.let { maxLines = it }
            // Here only exactly -1 is treated as absent, unlike the non-negative checks above.
            typedArray.getInteger(
                R.styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor,
                -1
            ).takeIf { it != -1 }?.let { setTextColor(it) }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * SRC_IN keeps each drawable's shape and fills it with colorInt. Empty slots among the four
     * compound drawables are skipped, and drawables set after this call are not tinted.
     */
    fun setDrawableTint(@ColorInt colorInt: Int) {
        compoundDrawables.forEach {
            it?.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        }
    }
}
