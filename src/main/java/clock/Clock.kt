package clock

/**
 * The app clock (app.injection.Clock2).
 */
typealias Clock = app.injection.Clock2
