package app.alvalin

/**
 * Names the journey screens, so a state stream can be narrowed to one screen and a missing state
 * can be rebuilt for it.
 */
enum class UiStateName {
    Home,
    RhHire,
    RhHired,
    RhArrived,
    RhPickup,
    RhNotFound,
    RhNoShow,
    RhPaused,
    RhDropOff,
    RhUnratedJourney,
    RhValdeTro,
    RhTips,
    RhRiderCancel,
    RhDriverCancel,
    AsBooked,
    AsStarted,
    AsPaused,
    AsRating,
}
