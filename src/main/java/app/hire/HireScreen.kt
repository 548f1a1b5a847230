/*
 * Renders the hire screen from one HireViewState as a fixed header above a scrollable body, and
 * reports measured heights back to the caller. The header shows the journey carousel with its
 * segmented progress, or a placeholder when there is no carousel item, followed by an optional
 * loyalty banner. The body stacks the auction, advertisement, stops, payment and price, and
 * LanmeRoView sections. Each section appears only when its state is present, and dividers separate
 * them. User actions leave only through the callbacks, and the scroll position lives in the
 * caller-owned contentScrollState.
 */
package app.hire

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import paymentmethod.QuaneVanPaymentPriceView as PaymentPriceView
import paymentmethod.hasPaymentOrPrice as hasPriceContent

import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit

import divider.RiderDivider

import app.compose.modifiers.onSizeChangedDistinct

import app.journey.ui2.JourneyStopsView

import progress.SegmentedProgressIndicator
import progress.ProgressStatus

import auction.AuctionButtonState
import auction.AuctionFailure
import auction.HireAuctionView

import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import advertisement2.AdvertisementView

import app.carousel.JourneyCarousel
import app.carousel.JourneyCarouselPlaceholder

import kotlinx.collections.immutable.persistentListOf

import app.loyalty.ui2.LoyaltyBanner

import app.lanmero.LanmeRoView

/**
 * Stateless apart from remembered interaction sources. feedbackState and auctionBidButtonState
 * arrive separately from hireViewState, and the three height callbacks receive pixel heights of
 * the fixed header, the auction area and the advertisement.
 */
@Composable
fun HireScreen(
    modifier: Modifier = Modifier,
    hireViewState: HireViewState,
    feedbackState: AuctionFailure,
    auctionBidButtonState: AuctionButtonState,
    contentScrollState: ScrollState,
    onOriginDropOffClicked: () -> Unit,
    onAdvertisementClicked: (AdvertisementBanner) -> Unit,
    onLanmeRoClicked: () -> Unit,
    onAdHeightChanges: (heightPx: Int) -> Unit,
    onAuctionHeightChanges: (heightPx: Int) -> Unit,
    onFixedPartHeightUpdated: (heightPx: Int) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
    onUpdateBidClicked: (Int?, String) -> Unit,
    onPriceInfoClick: (tag: String) -> Unit,
) {
    // Unpacks each section once: a null carousel, auction, advertisement or price state hides or
    // replaces its section, while stops are tested for emptiness instead.
    val carousel = hireViewState.carouselItem
    val progress = hireViewState.progressStates
    val advertisementBanner = hireViewState.advertisementState
    val auctionState = hireViewState.auctionInfo
    val stops = hireViewState.stopsState
    val priceState = hireViewState.paymentMethodPriceState

    // The body's weight(1f) needs this column to have a bounded height, so the scrollable part
    // takes whatever height the fixed header leaves.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed top part; its height is reported to the caller
        Column(
            modifier = Modifier.onSizeChangedDistinct { size ->
                onFixedPartHeightUpdated(size.height)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The let block ends with a Spacer call, which returns Unit rather than null, so the
            // run branch runs only when carousel is null.
            carousel?.let {
                JourneyCarousel(
                    modifier = Modifier.testTag("h_carousel_segmented"),
                    item = it,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The real progress list is shown only alongside a real carousel item.
                SegmentedProgressIndicator(completionsStates = progress)
                Spacer(modifier = Modifier.height(16.dp))
            } ?: run {
                JourneyCarouselPlaceholder()
                Spacer(modifier = Modifier.height(16.dp))
                // The indicator gets a single ProgressStatus.EMPTY instead of the real
                // progress.
                SegmentedProgressIndicator(completionsStates = persistentListOf(ProgressStatus.EMPTY))
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The banner sits inside the measured header, so toggling showLoyaltyBanner changes
            // the height sent to onFixedPartHeightUpdated. Its top padding is 0 because the 16dp
            // spacer above already provides the gap.
            if (hireViewState.showLoyaltyBanner) {
                LoyaltyBanner(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    benefit = LoyaltyBenefit.PRIORITY_PASS,
                    onClick = onLoyaltyBannerClicked,
                )
            }
        }
        // Scrollable content filling the remaining height
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(contentScrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Crossfade animates between successive auctionState values. Its measured size is what
            // goes to onAuctionHeightChanges, including while the state is null and nothing is
            // drawn inside.
            Crossfade(
                auctionState,
                modifier = Modifier
                    .onSizeChangedDistinct { size ->
                        onAuctionHeightChanges(size.height)
                    },
                label = "",
            ) { auctionViewState ->
                if (auctionViewState != null) {
                    // Alert and button texts are resolved to strings here, while the two label
                    // resources are passed as ids. Bids are forwarded unchanged as (Int?, String)
                    // to onUpdateBidClicked.
                    HireAuctionView(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        auctionModel = auctionViewState,
                        auctionFeedBackState = feedbackState,
                        minAlertDescription = stringResource(R.string.auction_view_feedback_lower_current_limit),
                        maxDescriptionAlert = stringResource(R.string.auction_view_feedback_upper_limit),
                        errorAlertDescription = stringResource(R.string.auction_view_feedback_error),
                        decreaseLabelRes = R.string.auction_view_feedback_minimun_price,
                        increaseLabelRes = R.string.auction_view_feedback_current_price,
                        buttonText = stringResource(R.string.auction_view_confirm_new_offer),
                        bidButtonState = auctionBidButtonState,
                        onBidSelected = onUpdateBidClicked,
                    )
                }
            }
            // The advertisement height callback fires only while a non-null advertisement state
            // keeps this view in composition.
            advertisementBanner?.let {
                AdvertisementView(
                    modifier = Modifier.onSizeChangedDistinct { size ->
                        onAdHeightChanges(size.height)
                    },
                    state = it,
                    paddingValues = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
                    onBannerAction = onAdvertisementClicked,
                )
            }
            // The stops view is clickable but, with indication set to null, shows no press effect.
            // Because remember sits inside this if, the interaction source is recreated whenever
            // stops becomes empty and then non-empty again.
            if (stops.isNotEmpty()) {
                RiderDivider()
                val interactionSource = remember { MutableInteractionSource() }
                JourneyStopsView(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onOriginDropOffClicked,
                        )
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                    journeyStopsUI = stops,
                )
            }
            // Both conditions must hold: a non-null price state with nothing to show still hides
            // the divider and the view.
            if (priceState != null && priceState.hasPriceContent()) {
                RiderDivider()
                PaymentPriceView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    state = priceState,
                    onPriceClick = onPriceInfoClick,
                )
            }
            // Unlike the sections above, the divider and the LanmeRoView section are always shown.
            RiderDivider()
            // The clickable and padding chain is built inside remember and reused on
            // recomposition until onLanmeRoClicked changes.
            val lanmeRoModifier = remember(onLanmeRoClicked) {
                // The MutableInteractionSource is created inside this remember block, so it is
                // replaced together with the modifier whenever onLanmeRoClicked changes.
                Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = onLanmeRoClicked,
                    )
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            }
            LanmeRoView(modifier = lanmeRoModifier)
        }
    }
}
