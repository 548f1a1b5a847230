/*
 * Renders a safety tools screen: a toolbar whose back button calls onBackClick, then one lazy list
 * holding a header, one item per entry of viewState.state.items, and a trailing item.
 * QuariZoScreen only forwards to QuariZoContent. An entry equal to SafetyToolItem.Loading becomes
 * a loading placeholder, and any other entry becomes a clickable row that passes that same entry
 * to onItemClick. The test tags give tests fixed handles on the screen, back button, list and
 * rows.
 */
package app.renveno.route

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.safety.ui.SafetyToolItem
import app.safety.ui.QuariZoState

import app.safety.loading.SafetyScreenLoadingItem

@Composable
fun QuariZoScreen(modifier: Modifier = Modifier, viewState: QuariZoState, onItemClick: (SafetyToolItem) -> Unit, onBackClick: () -> Unit) {
    // All arguments pass through unchanged, so both functions draw the same screen.
    QuariZoContent(modifier, viewState, onItemClick, onBackClick)
}

@Composable
fun QuariZoContent(modifier: Modifier = Modifier, viewState: QuariZoState, onItemClick: (SafetyToolItem) -> Unit, onBackClick: () -> Unit) {
    Column(modifier = modifier.testTag("safety_tools_screen").fillMaxSize()) {
        app.toolbar.Toolbar(
            title = null,
            style = theme3.CydazaThemeAccess.typography.toolbarTitle(),
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    modifier = Modifier.testTag("safety_tools_back_button"),
                    onClick = onBackClick,
                ) {
                    QuariZoComposableSingletons.backIcon()
                }
            },
        )
        // The header, tool rows and trailing item share this one list, so the header scrolls away
        // with the rows instead of staying pinned.
        LazyColumn(modifier = Modifier.testTag("safety_tools_list")) {
            // The header and its 24dp gap form a single list item, so they scroll together.
            item {
                Header(image = viewState.state.headerImage)
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Each entry gets its own item with no key, so items are tracked by position: with
            // three entries the header is index 0, the entries are 1 to 3 and the trailing item is
            // 4.
            viewState.state.items.forEach { item ->
                item {
                    // The test uses equality, so every entry equal to Loading shows a placeholder,
                    // and several Loading entries give several placeholders.
                    if (item == SafetyToolItem.Loading) {
                        SafetyScreenLoadingItem()
                    } else {
                        // The lambda captures this entry, so a tap reports the row's own item.
                        QuariZoScreenListItem(item = item, onClick = { onItemClick(item) })
                    }
                }
            }

            item(content = QuariZoComposableSingletons.itemSpacer)
        }
    }
}

@Composable
private fun Header(modifier: Modifier = Modifier, @DrawableRes image: Int) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        // The height of 160dp includes the 14dp padding on each side, leaving 132dp for the
        // drawable, which Fit scales without cropping.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .padding(14.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The title and subtitle are fixed string resources and do not depend on viewState.
        Text(
            text = stringResource(id = R.string.safety_section_journey_title),
            color = theme3.CydazaThemeAccess.colors.textPrimary(),
            style = theme3.CydazaThemeAccess.typography.headline(),
        )
        Text(
            text = stringResource(id = R.string.safety_section_journey_subtitle),
            color = theme3.CydazaThemeAccess.colors.textPrimary(),
            style = theme3.CydazaThemeAccess.typography.body(),
        )
    }
}

@Composable
internal fun QuariZoScreenListItem(modifier: Modifier = Modifier, item: SafetyToolItem, onClick: () -> Unit) {
    // The title is resolved here for the row's semantics, and the same resource is shown again in
    // the first text below.
    val title = stringResource(item.titleResId)
    // remember keeps one interaction source across recompositions, so the ripple state survives
    // redraws.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = theme3.CydazaThemeAccess.colors.separator(),
                ),
                onClick = onClick
            )
            .semantics {
                // The clickable box carries the item title as its description, while the images
                // inside pass null.
                contentDescription = title
            }
            .testTag("safety_tools_list_item")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = item.icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp, 48.dp),
                contentScale = ContentScale.Fit
            )
            // weight(1F) gives the text column all the width left over by the icon and the
            // trailing element, which pushes the trailing element to the right end.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1F),
            ) {
                Text(
                    text = stringResource(item.titleResId),
                    color = theme3.CydazaThemeAccess.colors.textPrimary(),
                    style = theme3.CydazaThemeAccess.typography.body()
                )
                Text(
                    text = stringResource(item.subtitleResId),
                    color = theme3.CydazaThemeAccess.colors.textSecondary(),
                    style = theme3.CydazaThemeAccess.typography.caption()
                )
            }
            // A non-null actionResId shows action text in the accent colour. Without it, the row
            // shows a 16dp indicator image instead.
            if (item.actionResId != null) {
                Text(
                    text = stringResource(item.actionResId),
                    color = theme3.CydazaThemeAccess.colors.accent(),
                    style = theme3.CydazaThemeAccess.typography.body()
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_safety_item_indicator),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp, 16.dp),
                )
            }
            // Together with the row's 16dp padding, this keeps the trailing element 32dp from the
            // right edge.
            Spacer(modifier = Modifier.width(16.dp))
        }
        // Aligned to the box's bottom, the divider overlaps the row's bottom instead of adding
        // height, and it is inset 16dp on each side.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            color = theme3.CydazaThemeAccess.colors.separator(),
        )
    }
}
