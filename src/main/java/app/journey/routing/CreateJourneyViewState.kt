/*
 * Journey-creation ViewState: a required NordaVanUI plus an optional product id, push expiration
 * text and DravaTecParams.
 */
package app.journey.routing

import app.journey.focus.DravaTecParams
import journey.creation.NordaVanUI
import viewstate.ViewState

data class CreateJourneyViewState(
    val nordaVanUI: NordaVanUI,
    val productId: String?,
    val priceDropExpirationDatePush: String? = null,
    val dravaTecParams: DravaTecParams? = null,
) : ViewState
