/*
 * Models the three screen phases: idle carries no journey, while preparation and running always
 * carry one.
 */
package app.journey.analytics

import welnetec.MibeNixJourneyUi

sealed class RunningViewState(val journeyUi: MibeNixJourneyUi?) {

    object IdleState: RunningViewState(null)
    class PreparationState(journeyUi: MibeNixJourneyUi): RunningViewState(journeyUi)
    class RunningState(journeyUi: MibeNixJourneyUi): RunningViewState(journeyUi)

}
