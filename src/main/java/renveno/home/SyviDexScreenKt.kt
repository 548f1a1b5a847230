/*
 * Draws a screen of entries from SyviDexState: a flat toolbar with back and info buttons, a fixed
 * header, then a lazy list with one slot per entry in viewState.safetyItems. Each Item is drawn as
 * a plain row or a bordered card depending on its syviDexItemStyle, and every other entry becomes
 * a loading placeholder. Taps go straight out through onItemClick, onInfoClick and onBackClick, so
 * the composables keep no screen state of their own beyond each row's remembered interaction
 * source. Test tags on the screen, the buttons, the list and each row let UI tests find them.
 */
package renveno.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import image.RemoteImage
import app.toolbar.Toolbar
import app.safety.loading.SafetyScreenLoadingItem
import syvidex.SyviDexItem
import syvidex.SyviDexItem.Item
import syvidex.SyviDexState
import safety4.SyviDexItemStyle
import theme4.ThemeAccess

/**
 * Stateless entry point: the caller supplies the state and handles every click, and the layout is
 * rebuilt whenever viewState changes.
 */
@Composable
fun SyviDexScreen(
    modifier: Modifier = Modifier,
    viewState: SyviDexState,
    onItemClick: (SyviDexItem) -> Unit,
    onInfoClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("safety_home_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title and zero elevation leave the toolbar as a bare strip in the screen's
        // background colour, so no shadow separates it from the header below.
        Toolbar(
            title = null,
            backgroundColor = ThemeAccess.colors.background,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.testTag("safety_home_back_button"),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_navigation_back),
                        contentDescription = null,
                        tint = colorResource(R.color.colorContentPrimary),
                    )
                }
            },
            actions = {
                IconButton(
                    onClick = onInfoClick,
                    modifier = Modifier.testTag("safety_home_info_button"),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_content_info),
                        contentDescription = null,
                        tint = colorResource(R.color.colorContentSecondary),
                    )
                }
            }
        )
        // The header sits outside the LazyColumn, so it stays fixed while the list scrolls under
        // it.
        SyviDexHeader()
        Spacer(modifier = Modifier.height(16.dp))
        // Only the list scrolls, and it uses whatever height the Column has left after the
        // toolbar, header and 16dp spacer.
        LazyColumn(modifier = Modifier.testTag("safety_home_list")) {
            // Each entry gets its own item call with no key, so Compose tracks the slots by
            // position: if entries are inserted or reordered, state is matched by index, not by
            // identity.
            viewState.safetyItems.forEach { safetyItem ->
                item {
                    when (safetyItem) {
                        is Item -> when (safetyItem.syviDexItemStyle) {
                            // Both item styles get a lambda that passes the same entry to
                            // onItemClick, so the caller learns which entry was tapped but not
                            // which style drew it.
                            SyviDexItemStyle.LIST_ITEM -> SyviDexListItem(
                                item = safetyItem,
                                onClick = { onItemClick(safetyItem) }
                            )
                            SyviDexItemStyle.HIGHLIGHT_ITEM -> SyviDexHighlightItem(
                                item = safetyItem,
                                onClick = { onItemClick(safetyItem) }
                            )
                        }
                        // Any entry that is not a concrete item shows a loading placeholder
                        else -> SafetyScreenLoadingItem()
                    }
                }
            }
            // A separate trailing item adds 32dp of space after the last entry, so the last row or
            // card is not flush with the bottom when scrolled to the end.
            item {
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Two fixed lines of text from string resources, a headline title over a body subtitle, inset 16dp
 * horizontally and 8dp vertically.
 */
@Composable
private fun SyviDexHeader(
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.safety_section_screen_title),
            color = ThemeAccess.colors.primary,
            style = ThemeAccess.typography.headline
        )
        Text(
            text = stringResource(R.string.safety_section_screen_subtitle),
            color = ThemeAccess.colors.secondary,
            style = ThemeAccess.typography.body
        )
    }
}

/**
 * A full-width row for LIST_ITEM entries: a 48dp icon, a title and subtitle column, a 16dp
 * indicator at the end, and a divider along the bottom edge.
 */
