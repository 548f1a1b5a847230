/*
 * Shows the loyalty discounts as a scrolling list under an action bar. Title and back callback go
 * to loyaltyActionBar, and the list fills whatever height is left below it. Each discount becomes
 * one lazy item. Tapping an item hands only that discount's id back to the caller through
 * onItemClick.
 */
package loyalty.discount.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import loyalty.ui.loyaltyActionBar
import loyaltydiscount.LoyaltyDiscountItemUI
import kotlin.Unit

@Composable
internal fun LoyaltyDiscountListContent(
    title: String,
    discounts: List<LoyaltyDiscountItemUI>,
    onItemClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("loyalty_discount_list_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        loyaltyActionBar(
            expanded = true,
            title = title,
            onBackClick = onBackClick,
        )
        // weight(1F) gives the list exactly the column height left after the action bar, so it
        // scrolls inside that space. The bottom padding comes from the safe drawing insets so the
        // last item can scroll clear of system bars.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F),
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = WindowInsets.safeDrawing.asPaddingValues().calculateBottomPadding()
            )
        ) {
            addDiscountItems(discounts, onItemClick)
        }
    }
}

private fun LazyListScope.addDiscountItems(
    discounts: List<LoyaltyDiscountItemUI>,
    onItemClick: (String) -> Unit,
) {
    // Adds one lazy item per discount, in list order. An empty list produces an empty scroll area
    // under the bar.
    discounts.forEach { discount ->
        item {
            DiscountItem(discount, onItemClick)
        }
    }
}

@Composable
private fun LazyItemScope.DiscountItem(
    discount: LoyaltyDiscountItemUI,
    onItemClick: (String) -> Unit
) {
    // Items get 8dp bottom padding and the list gets 8dp top content padding, so every gap,
    // including the one above the first item, is 8dp. The click lambda captures this discount's
    // id.
    LoyaltyDiscountItem(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        discount = discount,
        onClick = { onItemClick(discount.id) }
    )
}
