package contactinfo.list

import app.ui.base.StatefulView

/**
 * Contract the presenter uses to render the ordered stops or to prompt about incomplete contacts.
 */
interface ContactInfoListView: StatefulView {
    fun showStops(viewState: ContactInfoListViewState)
    fun showIncompleteFormDialog()
}