@Composable
internal fun SyviDexListItem(
    modifier: Modifier = Modifier,
    item: Item,
    onClick: () -> Unit
) {
    // The title is resolved here so it can become the row's accessibility description;
    // stringResource is called only when item.title is null.
    val title = item.title ?: stringResource(item.titleResId)
    // The ripple is bounded to the row and uses the border colour. The semantics
    // contentDescription makes accessibility services read the title for the whole row, not the
    // separate texts.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = ThemeAccess.colors.border
                ),
                onClick = onClick
            )
            .semantics {
                contentDescription = title
            }
            .testTag("safety_home_list_item"),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp, 48.dp),
                contentScale = ContentScale.Fit
            )
            // weight(1f) gives the text column all the width left after the 48dp icon and the 16dp
            // indicator, so long titles wrap instead of pushing the indicator off the row.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val title = item.title ?: stringResource(item.titleResId)
                Text(
                    text = title,
                    color = ThemeAccess.colors.primary,
                    style = ThemeAccess.typography.body,
                )
                // The subtitle falls back to subtitleResId the same way the title does.
                val subtitle = item.subtitle ?: stringResource(item.subtitleResId)
                Text(
                    text = subtitle,
                    color = ThemeAccess.colors.secondary,
                    style = ThemeAccess.typography.caption
                )
            }
            Image(
                painterResource(R.drawable.ic_safety_item_indicator),
                contentDescription = null,
                modifier = Modifier.size(16.dp, 16.dp)
            )
        }
        // The divider is aligned to the Box's bottom centre and drawn over the Row's bottom
        // padding. Its 16dp horizontal padding keeps it in line with the content instead of
        // running edge to edge.
        Divider(
            color = ThemeAccess.colors.border,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
        )
    }
}

/**
 * A bordered card for HIGHLIGHT_ITEM entries: a remote banner image above the title, subtitle and
 * indicator. It reuses the list row's click, ripple, semantics and test-tag setup.
 */
@Composable
internal fun SyviDexHighlightItem(
    modifier: Modifier = Modifier,
    item: Item,
    onClick: () -> Unit,
) {
    val title = item.title ?: stringResource(item.titleResId)
    // Modifier order matters here. Padding comes first, so the border and click area sit 16dp in
    // from the start, top and end, with no bottom padding; stacked cards are therefore separated
    // only by the 16dp above each one.
    Box(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .border(1.dp, ThemeAccess.colors.border, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = ThemeAccess.colors.border
                ),
                onClick = onClick
            )
            .semantics {
                contentDescription = title
            }
            .testTag("safety_home_list_item"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The banner loads item.iconUrl into a fixed 144dp-high strip. Its background is
            // rounded only at the top, to match the card's 8dp corners. Because the padding comes
            // after the background and the size, the background fills the whole strip while the
            // image is inset 16dp at the sides and top and 8dp at the bottom, and FillHeight
            // scales the image to that inner height.
            RemoteImage(
                url = item.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .background(Color(0xFFD1E4FF),
                        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    )
                    .fillMaxWidth()
                    .height(144.dp)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                contentScale = ContentScale.FillHeight,
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) decides this column's width inside the Row, leaving room for the 16dp
                // indicator after it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Like the card's description, the visible title falls back to titleResId
                    // when title is null.
                    val title = item.title ?: stringResource(item.titleResId)
                    Text(
                        text = title,
                        color = ThemeAccess.colors.primary,
                        style = ThemeAccess.typography.title
                    )

                    // Unlike the list row, the card shows its subtitle in the primary colour with
                    // body style, one step more prominent than the row's secondary caption.
                    val subtitle = item.subtitle ?: stringResource(item.subtitleResId)
                    Text(
                        text = subtitle,
                        color = ThemeAccess.colors.primary,
                        style = ThemeAccess.typography.body
                    )
                }
                Image(
                    painterResource(R.drawable.ic_safety_item_indicator),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp, 16.dp)
                )
            }
        }
        // The divider is aligned to the card's bottom edge, inside the border, with the same 16dp
        // horizontal inset as in the list row.
        Divider(
            color = ThemeAccess.colors.border,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
        )
    }
}
