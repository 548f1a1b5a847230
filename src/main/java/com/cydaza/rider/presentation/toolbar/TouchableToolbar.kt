/*
 * Toolbar whose touch handling can be switched off: with touchableToolbar false, onTouchEvent
 * skips Toolbar and reports every event unhandled.
 */
package com.cydaza.rider.presentation.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar

class TouchableToolbar : Toolbar {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var touchableToolbar: Boolean = true

    override fun onTouchEvent(ev: MotionEvent): Boolean = if (touchableToolbar) super.onTouchEvent(ev) else false
}
