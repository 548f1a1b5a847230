/*
 * Sends snackbar requests to a host state on a coroutine scope, both of which can be set after
 * construction. It remembers the status of the latest request so that iconRes can pick the success
 * or error drawable.
 */
package app.wallet.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import com.cydaza.rider.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarController(
    var snackbarHostState: SnackbarHostState? = null,
    var coroutineScope: CoroutineScope? = null,
) {
    private var state: ResultStatus = ResultStatus.SUCCESS

    val iconRes: Int
        get() {
            return when (state) {
                ResultStatus.SUCCESS -> R.drawable.ic_success_bound
                ResultStatus.ERROR -> R.drawable.ic_error_bound
            }
        }

    fun showSnackbar(
        state: ResultStatus,
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        this.state = state
        // If coroutineScope or snackbarHostState is null, no snackbar appears and no error is
        // raised, but state has already been updated.
        coroutineScope?.launch {
            snackbarHostState?.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                duration = duration,
            )
        }
    }
}
