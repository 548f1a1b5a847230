/*
 * Renders an account screen as a collapsing-toolbar list. The public composable passes the state's
 * title, subtitle and avatar URL to the toolbar container and emits one row per entry in
 * state.rows. Each row is drawn by the private row composable, which shows an icon tile, a
 * one-line title and subtitle, and a chevron, and reports taps through the callback handed down
 * from the screen. Neither composable keeps screen data of its own; everything shown comes from
 * the MyAccountUiState argument.
 */
package myaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R
import com.cydaza.rider.presentation.my_account.AccountSectionRow

import app.toolbar.LazyCollapsingToolbarContainer
import app.toolbar.SubtitleStyle

import avatar.AvatarSourceState
import avatar.AvatarViewWithPlaceHolderIcon

import theme.AppTheme

/**
 * Both callbacks default to no-ops, so a caller that omits them gets rows and a back action that
 * do nothing when tapped.
 */
@Composable
fun MyAccountScreen(
    modifier: Modifier = Modifier,
    state: MyAccountUiState,
    onRowClick: (AccountSectionRow) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Because content calls items, the rows go into a lazy list, with one MyAccountRowView per
    // element of state.rows. An empty list leaves only the toolbar with its avatar.
    LazyCollapsingToolbarContainer(
        modifier = modifier,
        title = state.title,
        subtitle = state.subtitle,
        subtitleStyle = SubtitleStyle(
            style = AppTheme.typography.body,
            color = AppTheme.colors.secondaryText
        ),
        onBack = onBackClick,
        centerContent = {
            AvatarViewWithPlaceHolderIcon(
                modifier = Modifier.testTag("am_avatar_view"),
                placeholderDrawableResId = R.drawable.ic_whisper_account_private_user_placeholder,
                placeholderDrawableTint = AppTheme.colors.primaryText,
                backgroundColor = AppTheme.colors.avatarBackground,
                avatarSourceState = AvatarSourceState.AvatarUrlSource(state.avatarUrl),
                avatarSize = 64.dp
            )
        },
        values = PaddingValues(top = 12.dp),
        content = {
            items(state.rows) { row ->
                MyAccountRowView(row = row, onClick = onRowClick)
            }
        }
    )
}

/**
 * Draws one tappable row with a fixed 80 dp height. The divider is overlaid inside the same Box
 * rather than placed after it, so it adds nothing to that height.
 */
@Composable
private fun MyAccountRowView(
    row: AccountSectionRow,
    onClick: (AccountSectionRow) -> Unit
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // Remembered so the same interaction source survives recomposition and the ripple's pressed
    // state stays tied to this row.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onClick(row) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The 16 dp horizontal padding matches the divider's inset, so the line's ends align with
        // the icon tile and the chevron.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 48 dp rounded tile with a 24 dp wide icon centered in it. The icon has no content
            // description, so screen readers rely on the title text beside it.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(colors.iconBackground, RoundedCornerShape(8.dp))
            ) {
                Image(
                    modifier = Modifier
                        .width(24.dp)
                        .align(Alignment.Center),
                    painter = painterResource(row.iconId),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colors.iconPrimary)
                )
            }

            // weight(1f) gives this column all the width left after the 48 dp tile, the chevron
            // and the two 16 dp gaps. Long text therefore ellipsizes instead of pushing the
            // chevron off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(row.titleId),
                    color = colors.primaryText,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.body
                )
                // A non-null subtitle string takes precedence. Only when it is null is subtitleId
                // resolved, so subtitleId must point to a real string resource for such rows.
                Text(
                    text = row.subtitle ?: stringResource(row.subtitleId),
                    color = colors.secondaryText,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.caption
                )
            }

            Image(
                painter = painterResource(R.drawable.ic_chevron_right_16),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colors.iconSecondary)
            )
        }

        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            color = colors.divider
        )
    }
}
