/*
 * Builds a button that, when the SDK reports dynamic styling as available, swaps its XML style for
 * a themed one and then reapplies the layout's gravity. During construction, init reads the flag
 * from the repository. For whichever of twelve known SDK button styles the layout's style
 * attribute names, it applies the matching theme-configuration style id through Paris and again as
 * a text appearance. After that, the layout's own attributes are read back, so the layout's
 * gravity takes effect after the themed style. Both SDK lookups go through
 * IncodeWelcome.getInstance() during construction.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.onboard_sdk_ButtonPrimary
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * In the layout editor preview the SDK lookups are skipped, so the button keeps only what the
     * superclass constructor applied from XML.
     */
    init {
        if (!isInEditMode) {
            initCustomView(attrs = attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        // When this flag is false nothing below runs: no themed style is applied and no XML
        // attributes are re-read.
        val isDynamicStylingAvailable = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable
        if (isDynamicStylingAvailable) {
            with(IncodeWelcome.getInstance().internalConfig.themeConfiguration) {
                // Replace the default style from XML with the themed one, if the theme sets it
                when (attrs?.styleAttribute) {
                    // The subject is the resource id from the layout's style attribute. With no
                    // style attribute (0) or null attrs it matches no branch and the button is
                    // left unchanged. Each branch applies its themed style only when the theme
                    // configuration holds a real id, with -1 meaning the theme sets none. For
                    // example, a layout style of ButtonPrimarySmall with buttonPrimarySmallStyle
                    // at -1 keeps the XML look.
                    R.style.onboard_sdk_ButtonPrimaryBig -> if (buttonPrimaryBigStyle != -1) {
                        // Paris applies the style's view attributes, and the following call
                        // applies the same style's text attributes through the text appearance
                        // path.
                        this@IncodeButton.style(buttonPrimaryBigStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonPrimaryBigStyle)
                    }
                    R.style.onboard_sdk_ButtonPrimaryBigAlt -> if (buttonPrimaryBigAltStyle != -1) {
                        this@IncodeButton.style(buttonPrimaryBigAltStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonPrimaryBigAltStyle)
                    }
                    R.style.onboard_sdk_ButtonPrimaryMedium -> if (buttonPrimaryMediumStyle != -1) {
                        this@IncodeButton.style(buttonPrimaryMediumStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonPrimaryMediumStyle)
                    }
                    R.style.onboard_sdk_ButtonPrimarySmall -> if (buttonPrimarySmallStyle != -1) {
                        this@IncodeButton.style(buttonPrimarySmallStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonPrimarySmallStyle)
                    }
                    R.style.onboard_sdk_ButtonSecondaryBig -> if (buttonSecondaryBigStyle != -1) {
                        this@IncodeButton.style(buttonSecondaryBigStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonSecondaryBigStyle)
                    }
                    R.style.onboard_sdk_ButtonSecondaryMedium -> if (buttonSecondaryMediumStyle != -1) {
                        this@IncodeButton.style(buttonSecondaryMediumStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonSecondaryMediumStyle)
                    }
                    R.style.onboard_sdk_ButtonSecondarySmall -> if (buttonSecondarySmallStyle != -1) {
                        this@IncodeButton.style(buttonSecondarySmallStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonSecondarySmallStyle)
                    }
                    R.style.onboard_sdk_ButtonTextBig -> if (buttonTextBigStyle != -1) {
                        this@IncodeButton.style(buttonTextBigStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonTextBigStyle)
                    }
                    R.style.onboard_sdk_ButtonTextMedium -> if (buttonTextMediumStyle != -1) {
                        this@IncodeButton.style(buttonTextMediumStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonTextMediumStyle)
                    }
                    R.style.onboard_sdk_ButtonTextSmall -> if (buttonTextSmallStyle != -1) {
                        this@IncodeButton.style(buttonTextSmallStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonTextSmallStyle)
                    }
                    R.style.onboard_sdk_ButtonNeedHelp -> if (buttonNeedHelpStyle != -1) {
                        this@IncodeButton.style(buttonNeedHelpStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonNeedHelpStyle)
                    }
                    R.style.onboard_sdk_ButtonNeedHelpManualCapture -> if (buttonNeedHelpManualCaptureStyle != -1) {
                        this@IncodeButton.style(buttonNeedHelpManualCaptureStyle)
                        TextViewCompat.setTextAppearance(this@IncodeButton, buttonNeedHelpManualCaptureStyle)
                    }
                }
            }
            // Zero for both default-style arguments means only values written in the layout (or
            // the theme) are resolved here, not the button's default style.
            val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_IncodeButton,
                0, 0)
            setXmlAttributes(attr)
        }
    }

    private fun setXmlAttributes(typedArray: TypedArray) {
        with(typedArray) {
            try {
                var incodeAttribute = getInteger(R.styleable.onboard_sdk_IncodeButton_android_gravity, -1)
                // -1 means the layout gave no gravity. Any non-negative value, for example 17 for
                // center, is set after the themed style, so the layout's gravity overrides
                // whatever that style set.
                if (incodeAttribute >= 0) gravity = incodeAttribute
            } finally {
                // Recycling in finally releases the TypedArray even if reading throws.
                recycle()
            }
        }
    }
}
