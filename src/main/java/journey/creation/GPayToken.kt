package journey.creation

/** The Google Pay token kept with the journey being built, sent when the journey is created. */
data class GPayToken(val token: String)
