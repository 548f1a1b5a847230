/*
 * Maps a suggested location to a drawable resource for its icon and to a LocationElement type, by
 * checking its flags in a fixed order.
 */
package app.home.journey

import app.suggestions.LocationElement
import com.cydaza.rider.R
import com.cydaza.rider.domain.suggestion.SuggestedLocation

object SuggestionMapper {

/**
 * The first matching branch wins. For example, a suggestion that is both home and from Google gets
 * the home icon. A null suggestion, one from Cydaza and one with no matching flag all get the
 * clock icon.
 */
fun getIconRes(suggestion: SuggestedLocation?): Int = when {
    suggestion === null -> R.drawable.ic_clock_16
    suggestion.isHome -> R.drawable.ic_home_16
    suggestion.isWork -> R.drawable.ic_work_16
    suggestion.isAddHome -> R.drawable.ic_home_16
    suggestion.isAddWork -> R.drawable.ic_work_16
    suggestion.isFavorite -> R.drawable.ic_fav_on_16
    suggestion.comesFromGoogle -> R.drawable.ic_marker_16
    suggestion.comesFromCydaza -> R.drawable.ic_clock_16
    else -> R.drawable.ic_clock_16
}

/**
 * There are no add-home or add-work branches here, so those suggestions fall through to Default
 * unless another flag matches.
 */
fun getSuggestionType(suggestion: SuggestedLocation): LocationElement.LocationType = when {
    suggestion.isHome -> LocationElement.LocationType.Home
    suggestion.isWork -> LocationElement.LocationType.Work
    suggestion.isFavorite -> LocationElement.LocationType.Favorite
    suggestion.comesFromGoogle -> LocationElement.LocationType.Search
    else -> LocationElement.LocationType.Default
}
}
