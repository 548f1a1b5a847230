/*
 * Stacks the voucher screen's content in one padded column: an optional allies banner first, then
 * one row per discount.
 */
package app.vouchers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import vouchers2.DiscountsState

@Composable
fun DiscountListView(
    modifier: Modifier = Modifier,
    discountsState: DiscountsState,
    onEmptyListClick: () -> Unit = { },
) = Column(
    modifier.fillMaxWidth()
        .padding(16.dp)
        .testTag("vouchers_list"),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
) {
    // The banner's click reuses onEmptyListClick, so that callback also covers taps on this
    // banner.
    if (discountsState.alliancesNavTarget.active) {
        AlliesDiscountView(
            modifier = Modifier.testTag("vouchers_allies_discount_banner"),
            onClick = onEmptyListClick
        )
    }
    // Discounts are shown in list order; an empty list leaves only the banner, if active.
    discountsState.discounts.forEach { discount ->
        DiscountView(discount = discount)
    }
}
