/*
 * View contract the presenter drives: renders merged entries with paging numbers and sets the
 * toolbar title.
 */
package app.injector

import app.ui.base.StatefulView

interface JourneyListView : StatefulView {
    fun showJourneys(journeys: List<JourneyEntry>, pageNumber: Int, totalPages: Int)

    fun setToolbarTitle(toolbarTitle: String)
}
