package animation

import android.view.View

/**
 * A functional implementation of [DebouncedClickListener]. This will allow us
 * to call providing a lambda for the code to execute on debounced inputs.
 *
 * Example implementation:
 * ```
 * myClickableView.setOnClickListener(debouncedClickListener{
 *      clickMyView()
 * })
 * ```
 *
 * @param minimumIntervalMillis the minimum amount of time between click events for a single
 *      view.
 * @param onClick the lambda to execute when a click event has occurred.
 */
fun debouncedClickListener(minimumIntervalMillis: Long = 500L,
                           onClick: () -> Unit) = object : DebouncedClickListener(minimumIntervalMillis) {
    // The clicked view is dropped, so one lambda serves every attached view. Each view is still
    // debounced by its own id.
    override fun onDebouncedClick(view: View) {
        onClick()
    }
}
