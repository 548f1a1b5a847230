/*
 * Deprecated EditText that shows a clear icon as its right compound drawable while it is focused
 * and holds non-blank text, and empties the field when a touch is released over that icon.
 */
package com.cydaza.rider.presentation.customviews.editText

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.cydaza.rider.R
import app.imageloader.resolveDrawable

@Deprecated("")
open class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    // index of the right drawable in compoundDrawables
    private val clearDrawableIndex = 2

    /**
     * If the drawable cannot be resolved, null is passed and all compound drawables are removed,
     * the same as hideClearIcon.
     */
    fun showClearIcon() {
        context.resolveDrawable(R.drawable.ic_form_field_clear)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }.also {
                setCompoundDrawables(null, null, it, null)
            }
    }

    fun hideClearIcon() {
        // Removes the left, top and bottom drawables too, not only the icon.
        setCompoundDrawables(null, null, null, null)
    }

    fun clearText() {
        // Setting null text goes through onTextChanged, which hides the icon.
        setText(null)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        when (focused) {
            true -> {
                if (text?.trim()?.isNotEmpty() == true) {
                    showClearIcon()
                    // Moves the cursor to the end so typing continues after the existing text.
                    setSelection(text.length)
                }
            }
            false -> hideClearIcon()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        if (text?.trim()?.isNotEmpty() == true && isFocused) {
            showClearIcon()
        } else {
            hideClearIcon()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val clearDrawable = this.compoundDrawables[clearDrawableIndex]

            // Clears on release when the touch's view-local x is within the icon's width of the view's
            // right edge. The event still reaches super.
            if (clearDrawable != null && event.x >= width - clearDrawable.bounds.width()) {
                // With a 300 px view and a 24 px icon, releases at x 276 or more clear.
                clearText()
            }
        }
        return super.onTouchEvent(event)
    }
}
