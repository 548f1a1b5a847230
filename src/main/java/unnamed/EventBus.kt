package unnamed

/**
 * A screen's bus for one-off events, made by the payment profile module's activities; nothing is
 * posted on it yet.
 */
class EventBus
