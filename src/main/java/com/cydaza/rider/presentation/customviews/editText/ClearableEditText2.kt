/*
 * Shows a clear icon as the right drawable while the inner field has focus and non-blank text, and
 * empties the field when that icon is tapped. Text changes, focus changes and enable changes all
 * update the icon. hasToHandleClearButton gates each of them.
 */
package com.cydaza.rider.presentation.customviews.editText

import android.content.Context
import android.util.AttributeSet
import com.cydaza.rider.R
import ui.addTextChangedCallback

open class ClearableEditText2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LabeledEditText(
    context,
    attrs,
    defStyleAttr
) {
    private val mode = 2

    internal var clearEnabled = true

    /**
     * All four flags must be true. If any is false, the icon is left untouched and right-drawable
     * clicks go to the parent's handler.
     */
    private val hasToHandleClearButton: Boolean
        get() = clearEnabled && editable && viewEnabled && fieldEnabled

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ClearableEditText,
            0,
            0
        )
        // Reads index 0 of the ClearableEditText styleable; if the attribute is absent, clearing
        // stays on.
        clearEnabled = typedArray.getBoolean(0, true)
        typedArray.recycle()
        editText?.addTextChangedCallback { updateClearIcon(it) }
    }

    private fun updateClearIcon(text: CharSequence?) {
        if (hasToHandleClearButton) {
            // Blank text such as "  " trims to empty, so the icon is hidden. The focus check keeps
            // the icon off when text is set while the field is unfocused.
            if (text?.trim()?.isNotEmpty() == true && editText!!.isFocused) {
                showClearIcon()
            } else {
                hideClearIcon()
            }
        }
    }

    override fun onFocusChanged(focusChanged: Boolean) {
        super.onFocusChanged(focusChanged)

        if (hasToHandleClearButton) {
            if (focusChanged) {
                if (text != null && text!!.trim().isNotEmpty()) {
                    showClearIcon()
                    // Puts the cursor after the last character, e.g. position 5 for "hello".
                    editText?.setSelection(text!!.length)
                }
            } else hideClearIcon()
        }
    }

    override fun onRightDrawableClick() {
        if (hasToHandleClearButton) {
            clearText()
        } else {
            super.onRightDrawableClick()
        }
    }

    fun showClearIcon() {
        rightDrawable = R.drawable.ic_form_field_clear
    }

    fun clearText() {
        setText(null as CharSequence?)
    }

    fun hideClearIcon() {
        rightDrawable = null
    }

    override fun setViewFieldEnabled(enabled: Boolean) {
        // The check runs before super, so it reads the flags as they were before this call.
        if (hasToHandleClearButton && !enabled) {
            hideClearIcon()
        }
        super.setViewFieldEnabled(enabled)
    }

}
