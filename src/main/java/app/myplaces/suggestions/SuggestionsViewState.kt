/*
 * Screen state for suggestions, usable as a ViewState. Only locationScreenConfig and
 * showLocationOnMap have no defaults.
 */
package app.myplaces.suggestions

import viewstate.ViewState
import com.cydaza.rider.domain.deviceposition.model.Point
import location.address.AddressKind

data class SuggestionsViewState(
        val locationScreenConfig: AddressKind,
        val initialSearch: String? = null,
        val locationOnMap: Point? = null,
        val showLocationOnMap: Boolean,
        val addressFieldFlag: Boolean = false
): ViewState
