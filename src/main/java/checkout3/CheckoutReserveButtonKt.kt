/*
 * Renders an animated checkout reserve button that slides in from and out toward its right edge as
 * state.isVisible changes. It shows a calendar icon until state.isConfigured is true, then an edit
 * label, and crossfades between the two. The enabled flag feeds the click handling, the
 * accessibility disabled flag and the color choice together. A disabled button is therefore drawn
 * with the disabled colors, announced as disabled and ignores taps.
 */
package checkout3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppTheme

/**
 * The caller's modifier starts the chain, so its constraints apply before the fixed 56dp height,
 * clip, click handling and background added below.
 */
@Composable
fun CheckoutReserveButton(
    modifier: Modifier = Modifier,
    state: ReserveState,
    enabled: Boolean,
    onClick: () -> Unit = {},
) {
    // Enter and exit both offset by the full width ({ it }) and anchor the expand or shrink at
    // End, so the button grows out of and collapses into its right side while siblings reflow.
    AnimatedVisibility(
        visible = state.isVisible,
        enter = slideInHorizontally(
            initialOffsetX = { it }
        ) + expandHorizontally(expandFrom = Alignment.End),
        exit = slideOutHorizontally(
            targetOffsetX = { it }
        ) + shrinkHorizontally(shrinkTowards = Alignment.End),
    ) {
        // No Button composable is used; only the color set is taken, and backgroundColor(enabled)
        // and contentColor(enabled) below pick the enabled or disabled variant.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.actionBackground,
            contentColor = AppTheme.colors.actionContent,
            disabledBackgroundColor = AppTheme.colors.actionDisabledBackground,
            disabledContentColor = AppTheme.colors.actionDisabledContent,
        )

        // The spoken description follows isConfigured the same way the visible content does. The
        // icon passes a null description, so this value is the only one announced for the icon
        // case.
        val contentDescription = if (state.isConfigured) {
            stringResource(id = R.string.edit_button)
        } else {
            stringResource(id = R.string.torsaria_reserve_box_tooltip)
        }

        // Clip comes before clickable so the ripple stays inside the rounded shape. Background
        // comes after it, and padding comes last so only the icon or text is inset.
        Box(
            modifier = modifier
                .testTag("co_reserve_button")
                .semantics(mergeDescendants = false) {
                    this.role = Role.Button
                    this.contentDescription = contentDescription
                    // Marking the node disabled only when !enabled keeps what accessibility
                    // services report in line with the clickable's enabled flag.
                    if (!enabled) {
                        disabled()
                    }
                }
                .height(56.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = AppTheme.colors.ripple),
                    enabled = enabled,
                    onClick = onClick
                )
                .background(colors.backgroundColor(enabled).value)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Crossfade compares the whole ReserveState, so any change to it starts a fade. The
            // lambda's state parameter shadows the outer one, so each frame draws the state being
            // faded in or out.
            Crossfade(
                targetState = state,
                label = "reserveButtonContent"
            ) { state ->
                if (!state.isConfigured) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_calendar),
                        contentDescription = null,
                        tint = colors.contentColor(enabled).value
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.edit_button),
                        color = colors.contentColor(enabled).value,
                        style = AppTheme.typography.button
                    )
                }
            }
        }
    }
}
