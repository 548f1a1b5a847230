/*
 * Wraps suggestion results and fixed list entries (home, work, add, placeholder) into one list
 * item type. Its derived properties read from the wrapped SuggestedLocation only for
 * SuggestionItem and return false, an empty string or null for every other subtype.
 */
package app.home.journey

import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import com.cydaza.rider.domain.suggestion.SuggestedLocation

sealed class SuggestedLocationItem {

  val isHomeItem: Boolean
    get() = this is HomeItem

  val isAddItem: Boolean
    get() = this is AddItem

  val isWorkItem: Boolean
    get() = this is WorkItem

  val isFavorite: Boolean
    get() = if (this is SuggestionItem) suggestion.isFavorite else false

  val isWork: Boolean
    get() = if (this is SuggestionItem) suggestion.isWork else false

  val isHome: Boolean
    get() = if (this is SuggestionItem) suggestion.isHome else false

  val title: String
    get() = if (this is SuggestionItem) suggestion.title ?: "" else ""

  val subtitle: String
    get() = if (this is SuggestionItem) suggestion.subtitle ?: "" else ""

  val suggestedLocation: SuggestedLocation?
    get() = if (this is SuggestionItem) suggestion else null

  @DrawableRes
  fun getIconRes(): Int =
    when {
      isHome -> R.drawable.ic_home_16
      isWork -> R.drawable.ic_work_16
      isFavorite -> R.drawable.ic_fav_on_16
      isHomeItem -> R.drawable.ic_home_16
      isWorkItem -> R.drawable.ic_work_16
      isAddItem -> R.drawable.ic_add_16
      else -> SuggestionMapper.getIconRes(suggestedLocation)
    }

  companion object Factory {
    fun fromSuggestion(suggestedLocation: SuggestedLocation): SuggestedLocationItem =
      SuggestionItem(suggestedLocation)
  }

  class HomeItem : SuggestedLocationItem()

  class WorkItem : SuggestedLocationItem()

  class AddItem : SuggestedLocationItem()

  class PlaceholderItem : SuggestedLocationItem()

  class SuggestionItem(
    val suggestion: SuggestedLocation
  ) : SuggestedLocationItem()
}
