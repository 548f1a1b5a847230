/*
 * Decides by a random draw whether tracking of user events for analytics is turned on, and logs
 * the outcome at debug level on each call to isTrackingEnabled.
 */
package messaging.support

import kotlin.random.Random
import app.logging.Logger2

object AnalyticsSampler {
    private const val DEFAULT_SAMPLING_RATE = 1_000
    private const val SAMPLED_VALUE = 463
    private const val TAG = "AnalyticsSampling"

    /**
     * Enables tracking when a random draw below [samplingRate] equals [targetValue].
     */
    fun isTrackingEnabled(
        samplingRate: Int = DEFAULT_SAMPLING_RATE,
        targetValue: Int = SAMPLED_VALUE,
        random: Random = Random.Default,
    ): Boolean {
        // Tracking is on only when nextInt(samplingRate), which yields 0 to samplingRate-1, equals
        // targetValue; with the defaults that is one draw in 1000, a targetValue outside that
        // range never matches, and samplingRate must be positive or nextInt throws.
        val trackingEnabled = random.nextInt(samplingRate) == targetValue
        Logger2.debug(TAG,
            "Tracking of user events for analytics is ${if (trackingEnabled) "enabled" else "disabled"}"
        )
        return trackingEnabled
    }
}
