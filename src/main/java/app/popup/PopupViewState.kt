/*
 * Carries the popup display and both journey stops to PopupPresenter; any of them may be null.
 */
package app.popup

import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.refinements.PopupDisplay
import viewstate.ViewState

class PopupViewState(val display: PopupDisplay?, val from: Stop?, val to: Stop?) : ViewState
