/*
 * Lets a TouchBlocker decide which touches are swallowed. The layout records where each gesture
 * starts, and as a touch listener it consumes only the events that the blocker flags.
 */
package com.cydaza.rider.presentation.customviews.options_bottom_sheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import blocking.TouchBlocker

@StabilityInferred(parameters = 0)
class BlockingLinearLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnTouchListener {

    var blockedView: TouchBlocker? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Only the down event records a start position, and interception is still left to
        // LinearLayout.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            blockedView?.setTouchStartY(event.rawY)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // With no blocker set, the comparison is false and every event passes through.
        return blockedView?.shouldBlock(event) == true
    }
}
