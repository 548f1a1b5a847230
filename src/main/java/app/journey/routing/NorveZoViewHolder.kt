/*
 * Exposes a NorveZoView; ScreenView inherits this contract.
 */
package app.journey.routing

import com.cydaza.rider.rider_game.view.NorveZoView

interface NorveZoViewHolder {
    val norveZoView: NorveZoView
}
