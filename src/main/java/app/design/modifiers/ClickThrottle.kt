package app.design.modifiers

import android.os.SystemClock

/**
 * A utility class to throttle click events to ensure they are processed at a controlled rate.
 *
 * @param thresholdMillis The minimum time interval, in milliseconds, between allowed click events.
 */
internal class ClickThrottle(private val thresholdMillis: Int = 500) { // Default is 0.5 seconds
    /**
     * Starts at 0 against a clock counting from boot, so the first click passes once uptime
     * exceeds thresholdMillis.
     */
    private var lastClickTime: Long = 0 // Tracks the last time a click was processed

    /**
     * Throttles the execution of a click event.
     *
     * The event is executed only if the time since the last click exceeds the defined threshold.
     *
     * @param event The lambda function representing the click event to be executed.
     */
    fun throttle(event: () -> Unit) {
        // Dropped clicks do not move the window. Example: a click runs at 1000 ms, clicks at 1300
        // ms are ignored, and one at 1500 ms runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < thresholdMillis) {
            // If the time between clicks is less than the threshold, ignore the event
            return
        }
        // Update the last click time to the current time
        lastClickTime = SystemClock.elapsedRealtime()
        // Execute the click event
        event()
    }
}
