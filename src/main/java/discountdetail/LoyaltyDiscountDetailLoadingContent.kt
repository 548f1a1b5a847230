/*
 * Shows the discount detail screen while its data loads: the same action bar as the loaded screen,
 * with a placeholder where the discount card goes.
 */
package discountdetail

import actionbars.loyaltyActionBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import app.vouchers.DiscountPlaceholder

@Composable
fun LoyaltyDiscountDetailLoadingContent(
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("loyalty_discount_loading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Takes the same title and back arguments as the loaded content, so the bar matches once
        // loading ends.
        loyaltyActionBar(
            showBack = true,
            titleText = stringResource(id = R.string.loyalty_program_discount),
            elevated = false,
            onBackClick = onBackClick
        )
        // A plain column with no scrolling or weight, so the placeholder keeps its own height just
        // below the bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            DiscountPlaceholder()
        }
    }
}
