/*
 * Renders search suggestions as a vertically scrolling list, with one row for each SuggestionState
 * and the row composable chosen by the state's subtype. DravaTecSuggestions sets up the LazyColumn
 * with its test tag, background and spacing, then hands item creation to buildSuggestionItems.
 * Each item gets its key from the state's id and its content type from its class name. This lets
 * Compose track rows across list changes and reuse rows of the same kind. Click callbacks pass
 * straight through to the row composables.
 */
package dravatec.suggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.suggestions.LocationElement
import app.suggestions.SuggestionAddHome
import app.suggestions.SuggestionAddLocationFromMap
import app.suggestions.SuggestionError
import app.suggestions.SuggestionLocation
import app.suggestions.SuggestionNotFound
import app.suggestions.SuggestionSearching
import app.suggestions.SuggestionSeeMoreResults
import app.suggestions.SuggestionState
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Uses 16dp padding on every side unless the caller supplies its own contentPadding, and places
 * 8dp between rows.
 */
@Composable
internal fun DravaTecSuggestions(
    modifier: Modifier = Modifier,
    suggestions: ImmutableList<SuggestionState>,
    contentPadding: PaddingValues = PaddingValues(all = 16.dp),
    onLocationOnMapClick: () -> Unit,
    onErrorGettingSuggestionsClick: () -> Unit,
    onSuggestionClick: (element: LocationElement) -> Unit,
    onAddFavoriteClick: (element: LocationElement) -> Unit,
    onSeeMoreResultsClick: () -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .testTag("sjs_suggestion_list")
            .background(color = AppTheme.colors.background)
            .fillMaxWidth(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
    ) {
        // Passes the column's own LazyListScope so that the builder adds its items directly to
        // this list.
        buildSuggestionItems(
            suggestions = suggestions,
            onSeeMoreResultsClick = onSeeMoreResultsClick,
            onLocationOnMapClick = onLocationOnMapClick,
            onErrorGettingSuggestionsClick = onErrorGettingSuggestionsClick,
            onSuggestionClick = onSuggestionClick,
            onAddFavoriteClick = onAddFavoriteClick,
            lazyListScope = this
        )
    }
}

/**
 * Takes the scope as a parameter, so these suggestion rows can also be added inside any other
 * LazyColumn or LazyRow.
 */
internal fun buildSuggestionItems(
    suggestions: ImmutableList<SuggestionState>,
    onSeeMoreResultsClick: () -> Unit,
    onLocationOnMapClick: () -> Unit,
    onErrorGettingSuggestionsClick: () -> Unit,
    onSuggestionClick: (element: LocationElement) -> Unit,
    onAddFavoriteClick: (element: LocationElement) -> Unit,
    lazyListScope: LazyListScope
) {
    // Items are addressed by index, so the key, contentType and itemContent lambdas all read the
    // same suggestions entry for a given position.
    lazyListScope.items(
        count = suggestions.size,
        key = {
            suggestions[it].itemKey()
        },
        contentType = {
            suggestions[it].itemContentType()
        },
        itemContent = {
            when (val location = suggestions[it]) {
                is SuggestionState.SeeMoreResults -> SuggestionSeeMoreResults(
                    onClick = onSeeMoreResultsClick
                )

                is SuggestionState.AddLocationFromMap -> SuggestionAddLocationFromMap(
                    onClick = onLocationOnMapClick
                )

                is SuggestionState.AddWork -> SuggestionAddHome(
                    onClick = {
                        //Not implemented on worker favorite
                    }
                )

                is SuggestionState.AddHome -> SuggestionAddHome(
                    onClick = {
                        //Not implemented on home favorite
                    }
                )

                is SuggestionState.NotFound -> SuggestionNotFound()
                is SuggestionState.Searching -> SuggestionSearching(query = location.query)
                is SuggestionState.Error -> SuggestionError(onErrorGettingSuggestionsClick)

                is SuggestionState.Found -> SuggestionLocation(
                    element = location.element,
                    onClick = { onSuggestionClick(location.element) },
                    onAddFav = { onAddFavoriteClick(location.element) },
                )
            }
        }
    )
}

/**
 * LazyColumn requires unique keys, so two states with the same id in one list make composition
 * fail.
 */
internal fun SuggestionState.itemKey(): Any =
    this.id

/**
 * Gives every state of one subtype the same type, for example "Found" for all Found states. This
 * lets a Found row reuse the layout of another Found row.
 */
internal fun SuggestionState.itemContentType(): Any? =
    this::class.simpleName
