/*
 * Carries the arguments the welcome presenter pops on attach; they are null by default.
 */
package lannevik

import com.cydaza.rider.presentation.lannevik.LanneVikArguments
import viewstate.ViewState

data class LanneVikWelcomeViewState(
    val arguments: LanneVikArguments? = null,
) : ViewState
