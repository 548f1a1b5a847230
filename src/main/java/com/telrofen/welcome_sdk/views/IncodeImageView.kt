/*
 * Shows an image that, with dynamic styling on, restyles itself only when the layout used the
 * countdown animation background style and the theme configuration supplies a replacement. The
 * replacement is applied through Paris, and its tint is then read from the same style and set
 * explicitly. Any other XML style leaves the view as inflated.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.onboard_sdk_ImageViewDefault
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView(attrs = attrs)
        }
    }
    private fun initCustomView(attrs: AttributeSet? = null) {
        val isDynamicStylingAvailable = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable
        if (isDynamicStylingAvailable) {
            with(IncodeWelcome.getInstance().internalConfig.themeConfiguration) {
                // This when has a single branch, so a null or different style attribute matches
                // nothing.
                when (attrs?.styleAttribute) {
                    R.style.onboard_sdk_CountdownAnimationBackground -> {
                        if (countdownAnimationBackgroundStyle != -1) {
                            this@IncodeImageView.style(countdownAnimationBackgroundStyle)
                            // The tint is not applied by the style, so read it from the style and set it explicitly
                            val tintColors = context.obtainStyledAttributes(
                                countdownAnimationBackgroundStyle,
                                intArrayOf(android.R.attr.tint)
                            )
                            // Index 0 is the only requested attribute, tint. If the style does not
                            // define it, getColorStateList returns null and the image tint list is
                            // set to null.
                            ImageViewCompat.setImageTintList(this@IncodeImageView, tintColors.getColorStateList(0))
                            tintColors.recycle()
                        }
                    }
                }
            }
        }
    }
}
