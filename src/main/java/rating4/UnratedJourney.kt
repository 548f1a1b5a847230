package rating4

/** A finished journey the rider has not rated yet, as the rating screens name it. */
typealias UnratedJourney = RHUnratedJourney
