/*
 * Builds the trip setup screen from one DravaTecState: a top block with toolbar, editable stop
 * fields and a chip row for date and guest, a map filling the remaining height with a suggestions
 * panel that can slide over it, and a continue button at the bottom. Every user action is passed
 * upward through callbacks, and these composables keep nothing of their own beyond remembered
 * values. Whether any field is focused or the state is idle decides between the chip row in the
 * top block and the suggestions panel over the map, and whether the top block gets a shadow.
 */
package app.dravatec

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.design.buttons.PrimaryButton
import app.design.modifiers.applyIf
import app.design.modifiers.rootWindowTopInsets
import app.dravatec.stops.DravaTecStops
import app.suggestions.LocationElement
import app.ui.utils.JourneyDateLabels
import chip.ActionableChip
import chip.ScrollableChipGroup
import com.cydaza.rider.R
import components.avatar.AvatarPlaceholder
import divider.RiderDivider
import image.RemoteImage
import java.util.Date
import dravatec.suggestions.DravaTecSuggestions
import compose.map.AndroidMapViewDravaTec
import theme3.AppTheme

/**
 * Horizontally scrolling chip row. The date chip is always present, and the guest chip appears
 * only when guestFlowEnabled is true.
 */
@Composable
fun ActionsRow(
    modifier: Modifier = Modifier,
    state: DravaTecState,
    contentPadding: PaddingValues,
    onDateClick: () -> Unit,
    onGuestClick: () -> Unit,
) {
    ScrollableChipGroup(modifier = modifier,
        values = contentPadding,
        content = {
            val context = LocalContext.current
            val dateLabel = remember(state.startAt) {
                state.startAt?.let { startAt ->
                    JourneyDateLabels.bookingDateLabel(Date(startAt))
                        .resolve(context = context)
                }
            }
            ActionableChip(
                leadingIcon = {
                    Icon(painter = painterResource(R.drawable.il_calendar), contentDescription = null)
                },
                onClick = onDateClick,
                text = dateLabel ?: stringResource(R.string.reserve_picker_now),
                modifier = Modifier
                    .testTag("sj_date_field"),
            )
            if (state.guestFlowEnabled) {
                // The guest's riderName is formatted into the guest string. With no guest, or a
                // guest whose riderName is null, the chip falls back to the "for me" string.
                ActionableChip(
                    onClick = onGuestClick,
                    text = state.guest?.riderName?.let {
                            stringResource(R.string.setup_journey_ride_for_guest, it)
                        }
                        ?: stringResource(R.string.setup_journey_ride_for_me),
                    leadingIcon = {
                        if (state.guest != null || state.userUrl == null) {
                            AvatarPlaceholder(
                                modifier = Modifier.size(32.dp),
                                iconColor = AppTheme.colors.accent,
                                backgroundColor = AppTheme.colors.background,
                                padding = PaddingValues(all = 8.dp),
                            )
                        } else {
                            // The same placeholder drawable covers both loading and failure, so
                            // the chip never shows an empty slot.
                            RemoteImage(
                                url = state.userUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(32.dp),
                                loading = painterResource(R.drawable.il_avatar_placeholder),
                                error = painterResource(R.drawable.il_avatar_placeholder),
                            )
                        }
                    }
                )
            }
        }
    )
}

/**
 * Bottom action area. A null text falls back to the generic continue string.
 */
