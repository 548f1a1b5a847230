/*
 * Draws a screen header: a title row with an optional action button on the right, then a
 * full-width 1.dp divider. headerView reads the title text, action style and the enabled and
 * loading flags from an ActionStateHeaderState and passes them, with the click callback, to
 * actionButton. actionButton animates its background between the action and disabled colors and
 * ignores clicks while loading or disabled. It crossfades between an icon and a small progress
 * indicator, and its label switches to an "ongoing" string while loading.
 */
package ui.asstate

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cydaza.rider.R

import progress.CircularProgressIndicator
import theme3.CydazaThemeAccess

@Composable
fun headerView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    headerState: ActionStateHeaderState
) {
    // The header background color spans the full width and sits behind both the title row and the
    // divider.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = CydazaThemeAccess.colors.headerBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.padding(all = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {
            // The title gets 8.dp of top padding inside a top-aligned Row, which matches the 8.dp
            // top padding of the button's content row.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                color = CydazaThemeAccess.colors.headerText(),
                style = CydazaThemeAccess.typography.headerTitle(),
                text = headerState.headerText
            )

            // This is the only weighted child in the Row, so it absorbs all leftover width and
            // pushes the button to the trailing edge. With NONE the spacer still fills the gap
            // after the title.
            Spacer(modifier = Modifier
                .weight(1f))

            // TOOT and TRUNK share one call because actionButton picks its own icon and label from
            // the action it receives. NONE renders nothing, leaving the title alone in the row.
            when (headerState.actionStyle) {
                TrunkTootAction.NONE -> {}
                TrunkTootAction.TOOT,
                TrunkTootAction.TRUNK -> actionButton(
                    modifier = Modifier
                        .testTag("as_action_button"),
                    action = headerState.actionStyle,
                    onClick = onClick,
                    enabled = headerState.isActionEnabled(),
                    loading = headerState.isActionLoading(),
                )
            }
        }

        // The divider is a Spacer with a fixed 1.dp height, colored by its background modifier,
        // and it sits below the padded row.
        Spacer(
            modifier = Modifier
                .background(
                    color = CydazaThemeAccess.colors.divider()
                )
                .height(1.dp)
                .fillMaxWidth()
        )

    }
}

@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    action: TrunkTootAction,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // When enabled flips, the background fades over 250 ms instead of jumping. The animated value
    // feeds both the ButtonColors below and the Box background.
    val colorAsState = animateColorAsState(
        targetValue =
        if (enabled)
            CydazaThemeAccess.colors.actionBackground()
        else
            CydazaThemeAccess.colors.disabledBackground(),
        animationSpec = tween(
            durationMillis = 250
        )
    )

    // Only contentColor(enabled) is read from these ButtonColors. It gives actionContent when
    // enabled and disabledContent otherwise, and colors the spinner and the label.
    val background =
        ButtonDefaults.buttonColors(
            backgroundColor = colorAsState.value,
            contentColor = CydazaThemeAccess.colors.actionContent(),
            disabledBackgroundColor = CydazaThemeAccess.colors.disabledBackground(),
            disabledContentColor = CydazaThemeAccess.colors.disabledContent(),
        )

    // The clip comes before clickable and background, so the touch ripple and the fill both keep
    // the 8.dp rounded corners. Clicks are accepted only when enabled is true and loading is
    // false. For example, enabled=true with loading=true ignores taps.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                enabled = !loading && enabled,
                onClick = onClick
            )
            .background(
                color = colorAsState.value
            ),
        contentAlignment = Alignment.Center
    ) {
        // Switches between the progress indicator and the action icon while loading
        Crossfade(
            targetState = loading
        ) { screen ->
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {

                // screen is the Crossfade state, which equals loading. During the fade, both the
                // outgoing and incoming versions of this row are drawn, each with its own screen
                // value.
                if (screen) {

                    // The 16.dp indicator is centered vertically in the top-aligned row and uses
                    // the same content color as the label.
                    progress.CircularProgressIndicator(
                        modifier = Modifier.size(16.dp)
                            .align(Alignment.CenterVertically),
                        color = background.contentColor(enabled).value,
                    )

                } else {

                    // The drawable is chosen by action and enabled. For example, TRUNK with
                    // enabled=false shows the disabled trunk icon. The null content description
                    // leaves the meaning to the label beside it.
                    when (action) {
                        TrunkTootAction.NONE -> {
                        }

                        TrunkTootAction.TRUNK -> Image(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            painter = painterResource(
                                if (enabled)
                                    R.drawable.ic_asset_trunk_enabled
                                else
                                    R.drawable.ic_asset_trunk_disabled
                            ),
                            contentDescription = null
                        )

                        TrunkTootAction.TOOT -> Image(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            painter = painterResource(
                                if (enabled)
                                    R.drawable.ic_asset_bell_enabled
                                else
                                    R.drawable.ic_asset_bell_disabled
                            ),
                            contentDescription = null
                        )
                    }
                }

                // The label is shown in both states, unlike the icon, and only its text changes:
                // screen=true selects the ongoing string. The 8.dp start padding separates it from
                // the icon or spinner. With NONE the row holds only its padding.
                when (action) {
                    TrunkTootAction.NONE -> {
                    }

                    TrunkTootAction.TRUNK -> Text(
                        text = if (screen)
                            stringResource(R.string.movo_open_trunk_ongoing_action)
                        else
                            stringResource(R.string.movo_open_trunk_action),
                        modifier = Modifier.padding(start = 8.dp),
                        color = background.contentColor(enabled).value,
                        fontSize = 16.sp,
                        style = CydazaThemeAccess.typography.actionLabel()
                    )

                    TrunkTootAction.TOOT -> Text(
                        text = if (screen)
                            stringResource(R.string.movo_toot_ongoing_action)
                        else
                            stringResource(R.string.movo_toot_action),
                        modifier = Modifier.padding(start = 8.dp),
                        color = background.contentColor(enabled).value,
                        fontSize = 16.sp,
                        style = CydazaThemeAccess.typography.actionLabel()
                    )
                }
            }
        }
    }
}
