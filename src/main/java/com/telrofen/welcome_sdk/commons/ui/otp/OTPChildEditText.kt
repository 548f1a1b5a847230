/*
 * An invisible text field that collects typed characters while other views draw them. It has no
 * cursor, transparent text and no background, takes capitalised input, and keeps the selection
 * pinned to the end so input always appends.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

internal class OTPChildEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        configure(context)
    }

    private fun configure(context: Context) {
        isCursorVisible = false
        setTextColor(context.resources.getColor(android.R.color.transparent))
        setBackgroundDrawable(null)
        val inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        setInputType(inputType)
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    /**
     * Any selection away from the end is moved back to it before the super call. super runs only
     * when both ends already sit at the text length, or when text is null.
     */
    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        text?.let {
            if (selStart != it.length || selEnd != it.length) {
                setSelection(it.length, it.length)
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
