/*
 * Wraps the price breakdown list in a column padded by 16 dp and can add one extra row below a
 * divider.
 */
package app.pricebreakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import divider.RiderDivider
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PriceBreakdownV2(
    modifier: Modifier = Modifier,
    items: ImmutableList<PriceBreakdownItemData>,
    onPriceIconClick: (PriceBreakdownItemDetail) -> Unit,
    item: PriceBreakdownItemData? = null,
) {

    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier applies only to this wrapper column, and the inner list gets the
        // default one.
        PriceBreakDown(items = items, onPriceIconClick = onPriceIconClick)
        // A null item skips both the divider and the row. A non-null item is still shown when
        // items is empty, below the empty title and message.
        item?.let {
            RiderDivider(modifier = Modifier.padding(vertical = 16.dp))
            PriceBreakDrownItem(
                data = it,
                onPriceIconClick = onPriceIconClick
            )
        }
    }
}
