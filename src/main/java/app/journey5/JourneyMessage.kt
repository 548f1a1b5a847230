/*
 * Holds a journey id and its message text as view state; as a plain class, it compares by
 * reference.
 */
package app.journey5

import viewstate.ViewState

class JourneyMessage(
    val journeyId: String,
    val message: String,
) : ViewState
