/*
 * Renders highlighted menu entries as a grid of bordered cards, two per row, each with an icon, an
 * optional notification badge, a title and an optional subtitle. MenuHighlightedSection splits the
 * list into pairs and passes each item, with the section's click callback, to MenuHighlightedItem.
 * Tapping a card sends that callback the item and MenuAction.OPEN through openMenuItem.
 * getSubtitle supplies the second text line, either from the item's description or from its
 * notification.
 */
package presentation.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MenuTitle
import image.RemoteImage
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import app.menu2.MenuSection
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one rounded card. The whole card, including its inner padding, is the tap target.
 */
@Composable
internal fun MenuHighlightedItem(
    modifier: Modifier = Modifier,
    item: MenuSection.NotificationItemUi,
    onClickMenuItem: (MenuItemUi, MenuAction) -> Unit,
) {
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    val borderRadius = 16.dp
    val borderColor = AppTheme.colors.border()
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // One shape serves both the border and the clip, so the ripple and the content follow the same
    // rounded outline.
    val shape = RoundedCornerShape(borderRadius)

    // Modifier order matters here. The border is drawn first and then clipped, so the ripple stays
    // inside the corners. Padding comes after clickable, so taps on the padded margin still
    // register.
    Column(
        modifier = modifier
            .border(1.dp, borderColor, shape)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = AppTheme.colors.ripple(),
                ),
                onClick = {
                    openMenuItem(onClickMenuItem, item)
                },
            )
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's MenuTitle variant picks the image source: EmptyTitle uses the local
            // drawable id, and TextTitle treats its text as a remote image URL.
            when (val icon = item.icon) {
                is MenuTitle.EmptyTitle -> {
                    val resId = item.iconResId
                    // Without a drawable the icon slot stays empty but keeps its size
                    val painter = when {
                        // Android never assigns 0 as a resource id, so 0 means "no drawable" and
                        // falls through to the transparent painter.
                        resId != 0 -> painterResource(id = resId)
                        else -> ColorPainter(Color.Transparent)
                    }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Inside,
                    )
                }

                is MenuTitle.TextTitle -> {
                    RemoteImage(
                        url = icon.value,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Inside,
                    )
                }
            }

            // Taking all the leftover width pushes the badge to the trailing edge of the row.
            Spacer(Modifier.weight(1f))

            // The badge appears only when the item has a notification. Its text and style both
            // come from that notification.
            item.notification?.let { notification ->
                MenuNotificationBadge(
                    text = notification.getNotificationBadgeText(),
                    notificationStyle = notification.notificationImportance.getNotificationStyle(),
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The title can wrap to two lines before it is ellipsized.
        Text(
            text = item.getTitle(),
            color = colors.textPrimary(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = typography.body().copy(
                fontWeight = FontWeight.Normal,
            ),
        )
        // When the subtitle is empty, no Text is emitted at all, so the card does not reserve a
        // blank line.
        getSubtitle(item).takeIf { text -> text.isNotEmpty() }?.let { text ->
            Text(
                text = text,
                color = colors.textSecondary(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption(),
            )
        }
    }
}

private fun openMenuItem(
    onClickMenuItem: (MenuItemUi, MenuAction) -> Unit,
    item: MenuSection.NotificationItemUi,
) {
    // Every card tap reports MenuAction.OPEN. No other action is sent from this file.
    onClickMenuItem(item, MenuAction.OPEN)
}

/**
 * Lays out the items in rows of two. An empty list produces an empty column.
 */
@Composable
internal fun MenuHighlightedSection(
    modifier: Modifier = Modifier,
    items: ImmutableList<MenuSection.NotificationItemUi>,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Two items per row, sharing the row width equally
        items.chunked(size = 2).forEach { chunkedItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = when (chunkedItems.size) {
                    // A lone last item still has weight 1 as the only child, so it spans the full
                    // width. For example, 5 items give rows of 2, 2 and 1, and the final card is
                    // twice as wide.
                    1 -> Arrangement.Start
                    else -> Arrangement.spacedBy(8.dp)
                },
                verticalAlignment = Alignment.Top,
            ) {
                // The row's IntrinsicSize.Min height and each card's fillMaxHeight together make
                // both cards in a row as tall as the taller one.
                chunkedItems.forEach { item ->
                    MenuHighlightedItem(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        item = item,
                        onClickMenuItem = onClickMenuSection,
                    )
                }
            }
        }
    }
}

/**
 * Description text takes priority. Otherwise the notification builds the text from its counter,
 * using 0 when the notification is not a Counter. The result is an empty string when there is no
 * notification or no identifier.
 */
@Composable
internal fun getSubtitle(item: MenuSection.NotificationItemUi): String = when (val v = item.description) {
    is MenuTitle.TextTitle -> v.value
    else -> item.notification?.notificationIdentifier?.let { notificationType ->
        notificationType.getNotificationText(
            count = (item.notification as? Counter)?.counter ?: 0,
        )
    } ?: ""
}
