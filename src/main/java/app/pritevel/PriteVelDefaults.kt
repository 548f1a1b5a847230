/*
 * A single stateless ViewEvent object that carries no data.
 */
package app.pritevel

import app.mvi.ViewEvent

object PriteVelDefaults : ViewEvent
