/*
 * Renders the rider selector bottom sheet from a PrileVanState. PrileVanView emits nothing while
 * the state is loading; otherwise PrileVanContent stacks a header with a title and close button, a
 * divider, the rider list and an add button. ListRiders draws one RiderDataView per guest. Taps go
 * straight to the caller's callbacks: a selected rider goes to onGuestChange, the add button calls
 * onAddRider and the close button calls onDismiss. No state is kept here apart from a remembered
 * interaction source.
 */
package app.prilevan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import divider.RiderDivider
import prilevan.PrileVanData
import prilevan.PrileVanState
import theme4.AppThemeAccess
import kotlinx.collections.immutable.ImmutableList

/**
 * Compose UI components for the Rider Selector bottom sheet.
 */

/**
 * Button that allows adding a new rider.
 */
@Composable
private fun AddRiderButton(onClick: () -> Unit) {
    // The interaction source is remembered so it stays the same object across recompositions and
    // the ripple keeps its press state; it is paired with an explicit bounded ripple on clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // The click modifier comes before the padding, so the whole padded row, not only its contents,
    // is the touch target.
    Row(
        modifier = Modifier
            .testTag("rs_add_guest_button")
            .fillMaxWidth()
            .background(color = AppThemeAccess.colors.background)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 100.dp corner radius is more than half of the 48.dp size, so the corners clamp and
        // the background becomes a full circle. ContentScale.Inside never scales the drawable up.
        // The description is null because the text beside it labels the row.
        Image(
            painter = painterResource(R.drawable.ic_floating_add),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .background(color = AppThemeAccess.colors.primary, shape = RoundedCornerShape(100.dp)),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(color = AppThemeAccess.colors.onPrimary)
        )
        // The label uses the primary color to match the icon circle, so the row reads as an
        // action.
        Text(
            text = stringResource(R.string.edit_journey_rider_bottom_selector_button_text),
            color = AppThemeAccess.colors.primary,
            style = AppThemeAccess.typography.button
        )
    }
}

/**
 * Lazy column displaying the list of available riders.
 */
@Composable
private fun ListRiders(
    guests: ImmutableList<PrileVanData>,
    onGuestSelect: (PrileVanData) -> Unit
) {
    // Each guest becomes one lazily composed row.
    LazyColumn(modifier = Modifier.testTag("rs_riders_list").fillMaxWidth()) {
        // Keys must be unique in a LazyColumn, so two guests with the same hashCode cannot both be
        // listed. The key lets each row keep its state with its rider when the list changes.
        items(guests, key = { it.hashCode() }) { guest ->
            RiderDataView(
                prileVanData = guest,
                onRiderSelected = { onGuestSelect(guest) }
            )
        }
    }
}

/**
 * Main content of the selector bottom sheet.
 */
@Composable
private fun PrileVanContent(
    modifier: Modifier = Modifier,
    guests: ImmutableList<PrileVanData>,
    onAddRider: () -> Unit = {},
    onGuestSelect: (PrileVanData) -> Unit = {},
    onClose: () -> Unit = {}
) {
    // animateContentSize animates the sheet's height when the number of rows changes, instead of
    // letting it jump.
    Column(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth()
            .background(color = AppThemeAccess.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with title and close button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title's own padding sets the header height, since the Row adds no padding.
            Text(
                text = stringResource(R.string.edit_journey_rider_bottom_selector_title),
                modifier = Modifier
                    .testTag("rs_header")
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                color = AppThemeAccess.colors.text,
                style = AppThemeAccess.typography.title
            )
            // Closing only calls onClose; this view does not hide itself.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .testTag("rs_close_button")
                    .padding(horizontal = 4.dp),
                content = PrileVanViewSingletons.closeIconLambda
            )
        }

        // The divider separates the fixed header from the list below it.
        RiderDivider()

        // Rider list
        ListRiders(guests = guests, onGuestSelect = onGuestSelect)

        // Add rider button
        AddRiderButton(onClick = onAddRider)
    }
}

/**
 * Main view for the Rider Selector bottom sheet.
 * Shows the rider list unless the state is loading.
 */
@Composable
internal fun PrileVanView(
    modifier: Modifier = Modifier,
    state: PrileVanState,
    onAddRider: () -> Unit = {},
    onGuestChange: (PrileVanData) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // While loading, nothing is composed, so the view takes up no space. The content appears once
    // isLoading becomes false.
    if (!state.isLoading) {
        // The test tag is appended to the caller's modifier, so it follows any modifiers the
        // caller passed. onGuestChange is forwarded as the content's onGuestSelect.
        PrileVanContent(
            modifier = modifier.testTag("rs_content"),
            guests = state.guests,
            onAddRider = onAddRider,
            onGuestSelect = onGuestChange,
            onClose = onDismiss
        )
    }
}
