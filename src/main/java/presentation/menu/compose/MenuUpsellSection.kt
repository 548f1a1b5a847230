/*
 * Renders one upsell card for the menu: a bordered, rounded, clickable row with a text column on
 * the left and an optional 80dp remote image on the right. MenuUpsellSection wraps the card in a
 * full-width column and passes the item and callback straight through to MenuUpsellItem. Each part
 * of the card is drawn only when its field is a MenuTitle.TextTitle, so any other title kind
 * leaves that part out. A tap anywhere on the card goes through notifyItemOpened, which reports
 * the item to the caller with MenuAction.OPEN.
 */
package presentation.menu.compose

import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cydaza.rider.R
import com.cydaza.rider.domain.menu.MenuTitle
import image.RemoteImage
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import app.menu2.UpsellSection
import app.ui.compose.previewPlaceholder
import theme.AppTheme

@Composable
private fun MenuUpsellItem(
    modifier: Modifier = Modifier,
    item: UpsellSection.UpsellItem,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit
) {
    // Modifier order matters: clip comes before clickable so the ripple stays inside the rounded
    // corners, and padding comes last so the border and the tap area include the 16dp inset. The
    // remembered interaction source lasts across recompositions.
    Row(
        modifier = modifier
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.ripple)
            ) { notifyItemOpened(onClickMenuSection, item) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // weight(1f) gives the text column whatever width is left after the image and the 16dp
        // gap, so long text wraps instead of pushing the image out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 4dp spacer belongs to the title, so a card with no text title starts directly
            // with its description.
            if (item.title is MenuTitle.TextTitle) {
                Text(
                    text = (item.title as MenuTitle.TextTitle).value,
                    color = AppTheme.colors.title,
                    style = AppTheme.typography.title
                )

                Spacer(modifier = Modifier.height(4.dp))
            }
            // The description's 8dp spacer separates it from the link line and is only added
            // together with the description.
            if (item.description is MenuTitle.TextTitle) {
                Text(
                    text = (item.description as MenuTitle.TextTitle).value,
                    color = AppTheme.colors.description,
                    style = AppTheme.typography.body
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
            if (item.linkText is MenuTitle.TextTitle) {
                // The string ends with an inline slot whose id must match the "inlineIcon" key in
                // the inlineContent map below. Otherwise nothing is drawn after the link text. "
                // >" is the alternate text reported for that slot.
                val buildAnnotatedString = buildAnnotatedString {
                    append((item.linkText as MenuTitle.TextTitle).value)

                    appendInlineContent(id = "inlineIcon", alternateText = " >")
                }

                // The placeholder is sized in sp, so the arrow scales with the text size. Its
                // drawing comes from MenuUpsellSingletons.arrowIconLambda.
                Text(
                    text = buildAnnotatedString,
                    inlineContent = mapOf(
                        "inlineIcon" to InlineTextContent(
                            Placeholder(
                                width = 20.sp,
                                height = 16.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            ),
                            MenuUpsellSingletons.arrowIconLambda
                        )
                    ),
                    color = AppTheme.colors.link,
                    style = AppTheme.typography.body,
                )
            }
        }

        // The image field's text value is the source handed to RemoteImage. ic_info_16 is shown
        // while it loads and if it fails. The box fixes the slot at 80dp square, and FillBounds
        // stretches the image to its bounds without keeping its aspect ratio.
        if (item.image is MenuTitle.TextTitle) {
            Box(modifier = Modifier.size(80.dp), contentAlignment = Alignment.TopStart) {
                RemoteImage(
                    (item.image as MenuTitle.TextTitle).value,
                    contentDescription = null,
                    modifier = Modifier.height(80.dp),
                    placeholder = previewPlaceholder(R.drawable.ic_info_16),
                    error = painterResource(id = R.drawable.ic_info_16),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * The upsell item is passed where a MenuItemUi is expected, so the caller receives the item itself
 * together with the OPEN action.
 */
private fun notifyItemOpened(
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit,
    item: UpsellSection.UpsellItem
) {
    onClickMenuSection(item, MenuAction.OPEN)
}

/**
 * The caller's modifier applies only to the outer column. The card gets a fresh
 * Modifier.fillMaxWidth, so modifiers passed in here do not reach its border or click handling.
 */
@Composable
internal fun MenuUpsellSection(
    modifier: Modifier = Modifier,
    item: UpsellSection.UpsellItem,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MenuUpsellItem(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            onClickMenuSection = onClickMenuSection
        )
    }
}
