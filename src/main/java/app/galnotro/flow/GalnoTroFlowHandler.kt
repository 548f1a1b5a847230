/*
 * Declares an empty ViewEvent type that carries no state or members.
 */
package app.galnotro.flow

import app.mvi.ViewEvent

class GalnoTroFlowHandler : ViewEvent
