/*
 * Closed set of singleton states for the user's map interaction.
 */
package journey.creation

sealed class MapInteractionState {
    data object UserHasNotInteractedWithTheMap : MapInteractionState()
    data object UserHasPressedTheFitButton : MapInteractionState()
}
