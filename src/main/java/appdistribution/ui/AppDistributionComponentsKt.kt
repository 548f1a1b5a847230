/*
 * Shows a rounded dialog card with a title, a styled description and a content area. The content
 * area holds either an animated progress bar or a row of two text buttons. AppDistributionDialog
 * picks between them by whether progress is null, so a caller turns the prompt into a progress
 * display just by passing a value. Button is clipped to a circle, clickable and given a themed
 * ripple, and it serves as both dialog action. Its enabled flag both blocks clicks and switches
 * the text to the disabled color.
 */
package appdistribution.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import theme4.AppTheme

/**
 * The secondary button defaults to disabled and the primary to enabled, so callers must pass true
 * for a working secondary action. While progress is non-null neither button is composed, so
 * neither callback can fire.
 */
@Composable
fun AppDistributionDialog(
    modifier: Modifier = Modifier,
    title: String,
    description: AnnotatedString,
    progress: Float? = null,
    secondaryButtonText: String,
    primaryButtonText: String,
    secondaryButtonEnabled: Boolean = false,
    primaryButtonEnabled: Boolean = true,
    onSecondaryButtonClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit
) {

    // Clip comes before background so the surface color is drawn with rounded corners. Padding
    // comes last, so the 24dp insets the content while the background still fills the full width.
    Column(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Title
        Text(
            text = title,
            style = AppTheme.typography.titleStyle,
            color = AppTheme.colors.onSurface
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Description
        Text(
            text = description,
            style = AppTheme.typography.bodyStyle,
            color = AppTheme.colors.onSurface,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Content: a progress bar while progress is known, otherwise the action buttons
        if (progress != null) {
            // Each new progress value eases from the currently shown value, so a jump from 0.2 to
            // 0.6 slides instead of snapping. This state exists only inside the branch. If
            // progress goes null and then returns, the bar starts at the new value without
            // animating.
            val animateProgress by animateFloatAsState(
                targetValue = progress,
                animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                label = "progress-animation"
            )

            // The bar reads progress as a fraction, where 0 is empty and 1 is full.
            LinearProgressIndicator(
                progress = animateProgress,
                color = AppTheme.colors.primary,
                backgroundColor = AppTheme.colors.progressTrack,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp),
                strokeCap = StrokeCap.Round
            )

        } else {

            // spacedBy with Alignment.End packs both buttons against the trailing edge with 8dp
            // between them. The secondary button is declared first, so the primary sits at the
            // trailing end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Button(
                    text = secondaryButtonText,
                    enabled = secondaryButtonEnabled,
                    onClick = onSecondaryButtonClick
                )

                Button(
                    text = primaryButtonText,
                    enabled = primaryButtonEnabled,
                    onClick = onPrimaryButtonClick
                )

            }

        }

    }

}

@Composable
fun Button(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit
) {
    // Remembering the source keeps press and ripple state across recompositions instead of
    // resetting it each time.
    val interactionSource = remember { MutableInteractionSource() }

    // The circle clip precedes clickable so the ripple is bounded to the shape. Padding follows
    // clickable, so the 8dp is part of the touch area.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = AppTheme.colors.ripple
                ),
                enabled = enabled,
                onClick = onClick
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {

        val textColor =
            if (enabled) AppTheme.colors.primary else AppTheme.colors.disabledPrimary

        Text(
            text = text,
            style = AppTheme.typography.bodyStyle,
            color = textColor
        )

    }
}
