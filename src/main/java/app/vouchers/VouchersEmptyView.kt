/*
 * Builds the empty vouchers screen: an illustration and centred text between two weighted spacers,
 * plus an allies discount banner at the bottom when the loyalty action is active. The action's
 * active flag sets both the top spacer's weight and whether the banner is added.
 */
package app.vouchers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import loyalty4.LoyaltyAction
import theme3.CydazaThemeAccess

@Composable
fun VouchersEmptyView(
	modifier: Modifier = Modifier,
	action: LoyaltyAction = LoyaltyAction.None,
	onBannerClick: () -> Unit = { doNothing() }
) {
	// Active gives weights 1 and 1, so the picture and text sit midway in the free space above the
	// banner. Inactive gives 0.5 and 1, so the top spacer gets one third of the free space and the
	// content sits higher. The value is remembered per action.
	val weight = remember(action) { if (action.active) 1f else 0.5f }
	Column(
		modifier = modifier.testTag("vouchers_empty_view"),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Spacer(Modifier.weight(weight))
		Image(
			painter = painterResource(id = R.drawable.il_promotions),
			contentDescription = null,
		)
		Text(
			text = stringResource(id = R.string.vouchers_empty_text),
			modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
			color = CydazaThemeAccess.colors.bodyText(),
			textAlign = TextAlign.Center,
			style = CydazaThemeAccess.typography.bodyRegular()
		)
		// This spacer soaks up the remaining height, which pushes the banner to the bottom edge.
		Spacer(Modifier.weight(1f))
		if (action.active) {
			AlliesDiscountView(
				Modifier.testTag("vouchers_allies_discount_banner").padding(16.dp),
				onBannerClick
			)
		}
	}
}

/**
 * Default for onBannerClick, so a banner tap does nothing unless a handler is passed.
 */
private fun doNothing() {

}
