/*
 * Draws a right-aligned horizontal row of identical helmet icons, each a fixed 32dp square, and
 * showHelmets rebuilds the whole row on every call.
 */
package com.cydaza.movo.presentation.customView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.cydaza.rider.R

import com.cydaza.rider.presentation.utils.DimensionUtils

class HelmetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val helmetImageSize by lazy { DimensionUtils.dpToPx(32) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END
    }

    fun showHelmets(numberOfHelmets: Int) {
        // Clearing first means a call with 2 after a call with 3 leaves 2 icons, not 5; a count of
        // zero or below leaves the row empty.
        removeAllViews()
        repeat(numberOfHelmets) {
            addView(createHelmetImage())
        }
    }

    private fun createHelmetImage() =
        AppCompatImageView(context).apply {
            layoutParams = LayoutParams(helmetImageSize, helmetImageSize)
            setImageResource(R.drawable.ic_movo_helmet)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
}