@Composable
fun DravaTecPrimaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    enabled: Boolean,
    onButtonClick: () -> Unit,
) {
    // The shadow and background share the rounded-top shape, so the shadow follows the corners.
    // zIndex 1 draws it over the map, which runs 8dp underneath because of the negative spacing in
    // DravaTecScreen.
    Box(modifier = modifier
        .shadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
        .zIndex(1f)
        .background(
            color = AppTheme.colors.background,
            shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
        ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Padding comes before height, so the button itself is 56dp tall and the whole area
        // measures 56 + 2×16 = 88dp.
        PrimaryButton(
            text = text ?: stringResource(R.string.generic_continue),
            modifier = Modifier
                .testTag("sj_continue_button")
                .padding(16.dp)
                .height(56.dp)
                .fillMaxWidth(),
            enabled = enabled,
            onClick = onButtonClick,
        )
    }
}

/**
 * Root screen that stacks the top block, the map area and the button. It forwards the state and
 * every callback, and many of the callbacks default to no-ops.
 */
@Composable
fun DravaTecScreen(
    modifier: Modifier = Modifier,
    state: DravaTecState,
    onSwapClick: () -> Unit,
    onAddStopClick: () -> Unit,
    onRemoveStopClick: (index: Int) -> Unit,
    onStopTextUpdate: (index: Int, value: TextFieldValue) -> Unit,
    onSeeMoreResultsClick: () -> Unit,
    onStopFocusChange: (index: Int, isFocus: Boolean) -> Unit,
    onStopsPositionChange: (fromIndex: Int, toIndex: Int) -> Unit,
    onStopClickToEdit: (index: Int) -> Unit,
    onClose: () -> Unit,
    onDateClick: () -> Unit = {},
    onGuestClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onMapClick: () -> Unit = {},
    onSuggestionsItemClick: () -> Unit = {},
    onSuggestionsClose: () -> Unit = {},
    onSuggestionsSelection: (LocationElement) -> Unit = {},
    onSuggestionsHomeElementAdd: (LocationElement) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background),
        verticalArrangement = Arrangement.Absolute.spacedBy(-8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // onSuggestionsItemClick is handed to the top content here. The suggestions panel below is
        // wired to the separate onSuggestions* callbacks instead.
        DravaTecTopContent(
            state = state,
            onAddStopClick = onAddStopClick,
            onRemoveStopClick = onRemoveStopClick,
            onStopTextUpdate = onStopTextUpdate,
            onStopFocusChange = onStopFocusChange,
            onStopsPositionChange = onStopsPositionChange,
            onStopClickToEdit = onStopClickToEdit,
            onClose = onClose,
            onDateClick = onDateClick,
            onGuestClick = onGuestClick,
            onDeleteClick = onDeleteClick,
            onSwapClick = onSwapClick,
            onMapClick = onMapClick,
            onSuggestionsItemClick = onSuggestionsItemClick,
            modifier = Modifier
                .applyIf(
                    !state.focusedFields.isEmpty(),
                    {
                        // While any field is focused, the top block gets a shadow and rounded
                        // bottom corners to lift it above the suggestions panel. Otherwise it gets
                        // a plain flat background.
                        shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp)
                        ).background(
                            color = AppTheme.colors.background,
                            shape = RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp),
                        )
                    },
                    { background(color = AppTheme.colors.background) }
                )
                .rootWindowTopInsets()
                .zIndex(1f),
        )
        // weight(1f) gives this box all the height the top block and button leave over. zIndex 0
        // keeps it below both overlapping siblings.
        Box(
            modifier = Modifier.weight(1f).zIndex(0f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The map is declared first in the box, so the suggestions panel declared after it
            // draws on top.
            AndroidMapViewDravaTec(
                modifier = Modifier.fillMaxSize(),
                userLocation = state.devicePosition,
                markers = state.mapMarkers,
                routes = state.routes,
            )
            // This condition is the exact opposite of the ActionsRow visibility in
            // DravaTecTopContent, so either suggestions or the actions row is shown, never
            // both. An offset of the full height makes the panel slide in from and out to the
            // bottom edge.
            androidx.compose.animation.AnimatedVisibility(
                visible = !state.focusedFields.isEmpty() || state.idle,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }),
            ) {
                // The panel fills the whole map area when visible and covers the map entirely.
                Column(modifier = Modifier.fillMaxSize()) {
                    // This 8dp spacer offsets the 8dp overlap from the parent column, so the
                    // divider begins just below the top block's edge rather than hidden under it.
                    Spacer(modifier = Modifier.height(8.dp))
                    RiderDivider(color = AppTheme.colors.divider, thickness = 4.dp)
                    // Picking a location on the map here uses the same onMapClick as the stop
                    // fields. Tapping the suggestions error state calls onSuggestionsClose.
                    DravaTecSuggestions(
                        modifier = Modifier.weight(1f),
                        suggestions = state.suggestionElements,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        onLocationOnMapClick = onMapClick,
                        onErrorGettingSuggestionsClick = onSuggestionsClose,
                        onSuggestionClick = onSuggestionsSelection,
                        onAddFavoriteClick = onSuggestionsHomeElementAdd,
                        onSeeMoreResultsClick = onSeeMoreResultsClick,
                    )
                }
            }
        }
        // Text and enabled state come straight from the state, so this screen applies no rule of
        // its own about when continuing is allowed.
        DravaTecPrimaryButton(
            text = state.mainButtonText,
            enabled = state.isMainButtonEnabled,
            onButtonClick = onButtonClick,
        )
    }
}

