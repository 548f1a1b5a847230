/*
 * Renders one price breakdown row with a concept label that fills the free width and an amount at
 * the end. Both texts take their colors from the config picked by the accent, and their style from
 * the highlight flag. When the row has a detail, the label carries an icon whose click passes that
 * detail to the caller. Discount rows also show an icon beside the amount.
 */
package app.pricebreakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.text.InlineIconWithText
import app.components.text.TextWithInlineIcon
import theme3.ThemeAccess

@Composable
fun PriceBreakDrownItem(
    modifier: Modifier = Modifier,
    data: PriceBreakDrownItemData,
    onPriceIconClick: (PriceBreakDrownItemDetail) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The config is remembered per accent, so colors and icon ids are looked up again only
        // when the accent changes.
        val config = rememberPriceBreakDownItemConfig(data.accent)
        val textStyle = if (data.isHighlight) {
            ThemeAccess.typography.bodyHighlight
        } else {
            ThemeAccess.typography.body
        }

        // Only a row with a detail gets the icon and click handler; with a null detail the label
        // is plain text and cannot open anything.
        if (data.detail != null) {
            TextWithInlineIcon(
                modifier = Modifier.weight(1f),
                text = data.concept,
                textColor = config.textColor,
                textStyle = textStyle,
                iconRes = config.iconId,
                iconTint = config.infoIconColor,
                onClick = {
                    onPriceIconClick(data.detail)
                }
            )
        } else {
            // Weight 1f lets the label take all width the amount leaves free, which keeps the
            // amount pinned to the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = data.concept,
                color = config.textColor,
                style = textStyle,
            )
        }

        // Only the Discount accent draws the amount with the icon from amountTextId; Featured and
        // Primary show the amount as plain text.
        if (data.accent == PriceBreakDrownItemData.PriceBreakdownItemAccent.Discount) {
            InlineIconWithText(
                text = data.amount,
                textColor = config.amountColor,
                textStyle = textStyle,
                iconRes = config.amountTextId,
                iconTint = config.discountIconColor,
            )
        } else {
            Text(
                text = data.amount,
                color = config.amountColor,
                style = textStyle,
            )
        }
    }
}
