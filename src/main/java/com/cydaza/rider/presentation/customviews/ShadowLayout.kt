/*
 * Deprecated CardView that takes its elevation and corner radius from two preset enums chosen in
 * the layout attributes; applyShadow can switch presets later.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.imageloader.dpToPxInt
import com.cydaza.rider.R

@Deprecated("")
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    init {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // Attribute 1 selects the shadow and attribute 0 the corner, both by enum ordinal, so the
        // attribute values must follow the enums' declaration order; missing attributes give
        // NORMAL for each.
        context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
            .apply {
                applyShadow(
                    ShadowType.fromIndex(getInt(1, 0)),
                    CornerType.fromIndex(getInt(0, 0))
                )
                recycle()
            }
    }

    fun applyShadow(shadowType: ShadowType, cornerType: CornerType) {
        cardElevation = shadowType.value
        radius = cornerType.value
    }

    enum class ShadowType(val value: Float) {
        /**
         * Pixel values are computed once, when the enum class loads.
         */
        NORMAL(2.dpToPxInt().toFloat()),
        SEARCH(8.dpToPxInt().toFloat()),
        JOURNEY(6.dpToPxInt().toFloat()),
        VOUCHER_AND_BALANCE(0f);

        companion object {
            /**
             * An index outside the constants throws ArrayIndexOutOfBoundsException.
             */
            fun fromIndex(index: Int) = values()[index]
        }
    }

    enum class CornerType(val value: Float) {
        NORMAL(4.dpToPxInt().toFloat()),
        SEARCH(2.dpToPxInt().toFloat()),
        NOTHING(0f),
        JOURNEY(16.dpToPxInt().toFloat()),
        VOUCHER_AND_BALANCE(32.dpToPxInt().toFloat());

        companion object {
            fun fromIndex(index: Int) = values()[index]
        }
    }
}
