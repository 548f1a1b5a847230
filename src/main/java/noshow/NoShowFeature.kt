/*
 * Fixed state object that NoShowViewModel passes to its base view model.
 */
package noshow

import app.mvi.ViewEvent

object NoShowFeature : ViewEvent
