/*
 * Renders the demand-estimate dialog from a DralaFenState that the caller passes in. It shows a
 * header with a close action, then a divider, then a crossfade keyed on contentState between data,
 * error and loading content. The composable holds no state of its own and only forwards the back,
 * retry and chart-tap callbacks.
 */
package dralafen.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dralafen.DralaFenState
import app.ui.dralafen.ErrorContent
import app.ui.dralafen.LoadingContent
import app.ui.dralafen.showDralaFenContent
import com.cydaza.rider.R
import dialog.DialogHeader
import divider.RiderDivider
import theme3.CydazaThemeAccess

@Composable
fun DralaFenDialog(
    modifier: Modifier = Modifier,
    state: DralaFenState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onChartTap: () -> Unit
) {
    // animateContentSize smooths height changes when the body swaps, such as from the loading view
    // to the data content. Clipping before background keeps the filled surface inside the shape,
    // so only the top corners are rounded.
    Column(
        modifier
            .animateContentSize()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(CydazaThemeAccess.getColors().surfaceColor())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DialogHeader(
            text = stringResource(id = R.string.high_demand_dialog_title),
            closeContentDescription = stringResource(id = R.string.accessibilitylabel_close),
            onBackClick = onBackClick,
        )

        RiderDivider()

        // Crossfade animates whenever contentState changes, so a new Data value fades in too, not
        // only a switch between Loading, Error and Data.
        Crossfade(targetState = state.contentState, label = "") { contentState ->
            when (contentState) {
                is DralaFenState.ContentState.Data ->
                    contentState.run { showDralaFenContent(message, slots, onChartTap = onChartTap) }

                // The retry callback reaches only the error content.
                DralaFenState.ContentState.Error ->
                    ErrorContent(onRetryClick = onRetryClick)

                DralaFenState.ContentState.Loading ->
                    LoadingContent()
            }
        }
    }
}
