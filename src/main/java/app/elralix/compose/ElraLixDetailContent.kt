/*
 * Renders the detail screen of one past journey from an ElraLixState, turning each optional part
 * of the state into a section and each tap into one of the callbacks passed in. The main
 * composable pins an optional banner at the top, then a divider that crossfades in once the
 * content is scrolled, then a weighted scrolling column. That column holds the map, the stops and
 * the optional sections, followed by the receipt, tip, work profile, payment and help rows. Three
 * private composables draw the download button, the work profile card and the passenger row.
 * Scroll position, animations and interaction sources are the only state kept here; the content
 * comes from the state argument and string resources.
 */
package app.elralix.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import paymentmethod.showPaymentMethod as PaymentMethodView

import com.cydaza.rider.R

import app.productdetail.toDisplayItem

import app.pricebreakdown.PriceBreakDown
import app.pricebreakdown.PriceBreakdownItemDetail

import banner4.Banner

import theme.CydazaTheme

import progress.CircularProgressIndicator

import kotlinx.collections.immutable.toPersistentList

import divider.RiderDivider
import components.action.ActionView
import app.journey.loading.RatingField
import app.journey.ui2.JourneyStopsView
import app.lanmero.LanmeRoView
import compose.map.AndroidMapView as MapView
import serviceinfo.ServiceInfoView
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixState

/**
 * Callbacks run only from click handlers. onPriceClick receives the tapped price item's title, or
 * an empty string when the title is null, together with its message.
 */
