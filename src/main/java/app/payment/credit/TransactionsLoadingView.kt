package app.payment.credit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator

/**
 * The transactions are still being fetched.
 */
object TransactionsLoadingViewState : TransactionsViewState()

/**
 * A spinner centred in the transactions area while they load.
 */
@Composable
internal fun TransactionsLoadingView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}
