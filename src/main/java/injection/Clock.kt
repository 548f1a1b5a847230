package injection

/**
 * The app clock (time.Clock).
 */
typealias Clock = time.Clock
