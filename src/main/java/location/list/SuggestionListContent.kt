/*
 * Draws the address suggestion screen from a read-only LocationPickerListState and hands every tap
 * or text change out through the callback parameters, holding no state of its own. A Column stacks
 * a top bar, then a list that takes the height left over, then the attribution at the bottom. Each
 * suggestion's SuggestionState subtype chooses the row composable that draws it. The test tags
 * give UI tests fixed handles on the root, back button, search bar and list.
 */
package location.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.suggestions.LocationElement
import app.suggestions.SuggestionAddHome
import app.suggestions.SuggestionAddLocationFromMap
import app.suggestions.SuggestionAddWork
import app.suggestions.SuggestionError
import app.suggestions.SuggestionLocation
import app.suggestions.SuggestionNotFound
import app.suggestions.SuggestionSearching
import app.suggestions.SuggestionSeeMoreResults
import app.suggestions.SuggestionState
import search.SearchBar

/**
 * The suggestion list screen: a back button beside the search field, the "choose on map" row when
 * the route offers it, one row per suggestion in state order, and the Google attribution while any
 * shown result comes from Google.
 */
@Composable
internal fun SuggestionListContent(
    modifier: Modifier,
    state: LocationPickerListState,
    onQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onLocationOnMapClick: () -> Unit,
    onErrorGettingSuggestionsClick: () -> Unit,
    onSeeMoreResultsClick: () -> Unit,
    onLocationElementClick: (LocationElement) -> Unit,
) {
    // fillMaxSize gives the Column a bounded height, so the weighted list below has a finite space
    // to fill.
    Column(
        modifier = modifier
            .testTag("psl_root")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Start padding is left out so the back button's own touch area sets the left inset, while
        // end padding keeps the search bar 16dp from the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back tap goes straight to onBackClick; this composable does not navigate by
            // itself.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("psl_back_button"),
            ) {
                PickSuggestionListSingletons.PickSuggestionBackIcon()
            }
            // The placeholder names what this search picks, e.g. origin or destination.
            SearchBar(
                modifier = Modifier
                    .weight(1f)
                    .testTag("psl_search_bar"),
                query = state.query,
                onQueryChanged = onQueryChange,
                placeholder = AnnotatedString(stringResource(state.screenConfig.suggestionsTitleRes)),
            )
        }
        // weight(1f) makes the list take all the height the bar and attribution leave, so a long
        // list scrolls inside it and the logo stays below it instead of being pushed off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .testTag("psl_suggestion_list"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The map row comes first, ahead of every suggestion, only when mapOptionEnabled is
            // true; when it is false the list starts with state.suggestions.
            if (state.mapOptionEnabled) {
                item {
                    SuggestionAddLocationFromMap(onClick = onLocationOnMapClick)
                }
            }
            // Rows follow the order of state.suggestions, and with no key given, LazyColumn
            // identifies them by position.
            items(state.suggestions) { suggestion ->
                when (suggestion) {
                    is SuggestionState.SeeMoreResults -> SuggestionSeeMoreResults(onClick = onSeeMoreResultsClick)
                    is SuggestionState.AddLocationFromMap -> SuggestionAddLocationFromMap(onClick = onLocationOnMapClick)
                    // Home and work shortcuts are filtered out by the view model; were one to
                    // arrive, it opens the map like the other "add" row.
                    is SuggestionState.AddHome -> SuggestionAddHome(onClick = onLocationOnMapClick)
                    is SuggestionState.AddWork -> SuggestionAddWork(onClick = onLocationOnMapClick)
                    is SuggestionState.NotFound -> SuggestionNotFound()
                    is SuggestionState.Searching -> SuggestionSearching(query = suggestion.query)
                    is SuggestionState.Error -> SuggestionError(onClick = onErrorGettingSuggestionsClick)
                    // This screen picks an address only, so a suggestion's favourite toggle also
                    // selects it.
                    is SuggestionState.Found -> SuggestionLocation(
                        element = suggestion.element,
                        onClick = { onLocationElementClick(suggestion.element) },
                        onAddFav = { onLocationElementClick(suggestion.element) },
                    )
                }
            }
        }
        // Shows the attribution only while isPoweredByGoogle is true, animating it in and out as
        // that flag changes; once hidden, the logo takes no space.
        AnimatedVisibility(visible = state.isPoweredByGoogle) {
            // Passes the AnimatedVisibilityScope receiver on to the logo composable.
            PickSuggestionListSingletons.GooglePolicyLogo(this)
        }
    }
}
