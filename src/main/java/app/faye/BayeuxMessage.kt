package app.faye

/**
 * Base class for all Bayeux messages.
 */
abstract class BayeuxMessage
