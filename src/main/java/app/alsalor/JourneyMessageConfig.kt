/*
 * Action carrying a journey id and whether its message should show.
 */
package app.alsalor

import app.state2.Action2

class JourneyMessageConfig(
    val journeyId: String,
    val shouldShowMessage: Boolean
) : Action2
