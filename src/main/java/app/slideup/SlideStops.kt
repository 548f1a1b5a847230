/*
 * Manages the stops the slider snaps to. Stop positions are heights from the bottom, and a height
 * of -1 means maxSize. Offsets are measured from the top as maxSize minus the height.
 * offsetAfterFling converts its inputs to offsets and lets resolveDrag choose a stop. Velocity
 * scales NONE and SNAIL go to the nearest stop. Other scales go through nextStopForVelocity, which
 * steps one stop, two for FAST, or size-1 for FLASH in the velocity's direction.
 */
package app.slideup

import com.cydaza.slideup.SliderContainer
import kotlin.math.abs

/**
 * A helper that manages offsets and positions of the stops that
 * the slider can snap to given drag velocity
 */
class SlideStops(
  initialVisibleHeight: Int,
  private val maxSize: Int,
  stops: List<SliderStop>,
) {
  /**
   * Every stop with position -1 is replaced by maxSize.
   */
  val stops = stops.map { stop -> stop.withDefaultHeight() }

  /**
   * These read the constructor list, which is why withDefaultHeight is applied again. An empty
   * stops list throws here.
   */
  val lastStopHeight = stops.last().withDefaultHeight().position
  val firstStopHeight = stops.first().withDefaultHeight().position

  /**
   * Example: with maxSize 1000, a stop at height 1000 has offset 0.
   */
  val lastStopOffset: Int
    get() = lastStopHeight.toOffset()
  val firstStopOffset: Int
    get() = firstStopHeight.toOffset()
  /**
   * Example: with maxSize 1000, an initial height of 300 gives offset 700, and -1 gives offset 0.
   */
  val initialOffset: Int = initialVisibleHeight.valueOrMaxSize().toOffset()

  fun offsetAfterFling(startDragPosition: Int, slideAnimationFrom: Int, velocity: Velocity): Int {
    val beforeDrag = slideAnimationFrom.toOffset()
    val afterDrag = startDragPosition.toOffset()
    val stop = resolveDrag(beforeDrag, afterDrag, velocity).stop
    return stop.toOffset()
  }

  /** Returns position of next stop for current [velocity] given [beforeDragPositionFromBottom] */
  fun nextStopForVelocity(
    beforeDragPositionFromBottom: Int,
    velocity: Velocity
  ): VelocityInteractionResult {
    // This is -1 when no stop has exactly this position. The step is then taken from -1 and
    // clamped.
    val currentStopIndex: Int = stops.indexOfFirst { it.position == beforeDragPositionFromBottom }
    val fastSnapDistance = if (velocity.scale == VelocityScale.FAST) 2
    else if (velocity.scale == VelocityScale.FLASH) stops.size - 1 else 1
    // Example with 4 stops: from index 1, FAST with direction -1 gives 1 - 2 = -1, which clamps to
    // 0. FLASH steps 3, so it always reaches the first or last stop.
    val futureIndex = clampIndex(currentStopIndex + velocity.direction * fastSnapDistance)
    return VelocityInteractionResult(velocity, stops[futureIndex].position)
  }

  fun nextStopIndex(sliderContainer: SliderContainer?): Int? {
    return when {
      // With no container or only one stop, there is no other stop to move to.
      sliderContainer == null || stops.size <= 1 -> null
      else -> {
        // Compares the container's truncated Y position with each stop's offset. An unmatched
        // position counts as the last stop. The last stop has no next stop, so this then returns
        // the index before it.
        val currentStopIndex = indexOfPosition(sliderContainer.contentPositionY.toInt())
        if (hasNextStop(currentStopIndex)) currentStopIndex + 1
        else currentStopIndex - 1
      }
    }
  }

  /**
   * An index outside stops falls back to the last stop's offset.
   */
  fun getStopOffset(stopIndex: Int): Int = stops.getOrNull(stopIndex)?.position?.toOffset()
      ?: lastStopOffset

  private fun clampIndex(futureIndex: Int): Int =
      if (futureIndex < 0) 0
      else if (futureIndex > stops.size - 1) stops.size - 1
      else futureIndex

  private fun indexOfPosition(givenCurrentPosition: Int): Int {
    val currentStop = stops.find { it.position.toOffset() == givenCurrentPosition }
    return stops.indexOf(currentStop ?: stops.last())
  }

  /**
   * Returns where the sheet should go, given the [velocity] of the [currentDragPosition] and the
   * [beforeDragPosition]
   */
  private fun resolveDrag(
    currentDragPosition: Int,
    beforeDragPosition: Int,
    velocity: Velocity
  ): VelocityInteractionResult = when {
    // A slow or absent flick settles on the stop closest by absolute distance.
    velocity.isNonFlick -> VelocityInteractionResult(velocity, nearestStop(currentDragPosition).position)
    else -> nextStopForVelocity(beforeDragPosition, velocity)
  }

  private fun hasNextStop(currentStopIndex: Int): Boolean = currentStopIndex < stops.size - 1

  /** Finds the nearest stop for the current slider offset */
  private fun nearestStop(forPosition: Int): SliderStop {
    val stops = stops
        .mapIndexed { index, stop -> index to abs(forPosition - stop.position) }
        .minByOrNull { it.second }
        ?.first
    // The !! holds because stops is non-empty. On equal distances, minByOrNull keeps the first, so
    // the lower index wins.
    return this.stops[stops!!]
  }

  private fun Int.valueOrMaxSize(): Int = if (this == -1) maxSize else this
  private fun SliderStop.withDefaultHeight(): SliderStop = copy(position = position.valueOrMaxSize())
  /**
   * Avoids a JVM signature clash with the public toOffset(Int), since both would otherwise compile
   * to toOffset(int).
   */
  @JvmName("intToOffset")
  private fun Int.toOffset(): Int = maxSize - this
  fun toOffset(position: Int): Int = position.toOffset()

  private val Velocity.isNonFlick: Boolean
    get() = scale == VelocityScale.NONE || scale == VelocityScale.SNAIL
}
