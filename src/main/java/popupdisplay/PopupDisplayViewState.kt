package popupdisplay

import viewstate.ViewState

/**
 * Saved under PopupDisplayView before the popup display dialog shows.
 */
class PopupDisplayViewState(val popupDisplay: PopupDisplayModel) : ViewState
