package com.cydaza.slideup

/**
 * Where a SliderContainer stands: still being laid out, shown, or hidden. SHOWN carries the offset
 * of the stop it is shown at (SliderContainer.showStateAt sets it; SlideUp reads it as
 * destinationY).
 */
enum class SliderContainerState {
    INITIALIZING,
    SHOWN,
    HIDDEN;

    var position: Float = 0f
        private set

    fun setPosition(position: Int) {
        this.position = position.toFloat()
    }
}
