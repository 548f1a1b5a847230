/*
 * Draws a reservation's detail screen as a fixed column: an optional banner on top, a scrollable
 * middle area, and a cancel button pinned at the bottom. The scroll area shows the map, stops,
 * optional service, price and payment sections, and a closing view. Each optional section appears
 * only when its state field is non-null or non-empty, and each ends with its own divider. One
 * scroll state is shared by the scrollable column and two derived flags, which fade dividers in
 * above and below it while content is hidden. Map and cancel clicks go straight to the caller's
 * callbacks.
 */
package reservationdetail

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.lanmero.LanmeRoView
import app.design.buttons.SecondaryDestructiveButton
import app.journey.ui2.JourneyStopsView
import banner4.Banner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationViewState
import compose.map.AndroidMapView as MapView2
import divider.RiderDivider
import paymentmethod.showPaymentMethod
import serviceinfo.ServiceInfoView
import theme.ThemeAccess

/**
 * The only state it keeps is the remembered scroll position; all content comes from state, and
 * both user actions leave through the two lambdas.
 */
@Composable
fun ReservationDetailJourneyContent(
    state: ReservationViewState,
    modifier: Modifier = Modifier,
    onCancelJourneyClick: () -> Unit,
    onMapClick: () -> Unit
) {
    // Filling the given size lets the weighted middle column take whatever height the banner,
    // dividers, button and spacers leave over.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner sits outside the scroll area, so it stays visible while the content below it
        // scrolls.
        if (state.bannerData != null) {
            Banner(
                modifier = Modifier.testTag("rd_banner_view"),
                data = state.bannerData
            )
        }
        // The scroll modifier and both divider flags must read this same instance, or the dividers
        // would not follow the real scroll position.
        val scrollState = rememberScrollState()
        // Dividers fade in while there is more content above or below the scrollable area.
        val topFlag by remember { derivedStateOf { scrollState.value != 0 } }
        // Because the flag comes from derivedStateOf, this recomposes only when the boolean flips.
        // For example, scrolling from 0 to 1 px fades the divider in, and returning to 0 fades it
        // out.
        Crossfade(
            targetState = topFlag,
            content = { showDivider ->
                if (showDivider) {
                    RiderDivider()
                }
            }
        )
        // weight(1f) limits this column to the space left in the outer column. Without it, the
        // content could take the full height and push the cancel button out of view.
        Column(
            modifier = Modifier
                .testTag("rd_scrollable_content")
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a banner, this adds 4 dp to the 12 dp spacer below, giving a 16 dp gap under
            // the banner.
            if (state.bannerData != null) {
                Spacer(modifier = Modifier.height(4.dp))
            }
            Spacer(modifier = Modifier.height(12.dp))
            MapView2(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("rd_map_view"),
                markers = state.mapPoints,
                polylines = state.routes,
                onMapClick = onMapClick
            )
            Spacer(modifier = Modifier.height(12.dp))
            JourneyStopsView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("rd_stops_view"),
                journeyStopsUI = state.stopState
            )
            Spacer(modifier = Modifier.height(24.dp))
            // This divider is always drawn and closes the stops section whether or not any
            // optional section follows.
            RiderDivider()
            // This section appears only with at least one service item; the footer message is
            // shown only as part of it.
            if (state.serviceItems.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                ServiceInfoView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("rd_service_info_view"),
                    serviceInfos = state.serviceItems,
                    footer = state.serviceMessage
                )
                Spacer(modifier = Modifier.height(24.dp))
                RiderDivider()
            }
            // The price block appears only when a formatted price exists. The label's weight
            // pushes the price to the row's end edge, and a long label wraps instead of squeezing
            // the price.
            if (state.priceFormatted != null) {
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.journey_state_estimated_price),
                        color = ThemeAccess.colors.primaryText,
                        style = ThemeAccess.typography.bodyStrong,
                        modifier = Modifier.weight(1f),
                    )
                    Text(
                        text = state.priceFormatted,
                        color = ThemeAccess.colors.primaryText,
                        style = ThemeAccess.typography.bodyStrong
                    )
                }
                // The caption lives inside the price block, so a price message without a price is
                // never shown.
                if (state.priceMessage != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = state.priceMessage,
                        color = ThemeAccess.colors.secondaryText,
                        style = ThemeAccess.typography.caption,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                RiderDivider()
            }
            // The payment section follows the same 24 dp spacing and trailing divider pattern as
            // the other optional sections.
            if (state.paymentMethodState != null) {
                Spacer(modifier = Modifier.height(24.dp))
                showPaymentMethod(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("rd_payment_method_view"),
                    state = state.paymentMethodState,
                    title = stringResource(id = R.string.payment_method_journey_detail)
                )
                Spacer(modifier = Modifier.height(24.dp))
                RiderDivider()
            }
            // The closing view is always the last item in the scroll area, with 8 dp below it.
            Spacer(modifier = Modifier.height(24.dp))
            LanmeRoView(modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("rd_carbon_neutral_view"))
            Spacer(modifier = Modifier.height(8.dp))
        }
        // This is true while more content lies below the scroll position. When everything fits,
        // value and maxValue are both 0, so both flags are false and no divider shows.
        val bottomFlag by remember { derivedStateOf { scrollState.value != scrollState.maxValue } }
        Crossfade(
            targetState = bottomFlag,
            content = { showDivider ->
                if (showDivider) {
                    RiderDivider()
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Kept outside the scroll area so it is always reachable. It is 56 dp high and full width,
        // inset 16 dp on each side.
        SecondaryDestructiveButton(
            text = stringResource(id = R.string.user_journey_reservation_cancel_button),
            onClick = onCancelJourneyClick,
            modifier = Modifier
                .testTag("rd_cancel_button")
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(56.dp)
        )
        // Bottom margin below the button, matching the 16 dp spacer above it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
