/*
 * Turns GestureDetector callbacks into optional directional swipe and tap callbacks. onFling
 * measures the travel from the down event to the up event and picks the dominant axis. It fires at
 * most one callback, and only when the travel on that axis exceeds the threshold. Single taps call
 * click.
 */
package app.ui.widgets

import android.view.GestureDetector
import android.view.MotionEvent
import app.imageloader.dpToPxInt
import kotlin.math.abs

class SwipeGestureListener(
    private val swipeUp: (() -> Unit)? = null,
    private val swipeDown: (() -> Unit)? = null,
    private val swipeRight: (() -> Unit)? = null,
    private val swipeLeft: (() -> Unit)? = null,
    private val click: (() -> Unit)? = null
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        initEvent: MotionEvent?,
        endEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Without a starting event no direction can be measured, so the fling is not consumed.
        if (initEvent != null) {
            // Distances are start minus end, so a positive value means the finger moved left (X)
            // or up (Y).
            val distanceSwipedInX = initEvent.x - endEvent.x
            val distanceSwipedInY = initEvent.y - endEvent.y

            return when {
                // The predicate names follow the sign of the distance, not the finger's direction:
                // a positive X distance is a leftward movement, so swipeLeft runs. Example: down
                // at x=300 and up at x=100 give 200, which fires swipeLeft if 200 px exceeds 30 dp
                // and the vertical travel is smaller.
                isSwipeRight(distanceSwipedInX, distanceSwipedInY) -> {
                    swipeLeft?.invoke()
                    true
                }

                isSwipeLeft(distanceSwipedInX, distanceSwipedInY) -> {
                    swipeRight?.invoke()
                    true
                }

                // A positive Y distance means the finger moved up, so swipeUp runs.
                isSwipeDown(distanceSwipedInX, distanceSwipedInY) -> {
                    swipeUp?.invoke()
                    true
                }

                isSwipeUp(distanceSwipedInX, distanceSwipedInY) -> {
                    swipeDown?.invoke()
                    true
                }

                else -> false
            }
        }
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        click?.invoke()
        // The click callback runs first; the default result is then returned, which leaves the tap
        // unconsumed.
        return super.onSingleTapUp(e)
    }

    /**
     * Equal travel on both axes satisfies neither this check nor isVerticalSwipe, so an exactly
     * diagonal fling fires nothing.
     */
    private fun isHorizontalSwipe(distanceSwipedInX: Float, distanceSwipedInY: Float): Boolean {
        // The dp threshold is converted to pixels on every call.
        return abs(distanceSwipedInX) > abs(distanceSwipedInY) && abs(distanceSwipedInX) > MAX_SIZE.dpToPxInt()
    }

    private fun isVerticalSwipe(distanceSwipedInX: Float, distanceSwipedInY: Float): Boolean {
        return abs(distanceSwipedInX) < abs(distanceSwipedInY) && abs(distanceSwipedInY) > MAX_SIZE.dpToPxInt()
    }

    private fun isSwipeRight(distanceSwipedInX: Float, distanceSwipedInY: Float): Boolean =
        isHorizontalSwipe(distanceSwipedInX, distanceSwipedInY) && distanceSwipedInX > 0

    private fun isSwipeLeft(distanceSwipedInX: Float, distanceSwipedInY: Float): Boolean =
        isHorizontalSwipe(distanceSwipedInX, distanceSwipedInY) && distanceSwipedInX < 0

    private fun isSwipeDown(distanceSwipedInX: Float, distanceSwipedInY: Float): Boolean =
        isVerticalSwipe(distanceSwipedInX, distanceSwipedInY) && distanceSwipedInY > 0

    private fun isSwipeUp(distanceSwipedInX: Float, distanceSwipedInY: Float): Boolean =
        isVerticalSwipe(distanceSwipedInX, distanceSwipedInY) && distanceSwipedInY < 0

    companion object {
        // Minimum fling distance for a gesture to count as a swipe
        private const val MAX_SIZE = 30
    }
}
