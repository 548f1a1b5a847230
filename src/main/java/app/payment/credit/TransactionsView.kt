/*
 * Picks the transactions screen for the current state and crossfades on each change, and only the
 * empty screen gets the click callbacks.
 */
package app.payment.credit

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TransactionsView(
    modifier: Modifier = Modifier,
    state: TransactionsViewState,
    onFaqClicked: () -> Unit,
    onCtaClicked: () -> Unit,
) {
    Crossfade(
        modifier = modifier,
        targetState = state,
        label = "CrossFade",
    ) {
        // This branch uses the lambda's own state because the outgoing and incoming states stay
        // composed together while the fade runs.
        when (it) {
            is TransactionsEmptyViewState -> TransactionsEmptyView(
                state = it,
                onFaqClicked = onFaqClicked,
                onCtaClicked = onCtaClicked,
            )

            is TransactionsLoadingViewState -> TransactionsLoadingView()

            is TransactionsContent -> TransactionsContentView()
        }
    }
}
