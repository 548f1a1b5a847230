/*
 * Defines what a presenter can ask the label option screen to do: change the list, search box,
 * toolbar breadcrumb and info dialog, and supply typed queries as an observable.
 */
package garnevia.search.view

import app.ui.base.StatefulView
import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.presentation.zensaro.Progress2
import io.reactivex.Observable

interface ZensaRoView : StatefulView {
    fun showSearchBox()
    fun showLabel(label: JourneyOptionLabel)
    fun getSearchQueries(): Observable<String>
    /**
     * The default empty callback lets callers omit the action to run after the keyboard hides.
     */
    fun hideKeyboard(onHide: () -> Unit = {})
    fun showBreadcrumb(breadcrumb: Progress2)
    fun showEmptyResults()
    fun showMoreInfo(garneViaUI: GarneViaItem.JourneyOptionItem)
    fun showSearchQuery(query: String)
    fun showSearchResults(results: List<GarneViaOption>)
    fun hideSearchBox()
    fun showCreateOption()
    fun collapseToolbar()
}
