package loyalty.ui

import kotlin.math.roundToInt

/**
 * Splits one total animation time over a chain of animations run one after another. The first and
 * last steps (eased in and out) get staggerFactor times the time of each middle step, so the chain
 * starts and ends slowly. A single step takes the whole time.
 */
object StaggerFactory {

    class Configuration(private val edgeDelayMs: Int, private val middleDelayMs: Int) {
        fun edgeDelay(): Int = edgeDelayMs
        fun middleDelay(): Int = middleDelayMs
    }

    fun create(totalAnimationDurationMs: Int, animationParametersCount: Int, staggerFactor: Float): Configuration {
        if (animationParametersCount <= 0) return Configuration(0, 0)
        val edgeCount = minOf(animationParametersCount, 2)
        val middleCount = animationParametersCount - edgeCount
        val unit = totalAnimationDurationMs / (edgeCount * staggerFactor + middleCount)
        return Configuration((unit * staggerFactor).roundToInt(), unit.roundToInt())
    }
}
