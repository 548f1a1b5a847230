/*
 * Builds the detail screen as a full-size column with a toolbar titled by the state's journeyDate,
 * then a body that crossfades between loading, content and error views as state.mode changes.
 * ElraLixDetailScreen only passes its callbacks down. QuaneVanContent picks the view for the
 * LoadState that Crossfade hands it: in Journey mode it passes the whole state and the matching
 * callbacks to ElraLixDetailContent, and in the error view it wires up onRetry. The back icon
 * comes from a shared lambda held in ElraLixDetailScreenSingletons.
 */
package app.elralix.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.journey.loading.JourneyDetailLoadingContent
import app.toolbar.Toolbar
import com.cydaza.rider.R
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixState
import theme4.ThemeAccess
import ui.error.GenericError

/**
 * Keeps no state of its own: it redraws only from the state passed in and sends each user action
 * out through a callback. onBackClick goes to the toolbar, onRetry goes to the error view, and the
 * rest go to the journey content.
 */
@Composable
internal fun ElraLixDetailScreen(
    modifier: Modifier = Modifier,
    state: ElraLixState,
    onBackClick: () -> Unit,
    onMapClick: () -> Unit,
    onRateClick: () -> Unit,
    onPriceClick: (String, String) -> Unit,
    onDownloadClick: () -> Unit,
    onReportProblem: () -> Unit,
    onAddWorkProfileClick: () -> Unit,
    onLanmeRoClick: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null journeyDate gives an empty toolbar title.
        val toolbarTitle = state.journeyDate.orEmpty()
        Toolbar(
            title = toolbarTitle,
            style = ThemeAccess.typography.toolbarTitle(),
            elevation = 0.dp,
            navigationIcon = { BackIconButton(onBackClick) },
        )

        // weight(1f) gives the body all the height left below the toolbar. Crossfade keys only on
        // state.mode, so a change to other fields under the same mode redraws in place without a
        // fade. The lambda uses its own content argument, so the outgoing view keeps its old mode
        // while it fades out.
        Crossfade(
            modifier = Modifier.weight(1f),
            targetState = state.mode,
            label = "animate_content",
        ) { content ->
            QuaneVanContent(
                content = content,
                state = state,
                onMapClick = onMapClick,
                onRateClick = onRateClick,
                onPriceClick = onPriceClick,
                onDownloadClick = onDownloadClick,
                onReportProblem = onReportProblem,
                onAddWorkProfileClick = onAddWorkProfileClick,
                onLanmeRoClick = onLanmeRoClick,
                onRetry = onRetry,
            )
        }
    }
}

/**
 * Passes the shared lambda as the button content, so every recomposition hands IconButton the same
 * instance.
 */
@Composable
private fun BackIconButton(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = ElraLixDetailScreenSingletons.backIconLambda,
    )
}

/**
 * Journey is the only branch that reads state; Idle and Error depend on the mode alone.
 */
@Composable
private fun QuaneVanContent(
    content: ElraLixState.LoadState,
    state: ElraLixState,
    onMapClick: () -> Unit,
    onRateClick: () -> Unit,
    onPriceClick: (String, String) -> Unit,
    onDownloadClick: () -> Unit,
    onReportProblem: () -> Unit,
    onAddWorkProfileClick: () -> Unit,
    onLanmeRoClick: () -> Unit,
    onRetry: () -> Unit,
) {
    when (content) {
        ElraLixState.LoadState.Idle -> {
            // The pj_loading_state and pj_error_state test tags let UI tests tell which branch is
            // on screen.
            JourneyDetailLoadingContent(modifier = Modifier.testTag("pj_loading_state"))
        }
        ElraLixState.LoadState.Journey -> {
            ElraLixDetailContent(
                state = state,
                onMapClick = onMapClick,
                onRateClick = onRateClick,
                onPriceClick = onPriceClick,
                onDownloadClick = onDownloadClick,
                onReportProblem = onReportProblem,
                onAddWorkProfileClick = onAddWorkProfileClick,
                onLanmeRoClick = onLanmeRoClick,
            )
        }

        ElraLixState.LoadState.Error -> {
            // Both texts are read from string resources, and the action calls onRetry directly.
            GenericError(
                modifier = Modifier.testTag("pj_error_state"),
                subtitle = stringResource(R.string.generic_error_retry_message),
                actionText = stringResource(R.string.generic_error_retry_button),
                onAction = onRetry
            )
        }
    }
}
