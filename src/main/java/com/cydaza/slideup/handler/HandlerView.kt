/*
 * A vertical, horizontally centred LinearLayout that inflates a bound layout holding a tip text,
 * an icon and a bottom separator, and paints its own background. At construction it reads a color
 * and a corner radius from the HandlerView styleable and applies them. Callers then set the tip
 * text, toggle the visibility of each piece, and mark the icon activated through setState.
 */
package com.cydaza.slideup.handler

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.HandlerViewBinding
import app.imageloader.disableLinkHighlight
import com.cydaza.rider.R

@Suppress("MagicNumber")
class HandlerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init because properties initialise in declaration order, so the binding must
     * exist before applyAttributes touches handlerTip.
     */
    private val binding = HandlerViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        applyAttributes(context, attrs)
    }

    fun setRoundedBackground(roundCorners: Float, backgroundColor: Int) {
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            color = ColorStateList.valueOf(backgroundColor)
            // The radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so a radius of 16f rounds only the two top corners.
            cornerRadii = floatArrayOf(
                roundCorners, roundCorners,
                roundCorners, roundCorners,
                0f, 0f, 0f, 0f,
            )
        }
        setBackground(background)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandlerView, 0, 0)
        // Attribute index 1 holds the corner radius, index 0 the background color
        val cornerRadius = typedArray.getDimension(1, 0f)
        // When the attribute is absent, the defaults give a radius of 0f and color 0, which is
        // fully transparent.
        val backgroundColor = typedArray.getColor(0, 0)
        typedArray.recycle()

        setRoundedBackground(cornerRadius, backgroundColor)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        binding.handlerTip.disableLinkHighlight()
    }

    fun setTipText(text: CharSequence) {
        binding.handlerTip.text = text
    }

    fun setBottomDividerVisibility(visibility: Int) {
        binding.bottomSeparator.visibility = visibility
    }

    fun setHandlerIconVisibility(visibility: Int) {
        binding.handlerIcon.visibility = visibility
    }

    fun setState(atTop: Boolean) {
        binding.handlerIcon.isActivated = atTop
    }

    fun setTextVisible(visibility: Int) {
        binding.handlerTip.visibility = visibility
    }
}
