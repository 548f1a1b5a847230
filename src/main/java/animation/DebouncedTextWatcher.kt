package animation

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher

/**
 * [TextWatcher] that will debounce text change events.
 *
 * @param minimumIntervalMillis the minimum amount of time between text change events.
 */
abstract class DebouncedTextWatcher(val minimumIntervalMillis: Long = 20L) : TextWatcher {
    var lastEventTime: Long? = null

    override fun afterTextChanged(text: Editable?) {
        val previous = lastEventTime
        val now = SystemClock.uptimeMillis()
        // The time is stored even for skipped events. With interval 20, changes at 0, 15 and 30
        // report only the one at 0, because 30 is within 20 of 15.
        lastEventTime = now
        if (previous != null && Math.abs(now - previous) <= minimumIntervalMillis) {
            return
        }
        onDebouncedTextChanged(text)
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * Replacement for [afterTextChanged].
     */
    abstract fun onDebouncedTextChanged(text: Editable?)
}
