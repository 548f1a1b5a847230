/*
 * Header row built from XML attributes, with a left icon, a title and a right icon. At
 * construction it inflates its layout, reads the styleable attributes by index, recycles them and
 * then applies icons, visibility, optional right-icon gravity and the title. A click on the right
 * icon is forwarded to a listener that can be set later.
 */
package com.cydaza.movo.presentation.customView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.cydaza.rider.R
import kotlinx.android.synthetic.main.view_movo_state_header.*

class MovoStateHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rightIconClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_movo_state_header, this, true)

        initViews(context, attrs)
    }

    private fun setRightIconGravity(gravity: Int) {
        // The cast to LinearLayout.LayoutParams assumes rightIcon sits directly inside a
        // LinearLayout; reassigning the params makes the new gravity take effect.
        val params = rightIcon.layoutParams as LayoutParams
        params.gravity = gravity
        rightIcon.layoutParams = params
    }

    fun setOnRightIconClickListener(listener: () -> Unit) {
        rightIconClickListener = listener
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MovoStateHeaderView, 0, 0)

        // The numbers are positions in the MovoStateHeaderView styleable; -1 marks an unset icon,
        // and a visibility of 0 defaults to visible.
        val leftIconResId = typedArray.getResourceId(1, -1)
        val leftIconVisibility =
            typedArray.getInt(2, 0)
        val rightIconResId = typedArray.getResourceId(3, -1)
        val rightIconVisibility =
            typedArray.getInt(5, 0)
        val titleText = typedArray.getString(0)
        // -1 means no gravity was set for the right icon
        val gravity = typedArray.getInt(4, -1).takeIf { it != -1 }
        // All values are copied out first because the TypedArray must not be read after recycle.
        typedArray.recycle()

        if (leftIconResId != -1) {
            leftIcon.setImageResource(leftIconResId)
        }
        setIconVisibilityFromAttrs(leftIcon, leftIconVisibility)

        if (rightIconResId != -1) {
            rightIcon.setImageResource(rightIconResId)
        }
        setIconVisibilityFromAttrs(rightIcon, rightIconVisibility)

        // Reading the field inside the click means setOnRightIconClickListener can be called after
        // inflation.
        rightIcon.setOnClickListener {
            rightIconClickListener?.invoke()
        }

        if (gravity != null) {
            setRightIconGravity(gravity)
        }

        title.text = titleText
        // Centers the children vertically within this horizontal row.
        setGravity(Gravity.CENTER_VERTICAL)
    }

    private fun setIconVisibilityFromAttrs(imageView: ImageView, attrValue: Int) {
        // For example, 1 gives INVISIBLE, which keeps the icon's space, while 2 or any other value
        // gives GONE, which removes it from layout.
        val visibility = when (attrValue) {
            0 -> View.VISIBLE
            1 -> View.INVISIBLE
            else -> View.GONE
        }
        imageView.visibility = visibility
    }
}
