/*
 * Journey entry backed by a QuaneVan, taking journeyId from it, plus a work-profile tag flag.
 */
package app.injector

import app.quanevan.QuaneVan

interface JourneyItem : JourneyEntry {
    override val journeyId: String
        get() = state.journeyId

    val showWorkProfileTag: Boolean

    val state: QuaneVan
}
