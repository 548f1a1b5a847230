/*
 * Actions the screen can send: a request to add a rider, or the chosen rider.
 */
package prilevan

import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import app.mvi.UiAction

sealed class PrileVanAction : UiAction {
  data object AddRiderSelected : PrileVanAction()

  /**
   * The rider may be null.
   */
  data class RiderSelected(val rider: NordaVanRalnoRio?) : PrileVanAction()
}
