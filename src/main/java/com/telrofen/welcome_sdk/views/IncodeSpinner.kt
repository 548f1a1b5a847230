/*
 * Builds a spinner that, outside the layout editor and with dynamic styling on, applies the theme
 * configuration's spinner style through Paris. No layout attributes are passed in, so the XML
 * style attribute plays no part and no XML values are re-applied afterwards.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class IncodeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView()
        }
    }

    private fun initCustomView() {
        val isDynamicStylingAvailable =
            IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable
        if (isDynamicStylingAvailable) {
            with(IncodeWelcome.getInstance().internalConfig.themeConfiguration) {
                // takeIf turns the -1 "not set" marker into null, so let and the style call are
                // skipped; any other id is applied.
                spinnerStyle.takeIf { it != -1 }?.let { this@IncodeSpinner.style(it) }
            }
        }
    }
}
