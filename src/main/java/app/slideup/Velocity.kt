package app.slideup

/**
 * [Velocity] is a class used to represent the value of the view velocity while the user tries to drag a [SliderLayout].
 *
 */
data class Velocity(
	val value: Float,
	val scale: VelocityScale,
	val direction: Int
)
{
	companion object
	{
		/**
		 * Creates the scale of the currently calculated velocity. see [VelocityScale].
		 *
		 */
		fun create(velocity: Float, direction: Int) =
			toDp(velocity).let { value ->
				Velocity(value, when (value)
				{
					// Ranges share their bounds, so the first match wins, e.g. 10 is SNAIL and 20
					// is SLOW; the branch order must stay.
					VelocityScale.NONE.value -> VelocityScale.NONE
					in VelocityScale.NONE.value..VelocityScale.SNAIL.value -> VelocityScale.SNAIL
					in VelocityScale.SNAIL.value..VelocityScale.SLOW.value -> VelocityScale.SLOW
					in VelocityScale.SLOW.value..VelocityScale.REGULAR.value -> VelocityScale.REGULAR
					in VelocityScale.REGULAR.value..VelocityScale.FAST.value -> VelocityScale.FAST
					else -> VelocityScale.FLASH
				}, direction)
			}
	}
}
