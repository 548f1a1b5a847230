/*
 * Inflates the handle layout into a full-width frame of fixed height and reserves padding below
 * its content.
 */
package com.cydaza.rider.presentation.customviews.handler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.DimensionUtils

class HandlerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : FrameLayout(context, attrs, defAttr) {

    /**
     * The pixel sizes are computed once, when the companion initializes, and every instance shares
     * them: a 32 dp height and an 8 dp bottom inset.
     */
    companion object {
        private val handleHeight = DimensionUtils.dpToPx(32)
        private val handleBottomPadding = DimensionUtils.dpToPx(8)
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_handler, this, true)

        configureLayout()
    }

    private fun configureLayout() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, handleHeight)
        setPadding(0, 0, 0, handleBottomPadding)
        layoutParams = params
    }
}
