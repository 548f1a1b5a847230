/*
 * Extends AppCompatEditText so an outside view can paint over it: each onDraw draws the normal
 * text first and then hands the same canvas to onDrawEditText. Focus changes are forwarded to one
 * optional private listener.
 */
package com.cydaza.rider.presentation.customviews.editText

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet
import android.view.View

/**
 * Implements a simple EditText that passes onDraw calls so that a view can handle customizable EditText drawing
 * **/
class DrawableEditText : AppCompatEditText {

    var onDrawEditText: ((canvas: Canvas) -> Unit) = {}
    private var focusChangeListener: OnFocusChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after super so the callback's drawing lands on top of the text; the default lambda
        // draws nothing.
        onDrawEditText(canvas)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        focusChangeListener?.onFocusChange(this, focused)
    }

    fun setSuggestionBehaviour(suggestion: String) {
        // Replaces any earlier listener, and the hint change is posted to the current thread's
        // Looper instead of running inside the focus callback.
        focusChangeListener = OnFocusChangeListener { _, hasFocus ->
            Handler().post { hint = if (hasFocus) suggestion else null }
        }
    }

    fun clearFocusChangeListener() {
        focusChangeListener = null
    }
}
