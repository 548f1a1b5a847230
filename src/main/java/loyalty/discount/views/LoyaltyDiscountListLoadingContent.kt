/*
 * Renders the loading state for the discount list. It uses the same full-size column and expanded
 * action bar as the list content, but with an empty title and only the back callback wired. Below
 * the bar sits a single notched, bordered card built from fixed-size Placeholder blocks. The card
 * mirrors an item's layout: a square icon slot on the left beside three stacked text lines.
 */
package loyalty.discount.views

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.vouchers.NotchedShape
import loyalty.ui.loyaltyActionBar
import theme4.AppTheme
import ui.placeholder.Placeholder
import kotlin.Unit

@Composable
internal fun LoyaltyDiscountListLoadingContent(
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("loyalty_discount_list_loading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        loyaltyActionBar(
            expanded = true,
            title = "",
            onBackClick = onBackClick,
        )
        // Insets the skeleton card by 16dp on each side and 12dp above and below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Clip and border use the same shape, so the border traces the clipped outline. The
            // 16dp padding is applied after both, which places it inside the border.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = NotchedShape())
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = NotchedShape()
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 32dp square stands in for the item's icon.
                Placeholder(
                    width = 32.dp,
                    height = 32.dp
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The three text lines stack to 16+8+16+16+16 = 72dp, taller than the 32dp icon
                // slot. That makes the card about 104dp tall with padding, with the icon centred
                // vertically.
                Column {
                    Placeholder(
                        width = 238.dp,
                        height = 16.dp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Placeholder(
                        width = 116.dp,
                        height = 16.dp
                    )
                    // A 16dp gap, twice the one above, separates the third line from the first
                    // two.
                    Spacer(modifier = Modifier.height(16.dp))
                    Placeholder(
                        width = 144.dp,
                        height = 16.dp
                    )
                }
            }
        }
    }
}
