/*
 * Renders whatever message the given SnackbarHostState is currently showing, using the stock
 * Material Snackbar for it, with the caller's modifier applied to the host.
 */
package selvatix

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ErrorWhisper(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    val lambda: @Composable (SnackbarData) -> Unit = {
        Snackbar(snackbarData = it)
    }
    SnackbarHost(hostState, modifier, lambda)
}
