/*
 * Declares an empty view event type that carries no data, usable wherever a ViewEvent is expected.
 */
package activation.result

import app.mvi.ViewEvent

class ActivationEffects : ViewEvent
