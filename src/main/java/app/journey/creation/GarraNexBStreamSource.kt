package app.journey.creation

/** Journey creation errors that ask for an identity check. */
interface GarraNexBStreamSource : JourneyActionErrorStreamSource
