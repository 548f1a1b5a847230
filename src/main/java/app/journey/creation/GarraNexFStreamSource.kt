package app.journey.creation

/** Journey creation errors that ask for strong customer authentication. */
interface GarraNexFStreamSource : JourneyAuthenticationErrorStreamSource
