/*
 * Produces a repeating progress value on a coroutine loop and posts each value to a callback on
 * the main dispatcher. Calling start launches the loop in the animator's own scope and cancels any
 * earlier loop first. Calling cancel stops the loop and drops the callback. The loop also ends by
 * itself once the callback is null. Because progress wraps every durationMillis, the animation
 * keeps repeating until it is cancelled.
 */
package app.map.overlay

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

internal class MapValueAnimator(
    val durationMillis: Long,
    val interpolator: TimeInterpolator = DecelerateInterpolator(),
    private var onAnimationUpdate: ((Float) -> Unit)?,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    private val scope = CoroutineScope(defaultDispatcher)
    private var startTimeMillis: Long = 0
    private var animationJob: Job? = null
    private var interpolatedValue = 0f

    private fun lerp(fraction: Float, from: Float, to: Float): Float =
        from + (to - from) * fraction

    val isRunning: Boolean
        get() = animationJob?.isActive ?: false

    fun cancel() {
        if (isRunning) {
            animationJob?.cancel()
        }
        animationJob = null
        // With the callback cleared, a later start computes one value and then breaks out of the
        // loop, so a cancelled animator shows nothing more.
        onAnimationUpdate = null
    }

    fun start() {
        animationJob?.cancel()

        try {
            animationJob = scope.launch {
                startTimeMillis = System.currentTimeMillis()
                var lastUpdateTimeMillis = System.currentTimeMillis()
                while (true) {
                    ensureActive()
                    // Elapsed time is taken at the previous update rather than now, so the first
                    // frame always reports progress 0.
                    val currentElapsedMillis = (lastUpdateTimeMillis - startTimeMillis).toFloat()
                    // The modulo wraps elapsed time into each period: with a duration of 1000 ms,
                    // 2300 ms elapsed gives the fraction 0.3 before interpolation, and the lerp
                    // from 0 to 1 returns the interpolated value unchanged.
                    interpolatedValue =
                        interpolator.getInterpolation((currentElapsedMillis % durationMillis) / durationMillis)
                            .run { lerp(this, 0f, 1f) }
                    onAnimationUpdate
                        ?.let {
                            val frameValue = interpolatedValue
                            // The value is copied into a local first, so the main-thread callback
                            // sees this frame's value and not one overwritten by a later
                            // iteration.
                            launch(Dispatchers.Main) { it(frameValue) }
                            // Waits for whatever is left of an 11 ms frame after the time this
                            // iteration took, and never waits a negative time.
                            delay(
                                (11 - (System.currentTimeMillis() - lastUpdateTimeMillis)).coerceAtLeast(
                                    0
                                )
                            )
                            lastUpdateTimeMillis = System.currentTimeMillis()
                        }
                        ?: break
                }
            }
        } catch (error: CancellationException) {
            loggerOf(this).debug("JRValueAnimator Animation cancelled")
        }
    }

    companion object
}
