/*
 * Turns a drag into a Velocity with a vertical direction. addMovement feeds each MotionEvent to a
 * lazily obtained VelocityTracker and keeps the last ten raw Y positions. computeFling ends the
 * gesture: it recycles the tracker and clears the positions, so the next addMovement starts a new
 * gesture.
 */
package app.slideup

import android.view.MotionEvent
import android.view.VelocityTracker
import kotlin.math.abs

/** Tracks velocity and direction of drag, and whether it was a fling */
class DragVelocityTracker {
  private var velocityTracker: VelocityTracker? = null
  /**
   * Passed as the units to computeCurrentVelocity, so yVelocity is in pixels per 100 ms.
   */
  private val maxVelocity: Int = 100
  private val maxSamples = 10
  private val positions: MutableList<Float> = mutableListOf()

  fun addMovement(event: MotionEvent) {
    recordPosition(event)
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain()
    }
    velocityTracker?.addMovement(event)
  }

  fun computeFling(startPositionY: Float): Velocity {
    val velocity =
        if (velocityTracker != null) {
          val direction = computeDirection(startPositionY)
          velocityTracker!!.computeCurrentVelocity(maxVelocity)
          val velocity = velocityTracker!!.yVelocity
          velocityTracker!!.recycle()

          Velocity.create(velocity, direction)
        } else Velocity(0f, VelocityScale.NONE, 0)

    velocityTracker = null
    positions.clear()
    return velocity
  }

  /** 1 when the sampled positions moved upwards (or not at all) on balance, else -1 */
  private fun computeDirection(startPositionY: Float): Int {
    val signs = positions.mapIndexed { index, position ->
      if (index == 0) startPositionY.signOfDelta(position)
      else positions[index - 1].signOfDelta(position)
    }
    // Example: start 500 and positions 490, 480, 485 give signs 1, 1 and -1. They sum to 1, so the
    // direction is 1.
    return if (signs.sum() >= 0) 1 else -1
  }

  private fun Float.signOfDelta(other: Float) = (this - other)
      .toInt()
      .let { delta -> if (delta != 0) delta / abs(delta) else 0 }

  private fun recordPosition(event: MotionEvent) {
    if (positions.size >= maxSamples) positions.removeAt(0)
    positions.add(event.rawY)
  }
}
