package app.tooltip

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Stable
class Tooltip {
    private val visible = mutableStateOf(false)

    val isVisible: Boolean get() = visible.value

    private var job: Job? = null

    /**
     * Stops any pending timed hide.
     */
    fun dismiss() {
        job?.cancel()
        setVisible(false)
    }

    /**
     * coroutineScope waits for the launched job, so this suspends for about the whole duration.
     */
    suspend fun showFor(duration: Long = 2_000L) {
        job?.cancel()
        coroutineScope { // Creates a CoroutineScope bound to the lifespan of the current coroutine
            job = launch { // launch a new coroutine asynchronously without blocking the current coroutine
                setVisible(true)
                delay(duration) // suspend the coroutine for a specific time without blocking a thread
                setVisible(false)
            }
        }
    }

    /**
     * Cancels any timed hide, so the tooltip stays until dismissed.
     */
    fun show() {
        job?.cancel()
        setVisible(true)
    }

    private fun setVisible(value: Boolean) {
        visible.value = value
    }

    companion object
}
