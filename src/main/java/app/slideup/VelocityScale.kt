package app.slideup

/**
 * [VelocityScale] gives some sort of numerical scale to the velocity of the view. Each value of the
 * the scale has a name to facilitate the reasoning about the code.
 *
 */
enum class VelocityScale(val value: Float = 0f)
{
	/**
	 * Values are upper bounds that Velocity.create checks in this ascending order.
	 */
	NONE,
	SNAIL(10f),
	SLOW(20f),
	REGULAR(100f),
	FAST(500f),
	FLASH(1000f)
}
