/*
 * Shows a price breakdown as a vertically scrolling sheet with rounded top corners.
 * PriceBreakdownScreen takes a PriceBreakdownData and hands its title and the close callback to
 * PriceBreakdownHeader. It then draws a divider, and hands the price list to PriceBreakDown only
 * when there are items.
 */
package app.rating.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.pricebreakdown.PriceBreakDown
import divider.RiderDivider
import theme3.ThemeAccess

/**
 * SpaceBetween puts the title at the start of the row and the close button at the end.
 */
@Composable
fun PriceBreakdownHeader(
    modifier: Modifier = Modifier,
    priceBreakdownTitle: String,
    onCloseClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = priceBreakdownTitle,
            color = ThemeAccess.colors.textPrimary(),
            style = ThemeAccess.typography.body()
        )
        IconButton(
            onClick = onCloseClicked,
            content = PriceBreakdownComposables.closeIconLambda
        )
    }
}

@Composable
fun PriceBreakdownScreen(
    modifier: Modifier = Modifier,
    priceBreakdownData: PriceBreakdownData,
    onCloseClicked: () -> Unit
) {
    // The clip comes before the background, so the surface colour is cut to the rounded top
    // corners. The "pbd_dialog" test tag lets UI tests find this sheet.
    Column(
        modifier = modifier
            .testTag("pbd_dialog")
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(ThemeAccess.colors.surface())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The end padding is zero, so the close button sits flush with the right edge, while the
        // other sides get 16dp.
        PriceBreakdownHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 16.dp,
                ),
            priceBreakdownTitle = priceBreakdownData.priceBreakdownTitle.orEmpty(),
            onCloseClicked = onCloseClicked
        )
        RiderDivider()
        // When the list is null or empty, only the header and divider are shown, with no spacers.
        if (!priceBreakdownData.priceBreakdownList.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            PriceBreakDown(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                items = remember {
                    priceBreakdownData.priceBreakdownList
                },
                onPriceIconClick = {}
            )
            // This matches the 24dp spacer above the list, so the list has equal space on both
            // sides.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