@Composable
internal fun ElraLixDetailContent(
    modifier: Modifier = Modifier,
    state: ElraLixState,
    onMapClick: () -> Unit,
    onRateClick: () -> Unit,
    onPriceClick: (String, String) -> Unit,
    onDownloadClick: () -> Unit,
    onReportProblem: () -> Unit,
    onAddWorkProfileClick: () -> Unit,
    onLanmeRoClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner sits outside the scrolling column, so it stays fixed while the content below
        // it scrolls.
        if (state.bannerData != null) {
            Banner(
                modifier = Modifier.testTag("pj_banner"),
                data = state.bannerData
            )
        }
        // One scroll state drives both the verticalScroll modifier below and the divider
        // visibility, so it is created before either of them.
        val scrollState = rememberScrollState()
        // derivedStateOf causes a recomposition only when the boolean flips, not on every scrolled
        // pixel. For example, scrolling through offsets 0, 30 and 80 changes it once, at 30.
        val isDividerVisibleTopColor by remember {
            derivedStateOf {
                scrollState.value != 0
            }
        }
        // Fades the divider in when the content leaves its top position and out again when it
        // returns to offset 0.
        Crossfade(
            targetState = isDividerVisibleTopColor,
            label = "dividerTopColor"
        ) { isScrolled ->
            if (isScrolled) {
                RiderDivider()
            }
        }
        val manyElemsModifier = Modifier
            .testTag("pj_scrollable_content")
            .fillMaxWidth()
            .verticalScroll(scrollState)

        // weight(1f) gives the scrolling column whatever height is left after the banner and
        // divider. This bounded height lets the column scroll rather than extend past the screen.
        Column(
            modifier = manyElemsModifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a banner the top gap is 4 + 12 = 16dp; without one it is 12dp.
            if (state.bannerData != null) {
                Spacer(Modifier.height(4.dp))
            }
            Spacer(Modifier.height(12.dp))
            MapView(
                modifier = Modifier.padding(horizontal = 16.dp),
                markers = state.mapPoints,
                polylines = state.routes,
                onMapClick = onMapClick
            )
            Spacer(Modifier.height(12.dp))
            JourneyStopsView(
                modifier = Modifier.padding(horizontal = 16.dp),
                journeyStopsUI = state.stops
            )
            Spacer(Modifier.height(24.dp))
            RiderDivider()
            // Copying the value into a local lets the null check smart-cast it to a non-null
            // String for RalnoRioInfoView.
            val ralnoRio = state.ralnoRioInfo
            if (ralnoRio != null) {
                Spacer(Modifier.height(24.dp))
                RalnoRioInfoView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    passengerInfo = ralnoRio
                )
                Spacer(Modifier.height(24.dp))
                RiderDivider()
            }
            // An empty list skips the section together with its spacers and closing divider.
            if (state.serviceItems.isNotEmpty()) {
                Spacer(Modifier.height(24.dp))
                ServiceInfoView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    serviceInfos = state.serviceItems
                )
                Spacer(Modifier.height(24.dp))
                RiderDivider()
            }
            // The rating row accepts clicks only while ratingItem.rating is null. Once a rating
            // exists, both the click and the ripple are disabled. The padding is applied after
            // clickable, so the whole padded area responds to taps.
            if (state.ratingItem != null) {
                val interactionSource = remember { MutableInteractionSource() }
                RatingField(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = CydazaTheme.colors.ripple),
                            onClick = onRateClick,
                            enabled = state.ratingItem.rating == null
                        )
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    item = state.ratingItem
                )
                RiderDivider()
            }
            if (state.priceBreakDownItems != null) {
                Spacer(Modifier.height(24.dp))
                // Keyed on the list, so the mapping to display items reruns only when the list
                // instance changes, not on every recomposition.
                val items =
                    remember(state.priceBreakDownItems) {
                        state.priceBreakDownItems.map { it.toDisplayItem() }
                            .toPersistentList()
                    }
                // remember(onPriceClick) keeps one lambda instance across recompositions. That
                // lambda destructures the PriceBreakdownItemDetail into title and message before
                // forwarding them.
                PriceBreakDown(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    items = items,
                    onPriceIconClick = remember(onPriceClick) {
                        { (title, message): PriceBreakdownItemDetail -> onPriceClick(title.orEmpty(), message) }
                    }
                )
            }
            // downloadingReceipt has three states: null hides the button, true shows it busy, and
            // false shows it clickable.
            if (state.downloadingReceipt != null) {
                DownloadButton(
                    modifier = Modifier
                        .testTag("pj_download_button")
                        .padding(horizontal = 8.dp, vertical = 0.dp),
                    onClick = onDownloadClick,
                    enabled = state.downloadingReceipt
                )
            }
            if (state.tip != null) {
                // The 16dp gap above the tip is added only when no download button precedes it,
                // because the button already carries 16dp of vertical padding.
                if (state.downloadingReceipt == null) {
                    Spacer(Modifier.height(16.dp))
                }
                // The result is the first string resource in bold, a space, then the second string
                // resource in regular weight.
                val tipText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                        )
                    ) {
                        append(stringResource(id = state.tip.first))
                    }
                    append(" ")
                    append(stringResource(id = state.tip.second))
                }
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .testTag("pj_fiscal_data_tip"),
                    text = tipText,
                    color = CydazaTheme.colors.textSecondary,
                    style = CydazaTheme.typography.footnote
                )
            }
            // The work profile card appears whenever showWorkProfileEntryPoint is set. The two
            // branches differ only in the 16dp gap, which is added above the card when there is no
            // download button. Every branch ends with 24dp, so the next section starts the same
            // distance below.
            if (state.downloadingReceipt != null && state.showWorkProfileEntryPoint) {
                WorkProfileEntryPoint(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("pj_work_profile_entry_point"),
                    onClick = onAddWorkProfileClick
                )
                Spacer(Modifier.height(24.dp))
            } else if (state.showWorkProfileEntryPoint) {
                Spacer(Modifier.height(16.dp))
                WorkProfileEntryPoint(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("pj_work_profile_entry_point"),
                    onClick = onAddWorkProfileClick
                )
                Spacer(Modifier.height(24.dp))
            } else {
                Spacer(Modifier.height(24.dp))
            }
            // The payment block brings its own divider above it. The divider before the help
            // action then closes whichever section came last.
            if (state.paymentMethodState != null) {
                RiderDivider()
                Spacer(Modifier.height(24.dp))
                PaymentMethodView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    state = state.paymentMethodState,
                    title = stringResource(R.string.payment_method_journey_detail)
                )
                Spacer(Modifier.height(24.dp))
            }
            RiderDivider()
            ActionView(
                modifier = Modifier.testTag("pj_report_button"),
                text = stringResource(R.string.previous_journeys_help_action),
                icon = ImageVector.vectorResource(id = R.drawable.ic_category_help_checked),
                onClick = onReportProblem
            )
            // The LanmeRo row is clickable but has indication set to null, so taps show no ripple.
            if (state.showLanmeRo) {
                RiderDivider()
                LanmeRoView(
                    modifier = Modifier
                        .testTag("pj_carbon_neutral")
                        .clickable(
                            onClick = onLanmeRoClick,
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        )
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
                    message = state.lanmeRoDescription
                )
            }
        }
    }
}

