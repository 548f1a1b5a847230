package popupdisplay

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import viewstate.ViewStateLookup

/**
 * Presenter of the popup display dialog; the dialog's state is saved under PopupDisplayView before
 * it shows.
 */
class PopupDisplayPresenter(
    private val viewStateLoader: ViewStateLookup
) : BasePresenter2<StatefulView>()
