/*
 * DisabledForJourney means sharing for every other journey: with id A, journey B gives true, A
 * false.
 */
package app.domain.geo

fun ShareLocationStatus.isSharingForJourney(journeyId: String) = when (this) {
    ShareLocationStatus.Enabled -> true
    is ShareLocationStatus.EnabledForJourney -> journeyId == this.journeyId
    is ShareLocationStatus.DisabledForJourney -> journeyId != this.journeyId
    ShareLocationStatus.Disabled -> false
}
