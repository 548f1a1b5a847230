package dispatch

/**
 * The screen-flow dispatcher of an activity, as the legacy activity components hand it to their
 * factories. Those factories use nothing of it beyond the type.
 */
interface Dispatcher