// While a receipt is downloading the label fades out, a spinner is shown and clicks are ignored.
@Composable
private fun DownloadButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // When enabled is true the target alpha is 0, otherwise 1, and animateFloatAsState animates
    // between them. A switch from false to true fades the label from 1 down to 0.
    val alpha = animateFloatAsState(
        targetValue = if (enabled) 0f else 1f
    )
    val shape = RoundedCornerShape(8.dp)
    // clip comes before clickable so the ripple stays inside the rounded corners. Clicks are
    // accepted only when enabled is false.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = CydazaTheme.colors.ripple),
                enabled = !enabled,
                onClick = onClick
            )
            .padding(horizontal = 8.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The alpha is read inside the graphicsLayer block, so each animation frame updates only
        // the layer and does not recompose the Text.
        Text(
            modifier = Modifier
                .graphicsLayer { this.alpha = alpha.value },
            text = stringResource(
                id = R.string.previous_journeys_download_receipt
            ),
            color = CydazaTheme.colors.textAction,
            style = CydazaTheme.typography.body
        )
        // Box centres its children, so the 16dp spinner is drawn over the faded-out label.
        if (enabled) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Draws a rounded card with an icon, tip text and a trailing arrow, and the whole card triggers
 * onClick.
 */
@Composable
private fun WorkProfileEntryPoint(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    // The modifier order matters: clip, then background, then clickable, then padding. This keeps
    // the fill and ripple inside the rounded shape and makes the padded area clickable.
    Row(
        modifier = modifier
            .clip(shape)
            .background(
                color = CydazaTheme.colors.backgroundSecondary
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = CydazaTheme.colors.ripple),
                onClick = onClick
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(R.drawable.ic_work_profile_entry_point),
            contentDescription = null
        )
        // weight(1f) gives the text all remaining width, which pushes the arrow icon to the end of
        // the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(
                id = R.string.previous_journey_detail_work_profile_tip
            ),
            color = CydazaTheme.colors.textPrimary,
            style = CydazaTheme.typography.bodySmall
        )
        Icon(
            painter = painterResource(R.drawable.ic_account_menu_item_arrow),
            tint = CydazaTheme.colors.textSecondary,
            contentDescription = null
        )
    }
}

/**
 * Shows a fixed passenger label on the left and the passengerInfo text on the right.
 */
@Composable
private fun RalnoRioInfoView(
    modifier: Modifier = Modifier,
    passengerInfo: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("pj_guest_rider_info"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.previous_journeys_passenger),
            color = CydazaTheme.colors.textPrimary,
            style = CydazaTheme.typography.caption
        )
        // The weighted spacer takes up the free width, pushing passengerInfo to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        Text(
            text = passengerInfo,
            color = CydazaTheme.colors.textPrimary,
            style = CydazaTheme.typography.body
        )
    }
}
