package app.slideup

/**
 * When interpreting the velocity of a slider, it is possible to get useful information based on
 * a velocity and the stop position.
 *
 * @property velocity The value of the scaled velocity
 * @property stop The target stop of that velocity
 */
data class VelocityInteractionResult(
	val velocity: Velocity,
	val stop: Int
)
