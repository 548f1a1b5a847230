package app.slideup

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import logging3.loggerOf

/**
 * Animates a slider from one position to another.
 *
 * This class works in the following way:
 * 1. [animate] starts an animation with the provided start and target values. [cancel] can be used
 * while animation is ongoing to stop it.
 * 2. The animation continuously running will call the [onUpdate] with the current value of the
 * animation every [stabilityIndicator] ms. On the main thread.
 * 3. When the [duration] time has passed, the animation does [onAnimationEnd] and stops the
 * animation.
 */
class SliderAnimator(
	private val duration: Long,
	private val interpolator: TimeInterpolator = DecelerateInterpolator(),
	private val onUpdate: (Float) -> Unit,
	private val onAnimationEnd: (Float) -> Unit,
	defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
	
	private val scope = CoroutineScope(defaultDispatcher)
	private var job: Job? = null
	private var startTime: Long = 0
	private var targetValue: Float = 0f
	private var currentValue: Float = 0f
	
	/**
	 * [cancel] just stops the animation, cancelling job and calling [onAnimationEnd] with the
	 * last value.
	 *
	 */
	fun cancel() {
		if (isRunning) {
			job?.cancel()
			onAnimationEnd(currentValue)
		}
		job = null
	}
	
	/**
	 * [finish] finished the animation, setting the value of the animation to its end [targetValue].
	 *
	 */
	fun finish() {
		if (isRunning) {
			job?.cancel()
			// Cleared before the callbacks run, so isRunning is false inside them.
			job = null
			onUpdate(targetValue)
			onAnimationEnd(targetValue)
		}
	}
	
	val isRunning: Boolean
		get() = job?.isActive ?: false
	
	/**
	 * Animates between two positions.
	 */
	fun animate(
		start: Float, end: Float,
		doOnEnd: () -> Unit = {},
	) {
		// Replaces any running animation without calling onAnimationEnd for it; only the new run
		// reports an end.
		job?.cancel() // Cancel if there is some other
		targetValue = end
		currentValue = start
		try {
			job = scope.launch {
				startTime = System.currentTimeMillis()
				var last = System.currentTimeMillis()
				// Fraction is elapsed over duration, e.g. 150 of 300 ms gives 0.5 before
				// interpolation; a duration of 0 skips straight to end.
				while (last - startTime < duration) {
					/**
					 * Calling ensureActive makes sure the coroutine has not been cancelled.
					 */
					ensureActive()
					currentValue = computeValue(
						interpolator.getInterpolation((last - startTime).toFloat() / duration),
						start,
						end
					)
					// The Main block reads currentValue when it runs, not when posted, so it may
					// deliver a later frame's value.
					launch(Dispatchers.Main) {
						onUpdate(currentValue)
					}
					/**
					 * Waits for what is left of the [stabilityIndicator] period of this frame.
					 */
					val waitDuration = (stabilityIndicator - (System.currentTimeMillis() - last))
						.coerceAtLeast(0L)
					delay(waitDuration)
					last = System.currentTimeMillis()
				}
				// A cancel that lands after the loop skips the end callbacks, so cancel() never
				// reports an end twice.
				ensureActive()
				launch(Dispatchers.Main) {
					onUpdate(end)
					onAnimationEnd(end)
					doOnEnd()
				}
			}
		} catch (ce: CancellationException) {
			loggerOf(this).log("SliderJGAnimator Animation cancelled")
		}
	}
	
	/**
	 * Fraction, t over a segment.
	 * x0 + (x1 - x0) * t
	 *
	 */
	private fun computeValue(fraction: Float, start: Float, end: Float) =
		start + (end - start) * fraction
	
	companion object
	{
		/**
		 * [stabilityIndicator] is the period of time between the animator sends its values.
		 */
		internal const val stabilityIndicator = 8
	}
	
}
