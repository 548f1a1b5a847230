/*
 * Shows a beta-update screen inside a collapsing toolbar, picking a skeleton, a retry error view
 * or a card for the pending version from the screen state. The card shows the version, the
 * deadline text, an optional animated progress bar and an update button that is disabled while
 * progress is non-null. The update, back and retry callbacks pass straight through to the button,
 * the toolbar and the error view. The only state held here is the animated progress value inside
 * the card.
 */
package app.ixvorix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.design.buttons.PrimaryButton
import app.design.modifiers.systemPlaceholder
import app.toolbar.CollapsingToolbarContainer as CollapsingToolbarContainerBody
import app.toolbar.SubtitleStyle
import ixvorix.IxvoRixScreenState
import com.cydaza.rider.R
import theme4.AppThemeAccess
import ui.error.GenericError
import ui.placeholder.Placeholder
import ui.placeholder.RowPlaceholder

@Composable
internal fun IxvoRixScreen(
    modifier: Modifier = Modifier,
    state: IxvoRixScreenState,
    onClickUpdate: () -> Unit,
    onClickBack: () -> Unit,
    onClickRetry: () -> Unit
) {
    // The title and subtitle come from string resources, and the subtitle uses body typography in
    // the secondary text colour.
    CollapsingToolbarContainerBody(
        modifier = modifier,
        title = stringResource(id = R.string.update_beta_title),
        subtitle = stringResource(id = R.string.update_beta_subtitle),
        subtitleStyle = SubtitleStyle(AppThemeAccess.typography.body(), AppThemeAccess.colors.textSecondary()),
        onBack = onClickBack,
        values = PaddingValues(top = 12.dp),
        content = {
            when {
                // Branches are checked in order. A state with both isLoading and showError shows
                // only the skeleton, and the pending card appears only when both flags are false.
                state.isLoading -> IxvoRixLoadingContent()
                state.showError -> {
                    // The retry callback is wired to the error view's action, so the caller
                    // decides how to reload and flip the state back to loading.
                    GenericError(
                        subtitle = stringResource(R.string.generic_error_retry_message),
                        actionText = stringResource(R.string.generic_error_retry_button),
                        onAction = onClickRetry,
                    )
                }
                else -> IxvoRixPendingUpdateContent(
                    state = state,
                    onClickUpdate = onClickUpdate
                )
            }
        }
    )
}

/**
 * Stacks a heading, a 12dp gap and a single BetaItem card, all inset 16dp horizontally.
 */
@Composable
private fun IxvoRixPendingUpdateContent(
    modifier: Modifier = Modifier,
    state: IxvoRixScreenState,
    onClickUpdate: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.update_beta_last_version_title),
            color = AppThemeAccess.colors.textPrimary(),
            style = AppThemeAccess.typography.heading()
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The description formats the deadline resource with state.deadline as its argument.
        // Progress passes through unchanged, so null means no update is running and the button
        // stays enabled.
        BetaItem(
            title = state.version,
            description = stringResource(
                id = R.string.update_beta_deadline,
                state.deadline
            ),
            progress = state.operationProgress,
            onClickUpdateBeta = onClickUpdate
        )
    }
}

/**
 * Mirrors BetaItem's layout with the same border, 8dp corners and padding, putting placeholders
 * where the heading, title, logo, description and button go, so the swap to loaded content moves
 * little.
 */
@Composable
private fun IxvoRixLoadingContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Placeholder(
            width = 148.dp,
            height = 18.dp
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Column(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = AppThemeAccess.colors.border(),
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RowPlaceholder(height = 18.dp)
                // The weighted spacer takes all free width and pushes the logo placeholder to the
                // row's end, as in BetaItem.
                Spacer(modifier = Modifier.weight(1f))
                // This 40dp placeholder matches the logo box. A 100dp corner radius is more than
                // half the side, so the corners are fully rounded into a circle.
                Placeholder(40.dp, 40.dp, cornerRadius = 100.dp)
            }
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            Placeholder(height = 18.dp)
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            // Stands in for the update button while loading
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth(0.5f)
                    .align(Alignment.End)
                    .systemPlaceholder()
            )
        }
    }
}

/**
 * Builds the bordered card for one version. The nullable progress drives both whether the bar is
 * shown and whether the button is enabled.
 */
@Composable
private fun BetaItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    progress: Float?,
    onClickUpdateBeta: () -> Unit
) {
    // The border comes before clip and padding, so the outline sits on the outer edge and the
    // content is inset 16dp inside it.
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = AppThemeAccess.colors.border(),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = AppThemeAccess.colors.textPrimary(),
                textAlign = TextAlign.Start,
                style = AppThemeAccess.typography.title()
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // A 20dp corner radius on a 40dp box is exactly half the side, which makes the logo
            // background a circle.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(shape = RoundedCornerShape(20.dp))
                    .background(color = colorResource(id = R.color.ic_launcher_background)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the logo as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_splash_logo),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
        Text(
            text = description,
            color = AppThemeAccess.colors.textSecondary(),
            textAlign = TextAlign.Start,
            style = AppThemeAccess.typography.body(),
        )
        // The 12dp gap is added or removed at once, while the bar below enters and leaves with
        // AnimatedVisibility's default animation.
        if (progress != null) {
            Spacer(
                modifier = Modifier.height(12.dp)
            )
        }
        AnimatedVisibility(progress != null) {
            // The inner check lets progress smart-cast to Float inside the lambda. Once progress
            // is null, the content emits no bar.
            if (progress != null) {
                // animateFloatAsState eases from the last shown value to the new target. For
                // example, a jump from 0.2 to 0.6 glides over the indicator's default spec instead
                // of snapping.
                val progressAnimated by animateFloatAsState(
                    targetValue = progress,
                    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                    label = "progress-animation",
                )
                // The indicator draws progress as a fraction of its full width, so values are read
                // as 0 to 1. At 0.5 on this full-width bar, half is filled in the primary colour
                // over the border-coloured track.
                LinearProgressIndicator(
                    progress = progressAnimated,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = AppThemeAccess.colors.primary(),
                    backgroundColor = AppThemeAccess.colors.border(),
                    strokeCap = StrokeCap.Round,
                )
            }
        }
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        // The button is enabled only while progress is null, so it cannot be pressed again while a
        // progress value is shown. At 0.5 width aligned to the end, it sits under the right half
        // of the card.
        PrimaryButton(
            text = stringResource(id = R.string.app_distribution_update_dialog_update_button),
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.End),
            enabled = progress == null,
            onClick = onClickUpdateBeta
        )
    }
}
