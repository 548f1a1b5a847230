package app.animation

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import game.sprites.Sprite

class SpringOffsetAnimator {

    private var running: Boolean = false
    private var onFinish: (() -> Unit)? = null
    private val springValue: FloatValueHolder = FloatValueHolder(0f)
    private var direction: Direction = Direction.UP
    private var currentSpring: SpringAnimation? = null

    /**
     * The callback is copied and cleared before it runs, so a restart inside it keeps its own
     * onFinish. isRunning turns false before the callback runs.
     */
    private val endListener = DynamicAnimation.OnAnimationEndListener { _, _, _, _ ->
        val finish = onFinish
        onFinish = null
        running = false
        finish?.invoke()
    }

    val isRunning get() = running

    /**
     * The offset is read once, so every sprite gets the same value. Call this each frame to show
     * the spring's current position.
     */
    fun applyToAll(objects: List<Sprite>) {
        val (offsetX, offsetY) = offsets
        objects.forEach {
            applyOffsets(it, offsetX to offsetY)
        }
    }

    /**
     * Start the spring animation that provokes a temporal offset to an object to simulate a bounce. This offset
     * needs to be consumed to apply it graphically
     * @param velocity starting velocity of the spring
     * @param direction direction of the offset
     * @param onFinish called when the animation finished
     */
    fun start(velocity: Float, direction: Direction, onFinish: (() -> Unit)? = null) {
        currentSpring?.removeEndListener(endListener)
        currentSpring?.cancel()
        this.direction = direction
        this.running = true
        val springAnimation = SpringAnimation(springValue)
        springAnimation.setStartVelocity(velocity)
        // The spring rests at 0, so the offset always settles back to zero. The bounce comes only
        // from the start velocity.
        springAnimation.setSpring(SpringForce(0f))
        springAnimation.spring.setStiffness(1500f)
        // A damping ratio below 1 lets the value overshoot and oscillate before it settles.
        springAnimation.spring.setDampingRatio(0.5f)
        this.onFinish = onFinish
        springAnimation.addEndListener(endListener)
        currentSpring = springAnimation
        springAnimation.start()
    }

    private fun applyOffsets(obj: Sprite, offsets: Pair<Float, Float>) {
        obj.offsetX = offsets.first
        obj.offsetY = offsets.second
    }

    /**
     * Gets the offsets to apply in the current direction
     */
    private val offsets: Pair<Float, Float>
        get() = when (direction) {
            Direction.UP -> 0f to -springValue.value
            Direction.DOWN -> 0f to springValue.value
            Direction.RIGHT -> springValue.value to 0f
            Direction.LEFT -> -springValue.value to 0f
        }
}
