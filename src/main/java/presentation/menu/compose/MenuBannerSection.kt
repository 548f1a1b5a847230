/*
 * Draws one dismissible menu banner card in Compose and reports taps to the caller.
 * MenuBannerSection wraps a single MenuBannerItem in a full-width column and passes both callbacks
 * straight through. The card shows the banner's title, description and button text, each read from
 * a MenuTitle.TextTitle and blank otherwise, beside an optional 64dp icon. The button reports the
 * item with MenuAction.OPEN, and a close button over the card's top-end corner reports the banner
 * id.
 */
package presentation.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import com.cydaza.rider.domain.menu.MenuTitle
import image.RemoteImage
import app.menu2.ItemModel
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import theme.AppTheme

@Composable
internal fun MenuBannerSection(
    modifier: Modifier = Modifier,
    item: ItemModel.BannerItem,
    onClickMenuBanner: (MenuItemUi, MenuAction) -> Unit,
    onClose: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MenuBannerItem(
            item = item,
            onClickMenuItem = onClickMenuBanner,
            onClose = onClose,
        )
    }
}

@Composable
internal fun MenuBannerItem(
    modifier: Modifier = Modifier,
    item: ItemModel.BannerItem,
    onClickMenuItem: (MenuItemUi, MenuAction) -> Unit,
    onClose: (String) -> Unit,
) {
    // The Box lets the close button be placed at TopEnd over the card; it is declared after the
    // Row, so it draws on top of it.
    Box(modifier) {
        // The order matters: the border and clip use the outer bounds, and the padding then insets
        // the content 16dp inside the rounded border.
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.border,
                    shape = RoundedCornerShape(16.dp),
                )
                .clip(RoundedCornerShape(16.dp))
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left after the 24dp gap and the icon,
            // so long text wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.getTitle(),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.title,
                )
                Text(
                    text = item.getSubtitle(),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.body,
                )
                Spacer(Modifier.height(16.dp))
                // IntrinsicSize.Max sizes the button to its label rather than stretching it across
                // the column.
                PrimaryButton(
                    modifier = Modifier
                        .height(40.dp)
                        .width(IntrinsicSize.Max),
                    text = item.getButtonText(),
                    onClick = { onClickMenuItem(item, MenuAction.OPEN) },
                    style = AppTheme.typography.button,
                )
            }
            // An EmptyTitle icon falls back to a local drawable, shown only when getImageRes gives
            // a nonzero resource id, so 0 means no image and no 64dp slot. A TextTitle value is
            // loaded as a remote image URL.
            when (item.iconUrl) {
                is MenuTitle.EmptyTitle -> item.getImageRes().takeIf { it != 0 }?.let { res ->
                    Image(
                        painter = painterResource(res),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
                is MenuTitle.TextTitle -> RemoteImage(
                    url = (item.iconUrl as MenuTitle.TextTitle).value,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // The 48dp button overlaps the card's corner padding and sends item.id, not the whole
        // item, to onClose.
        IconButton(
            onClick = { onClose(item.id) },
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.TopEnd),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "close",
                tint = AppTheme.colors.textPrimary,
            )
        }
    }
}

// No local drawable is mapped for any banner id yet.
private fun ItemModel.BannerItem.getImageRes(): Int =
    when (id) {
        else -> 0
    }

/**
 * Any title that is not a TextTitle, such as EmptyTitle, gives an empty string, so the Text still
 * takes its place but shows nothing.
 */
@Composable
private fun ItemModel.BannerItem.getTitle(): String =
    if (title is MenuTitle.TextTitle) (title as MenuTitle.TextTitle).value else ""

/**
 * The description follows the same rule: it is read only from a TextTitle and is otherwise blank.
 */
@Composable
private fun ItemModel.BannerItem.getSubtitle(): String =
    if (description is MenuTitle.TextTitle) (description as MenuTitle.TextTitle).value else ""

/**
 * Unlike the other two readers this is internal, so code elsewhere in the module can reuse it; a
 * non-TextTitle linkText gives a button with an empty label.
 */
@Composable
internal fun ItemModel.BannerItem.getButtonText(): String =
    if (linkText is MenuTitle.TextTitle) (linkText as MenuTitle.TextTitle).value else ""
