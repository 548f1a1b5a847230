/*
 * Shows a price breakdown in a bottom sheet: the public dialog wraps the private content, which
 * stacks a titled header whose close button dismisses the sheet, a divider, the PriceBreakdownV2
 * list and a footer caption. The dismiss callback, item list, optional selected item and
 * price-icon callback pass through unchanged, and no state is kept beyond the remembered
 * interaction source.
 */
package app.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as FrozenList
import app.design.modifiers.safeDrawingBottomPadding
import dialog.BottomSheetDialog
import dialog.DialogHeader
import divider.RiderDivider
import strings.Strings2
import theme3.AppThemeAccess

@Composable
fun PriceBreakDownDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    items: FrozenList<PriceBreakdownItemData>,
    onPriceIconClick: (itemDetail: PriceBreakdownItemDetail) -> Unit,
    item: PriceBreakdownItemData? = null,
) {
    BottomSheetDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        edgeToEdge = false,
    ) {
        PriceBreakDownContent(
            onDismissRequest = onDismissRequest,
            items = items,
            onPriceIconClick = onPriceIconClick,
            item = item,
        )
    }
}

@Composable
private fun BoxScope.PriceBreakDownContent(
    onDismissRequest: () -> Unit,
    items: FrozenList<PriceBreakdownItemData>,
    onPriceIconClick: (itemDetail: PriceBreakdownItemDetail) -> Unit,
    item: PriceBreakdownItemData?
) {
    // Modifier order matters: clipping first rounds the top corners of everything drawn after it,
    // including the background, and safeDrawingBottomPadding comes after background so the padded
    // strip is painted in the background color.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            // Consumes clicks so they don't reach the dialog's scrim
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { },
            )
            .background(AppThemeAccess.colors.background())
            .fillMaxWidth()
            .safeDrawingBottomPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header's back action and the sheet's own dismiss request both call the same
        // onDismissRequest.
        DialogHeader(
            text = stringResource(Strings2.priceBreakdownTitle),
            closeContentDescription = stringResource(Strings2.closeContentDescription),
            onBackClick = onDismissRequest
        )
        RiderDivider(
            modifier = Modifier.fillMaxWidth(),
        )
        // Icon clicks go straight to the caller through onPriceIconClick; the sheet does not close
        // itself when one fires.
        PriceBreakdownV2(
            items = items,
            onPriceIconClick = onPriceIconClick,
            item = item,
        )
        // The footer caption is padded on the sides and bottom only, so it sits directly under the
        // breakdown list.
        Text(
            text = stringResource(Strings2.priceBreakdownFooter),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            color = AppThemeAccess.colors.secondaryText(),
            style = AppThemeAccess.typography.caption()
        )
    }
}
