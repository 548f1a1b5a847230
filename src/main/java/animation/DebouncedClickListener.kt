package animation

import android.os.SystemClock
import android.view.View
import java.util.concurrent.ConcurrentHashMap

/**
 * Click listener that will debounce click events.
 *
 * @param minimumIntervalMillis the minimum amount of time between click events for a single
 *      view.
 */
abstract class DebouncedClickListener(val minimumIntervalMillis: Long = 500L) : View.OnClickListener {

    /**
     * Keyed by view id, so views sharing this listener debounce separately, while views with equal
     * ids, including NO_ID, share one entry.
     */
    val lastClickTimes: MutableMap<Int, Long> = ConcurrentHashMap()

    override fun onClick(clickedView: View) {
        val id = clickedView.id
        val lastClickTime = lastClickTimes.get(id)
        val now = SystemClock.uptimeMillis()
        if (lastClickTime != null && Math.abs(now - lastClickTime) <= minimumIntervalMillis) {
            return
        }
        // Only accepted clicks refresh the time.
        lastClickTimes.put(id, now)
        onDebouncedClick(clickedView)
    }

    abstract fun onDebouncedClick(view: View)
}
