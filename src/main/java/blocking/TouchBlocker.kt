package blocking

import android.view.MotionEvent

/**
 * Decides whether a touch on a view is blocked (consumed), given the raw screen Y where the
 * gesture started.
 */
interface TouchBlocker {
    fun setTouchStartY(y: Float)

    fun shouldBlock(event: MotionEvent): Boolean
}
