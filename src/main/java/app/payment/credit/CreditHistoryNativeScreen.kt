/*
 * Renders the credit history screen as a toolbar above a body that crossfades between loading,
 * error and content views according to a CreditHistoryState. The caller owns the state and every
 * callback. This code only switches on the state and passes each callback to the view that raises
 * it. The content view shows a credit summary over a transactions list, and each gets its own part
 * of ContentState.
 */
package app.payment.credit

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import progress.CircularProgressIndicator

import credithistory.CreditHistoryState

import theme3.AppTheme

import ui.error.GenericErrorFullScreen

/**
 * Full-screen error whose retry button calls the caller's onRetry directly; the credit_error tag
 * identifies this branch.
 */
@Composable
private fun ErrorView(onRetry: () -> Unit) {
    GenericErrorFullScreen(
        modifier = Modifier.testTag("credit_error"),
        subtitle = stringResource(R.string.generic_error_retry_message),
        actionText = stringResource(R.string.generic_error_retry_button),
        onAction = onRetry,
    )
}

@Composable
private fun LoadingView() {
    // Fills the whole area so the 24 dp spinner sits in the centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("credit_loading"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = AppTheme.colors.indicator
        )
    }
}


/**
 * Stacks the credit summary over the transactions list; every action defaults to a no-op, so
 * callers may omit any of them.
 */
@Composable
fun ContentView(
    state: CreditViewState,
    transactionsState: TransactionsViewState,
    onActionA: () -> Unit = {},
    onActionB: () -> Unit = {},
    onActionC: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .testTag("credit_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreditView(
            modifier = Modifier.padding(horizontal = 16.dp),
            state = state,
            onAddCodeClick = onActionC
        )

        // The transactions list gets actions A and B, and the credit summary gets action C.
        TransactionsView(
            state = transactionsState,
            onFaqClicked = onActionA,
            onCtaClicked = onActionB
        )
    }
}

@Composable
fun CreditHistoryNativeScreen(
    modifier: Modifier = Modifier,
    state: CreditHistoryState,
    onBack: () -> Unit = {},
    onFilter: () -> Unit = {},
    onRetry: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onItemClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
         // The toolbar's info button is bound to onFilter.
         CreditHistoryToolbar(
             onBackPressed = onBack,
             onInfoPressed = onFilter
         )
         // Crossfade keys on the whole state, so any change to a new, unequal state value
         // animates, including new content replacing old content.
         Crossfade(
            targetState = state,
            label = "credit_history_state"
        ) { s ->
            when (s) {
                is CreditHistoryState.LoadingState -> LoadingView()
                is CreditHistoryState.ErrorState -> ErrorView(onRetry = onRetry)
                is CreditHistoryState.ContentState -> ContentView(
                    state = s.creditState,
                    transactionsState = s.transactionsState,
                    onActionA = onRefresh,
                    onActionB = onLoadMore,
                    onActionC = onItemClick
                )
            }
        }

    }
}
