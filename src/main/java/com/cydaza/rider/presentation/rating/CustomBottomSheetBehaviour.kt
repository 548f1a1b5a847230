/*
 * A bottom sheet behavior whose touch interception never claims a gesture. onInterceptTouchEvent
 * finds the rating scroll view inside the sheet, takes its on-screen bounds and checks the touch
 * point against them with isPointInside. It then always returns false, so the behavior never
 * intercepts events from the coordinator layout.
 */
package com.cydaza.rider.presentation.rating

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Suppress("UNUSED_PARAMETER")
@StabilityInferred(parameters = 2)
class CustomBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    /**
     * Ignores the view argument and calls the no-argument super constructor, which is why the
     * unused-parameter warning is suppressed.
     */
    constructor(v: V) : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // The child must contain a NestedScrollView with id ratingScroll; if it does not, the !!
        // throws a NullPointerException on every touch.
        val scrollView = child.findViewById<NestedScrollView>(R.id.ratingScroll)!!

        val x = event.x
        val y = event.y

        val location = IntArray(2)
        scrollView.getLocationOnScreen(location)

        val viewX = location[0]
        val viewY = location[1]

        // Builds the scroll view's rectangle from its screen origin plus its height and width.
        val y1Up = viewY
        val y1Down = viewY + scrollView.height
        val x1Left = viewX
        val x1Right = viewX + scrollView.width

        if (!isPointInside(y1Up, y1Down, x1Right, x1Left, x, y)) {
            when (event.getAction()) {

            }
        }

        // Returns false whatever the hit test gives, leaving interception off in every case.
        return false
    }

    companion object {
        @JvmStatic
        fun isPointInside(y1Up: Int, y1Down: Int, x1Right: Int, x1Left: Int, x: Float, y: Float): Boolean {
            // The bounds are strict, so edges count as outside. For example, with left 0 and right
            // 100, x = 100 returns false, while x = 99.5 passes the horizontal check.
            return x > x1Left && x < x1Right && y > y1Up && y < y1Down
        }
    }
}
