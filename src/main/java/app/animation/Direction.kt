package app.animation

/**
 * Direction of the offset that we want to apply
 */
enum class Direction {
    /**
     * SpringOffsetAnimator turns UP and LEFT into negative offsets, and DOWN and RIGHT into
     * positive ones.
     */
    UP, DOWN, RIGHT, LEFT
}
