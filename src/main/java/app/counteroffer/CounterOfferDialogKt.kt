/*
 * Renders a bottom-sheet dialog that lists counter offers for the user to accept or decline.
 * CounterOfferDialog stacks a header and a divider above the list. It sorts the offers by id and
 * passes the selected, declining and busy state down. CounterOfferList turns that state into flags
 * for each row and gives each row callbacks bound to its id. It also tracks the scroll position
 * and fades in ScrollToTopButton once the list leaves the top. The caller owns all of this state,
 * and these functions only report taps through onClose, onAccept and onDecline.
 */
package app.counteroffer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.modifiers.safeDrawingVerticalPadding
import com.cydaza.rider.R
import dialog.BottomSheetDialog
import divider.RiderDivider
import selvatix.CounterOfferUI
import kotlinx.coroutines.launch
import theme3.AppTheme
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * The sheet gets an empty onDismissRequest, so a dismiss request from the sheet calls nothing
 * here, and onClose is wired only to the header. The extra content lambda runs after the Column,
 * inside the same scope, so it draws on top of the list.
 */
@Composable
fun CounterOfferDialog(
    modifier: Modifier = Modifier,
    counterOffers: ImmutableList<CounterOfferUI>,
    selectedOfferId: String?,
    decliningOfferIds: ImmutableSet<String>,
    subtitle: String? = null,
    onClose: () -> Unit,
    onAccept: (String) -> Unit,
    onDecline: (String) -> Unit,
    isBusy: Boolean,
    content: @Composable BoxScope.() -> Unit = {}
) = BottomSheetDialog(
    modifier = modifier,
    onDismissRequest = {},
    false,
    false,
    content = {
        Column(
            modifier = Modifier
                .padding(top = 56.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .fillMaxSize()
                .background(AppTheme.colors.backgroundPrimary())
                .safeDrawingVerticalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close control is disabled while an offer is being accepted or the caller is
            // busy. For example, selectedOfferId "a" with isBusy false still gives enabled false.
            CounterOfferDialogHeader(
                title = stringResource(R.string.counter_offer_panel_title),
                subtitle = subtitle.orEmpty(),
                enabled = selectedOfferId == null && !isBusy,
                onCloseClick = onClose
            )

            // Newest ids first
            val sortedCounterOffers = remember(counterOffers) {
                // The descending sort compares the id strings character by character, not
                // numerically, so "9" sorts before "10". Keying remember on counterOffers re-sorts
                // only when a new list instance arrives.
                counterOffers.sortedByDescending { it.id }.toImmutableList()
            }
            RiderDivider()

            // weight(1f) gives the list whatever height is left below the header and divider, so
            // the list scrolls instead of pushing past the sheet.
            CounterOfferList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                counterOffers = sortedCounterOffers,
                selectedOfferId = selectedOfferId,
                decliningOfferIds = decliningOfferIds,
                enabled = isBusy.not(),
                onAccept = onAccept,
                onDecline = onDecline
            )
        }

        content()
    }
)

@Composable
fun CounterOfferList(
    modifier: Modifier = Modifier,
    counterOffers: ImmutableList<CounterOfferUI>,
    selectedOfferId: String?,
    decliningOfferIds: ImmutableSet<String>,
    enabled: Boolean,
    onAccept: (offerId: String) -> Unit,
    onDecline: (offerId: String) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val listState = rememberLazyListState()
        val showScrollToTopButton by remember {
            // Wrapping the check in derivedStateOf means readers recompose only when the boolean
            // changes, not on every scroll pixel. At item 0 with offset 0 it is false, and
            // scrolling one pixel down makes it true.
            derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
        }
        LazyColumn(
            modifier = Modifier
                .testTag("h_counter_offer_list")
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Keying rows by id lets animateItem move rows when the list reorders and keeps each
            // row's state with its offer. A row is enabled only when no offer is selected or it is
            // the selected one, and also enabled is true. With selection "b", row "a" is disabled,
            // and row "b" stays enabled unless the caller is busy.
            items(counterOffers, key = CounterOfferUI::id) { counterOffer ->
                CounterOfferItem(
                    modifier = Modifier.animateItem(),
                    counterOffer = counterOffer,
                    isAccepting = selectedOfferId == counterOffer.id,
                    isRejecting = decliningOfferIds.contains(counterOffer.id),
                    isEnabled = (selectedOfferId == null || selectedOfferId == counterOffer.id) && enabled,
                    onAccept = { onAccept(counterOffer.id) },
                    onDecline = { onDecline(counterOffer.id) }
                )
            }
        }
        // This scope follows the composition, so a scroll started from the button is cancelled if
        // the list leaves composition.
        val scope = rememberCoroutineScope()
        AnimatedVisibility(
            visible = showScrollToTopButton,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(16.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // animateScrollToItem(0) scrolls back to the first row. That resets the offset to zero
            // and hides this button again through the derived state.
            ScrollToTopButton(
                modifier = Modifier.testTag("h_counter_offer_scroll_button"),
                onClick = { scope.launch { listState.animateScrollToItem(0) } }
            )
        }
        AnimatedVisibility(
            visible = counterOffers.size == 1,
            modifier = Modifier.align(BiasAlignment(0f, 0.3f)),
            enter = fadeIn(),
            exit = fadeOut(),
            content = {}
        )
    }
}

@Composable
fun ScrollToTopButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The interaction source is remembered so that the press state driving the ripple survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping comes before clickable and background, so both the ripple and the fill keep the 8
    // dp rounded corners. Padding comes last, so the whole padded area takes taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppTheme.colors.rippleDefault()),
                onClick = onClick
            )
            .background(AppTheme.colors.buttonBackground())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the Text beside it carries the label.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_up_16),
            contentDescription = null,
            tint = AppTheme.colors.buttonIcon()
        )
        Text(
            text = stringResource(R.string.counter_offer_panel_scroll_to_top),
            color = AppTheme.colors.buttonText(),
            style = AppTheme.typography.buttonLabel()
        )
    }
}
