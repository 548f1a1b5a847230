/*
 * Renders a screen with a collapsing toolbar over a list of tappable support rows, all taken from
 * EvveRixScreenState. EvveRixScreen resolves the state's title and subtitle string resources for
 * the toolbar and turns each SupportRow into one EvveRixRowView. A tap sends that row to
 * onRowClick, and the toolbar's back icon is wired to onBack. The only state kept here is one
 * remembered interaction source per row, so the caller owns all the data and navigation.
 */
package evverix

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.IconResources
import theme.AppTheme
import app.toolbar.LazyCollapsingToolbarContainer
import app.toolbar.SubtitleStyle
import app.help.EvveRixScreenState
import app.help.SupportRow

/**
 * Both callbacks default to no-ops, so a preview or test can pass only the state.
 */
@Composable
fun EvveRixScreen(
    modifier: Modifier = Modifier,
    state: EvveRixScreenState,
    onRowClick: (SupportRow) -> Unit = { },
    onBack: () -> Unit = { }
) {
    // The 12dp top inset is passed as content padding to the container. The subtitle uses the
    // title's typography but the secondary text colour.
    LazyCollapsingToolbarContainer(
        modifier = modifier, title = stringResource(state.title), subtitle = stringResource(state.subtitle),
        subtitleStyle = SubtitleStyle(AppTheme.typography.titleStyle, AppTheme.colors.secondaryText),
        icon = IconResources.backIcon,
        onBack = onBack, values = PaddingValues(top = 12.dp)
    ) {
        // Each element of state.rows becomes one lazy list item, in list order. An empty list
        // shows only the toolbar.
        items(state.rows) { item ->
            EvveRixRowView(item, onRowClick)
        }
    }
}

/**
 * Draws one row: an icon tile, then the title and subtitle, then a trailing chevron, with a
 * divider drawn along its bottom edge.
 */
@Composable
private fun EvveRixRowView(
    item: SupportRow,
    onRowClick: (SupportRow) -> Unit
) {
    // The remembered source keeps the same interaction object across recompositions, so the
    // ripple's press state survives redraws of the row.
    val interactionSource = remember { MutableInteractionSource() }
    // The row has a fixed 80dp height, and the whole box is the click target, not just the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable(interactionSource, indication = ripple(), onClick = { onRowClick(item) })
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This 48dp rounded tile centres a 24dp-wide icon, which leaves 12dp of background on
            // each side.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        AppTheme.colors.iconBackground,
                        RoundedCornerShape(8.dp)
                    )
            ) {
                // The icon has no content description, so screen readers skip it. The title text
                // carries the row's meaning.
                Image(
                    modifier = Modifier
                        .width(24.dp)
                        .align(Alignment.Center),
                    painter = painterResource(item.iconId),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            }
            // Weight 1f lets the text column take all width the icon tile and chevron leave free,
            // which keeps the chevron pinned at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
            ) {
                // The title and subtitle are each cut to one ellipsized line, so long strings
                // cannot push the row past its fixed height.
                Text(
                    stringResource(item.titleId),
                    color = AppTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.titleStyle
                )
                Text(
                    stringResource(item.subtitleId),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.subtitleStyle,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The chevron is tinted separately from the row icon and is also hidden from
            // accessibility.
            Image(
                painter = painterResource(IconResources.chevron),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.chevronTint)
            )
        }
        // The divider is aligned to the box's bottom edge and inset 16dp on each side, so it lines
        // up with the row's content.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.divider
        )
    }
}
