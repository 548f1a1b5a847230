/*
 * Renders the drop-off panel as one column with an optional payment and price block, followed by
 * an optional advertisement whose trailing divider can animate in. Each section is shown or hidden
 * only according to the nullable fields of DropOffState. The column's measured size goes to
 * onHeightChanged so the caller can follow the panel's height. Price link clicks and banner
 * actions are passed up to the caller's callbacks.
 */
package dropoff.screen

import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import advertisement2.AdvertisementState
import advertisement2.AdvertisementView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.modifiers.onSizeChangedDistinct
import app.rating.pricebreakdown.PriceBreakdownData
import divider.RiderDivider
import paymentmethod.QuaneVanPaymentPriceView as PaymentPriceView
import paymentmethod.hasPaymentOrPrice as hasPriceContent

@Composable
fun DropOffScreen(
    modifier: Modifier = Modifier,
    dropOffViewState: DropOffState,
    onAdvertisementClicked: (AdvertisementBanner) -> Unit,
    onPriceLinkClicked: (PriceBreakdownData) -> Unit,
    onHeightChanged: (IntSize) -> Unit
) {
    // The size callback sits on the outer column, so any section appearing or disappearing changes
    // the reported size.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChangedDistinct(onHeightChanged),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacers and the divider live inside this check, so without price content the
        // advertisement starts right at the top.
        if (dropOffViewState.paymentMethodPriceState.hasPriceContent()) {

            Spacer(modifier = Modifier.height(24.dp))

            PaymentPriceView(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                // hasPriceContent above is only true for a non-null state.
                state = requireNotNull(dropOffViewState.paymentMethodPriceState),
                onPriceLinkClick = {
                    dropOffViewState.priceBreakdownData?.let {
                        onPriceLinkClicked(it)
                    }
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            RiderDivider()
        }

        if (dropOffViewState.advertisement != null) {
            // The divider shows at once for a media advertisement; for other kinds it waits for
            // the first click. The remember call has no key, so the value is only computed the
            // first time.
            var advertisementDisplayed by remember {
                mutableStateOf(dropOffViewState.advertisement is AdvertisementState.MediaAdvertisement)
            }

            AdvertisementView(
                state = dropOffViewState.advertisement,
                paddingValues = PaddingValues(16.dp),
                onBannerAction = onAdvertisementClicked,
                onClick = {
                    advertisementDisplayed = true
                }
            )

            // The divider animates in when the flag turns true, for example after the first click
            // on a non-media advertisement.
            AnimatedVisibility(visible = advertisementDisplayed) {
                RiderDivider()
            }
        }
    }
}
