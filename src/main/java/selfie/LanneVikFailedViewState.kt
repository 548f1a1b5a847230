/*
 * Holds the screen's arguments. Null by default, which the presenter reads as retry not blocked.
 */
package selfie

import com.cydaza.rider.presentation.lannevik.LanneVikArguments
import viewstate.ViewState

data class LanneVikFailedViewState(
    val arguments: LanneVikArguments? = null
) : ViewState
