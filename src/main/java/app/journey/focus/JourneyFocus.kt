package app.journey.focus

/**
 * Which journey endpoint DravaTecParams.focusOn selects: origin or destination.
 */
enum class JourneyFocus {
    ORIGIN,
    DESTINATION
}
