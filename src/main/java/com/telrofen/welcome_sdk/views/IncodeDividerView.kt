/*
 * Draws a plain divider that, outside the layout editor, applies the divider style from the SDK
 * theme configuration when one is set and dynamic styling is on. Unlike the button, it ignores
 * which XML style was used and re-reads no layout attributes.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.onboard_sdk_Divider
) : View(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView(attrs = attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        with(IncodeWelcome.getInstance().internalConfig.themeConfiguration) {
            val incodeRepository =
                IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository

            // -1 marks no themed divider style. Both conditions must hold, so with styling off the
            // XML look stays even if a style id is configured.
            if (dividerStyle != -1 && incodeRepository.isDynamicStylingAvailable)
                style(dividerStyle)

        }
    }
}
