/*
 * Renders a list of saved places chosen from a MyPlacesScreenState, with separate error, loading
 * and empty views. myPlacesScreen picks exactly one view by checking the state flags in a fixed
 * order. The list view pairs a collapsing-toolbar list with a bottom divider and add-place button.
 * Both the toolbar and the divider read the same LazyListState. Each row is drawn by placeView and
 * reports its tap to the caller as the row's index.
 */
package app.members

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import myplaces.MyPlacesScreenState
import myplaces.PlaceState

import app.design.buttons.PrimaryButton
import app.toolbar.LazyCollapsingToolbarContainer
import app.toolbar.SubtitleStyle
import app.toolbar.TitleStyle
import divider.RiderDivider
import theme3.CydazaThemeAccess

/**
 * Callbacks are routed per view, so the same lambda can mean different actions: onPrimaryAction is
 * back in the error view but the empty action in the empty view.
 */
@Composable
fun myPlacesScreen(
    modifier: Modifier = Modifier,
    state: MyPlacesScreenState = MyPlacesScreenState(),
    onPrimaryAction: () -> Unit = {},
    onIndexAction: (Int) -> Unit = { _ -> },
    onAddPlaceAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    // Branch order sets priority: isError wins even while isLoading is true, and the empty check
    // runs only when neither flag is set.
    when {
        state.isError -> {
            // Retry is the only use of onSecondaryAction in this screen.
            MyPlacesErrorView(onBackClick = onPrimaryAction, onRetry = onSecondaryAction)
        }

        state.isLoading -> {
            MyPlacesLoadingView(onAddPlaceClick = onPrimaryAction)
        }

        // Reached only when the state is neither errored nor loading, so an empty list during
        // loading still shows the loading view.
        state.places.isEmpty() -> {
            MyPlacesEmptyView(onEmptyAction = onPrimaryAction, onAddPlaceClick = onAddPlaceAction)
        }

        else -> {
            // Only this branch receives the caller's modifier; the other views ignore it.
            placesContent(modifier, state, onPrimaryAction, onIndexAction, onAddPlaceAction)
        }
    }
}

@Composable
fun placesContent(
    modifier: Modifier,
    state: MyPlacesScreenState,
    onPrimaryAction: () -> Unit,
    onIndexAction: (Int) -> Unit,
    onAddPlaceAction: () -> Unit
) {
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
    // offset change while it stays the same.
    var canScrollForward = remember { derivedStateOf { listState.canScrollForward } }

    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("mps_content")
    ) {
        // weight(1f) gives the list all height left after the divider and button, keeping the
        // button pinned at the bottom. Passing listState here lets the divider below track this
        // list's scrolling.
        LazyCollapsingToolbarContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .testTag("mps_places_list"),
            title = stringResource(id = R.string.my_places_screen_title),
            titleStyle = TitleStyle(
                style = CydazaThemeAccess.typography.title,
                color = CydazaThemeAccess.colors.textPrimary
            ),
            subtitle = stringResource(id = R.string.my_places_header_subtitle),
            subtitleStyle = SubtitleStyle(
                style = CydazaThemeAccess.typography.body,
                color = CydazaThemeAccess.colors.textSecondary
            ),
            onBack = onPrimaryAction,
            state = listState
        ) {
            // The callback gets the position in state.places, not the PlaceState. For example,
            // tapping the third row calls onIndexAction(2).
            itemsIndexed(state.places) { index, place ->
                placeView(place = place) {
                    onIndexAction(index)
                }
            }
        }
        // The divider is only visible while the list can still scroll forward
        RiderDivider(modifier = Modifier
            .graphicsLayer { alpha = if (canScrollForward.value) 1.0f else 0f })
        // The button stays in the layout and only its enabled state follows ctaEnabled.
        PrimaryButton(
            modifier = Modifier
                .padding(16.dp)
                .testTag("mps_add_place_button"),
            text = stringResource(id = R.string.my_places_add_place_button_title),
            onClick = onAddPlaceAction,
            enabled = state.ctaEnabled
        )
    }
}

/**
 * One tappable row: leading icon, a title line and a description line, and a trailing arrow.
 */
@Composable
fun placeView(
    modifier: Modifier = Modifier,
    place: PlaceState,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = CydazaThemeAccess.colors.accent),
                onClick = { onClick() }
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            painter = painterResource(
                id = place.icon ?: R.drawable.ic_favouriteon
            ),
            modifier = Modifier
                .size(32.dp)
                .align(alignment = Alignment.CenterVertically),
            contentDescription = null
        )
        // weight(1f) lets the text column take the row's free width, pushing the arrow to the end.
        // Each line is clipped to one line with an ellipsis.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = place.title,
                color = CydazaThemeAccess.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = CydazaThemeAccess.typography.body
            )
            Text(
                text = place.description,
                color = CydazaThemeAccess.colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = CydazaThemeAccess.typography.caption
            )
        }
        // The trailing arrow, like the leading icon, has no content description, so accessibility
        // services skip it.
        Image(
            modifier = Modifier
                .size(16.dp)
                .align(alignment = Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.ic_arrow_marker),
            contentDescription = null
        )
    }
}