/**
 * Fixed 48dp bar with a back icon at the start. The title is centred across the full width, not
 * within the space left beside the icon.
 */
@Composable
fun DravaTecToolbar(modifier: Modifier = Modifier, title: String, onIconButtonClick: () -> Unit) {
    Box(
         modifier = modifier
             .fillMaxWidth()
             .height(48.dp)
             .background(color = AppTheme.colors.background),
         contentAlignment = Alignment.TopStart,
     ) {
         // The icon is vertically centred in the 48dp bar, and a click calls onIconButtonClick
         // directly.
         IconButton( 
             onClick = onIconButtonClick, 
             modifier = Modifier.align(Alignment.CenterStart), 
             enabled = true, 
             content = {
                 Icon(painter = painterResource(R.drawable.il_back), contentDescription = null)
             }, 
         )
         // The title aligns to the box centre independently of the icon, so a long title can run
         // underneath it.
         Text( 
             text = title, 
             modifier = Modifier.align(Alignment.Center), 
             color = AppTheme.colors.textPrimary, 
             textAlign = TextAlign.Center, 
             style = AppTheme.typography.title, 
         )
    }
}

/**
 * Upper block of the screen: toolbar, stop editor and, when nothing is focused and the screen is
 * not idle, the date and guest chips.
 */
@Composable
fun DravaTecTopContent(
    modifier: Modifier = Modifier,
    state: DravaTecState,
    onAddStopClick: () -> Unit,
    onRemoveStopClick: (index: Int) -> Unit,
    onStopTextUpdate: (index: Int, value: TextFieldValue) -> Unit,
    onStopFocusChange: (index: Int, isFocus: Boolean) -> Unit,
    onStopsPositionChange: (fromIndex: Int, toIndex: Int) -> Unit,
    onStopClickToEdit: (index: Int) -> Unit,
    onClose: () -> Unit,
    onDateClick: () -> Unit = {},
    onGuestClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onMapClick: () -> Unit = {},
    onSwapClick: () -> Unit = {},
    onSuggestionsItemClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null toolbarTitle renders as an empty title rather than hiding the toolbar.
        DravaTecToolbar(
            title = state.toolbarTitle ?: "",
            onIconButtonClick = onClose,
            modifier = Modifier.testTag("sj_toolbar"),
        )
        // Fixed gap between the toolbar and the first stop field.
        Spacer(modifier = Modifier.height(16.dp))
        // Evaluated lazily by the stops list against the current state.
        val isContentEmpty = remember(state) {
            { state.focusedFields.isEmpty() && !state.idle }
        }
        // The tooltip flag is passed as a lambda rather than a Boolean. remember(state) builds a
        // new lambda whenever the state differs under equals. Drag start and end are no-ops here,
        // and reordering reaches the caller only through onStopsPositionChange.
        DravaTecStops(
            stops = state.stopFields,
            onStopTextUpdate = onStopTextUpdate,
            onAddStopClick = onAddStopClick,
            couldAddStopTooltipCanBeShown = isContentEmpty,
            onStopsPositionChange = onStopsPositionChange,
            onStopClickToEdit = onStopClickToEdit,
            onStopFocusChange = onStopFocusChange,
            onRemoveStopClick = onRemoveStopClick,
            onSwapClick = onSwapClick,
            onPickFromMapClick = onMapClick,
            onDragStart = {},
            onDragEnd = {},
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Inside this Column the scoped AnimatedVisibility uses its default vertical expand and
        // fade, so the stops list moves smoothly as the chip row appears or disappears.
        AnimatedVisibility(
            visible = state.focusedFields.isEmpty() && !state.idle,
        ) { ActionsRow(
                onDateClick = onDateClick,
                onGuestClick = onGuestClick,
                state = state,
                contentPadding = PaddingValues(horizontal = 16.dp),
                modifier = Modifier.padding(top = 16.dp),
            )
        }
        // Of this 16dp, the map's 8dp overlap covers the lower half, leaving 8dp of background
        // visible below the chips or stops.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
