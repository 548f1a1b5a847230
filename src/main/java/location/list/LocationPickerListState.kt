/*
 * Holds what the location picker list renders; suggestions default to a single Searching entry
 * with an empty query rather than an empty list.
 */
package location.list

import app.collections.immutable.PersistentList
import app.collections.immutable.persistentListOf
import app.mvi.ViewEvent
import app.suggestions.SuggestionState
import location.address.AddressKind

data class LocationPickerListState(
    val screenConfig: AddressKind = AddressKind.Intermediate,
    val query: String = "",
    val mapOptionEnabled: Boolean = false,
    val suggestions: PersistentList<SuggestionState> = persistentListOf(SuggestionState.Searching("")),
    val isPoweredByGoogle: Boolean = false,
) : ViewEvent
