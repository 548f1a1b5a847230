/*
 * Provides a text field that, when dynamic styling is available, replaces one of six SDK input
 * styles named in the layout with its themed counterpart. It then restores the layout's gravity
 * and input type. The flow mirrors the button: construction outside the editor, the flag check, a
 * style swap keyed on the XML style attribute, then a re-read of the layout's own attributes so
 * they take effect after the themed style.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) {
            initCustomView(attrs = attrs)
        }
    }


    private fun initCustomView(attrs: AttributeSet? = null) {
        val isDynamicStylingAvailable = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable
        if (isDynamicStylingAvailable) {
            with(IncodeWelcome.getInstance().internalConfig.themeConfiguration) {
                // Replace the default style from XML with the themed one, if the theme sets it
                when (attrs?.styleAttribute) {
                    // Only the Paris style is applied here, with no separate text-appearance call.
                    // An unset style attribute, or a theme value of -1, leaves the field as
                    // inflated.
                    R.style.onboard_sdk_InputSpecial -> if (inputSpecialStyle != -1) style(inputSpecialStyle)
                    R.style.onboard_sdk_InputBig -> if (inputBigStyle != -1) style(inputBigStyle)
                    R.style.onboard_sdk_InputSmall -> if (inputSmallStyle != -1) style(inputSmallStyle)
                    R.style.onboard_sdk_InputEditText -> if (inputEditTextStyle != -1) style(
                        inputEditTextStyle
                    )
                    R.style.onboard_sdk_InputEditTextError -> if (inputEditTextErrorStyle != -1) style(
                        inputEditTextErrorStyle
                    )
                    R.style.onboard_sdk_InputSpinner -> if (inputSpinnerStyle != -1) style(
                        inputSpinnerStyle
                    )
                }
            }
            val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_IncodeEditText,
                0, 0)
            setXmlAttributes(attr)
        }
    }

    private fun setXmlAttributes(typedArray: TypedArray) {
        with(typedArray) {
            try {
                // -1 stands for no gravity in the layout; 0 passes the non-negative check and is
                // set.
                var incodeAttribute = getInteger(R.styleable.onboard_sdk_IncodeEditText_android_gravity, -1)
                if (incodeAttribute >= 0) gravity = incodeAttribute
                // Input type uses 0 as its absent marker instead, so only non-zero values such as
                // 1 for plain text override what the themed style set.
                incodeAttribute = getInteger(R.styleable.onboard_sdk_IncodeEditText_android_inputType, 0)
                if (incodeAttribute != 0) inputType = incodeAttribute
            } finally {
                recycle()
            }
        }
    }
}
